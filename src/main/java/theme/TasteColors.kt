/*
 * Holds the recipe screens' fixed colours and a composition local whose default is TasteColors()
 * with its light defaults.
 */
package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The recipe screens' accent: buttons, links, progress. */
val accentColor = Color(0xFFC8102E)

/** The recipe screens' colours. */
data class TasteColors(
    val background: Color = Color(0xFFFFFFFF),
    val topBarBackground: Color = Color(0xFFFFFFFF),
    val lozenge: Color = Color(0xFFF2F2F2),
    val lozengeSelected: Color = Color(0xFF1A1A1A),
    val lozengeText: Color = Color(0xFF1A1A1A),
    val lozengeSelectedText: Color = Color(0xFFFFFFFF),
)

/**
 * Being static, a newly provided value recomposes the whole subtree it is provided to.
 */
val LocalTasteColors = staticCompositionLocalOf { TasteColors() }
