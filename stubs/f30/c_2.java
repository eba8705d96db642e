package f30;

/** Minified name of Dagger's Factory; the served dagger.internal.Factory under that name. */
public interface c_2<T> extends dagger.internal.Factory<T> {
}
