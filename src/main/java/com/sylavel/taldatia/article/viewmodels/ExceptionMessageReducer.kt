/*
 * Turns an exception into an Error state, with a generic text when its message is null.
 */
package com.sylavel.taldatia.article.viewmodels

import articlestate.TrackingContext

internal class ExceptionMessageReducer(private val exception: Exception) {
    fun reduce(state: TrackingContext): TrackingContext = TrackingContext.Error(exception.message ?: "An error occurred")
}
