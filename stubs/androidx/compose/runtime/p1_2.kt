package androidx.compose.runtime

/** Minified name of Compose's MutableState: the states p3_2 makes, handing on to a real one. */
interface p1_2<T> : MutableState<T>
