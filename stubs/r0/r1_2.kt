package r0

import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Minified name of Material 3's NavigationBarItemDefaults: a is the object, b its stability flags; each member hands on to it. */
class r1_2 private constructor() {
    /** colors() from the theme. */
    @Composable
    fun a(): NavigationBarItemColors = NavigationBarItemDefaults.colors()

    /** colors(...); an unspecified colour keeps the theme's. */
    @Composable
    @JvmName("b")
    fun b(
        selectedIconColor: Color = Color.Unspecified,
        selectedTextColor: Color = Color.Unspecified,
        indicatorColor: Color = Color.Unspecified,
        unselectedIconColor: Color = Color.Unspecified,
        unselectedTextColor: Color = Color.Unspecified,
        disabledIconColor: Color = Color.Unspecified,
        disabledTextColor: Color = Color.Unspecified,
    ): NavigationBarItemColors = NavigationBarItemDefaults.colors(
        selectedIconColor, selectedTextColor, indicatorColor, unselectedIconColor, unselectedTextColor, disabledIconColor, disabledTextColor,
    )

    companion object {
        @JvmField
        val a = r1_2()

        @JvmField
        val b = 0
    }
}
