/*
 * Maps a failure to an Error state carrying its message, or an empty string when that message is
 * null.
 */
package com.sylavel.taldatia.article.viewmodels

import articlestate.TrackingContext
import network.ApiResult

internal class ErrorMessageReducer(private val result: ApiResult.Failure) {
    fun reduce(state: TrackingContext): TrackingContext = TrackingContext.Error(result.message ?: "")
}
