package ext

import androidx.compose.ui.Modifier

/** Modifier helpers the carousels share. */
object ModifierExt {
    /** The modifier with the caller's extra block applied to it, or as it is when there is none. */
    @JvmStatic
    fun applyOptional(modifier: Modifier, block: ((Modifier) -> Modifier)?): Modifier =
        if (block == null) modifier else block(modifier)
}
