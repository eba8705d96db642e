package com.sylavel.comments

import android.app.Application
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope

import com.sylavel.comments.manager.CommentTrackingMetaData

import ds.ActionSummary
import ds.ActionUser
import ds.CommentPage
import ds.LikeResult
import ds.StoryMapper
import ds.User

import es.CommentRepository

import network.ApiResult

import hq.ReportTarget
import hq.SortField
import hq.SortOrder

import hr.CommentDesignToken

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import lr.AuthenticationRepository
import lr.ReceiptService
import lr.TrackingEvent
import lr.TrackingManager

import mr.ReportReason
import mr.ReportType

import okhttp3.internal.toImmutableList

import pr.CommentsEffect
import pr.CommentsEvent
import pr.CommentsViewState

import preferences.RenderPreferenceManager

/**
 * CommentsViewDiscussionViewModel - ViewModel for the Comments View Discussion screen
 * 
 * This ViewModel manages the business logic for displaying and interacting with comments
 * in a discussion thread, including sorting and user interactions.
 * 
 * Key responsibilities:
 * - Load and manage comment threads
 * - Handle user authentication state
 * - Process user interactions (like, reply, report, etc.)
 * - Manage view state and navigation effects
 * 
 * @param commentDesignToken Design token for styling comments
 * @param commentRepository Repository for comment operations
 * @param authenticationRepository Repository for authentication operations
 * @param application Application context
 * @param receiptService Receipt service, notified after a successful login
 * @param renderPreferenceManager Manager for UI rendering preferences
 * @param trackingContext Context for analytics tracking
 */
class CommentsViewDiscussionViewModel(
    private val commentDesignToken: CommentDesignToken,
    private val commentRepository: CommentRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val application: Application,
    private val receiptService: ReceiptService?,
    private val renderPreferenceManager: RenderPreferenceManager,
    private val trackingContext: TrackingManager
) : BaseViewModel<CommentsViewState, CommentsEffect, CommentsEvent>() {

    private var commentPage: CommentPage? = null
    private var trackingMetaData: CommentTrackingMetaData? = null

    /**
     * loadComments and reloadComments replace this list with a new instance and then reassign
     * commentsFlow.value. Other changes mutate it in place and reach the UI through the
     * SnapshotStateList itself.
     */
    private var comments: SnapshotStateList<StoryMapper> = mutableStateListOf()
    /**
     * A MutableStateFlow only emits when it is given a value that is not equal to the current one.
     * Reassigning the same list instance does not emit by itself.
     */
    private var commentsFlow = MutableStateFlow(comments)
    /**
     * Newest first by default, the same order as the fallback sort option.
     */
    private var sortField: SortField = SortField.CREATED_AT
    private var sortOrder: SortOrder = SortOrder.DESC

    // Render preference observation
    val uiState: StateFlow<Float> = renderPreferenceManager.getFontScale()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = 1.0f
        )

    override fun createInitialState(): CommentsViewState {
        return CommentsViewState()
    }

    fun getCommentDesignToken(): CommentDesignToken = commentDesignToken

    /**
     * Opens the commenting guidelines page.
     *
     * Navigates to the commenting guidelines URL to inform users about
     * community standards and acceptable behavior in comments.
     */
    private fun showCommentingGuidelines() {
        setEffect { CommentsEffect.OpenCommentingGuidelines("https://www.publisher.example/commenting-guidelines") }
    }

    override fun dispatchEvent(event: CommentsEvent) {
        when (event) {
            is CommentsEvent.LoadComments -> loadComments(event.articleId)
            is CommentsEvent.ReplyComment -> {
                postComment(event.parentId, event.commentText, event.index, event.articleId)
                // Tracking fires as soon as the request is issued. It does not wait for the
                // callback and also fires when postComment stops for a logged-out user.
                if (trackingMetaData?.isMediaCommenting == true) {
                    trackingContext.trackEvent(TrackingEvent.MEDIA_COMMENTING_REPLY, trackingMetaData)
                } else
                    trackingContext.trackEvent(TrackingEvent.COMMENT_REPLY, trackingMetaData)
            }
            is CommentsEvent.EditComment -> {
                editComment(event.commentId, event.commentText, event.index, event.articleId)
                trackingContext.trackEvent(TrackingEvent.COMMENT_EDIT, trackingMetaData)
            }
            is CommentsEvent.PostComment -> {
                // An index of -1 marks a top-level comment, which postComment inserts at the head
                // of the list.
                postComment(null, event.commentText, -1, event.articleId)
                if (trackingMetaData?.isMediaCommenting == true) {
                    trackingContext.trackEvent(TrackingEvent.MEDIA_COMMENTING, trackingMetaData)
                } else
                    trackingContext.trackEvent(TrackingEvent.COMMENT_SUBMIT, trackingMetaData)
            }
            is CommentsEvent.Login -> {
                // When the referenced activity is gone, the event is dropped without a login
                // attempt.
                val activity = event.activityRef.get()
                if (activity != null) {
                    // The activity must be an AppCompatActivity, otherwise the cast throws.
                    performLogin(activity as AppCompatActivity)
                }
            }
            is CommentsEvent.Register -> {
                val activity = event.activityRef.get()
                if (activity != null) {
                    performLogin(activity as AppCompatActivity, isRegister = true)
                }
            }
            is CommentsEvent.LikeComment -> {
                likeComment(event.comment)
                if (trackingMetaData?.isMediaCommenting == true) {
                    trackingContext.trackEvent(TrackingEvent.MEDIA_COMMENTING_LIKES, trackingMetaData)
                } else
                    trackingContext.trackEvent(TrackingEvent.COMMENT_LIKE, trackingMetaData)
            }
            is CommentsEvent.UnlikeComment -> {
                unlikeComment(event.commentId, event.likeId)
                // Unlikes use the same tracking event for media and standard commenting.
                trackingContext.trackEvent(TrackingEvent.MEDIA_COMMENTING_UNLIKES, trackingMetaData)
            }
            is CommentsEvent.ShowGuidelines -> showCommentingGuidelines()
            is CommentsEvent.NavigateBack -> setEffect { CommentsEffect.NavigateBack }
            is CommentsEvent.ShowToast -> Toast.makeText(application, event.message, Toast.LENGTH_LONG).show()
            is CommentsEvent.ResetSubmitState -> setState { copy(isCommentSubmitted = false) }
            is CommentsEvent.RefreshComments -> reloadComments(event.articleId)
            is CommentsEvent.LoadMoreComments -> loadReplies(event.articleId ?: "")
            is CommentsEvent.ReportComment -> {
                // "Do not agree" is sent through the disagree call and never as a report.
                if (event.reason == ReportReason.COMMENT_DO_NOT_AGREE) {
                    disagreeWithComment(event.contentId, event.statusParam)
                } else {
                    reportComment(event.contentId, event.userId, event.statusParam, event.reason, event.type)
                }
            }
            is CommentsEvent.SortComments -> {
                // 1 means oldest first, 2 means most liked first. Any other value means newest
                // first, which is also the initial order.
                when (event.sortOption) {
                    1 -> {
                        sortField = SortField.CREATED_AT
                        sortOrder = SortOrder.ASC
                    }

                    2 -> {
                        sortField = SortField.LIKES
                        sortOrder = SortOrder.DESC
                    }

                    else -> {
                        sortField = SortField.CREATED_AT
                        sortOrder = SortOrder.DESC
                    }
                }
                // Reloads from the first page so the whole list follows the new order.
                reloadComments(event.articleId)
            }

            else -> {}
        }
    }

    /**
     * The index must point into comments. An out-of-range index throws before any search.
     */
    private fun applyEditAt(editedComment: StoryMapper, index: Int, id: String) {
        applyEditToComment(comments[index], editedComment, id, index)
    }

    private fun addReplyAt(parentId: String?, reply: StoryMapper, index: Int) {
        applyReplyToComment(comments[index], parentId, reply)
    }

    /**
     * Loads the next page of comments using the cursor of the last loaded page
     * and appends it to the current list.
     */
    private fun loadReplies(commentId: String) {

        // Does nothing until reloadComments has stored a page, because loadComments never sets
        // commentPage. It also does nothing once the last page reports hasNextPage false.
        commentPage?.let { page ->
            if (page.hasNextPage) {
                // Next pages are requested in pages of 10 with the current sortField and
                // sortOrder.
                commentRepository.fetchReplies(
                    commentId = commentId,
                    limit = 10,
                    cursor = page.endCursor ?: "",
                    sortOrder = sortOrder,
                    sortField = sortField
                ) { response, _ ->
                    response?.let {
                        // Storing the new page moves endCursor forward, so the next call continues
                        // after these items.
                        commentPage = it
                        // Appends in place, so commentsFlow keeps pointing at the same list
                        // instance.
                        comments.addAll(it.comments.toMutableStateList())
                        setState {
                            copy(
                                userName = authenticationRepository.getUserName(),
                                isLoading = false,
                                data = commentsFlow
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads comments for a specific article.
     *
     * Clears the repository first, then replaces the current list with the loaded comments.
     */
    private fun loadComments(articleId: String?) {
        // Runs before the null check, so even a null articleId clears the repository.
        commentRepository.clear()
        articleId?.let {

            setState { copy(isLoading = true) }

            commentRepository.fetchComments(it) { response, error ->
                response?.let {
                    // A new list instance, so the flow value below must be switched to it.
                    comments = it.comments.toMutableStateList()
                    commentsFlow.value = comments
                    setState {
                        copy(
                            userName = authenticationRepository.getUserName(),
                            isLoading = false,
                            data = commentsFlow
                        )
                    }
                } ?: run {
                    // When error is null this stores the text "null", since toString is defined on
                    // nullable receivers.
                    setState { copy(isLoading = false, error = error.toString()) }
                }
            }

        } ?: setState { copy(isLoading = false, error = "Something went wrong") }
    }

    /**
     * Loads the first page of comments with the current sort settings.
     */
    private fun reloadComments(articleId: String?) {
        articleId?.let {

            setState { copy(isLoading = true) }

            commentRepository.fetchCommentsSorted(
                articleId = it,
                limit = 10,
                sortOrder = sortOrder,
                sortField = sortField
            ) { response, error ->
                response?.let {
                    // Keeping this page lets loadReplies continue from its endCursor.
                    commentPage = it
                    comments = it.comments.toMutableStateList()
                    commentsFlow.value = comments
                    setState {
                        copy(
                            userName = authenticationRepository.getUserName(),
                            isLoading = false,
                            data = commentsFlow,
                            shouldScrollToTop = true
                        )
                    }
                } ?: run {
                    setState { copy(isLoading = false, error = error.toString()) }
                }
            }

        } ?: setState { copy(isLoading = false, error = "ArticleId is null") }
    }

    // ==================== Authentication Actions ====================

    /**
     * Performs user authentication.
     *
     * @param activity The Android activity used for the login
     * @param articleId Optional article ID for context
     * @param isRegister Whether this is a registration flow
     */
    private fun performLogin(
        activity: AppCompatActivity,
        articleId: String? = null,
        isRegister: Boolean = false
    ) =

        viewModelScope.launch {
                // No caller in this class passes articleId, so on success the receipt service is
                // given null.
                val success = authenticationRepository.performLogin(activity, articleId, isRegister)

                if (success) {

                    setState { copy(userName = authenticationRepository.getUserName()) }

                    setEffect { CommentsEffect.LoggedIn }

                    // Skipped when no receipt service was supplied. It only runs after a
                    // successful login.
                    receiptService?.let {
                        it.updateArticle(articleId)
                        it.validateReceipt(articleId)
                    }

                } else {
                    setEffect { CommentsEffect.LoginFailed }
                }
        }

    /**
     * Checks if a user ID belongs to the current logged-in user.
     *
     * @param userId The user ID to check
     * @return true if it's the current logged-in user
     */
    fun isCurrentUser(userId: String): Boolean {
        return authenticationRepository.isCurrentUser(userId)
    }

    /**
     * Shows login/registration options to the user.
     */
    fun showLoginRequired() {
        setEffect { CommentsEffect.LoginRequired }
    }

    // ==================== Comment Interaction Actions ====================

    /**
     * Posts a comment, or a reply when [parentId] is set.
     *
     * @param parentId The ID of the comment being replied to, null for a top-level comment
     * @param commentText The comment content
     * @param index Index of the top-level comment holding the parent, -1 for a top-level comment
     * @param articleId The article ID to comment on
     */
    private fun postComment(parentId: String?, commentText: String, index: Int, articleId: String) {
        // Without a user id no request is made, and only the login prompt is shown.
        if (!isUserLoggedIn()) {
            setEffect { CommentsEffect.ShowLoginRequired }
            return
        }
        commentRepository.postComment(articleId, parentId, commentText) { response ->
            if (response is StoryMapper) {
                // A top-level comment goes to the head of the list. A reply is placed into the
                // tree of the top-level comment at index.
                if (index == -1) {
                    comments.add(0, response)
                    setState { copy(data = commentsFlow, isCommentSubmitted = true) }
                } else
                    addReplyAt(parentId, response, index)
            } else {
                setState { copy(error = "Failed to post comment") }
            }
        }
    }

    /**
     * Edits a comment and applies the edited content locally.
     *
     * @param commentId The ID of the comment to edit
     * @param commentText The new comment content
     * @param index Index of the top-level comment holding the edited comment
     * @param articleId The article ID of the comment
     */
    private fun editComment(commentId: String, commentText: String, index: Int, articleId: String) {
        if (!isUserLoggedIn()) {
            setEffect { CommentsEffect.ShowLoginRequired }
            return
        }
        commentRepository.editComment(commentId, articleId, commentText) { response ->
            if (response is StoryMapper) {
                applyEditAt(response, index, commentId)
            } else {
                // Every response that is not a StoryMapper is reported with the edit-window-closed
                // message, both as state error and as a toast.
                setState { copy(error = application.getString(R.string.edit_window_close_msg)) }
                val message = application.getString(R.string.edit_window_close_msg)
                setEvent(CommentsEvent.ShowToast(message))
            }
        }
    }

    /**
     * Replaces the body of the matching comment, searching through the replies.
     */
    private fun applyEditToComment(comment: StoryMapper, editedComment: StoryMapper, commentId: String, index: Int) {
        // Depth-first search. When a comment matches, its own replies are not searched.
        if (comment.id == commentId) {
            comment.body = editedComment.body
            commentRepository.saveComment(comment)
            setState { copy(isCommentSubmitted = true) }
        } else
            comment.replies?.comments?.forEach { reply ->
                applyEditToComment(reply, editedComment, commentId, index)
            }
    }

    /**
     * Adds a reply at the top of the matching parent's replies, searching through the replies.
     */
    private fun applyReplyToComment(comment: StoryMapper, parentId: String?, reply: StoryMapper) {
        if (comment.id == parentId) {
            val page = comment.replies
            // Missing replies or a missing comment list start a new list, so the first reply still
            // gets a page.
            val replies = (if (comment.replies != null) comment.replies?.comments?.toMutableList() else null)
                ?: ArrayList<StoryMapper>()
            replies.add(0, reply)
            val updatedReplies = replies.toImmutableList()
            // Without an earlier page, the rebuilt page has hasNextPage false and empty cursors.
            comment.replies = CommentPage(
                updatedReplies,
                page?.hasNextPage ?: false,
                page?.startCursor ?: "",
                page?.endCursor ?: ""
            )
            commentRepository.updateReplies(comment)
            setState { copy(data = commentsFlow, isCommentSubmitted = true) }
        } else
            comment.replies?.comments?.forEach { child ->
                applyReplyToComment(child, parentId, reply)
            }
    }

    /**
     * Likes a comment.
     *
     * @param comment The comment to like
     */
    private fun likeComment(comment: StoryMapper) {
        if (!isUserLoggedIn()) {
            setEffect { CommentsEffect.ShowLoginRequired }
            return
        }
        commentRepository.likeComment(comment.id) { response ->
            if (response is LikeResult) {
                comments.forEach { thread -> applyLikeToComment(thread, comment) }
            } else {
                setEffect { CommentsEffect.LikeError }
            }
        }
    }

    /**
     * Increments the like count of the liked comment, searching through the replies.
     *
     * @param comment The comment to check
     * @param likedComment The comment that was liked
     */
    private fun applyLikeToComment(comment: StoryMapper, likedComment: StoryMapper) {
        if (comment.id == likedComment.id) {
            // Works on copies of the summaries and assigns them back, so the list read from the
            // comment is never changed in place.
            val updateActions: List<ActionSummary> =
                comment.actionSummaries?.map { it.copy() } ?: mutableListOf()
            // The like count lives in the summary typed "LikeActionSummary". When it is absent,
            // one is added with count 1. Otherwise a count of 3 becomes 4, and the author of the
            // liked comment is stored as its action user.
            val likeAction = updateActions.find { it.type == "LikeActionSummary" }
            if (likeAction == null) {
                val actionUser = ActionUser(likedComment.author, likedComment.id)
                (updateActions as MutableList<ActionSummary>).add(ActionSummary("LikeActionSummary", 1, actionUser))
            } else {
                likeAction.count = likeAction.count + 1
                likeAction.actionUser = ActionUser(likedComment.author, likedComment.id)
            }
            comment.actionSummaries = updateActions
            commentRepository.saveComment(comment)
        } else
            comment.replies?.comments?.forEach { reply ->
                applyLikeToComment(reply, likedComment)
            }
        // This runs at every level of the recursion, so state is set once for each comment
        // visited.
        commentsFlow.value = comments
        setState { copy(data = commentsFlow) }
    }

    /**
     * Removes the current user's like from a comment.
     *
     * @param commentId The ID of the comment to unlike
     * @param likeId The ID passed to the repository to remove the like
     */
    private fun unlikeComment(commentId: String, likeId: String) {
        if (!isUserLoggedIn()) {
            setEffect { CommentsEffect.ShowLoginRequired }
            return
        }
        commentRepository.removeLike(likeId) { response ->
            if (response !is Exception) {
                comments.forEach { thread -> removeLikeFromComment(thread, commentId) }
            } else {
                setEffect { CommentsEffect.UnlikeError }
            }
        }
    }

    /**
     * Disagrees with a comment.
     *
     * @param commentId The ID of the comment
     * @param statusParam Additional text sent with the request
     */
    private fun disagreeWithComment(commentId: String, statusParam: String?) {
        // isLoading is set back to false as soon as disagree returns, independent of when the
        // callback runs.
        setState { copy(isLoading = true) }
        commentRepository.disagree(commentId, statusParam, ReportTarget.COMMENTS) { response ->
            when (response) {
                is Exception -> {
                    setEffect { CommentsEffect.ReportError }
                }

                else -> {
                    setEffect { CommentsEffect.ReportSuccess }
                }
            }
        }
        setState { copy(isLoading = false) }
    }

    /**
     * Removes a like from a comment.
     *
     * Decrements the like count of the matching comment, searching through the replies,
     * and updates the local comment data.
     *
     * @param comment The comment to check
     * @param commentId The ID of the comment to remove the like from
     */
    private fun removeLikeFromComment(comment: StoryMapper, commentId: String) {
        if (comment.id == commentId) {
            val updateActions =
                comment.actionSummaries?.map { it.copy() }
                    ?: emptyList()
            updateActions.find { it.type == "LikeActionSummary" }?.apply {
                // A count of 1 becomes 0. When there is no like summary, the copied list is saved
                // unchanged.
                count = count.minus(1)
                // Clears the stored action user together with the count.
                actionUser = null
            }
            comment.actionSummaries = updateActions
            commentRepository.saveComment(comment)
        } else
            comment.replies?.comments?.forEach { reply ->
                removeLikeFromComment(reply, commentId)
            }
        commentsFlow.value = comments
        setState { copy(data = commentsFlow) }
    }

    /**
     * Adds the reporter to the flag summary of the reported comment,
     * searching through the replies.
     *
     * @param targetId The ID of the comment being reported
     * @param report The successful report result
     * @param comment The comment to update with report information
     */
    private fun applyReportToComment(
        targetId: String,
        report: ApiResult.Success,
        comment: StoryMapper
    ) {
        // Returns after the match, so the replies of the reported comment are not searched.
        if (comment.id == targetId) {
            val updateActions: List<ActionSummary> =
                comment.actionSummaries?.map { it.copy() } ?: mutableListOf()
            val flagAction = updateActions.find { it.type == "FlagActionSummary" }
            // Without a reporter in the result, no flag summary is added.
            if (flagAction == null) {
                val reporter = report.reporter
                if (reporter != null) {
                    // The user is built with an empty first field. The report id is stored as the
                    // action user id.
                    val actionUser = ActionUser(User("", reporter.username, reporter.displayName), report.id)
                    (updateActions as MutableList<ActionSummary>).add(ActionSummary("FlagActionSummary", 1, actionUser))
                }
            } else {
                val reporter = report.reporter
                if (reporter != null) {
                    flagAction.actionUser = ActionUser(User("", reporter.username, reporter.displayName), report.id)
                }
            }
            comment.actionSummaries = updateActions
            commentRepository.saveComment(comment)
            return
        }
        comment.replies?.comments?.forEach { reply ->
            applyReportToComment(targetId, report, reply)
        }
    }

    private fun reportComment(
        contentId: String,
        userId: String,
        statusParam: String?,
        flagReason: ReportReason,
        reportType: ReportType
    ) {
        // A reported user name targets the user, anything else targets the comment
        val id = if (reportType == ReportType.REPORT_USER_NAME) userId else contentId
        // Chosen by the same rule as the id, so a user-name report goes to USERS with the user's
        // id.
        val target = if (reportType == ReportType.REPORT_USER_NAME) ReportTarget.USERS else ReportTarget.COMMENTS
        setState { copy(isLoading = true) }
        commentRepository.reportComment(
            id, statusParam, flagReason.flagReason, target
        ) { response ->
            when (response) {
                is ApiResult.Success -> {
                    // The local update always searches by contentId, also for user-name reports
                    // where the request used userId.
                    comments.forEach { comment ->
                        applyReportToComment(contentId, response, comment)
                    }
                    setState { copy(data = commentsFlow) }
                    setEffect { CommentsEffect.ReportSuccess }
                }

                is Exception -> setEffect { CommentsEffect.ReportError }

                else -> {}
            }
        }
        // Reset when reportComment returns, not when the callback runs.
        setState { copy(isLoading = false) }
    }

    fun startDiscussionView(
        articleId: String,
        articleTitle: String,
        articleUrl: String,
        contentType: String,
        route: String
    ) {
        val metaData = CommentTrackingMetaData(
            null,
            null,
            articleId,
            null,
            articleTitle,
            null,
            route,
            contentType,
            false,
            false,
            false,
            shortUrl = articleUrl
        )
        // Events are only tracked with metadata after this call. Events dispatched before it are
        // tracked with null.
        trackingMetaData = metaData
        trackingContext.trackEvent(TrackingEvent.COMMENT_VIEW_DISCUSSION, metaData)
    }

    /**
     * Checks if a user is logged in.
     */
    private fun isUserLoggedIn(): Boolean =
        authenticationRepository.getCurrentUserId().isNotEmpty()

}
