/*
 * A BLOB content item, holding only its type and id.
 */
package com.sylavel.api.content.model

class Blob : Content(ContentType.BLOB)
