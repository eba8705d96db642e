/*
 * Reducer that discards the previous state and returns Success wrapping a long-form model built
 * from the given url and token.
 */
package com.sylavel.taldatia.article.viewmodels

import app.article.model.LongFormOrRealEstateArticleUIModel
import articlestate.TrackingContext

internal class ContentLoadedReducer(
    private val url: String, private val userIdToken: String
) {
    fun reduce(state: TrackingContext): TrackingContext =
        TrackingContext.Success(LongFormOrRealEstateArticleUIModel(url, userIdToken))
}
