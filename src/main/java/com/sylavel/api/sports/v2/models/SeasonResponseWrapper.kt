/*
 * Holds the result of a season fetch: Success keeps the sportsType and series it was requested
 * for, and Error carries no data.
 */
package com.sylavel.api.sports.v2.models

import com.sylavel.api.sports.v2.models.common.Season

sealed class SeasonResponseWrapper {
    data class Success(val sportsType: String, val series: Int, val season: Season?) : SeasonResponseWrapper()
    data object Error: SeasonResponseWrapper()
}
