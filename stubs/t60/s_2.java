package t60;

/** Minified name of Kotlin's kotlin.jvm.functions.Function5; k is the code's name for invoke (a class implements one of the two, the other hands on to it). */
public interface s_2<P1, P2, P3, P4, P5, R> extends kotlin.jvm.functions.Function5<P1, P2, P3, P4, P5, R> {
    default R k(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5) {
        return invoke(p1, p2, p3, p4, p5);
    }

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5) {
        return k(p1, p2, p3, p4, p5);
    }

    /** A Kotlin function (or null) in this form, for code typed with it. */
    static <P1, P2, P3, P4, P5, R> s_2<P1, P2, P3, P4, P5, R> of(kotlin.jvm.functions.Function5<P1, P2, P3, P4, P5, R> f) {
        if (f == null || f instanceof s_2) {
            return (s_2<P1, P2, P3, P4, P5, R>) f;
        }
        return new s_2<P1, P2, P3, P4, P5, R>() {
            @Override
            public R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5) {
                return f.invoke(p1, p2, p3, p4, p5);
            }
        };
    }
}
