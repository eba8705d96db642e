/*
 * Replaces any state with an Error carrying a fixed network-error message.
 */
package com.sylavel.taldatia.article.viewmodels

import articlestate.TrackingContext

internal object FetchErrorReducer {
    fun reduce(state: TrackingContext): TrackingContext = TrackingContext.Error("Network error")
}
