package com.sylavel.taldatia.article.viewmodels

import state.ArticleState

/**
 * Reducer that returns an error state with the exception message.
 */
internal class ErrorStateReducer(
    private val exception: Exception,
) : (ArticleState) -> ArticleState {
    /**
     * The incoming state is ignored. A null exception message becomes the fixed fallback text.
     */
    override fun invoke(state: ArticleState): ArticleState = ArticleState.Error(exception.message ?: "An error occurred")
}
