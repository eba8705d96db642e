/*
 * Holds an optional script string in a serializable model whose copy and equality both go by that
 * one field.
 */
package com.news.screens.models

import java.io.Serializable
import java.util.Objects

open class JavascriptConfig : Serializable {
    var script: String? = null

    constructor() {
    }

    @Suppress("CopyWithoutSuperCall")
    constructor(from: JavascriptConfig) {
        script = from.script
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is JavascriptConfig) {
            return false
        }
        if (this.script != other.script) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(script)
    }

}
