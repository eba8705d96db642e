/*
 * Returns Idle whatever the current state is, clearing any loaded content.
 */
package com.sylavel.taldatia.article.viewmodels

import articlestate.TrackingContext

internal object IdleStateReducer {
    fun reduce(state: TrackingContext): TrackingContext = TrackingContext.Idle
}
