/*
 * Signals the UI once per non-blank url emission by sending UrlLoaded on the view model's effect
 * channel; blank or empty urls send nothing.
 */
package com.sylavel.torvitec.viewmodel

import j10.ViewEffect
import kotlinx.coroutines.flow.FlowCollector

internal class UrlCollector(
    private val model: RecipeReviewsWebViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        handleUrl(value)
    }

    private suspend fun handleUrl(url: String) {
        if (!url.isBlank()) {
            model.eventFlow.trySend(ViewEffect.UrlLoaded)
        }
    }
}
