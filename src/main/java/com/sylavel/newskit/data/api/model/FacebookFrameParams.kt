/*
 * Frame parameters that add a url and a displayType string to the FrameParams fields. Equality and
 * hashing combine the superclass result with these two values, and the copy constructor carries
 * both onto the new instance.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams

import java.util.Objects

open class FacebookFrameParams: FrameParams {
    var url: String? = null
    var displayType: String? = null
    
    constructor(): super()

    @Suppress("UNUSED")
    constructor(from: FacebookFrameParams): super(from = from) {
        url = from.url
        displayType = from.displayType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FacebookFrameParams) return false

        if (!super.equals(other)) return false
        if (url != other.url) return false
        if (displayType != other.displayType) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + Objects.hash(url, displayType)
    }
}
