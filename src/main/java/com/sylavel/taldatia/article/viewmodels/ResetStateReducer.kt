/*
 * Resets to Idle by ignoring whatever state is passed in.
 */
package com.sylavel.taldatia.article.viewmodels

import articlestate.TrackingContext

internal object ResetStateReducer {
    fun reduce(state: TrackingContext): TrackingContext = TrackingContext.Idle
}
