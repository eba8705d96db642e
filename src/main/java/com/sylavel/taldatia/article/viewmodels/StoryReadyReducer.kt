/*
 * Reducer that replaces any state with Ready, holding the article model built beforehand.
 */
package com.sylavel.taldatia.article.viewmodels

import app.article.model.ArticleUiModel
import articlestate.TrackingContext

internal class StoryReadyReducer(private val article: ArticleUiModel) {
    fun reduce(state: TrackingContext): TrackingContext = TrackingContext.Ready(article)
}
