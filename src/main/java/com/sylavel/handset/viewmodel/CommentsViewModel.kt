/*
 * Loads comment status for one article and reports it to a comments-row listener. initComments
 * stores the article and listener, then starts a story check from a Default-dispatcher coroutine.
 * Any response from that check leads to a metadata fetch, and the resulting callbacks are switched
 * onto the main thread before the listener is called. The private methods read article with !!, so
 * initComments must run first.
 */
package com.sylavel.handset.viewmodel

import logging.DebugLog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.android_analytics.model.AnalyticsArticle
import com.sylavel.api.article.component.CommentsButtonRow
import coralrepository.CommentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ViewModel to manage Comments button
 * @param commentRepository repository used to check the story and load comment metadata
 */
class CommentsViewModel(private val commentRepository: CommentRepository) : ViewModel() {

    /**
     * Null until initComments sets it; the private fetch methods depend on it.
     */
    private var article : AnalyticsArticle? = null
    private var commentsListener : CommentsButtonRow.CommentsRowListener? = null

    private fun checkCoralStory(){
        val articleId = article!!.mId
        // Retrofit calls onResponse for any HTTP reply, including error codes, so the metadata
        // fetch follows whenever the server answered; a failure is only logged and the listener
        // hears nothing.
        commentRepository.checkStory(articleId, object : Callback<Any?> {
            override fun onFailure(call: Call<Any?>, t: Throwable) {
                DebugLog.log("CommentsViewModel","story check failed in coral")
            }

            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                fetchCommentMeta()
            }
        })
    }

    private fun fetchCommentMeta(){
        val articleId = article!!.mId
        commentRepository.getCommentCount(articleId, "") { commentMetaData, throwable ->
            if (commentMetaData.count >= 0 && commentsListener != null) {
                // A count of zero still reaches onCommentsOpened; only a negative count is
                // skipped.
                viewModelScope.launch(Dispatchers.Main) {
                    commentsListener?.onCommentsOpened(article, commentMetaData.count, commentMetaData.isOpen)
                }
            }
            if (throwable != null) {
                viewModelScope.launch(Dispatchers.Main) {
                    commentsListener?.onCountLoaded(
                        article,
                        commentMetaData.count
                    )
                }
            }
        }
    }

    /**
     * Initialise comments for an article
     * @param mArticle article
     * @param mCommentsListener listener
     */
    fun initComments(mArticle: AnalyticsArticle, mCommentsListener: CommentsButtonRow.CommentsRowListener) {
        this.article = mArticle
        this.commentsListener = mCommentsListener
        // Story check is started off the main thread; listener calls later switch back to Main.
        viewModelScope.launch(Dispatchers.Default) {
            checkCoralStory()
        }
    }

}
