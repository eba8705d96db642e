/*
 * Replaces any state with an Error stating that no content is available.
 */
package com.sylavel.taldatia.article.viewmodels

import articlestate.TrackingContext

internal object NoContentErrorReducer {
    fun reduce(state: TrackingContext): TrackingContext = TrackingContext.Error("No content available")
}
