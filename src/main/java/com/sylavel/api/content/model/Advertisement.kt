/*
 * An ad content item, holding only its AD type and id.
 */
package com.sylavel.api.content.model

class Advertisement : Content(ContentType.AD)
