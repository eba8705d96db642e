package v8

import coil.size.Scale

/** Minified name of Coil's Scale: d is FILL (the image fills its bounds, cropped as its shape clips it). */
object h_2 {
    @JvmField
    val d: Scale = Scale.FILL
}
