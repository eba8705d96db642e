/*
 * Ignores the current state and yields an Error saying no content is available.
 */
package com.sylavel.taldatia.article.viewmodels

import articlestate.TrackingContext

internal object RouteNoContentErrorReducer {
    fun reduce(state: TrackingContext): TrackingContext = TrackingContext.Error("No content available")
}
