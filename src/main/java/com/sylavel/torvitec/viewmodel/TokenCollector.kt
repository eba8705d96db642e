/*
 * Handles each token result from the repository for the view model. A successful response stores
 * its token through the shared preferences manager, and both error kinds are only logged.
 */
package com.sylavel.torvitec.viewmodel

import ac0.a_2
import com.sylavel.torvitec.coral.model.CoralTokenResponse
import k10.CoralTokenResult
import kotlinx.coroutines.flow.FlowCollector

internal class TokenCollector(
    private val model: RecipeReviewsWebViewModel
) : FlowCollector<CoralTokenResult> {
    override suspend fun emit(tokenResult: CoralTokenResult) {
        handleTokenResult(tokenResult)
    }

    private suspend fun handleTokenResult(tokenResult: CoralTokenResult) {
        when (tokenResult) {
            is CoralTokenResult.Success -> {
                // The cast throws if the response is of another type; a null result or a null
                // token saves nothing.
                val result = (tokenResult.response as CoralTokenResponse).result
                result?.let {
                    it.token?.let { token ->
                        model.sharedPreferencesManager.saveCoralToken(token)
                    }
                }
            }
            is CoralTokenResult.Error -> {
                a_2.a.d("Error in fetching coral token ${tokenResult.error}")
            }
            is CoralTokenResult.NetworkError -> {
                a_2.a.d("Error in fetching coral token due to Network")
            }
        }
    }
}
