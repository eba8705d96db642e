package com.sylavel.taldatia.article.viewmodels

import comments.CommentCountResult

/**
 * Callback that hands the received comment metadata and the comment id to [ArticleViewModel.saveAnnotation].
 */
internal class CommentMetaDataCallback(
    private val model: ArticleViewModel,
    private val commentId: String,
) : (CommentCountResult, Exception?) -> Unit {
    override fun invoke(
        commentMetaData: CommentCountResult,
        exception: Exception?,
    ) {
        // The exception argument is ignored, so the metadata is saved even when an exception is
        // passed.
        model.saveAnnotation(commentId, commentMetaData)
    }
}
