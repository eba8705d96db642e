/*
 * Animation content parsed from JSON, with link and title read under those JSON names. The image
 * getter builds a new Image on each read from the current link, size and caption, so later changes
 * to those fields show up in the next read.
 */
package com.sylavel.api.content.json

import com.sylavel.api.content.model.AbstractContent
import com.sylavel.api.content.model.ContentType
import com.sylavel.api.content.model.Image
import com.google.gson.annotations.SerializedName

class Animation : AbstractContent(ContentType.ANIMATION) {

    var description: String? = null

    @SerializedName("link")
    var animationLink: String? = null

    // Falls back to the title when no caption is set
    var caption: String? = null
        get() = if (field != null) field else title

    var width: Int = 0

    var height: Int = 0

    @SerializedName("title")
    var title: String? = null

    val image: Image
        get() {
            val image = Image()
            image.link = animationLink
            image.width = width
            image.height = height
            // Goes through the caption getter, so a missing caption gives the title.
            image.description = caption
            return image
        }
}
