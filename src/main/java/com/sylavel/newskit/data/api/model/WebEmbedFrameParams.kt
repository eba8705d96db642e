/*
 * Abstract base for web embed frame parameters that adds an optional errorHTML string, which the
 * embed view holder loads when fetching or loading an embed throws. Equality and hashing extend
 * the FrameParams results with it.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams

abstract class WebEmbedFrameParams: FrameParams {
    var errorHTML: String? = null
    constructor(): super()

    constructor(other: WebEmbedFrameParams): super(other) {
        errorHTML = other.errorHTML
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact runtime class match is required, so two different subclasses with equal fields
        // still compare unequal.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as WebEmbedFrameParams

        if (errorHTML != other.errorHTML) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (errorHTML?.hashCode() ?: 0)
        return result
    }
}
