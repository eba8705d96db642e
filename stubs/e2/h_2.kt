package e2

import androidx.compose.ui.layout.ContentScale

/**
 * Minified name of Compose's ContentScale as the decompiled code types and reads it: a scale that
 * hands on to the one it wraps; a is the companion, whose a/c/d/e are Crop, FillHeight, FillWidth and Fit.
 */
class h_2 private constructor(scale: ContentScale) : ContentScale by scale {
    /** Crop. */
    fun a(): h_2 = crop

    /** FillHeight. */
    fun c(): h_2 = fillHeight

    /** FillWidth. */
    fun d(): h_2 = fillWidth

    /** Fit. */
    fun e(): h_2 = fit

    companion object {
        private val crop = h_2(ContentScale.Crop)
        private val fillHeight = h_2(ContentScale.FillHeight)
        private val fillWidth = h_2(ContentScale.FillWidth)
        private val fit = h_2(ContentScale.Fit)

        @JvmField
        val a = fit
    }
}
