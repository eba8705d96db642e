/*
 * Discards the current state for an Error with a fixed network-error message.
 */
package com.sylavel.taldatia.article.viewmodels

import articlestate.TrackingContext

internal object NetworkErrorReducer {
    fun reduce(state: TrackingContext): TrackingContext = TrackingContext.Error("Network error")
}
