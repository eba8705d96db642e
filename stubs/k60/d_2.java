package k60;

/** Minified name of Kotlin's kotlin.coroutines.Continuation. */
public interface d_2<T> extends kotlin.coroutines.Continuation<T> {
}
