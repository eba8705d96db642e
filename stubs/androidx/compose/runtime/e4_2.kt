@file:JvmName("e4_2")

package androidx.compose.runtime

/** Minified name of Compose's Updater (a value class over the Composer, so its value is the Composer itself): a is its constructor, c is set, handed on to Updater. */
fun a(composer: Composer): Composer = composer

fun <T, V> c(composer: Composer, value: V, block: T.(V) -> Unit) {
    Updater<T>(composer).set(value, block)
}

/** The same, for the code's own Composer form. */
fun a(composer: k_2): k_2 = composer
