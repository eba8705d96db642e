package lookup;

/** The name the decompiled Dagger factories give dagger.internal.Factory; the served interface under it. */
public interface ClassLookupProvider<T> extends dagger.internal.Factory<T> {
}
