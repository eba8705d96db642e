/*
 * Reducer that ignores the current state and always returns Idle.
 */
package com.sylavel.taldatia.article.viewmodels

import articlestate.TrackingContext

internal object EmptyStateReducer {
    fun reduce(state: TrackingContext): TrackingContext = TrackingContext.Idle
}
