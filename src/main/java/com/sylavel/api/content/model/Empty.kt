/*
 * An EMPTY content item, holding only its type and id.
 */
package com.sylavel.api.content.model

class Empty : Content(ContentType.EMPTY)
