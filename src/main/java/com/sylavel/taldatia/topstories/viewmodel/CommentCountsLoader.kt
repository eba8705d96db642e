/*
 * Fetches comment counts for the given news id and URL pairs through the view model's comment
 * repository.
 */
package com.sylavel.taldatia.topstories.viewmodel

import comments.CommentCount

class CommentCountsLoader(
    private val model: TopStoriesHomeViewModel,
    private val newsIdUrlPairs: List<Pair<String, String>>,
) {
    suspend fun load(): List<CommentCount> {
        return model.commentRepo.fetchCommentCounts(newsIdUrlPairs)
    }
}
