package g60;

/** Kotlin's CollectionsKt under the minified package; the shortened members it is called with are those of g60.s_2. */
public final class CollectionsKt extends s_2 {
    private CollectionsKt() {
    }
}
