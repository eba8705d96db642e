package r0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** Minified name of Material 3's MaterialTheme: a is the object, b its stability flags; each member hands on to it. */
class c1_2 private constructor() {
    /** colorScheme. */
    @Composable
    @ReadOnlyComposable
    fun a(): ColorScheme = MaterialTheme.colorScheme

    /** shapes. */
    @Composable
    @ReadOnlyComposable
    fun b(): Shapes = MaterialTheme.shapes

    /** typography. */
    @Composable
    @ReadOnlyComposable
    fun c(): Typography = MaterialTheme.typography

    companion object {
        @JvmField
        val a = c1_2()

        @JvmField
        val b = 0

        /** colorScheme.surface, as its packed Long (the code reads it as colorScheme's P()). */
        @JvmStatic
        @Composable
        @ReadOnlyComposable
        fun P(): Long = MaterialTheme.colorScheme.surface.value.toLong()

        /** colorScheme.onSurface, as its packed Long (the code reads it as colorScheme's x()). */
        @JvmStatic
        @Composable
        @ReadOnlyComposable
        fun x(): Long = MaterialTheme.colorScheme.onSurface.value.toLong()
    }
}
