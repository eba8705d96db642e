/*
 * Keeps only NewsStory items flagged by StoryFlags.isCalviNex, asks CommentRepository for each
 * story's comment metadata in its own viewModelScope coroutine, and posts (storyId, totalCount)
 * pairs to commentCounts. Results arrive in callback order, and because postValue keeps only the
 * latest pending value, pairs posted in quick succession can replace one another before observers
 * run.
 */
package com.sylavel.handset.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.api.content.model.NewsStory
import com.sylavel.coraltalk.model.CommentMetaData
import comments.CommentRepository
import kotlinx.coroutines.launch
import stories.StoryFlags

class CalviNexViewModel(
    private val commentRepository: CommentRepository
) : ViewModel() {

    private val _commentCounts = MutableLiveData<Pair<String, Int>>()
    val commentCounts: LiveData<Pair<String, Int>> = _commentCounts

    private fun loadCommentCount(storyId: String, commentLink: String) {
        viewModelScope.launch {
            commentRepository.getCommentMetaData(
                storyId,
                commentLink
            ) { commentMetaData, error -> onCommentMetaLoaded(storyId, commentMetaData, error) }
        }
    }

    /**
     * Non-NewsStory items and unflagged stories are dropped; a null id or link becomes an empty
     * string rather than skipping the story.
     */
    fun loadCommentCountsForStories(contents: List<Any>) = contents.mapNotNull { item ->
        (item as? NewsStory)?.takeIf(StoryFlags::isCalviNex)
    }.forEach { item -> loadCommentCount(item.id.orEmpty(), item.link.orEmpty()) }

    private fun onCommentMetaLoaded(storyId: String, commentMetaData: CommentMetaData, error: Exception?) {
        // A total of zero or less posts nothing, so observers keep whatever pair they last
        // received.
        if (commentMetaData.totalCount > 0) {
            _commentCounts.postValue(Pair(storyId, commentMetaData.totalCount))
        }
    }
}
