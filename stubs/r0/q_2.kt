package r0

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Minified name of Material 3's CardDefaults: a is the object, b its stability flags; each member hands on to it. */
class q_2 private constructor() {
    /** cardColors: the container colour given, the others the theme's. */
    @Composable
    fun b(containerColor: Long, contentColor: Long = 0L, disabledContainerColor: Long = 0L, disabledContentColor: Long = 0L): CardColors =
        CardDefaults.cardColors(containerColor = Color(containerColor.toULong()))

    /** cardElevation(...). */
    @Composable
    @JvmName("c")
    fun c(
        defaultElevation: Dp = 1.dp,
        pressedElevation: Dp = 1.dp,
        focusedElevation: Dp = 1.dp,
        hoveredElevation: Dp = 2.dp,
        draggedElevation: Dp = 6.dp,
        disabledElevation: Dp = 1.dp,
    ): CardElevation = CardDefaults.cardElevation(
        defaultElevation, pressedElevation, focusedElevation, hoveredElevation, draggedElevation, disabledElevation,
    )

    companion object {
        @JvmField
        val a = q_2()

        @JvmField
        val b = 0
    }
}
