package w

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

/** Minified name of Compose's Arrangement; a is the object, each member hands on to it (a Dp comes in as its Float). */
class c_2 private constructor() {
    /** Center. */
    fun b(): Arrangement.HorizontalOrVertical = Arrangement.Center

    /** SpaceBetween. */
    fun e(): Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /** Start. */
    fun g(): Arrangement.Horizontal = Arrangement.Start

    /** Top. */
    fun h(): Arrangement.Vertical = Arrangement.Top

    /** spacedBy(space). */
    fun o(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

    companion object {
        @JvmField
        val a = c_2()
    }
}
