package streams

/** Goes over a list's items in order. */
class IterableStream<T> private constructor(private val items: Iterable<T>) {
    fun forEach(action: java.util.function.Consumer<in T>) = items.forEach { action.accept(it) }

    companion object {
        @JvmStatic
        fun <T> of(items: Iterable<T>) = IterableStream(items)
    }
}
