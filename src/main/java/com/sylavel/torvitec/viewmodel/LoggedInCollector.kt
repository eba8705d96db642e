/*
 * Turns each login-state emission into a token fetch on the view model: true sends FetchCoralToken
 * through onEvent, and false does nothing.
 */
package com.sylavel.torvitec.viewmodel

import j10.WebViewEvent
import kotlinx.coroutines.flow.FlowCollector

internal class LoggedInCollector(
    private val model: RecipeReviewsWebViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleLoggedIn(value)
    }

    private suspend fun handleLoggedIn(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            model.onEvent(WebViewEvent.FetchCoralToken)
        }
    }
}
