package com.sylavel.api.content.model

import java.io.Serializable

/** A picture of a story's slideshow (or its video's still), with its size and kind. */
data class SlideImage(
    val link: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val contentType: String? = null
) : Serializable

/** Width over height. */
val SlideImage.aspectRatioInFloat: Float
    get() = width.toFloat() / height
