/*
 * Serializable styling for page indicators: a horizontal alignment that defaults to CENTER, plus
 * optional margins. Equality and hashing cover both fields.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.styles.Margin

import java.io.Serializable

open class PageIndicatorsModifier : Serializable {
    var horizontalAlignment: HorizontalAlignment = HorizontalAlignment.CENTER
    var margins: Margin? = null

    /**
     * Gson maps the lowercase JSON strings "center", "right" and "left" to these constants.
     */
    enum class HorizontalAlignment {
        @SerializedName("center")
        CENTER,
        @SerializedName("right")
        RIGHT,
        @SerializedName("left")
        LEFT
    }

    constructor()

    @Suppress("UNUSED")
    constructor(from: PageIndicatorsModifier) {
        horizontalAlignment = from.horizontalAlignment
        // This assigns the same Margin reference, so the copy and the source share one margins
        // object.
        margins = from.margins
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match exactly, so a subclass instance never equals a plain
        // PageIndicatorsModifier.
        if (javaClass != other?.javaClass) return false

        other as PageIndicatorsModifier

        if (horizontalAlignment != other.horizontalAlignment) return false
        if (margins != other.margins) return false

        return true
    }

    override fun hashCode(): Int {
        var result = horizontalAlignment.hashCode()
        result = 31 * result + (margins?.hashCode() ?: 0)
        return result
    }
}
