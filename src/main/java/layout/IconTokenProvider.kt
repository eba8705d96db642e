@file:JvmName("IconTokenProvider")

package layout

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The spacing scale the theme provides to the composables under it; every step at its default until a theme provides one. */
val LocalSpace: ProvidableCompositionLocal<Space2> = staticCompositionLocalOf {
    Space2(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0xFFFFFF, null)
}

/** The same local as LocalSpace, under the name some callers read it by. */
val LocalSpacing: ProvidableCompositionLocal<Space2>
    get() = LocalSpace

/** The same local as LocalSpace, under the name the article's body text reads it by. */
val LocalSpace2: ProvidableCompositionLocal<Space2>
    get() = LocalSpace
