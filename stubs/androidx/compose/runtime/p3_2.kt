@file:JvmName("p3_2")

package androidx.compose.runtime

/** Minified name of Compose's SnapshotStateKt: j is mutableStateOf(value, policy) with its defaults mask (2: structural equality). */
fun <T> j(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): p1_2<T> {
    val state = mutableStateOf(value, if (mask and 2 != 0 || policy == null) structuralEqualityPolicy() else policy)
    return object : p1_2<T>, MutableState<T> by state {}
}
