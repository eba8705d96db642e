/*
 * An image item: address, width and height (zero until set), description, caption, source, and
 * container types, empty by default.
 */
package com.sylavel.api.content.model

class Image : Content(ContentType.IMAGE) {
    var link: String? = null
    var width: Int = 0
    var height: Int = 0
    var description: String? = null
    var caption: String? = null
    var originalSource: String? = null
    var containerTypes: List<ContainerType> = emptyList()

    /** Where a story may show the image. */
    enum class ContainerType {
        PRIMARY,
        THUMBNAIL,
        PORTRAIT
    }
}
