/*
 * Replaces any state with an Error holding a fixed network-error text.
 */
package com.sylavel.taldatia.article.viewmodels

import articlestate.TrackingContext

internal object LoadErrorReducer {
    fun reduce(state: TrackingContext): TrackingContext = TrackingContext.Error("Network error")
}
