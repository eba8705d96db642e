package com.sylavel.taldatia.article.viewmodels

/**
 * Adds [commentId] to [commentIds] and saves the list, unless it is already there.
 * When [remote] is true, this only happens if one of the subscription repository checks returns true.
 */
internal suspend fun saveCommentIdJob(
    commentIds: MutableList<String>,
    commentId: String,
    remote: Boolean,
    model: ArticleViewModel,
) {
    // A duplicate id is never added or saved again.
    if (commentId in commentIds) return
    if (remote) {
        val repo = model.subscriptionRepository
        // query is tried only when fetch returns false. If both return false, the id is neither
        // added nor saved.
        val fetchSuccess = repo.fetch()
        if (fetchSuccess) {
            commentIds.add(commentId)
            // The whole mutated list is saved, so the caller's list and the stored list stay in
            // step.
            model.appPreferences.saveCommentIds(commentIds)
            return
        }
        val querySuccess = model.subscriptionRepository.query()
        if (querySuccess) {
            commentIds.add(commentId)
            model.appPreferences.saveCommentIds(commentIds)
            return
        }
    } else {
        commentIds.add(commentId)
        model.appPreferences.saveCommentIds(commentIds)
    }
}
