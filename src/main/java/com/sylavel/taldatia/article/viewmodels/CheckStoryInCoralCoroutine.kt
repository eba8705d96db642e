/*
 * Checks a non-null story id via commentRepository with a CoralCheckCallback; a null id does
 * nothing.
 */
package com.sylavel.taldatia.article.viewmodels

internal fun ArticleViewModel.checkStoryInCoral(storyId: String?) {
    if (storyId != null) {
        commentRepository.checkStory(storyId, CoralCheckCallback(this, storyId))
    }
}
