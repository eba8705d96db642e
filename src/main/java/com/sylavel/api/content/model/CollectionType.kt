/*
 * A collection item of content: its subtype, link and picture.
 */
package com.sylavel.api.content.model

class CollectionType : Content(ContentType.COLLECTION) {
    var subtype: String? = null
    var link: String? = null
    var collectionImage: Image? = null
}
