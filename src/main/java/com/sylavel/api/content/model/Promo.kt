/*
 * A PROMO content item, holding only its type and id.
 */
package com.sylavel.api.content.model

class Promo : Content(ContentType.PROMO)
