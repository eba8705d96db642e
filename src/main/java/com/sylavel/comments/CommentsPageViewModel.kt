/*
 * Drives a comments screen: it reads URL-encoded JSON arguments from the SavedStateHandle, loads
 * comment metadata and pages of comments through CommentRepository callbacks, and applies posts,
 * replies, edits, likes, unlikes and reports to an in-memory comment tree that is published
 * through CommentsState. Events arrive through onEvent and handleEvent, which also send tracking
 * events with the article's tracking metadata. storeInitialArgs has to run before other events,
 * since until then the article id is unset and the guidelines link is the default. The comment
 * list, the current sort and the last loaded page are shared state, and callbacks check the sort
 * and the page identity so that stale answers do not overwrite newer ones. Changes are made in
 * place on the snapshot list or on nested Comment objects, then republished with setState.
 */
package com.sylavel.comments

import android.app.Application
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.ViewEvent
import com.google.gson.Gson
import com.sylavel.comments.models.CommentsArgs
import com.sylavel.coraltalk.model.ActionDetail
import com.sylavel.coraltalk.model.ActionSummary
import com.sylavel.coraltalk.model.Comment
import com.sylavel.coraltalk.model.CommentUser
import com.sylavel.coraltalk.model.CommentsPage
import com.sylavel.coraltalk.model.LikeResult
import contract.CommentsEffect
import contract.CommentsEvent
import contract.CommentsState
import decoder.StringDecoder
import design.CommentDesignToken
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.DebugLog
import okhttp3.internal.toImmutableList
import query.ItemType
import query.SortDirection
import query.SortField
import report.ReportReason
import report.ReportType
import repository.CommentRepository
import result.ReportResult
import services.AuthenticationRepository
import com.news.receipt.ReceiptService
import tracking.TrackingContextV2 as TrackingContext
import services.TrackingEvent
import sort.SortType

/**
 * Gets its repositories, tracking and design token through the constructor. receiptService may be
 * null, and its calls are then skipped through safe calls. stringDecoder is a plain constructor
 * parameter, not a stored property.
 */
class CommentsPageViewModel(
    private val authenticationRepository: AuthenticationRepository,
    private val commentRepository: CommentRepository,
    private val receiptService: ReceiptService?,
    private val savedStateHandle: SavedStateHandle,
    stringDecoder: StringDecoder,
    private val trackingContext: TrackingContext,
    val commentDesignToken: CommentDesignToken,
    val application: Application,
) : BaseViewModel<CommentsState, CommentsEffect, CommentsEvent>() {

    /**
     * Starts with an empty article URL and a default guidelines link. loadInitialArgs replaces the
     * whole value once arguments are stored.
     */
    private val _args = MutableStateFlow(
        value = CommentsArgs(
            articleUrl = "",
            guidelines = "https://www.publisher.example/commenting-guidelines",
        )
    )
    val args: StateFlow<CommentsArgs> = _args.asStateFlow()
    /**
     * Article ids already counted by trackPageViewedOnce. The set lives as long as the ViewModel
     * and is emptied in onCleared.
     */
    private val trackedArticleIds = mutableSetOf<String>()


    private val _effect = MutableSharedFlow<CommentsEffect>()
    private val effects = _effect.asSharedFlow()

    /**
     * Snapshot state list of top-level comments, so Compose readers see in-place edits.
     * loadComments swaps in a new list, while loading more, posting and liking change this one.
     */
    private var comments = mutableStateListOf<Comment>()
    /**
     * Holds the same list instance as comments. StateFlow ignores a value equal to its current
     * one, so reassigning the same list does not emit. The list's own snapshot state and the
     * setState calls carry the change.
     */
    private val _comments = MutableStateFlow<List<Comment>>(comments)

    /**
     * Filled with the metadata's totalCount in loadCommentMetaData.
     */
    private val _pageNumber = MutableStateFlow(0)
    val pageNumber = _pageNumber as StateFlow<Int>

    /**
     * Starts true, and only setSheetOpen changes it.
     */
    private val _sheetOpen = MutableStateFlow(true)
    val sheetOpen = _sheetOpen as StateFlow<Boolean>

    /**
     * Most recent page from loadComments or loadMoreComments. Its hasNextPage and endCursor drive
     * the next request, null blocks loading more, and its identity tells loadMoreComments whether
     * an answer is still current.
     */
    private var lastPage: CommentsPage? = null
    /**
     * Current ordering, sent with every page request. It defaults to newest first and is changed
     * by loadInitialArgs and ChangeSort.
     */
    private var sortField = SortField.CREATED_AT
    private var sortOrder = SortDirection.DESC

    /**
     * URL-decodes the stored string, parses it with Gson into CommentsArgs and replaces _args.
     * With nothing stored, the earlier args stay. Only sortedBy 2 changes the sort; any other
     * value keeps the current field and direction as they are.
     */
    private fun loadInitialArgs() {
        savedStateHandle.get<String>(KEY_ARGS_VALUE)?.let {
            val decodeValue = Uri.decode(it)
            val commentsArgs = Gson().fromJson(decodeValue, CommentsArgs::class.java)
            _args.value = commentsArgs
        }
        // Sort code 2 sorts by most liked
        if (_args.value.articleTrackingMetaData?.sortedBy == 2) {
            sortField = SortField.LIKES
            sortOrder = SortDirection.DESC
        }
    }

    /**
     * The screen starts in loading with the sheet hidden, until metadata or the first page
     * arrives.
     */
    override fun createInitialState(): CommentsState {
        return CommentsState(title = "Comments", isLoading = true, showSheet = false)
    }

    override fun onCleared() {
        super.onCleared()
        trackedArticleIds.clear()
    }

    /**
     * Casts every ViewEvent to CommentsEvent, so any other event type throws ClassCastException.
     */
    override fun onEvent(event: ViewEvent) {
        handleEvent(event as CommentsEvent)
    }

    /**
     * Parses an argument string the same way as loadInitialArgs but only returns its sort code,
     * without touching state. Missing metadata or a missing sortedBy yields the NEWEST code.
     */
    fun parseSortedBy(commentsArgs: String): Int {
        val decodeValue = Uri.decode(commentsArgs)
        val parsedArgs = Gson().fromJson(decodeValue, CommentsArgs::class.java)
        return parsedArgs.articleTrackingMetaData?.sortedBy ?: SortType.NEWEST.code
    }

    fun termsAndConditionUrl() = args.value.termsAndConditionUrl

    fun isCurrentUser(userId: String): Boolean = authenticationRepository.isCurrentUser(userId)

    fun showAccount() {
        setEffect { CommentsEffect.ShowAccount }
    }

    /**
     * Saves the raw string in the SavedStateHandle so it survives process recreation, then parses
     * it right away.
     */
    fun storeInitialArgs(commentsArgs: String) {
        savedStateHandle[KEY_ARGS_VALUE] = commentsArgs
        loadInitialArgs()
    }

    fun setSheetOpen(isOpen: Boolean) {
        _sheetOpen.value = isOpen
    }

    /**
     * Sends a copy of the tracking metadata with pageName set to the comments page name. With no
     * metadata, the event is sent with null.
     */
    fun trackPageView() {
        val updateItem = _args.value.articleTrackingMetaData?.copy(pageName = TRACK_COMMENTS)
        trackingContext.track(TrackingEvent.ALL_COMMENTS_PAGE_VIEW, updateItem)
    }

    /**
     * add returns false for an id already in the set, so COMMENT_PAGE_VIEWED fires once per
     * article per ViewModel. A missing id becomes an empty string, so all missing ids share one
     * key.
     */
    fun trackPageViewedOnce() {
        if (trackedArticleIds.add(_args.value.articleId.orEmpty())) {
            DebugLog.log("Index: ${_args.value.articleId} tracked first time")
            trackingContext.track(TrackingEvent.COMMENT_PAGE_VIEWED, _args.value.articleTrackingMetaData)
            // True only when isMediaCommenting is false. For null, the safe call gives null and
            // the comparison fails, so COMMENT_SHOW is skipped.
            if (_args.value.articleTrackingMetaData?.isMediaCommenting?.not() == true) {
                trackingContext.track(TrackingEvent.COMMENT_SHOW, _args.value.articleTrackingMetaData)
            }
        } else {
            DebugLog.log("Index: ${_args.value.articleId} already tracked")
        }
    }

    /**
     * Routes each event to its action, and most branches also send a tracking event. The tracking
     * call runs right after the request is issued and before its callback, so it does not depend
     * on success.
     */
    fun handleEvent(event: CommentsEvent) {
        when (event) {
            is CommentsEvent.LoadComments -> loadComments(_args.value.articleId.orEmpty())
            is CommentsEvent.LoadMetaData -> loadCommentMetaData(
                articleId = _args.value.articleId.orEmpty(),
                articleUrl = _args.value.articleTrackingMetaData?.link.orEmpty()
            )

            is CommentsEvent.PostComment -> {
                // A position of -1 tells postComment that this is a top-level comment.
                postComment(null, event.content, -1)
                if (_args.value.articleTrackingMetaData?.isMediaCommenting == true) {
                    trackingContext.track(TrackingEvent.MEDIA_COMMENTING, _args.value.articleTrackingMetaData)
                } else {
                    trackingContext.track(TrackingEvent.COMMENT_SUBMIT, _args.value.articleTrackingMetaData)
                }
            }

            is CommentsEvent.Reply -> {
                postComment(event.parentId, event.content, event.position)
                if (_args.value.articleTrackingMetaData?.isMediaCommenting == true) {
                    trackingContext.track(TrackingEvent.MEDIA_COMMENTING_REPLY, _args.value.articleTrackingMetaData)
                } else {
                    trackingContext.track(TrackingEvent.COMMENT_REPLY, _args.value.articleTrackingMetaData)
                }
            }

            is CommentsEvent.Edit -> {
                editComment(event.commentId, event.content, event.position)
                trackingContext.track(TrackingEvent.COMMENT_EDIT, _args.value.articleTrackingMetaData)
            }

            is CommentsEvent.Login -> {
                trackingContext.track(TrackingEvent.COMMENT_LOGIN, _args.value.articleTrackingMetaData)
                // The activity is held weakly. If it has been collected, no login starts, though
                // the tracking event was already sent.
                event.activity.get()?.let { activity ->
                    login(activity as AppCompatActivity)
                }
            }

            is CommentsEvent.SignUp -> {
                trackingContext.track(TrackingEvent.COMMENT_SIGN_UP, _args.value.articleTrackingMetaData)
                event.activity.get()?.let { activity ->
                    login(activity as AppCompatActivity, isSignUp = true)
                }
            }

            is CommentsEvent.LoadMore -> loadMoreComments(_args.value.articleId.orEmpty())
            is CommentsEvent.Like -> {
                likeComment(event.comment)
                if (_args.value.articleTrackingMetaData?.isMediaCommenting == true) {
                    trackingContext.track(TrackingEvent.MEDIA_COMMENTING_LIKES, _args.value.articleTrackingMetaData)
                } else {
                    trackingContext.track(TrackingEvent.COMMENT_LIKE, _args.value.articleTrackingMetaData)
                }
            }

            is CommentsEvent.Unlike -> {
                unlikeComment(event.commentId, event.userId)
                trackingContext.track(TrackingEvent.MEDIA_COMMENTING_UNLIKES, _args.value.articleTrackingMetaData)
            }

            is CommentsEvent.Report -> {
                // Login is checked here for both report kinds, so doNotAgree and reportComment
                // assume that a token is present.
                if (!isLoggedIn()) {
                    setEffect { CommentsEffect.LoginRequired }
                    return
                }
                // Disagreement goes through its own repository call and does not mark the comment
                // in the list.
                if (event.reason == ReportReason.COMMENT_DO_NOT_AGREE) {
                    doNotAgree(event.commentId, event.content)
                } else {
                    reportComment(event.commentId, event.userId, event.content, event.reason, event.type)
                }
            }

            is CommentsEvent.EnableComments -> {
                // Taken from the tracking metadata, and no metadata means comments stay off.
                setState { copy(commentEnabled = _args.value.articleTrackingMetaData?.isCommentEnabled ?: false) }
            }

            is CommentsEvent.ShowGuidelines -> showGuidelines()
            is CommentsEvent.ShowTerms -> {
                setEffect { CommentsEffect.Terms(_args.value.termsAndConditionUrl) }
            }

            is CommentsEvent.ChangeSort -> {
                // 1: oldest first, 2: most liked, otherwise newest first
                when (event.sortType) {
                    1 -> {
                        sortField = SortField.CREATED_AT
                        sortOrder = SortDirection.ASC
                    }

                    2 -> {
                        sortField = SortField.LIKES
                        sortOrder = SortDirection.DESC
                    }

                    else -> {
                        sortField = SortField.CREATED_AT
                        sortOrder = SortDirection.DESC
                    }
                }
                // Reloads from the first page in the new order. loadComments also clears lastPage.
                loadComments(_args.value.articleId.orEmpty())
            }

            is CommentsEvent.ShowToast -> Toast.makeText(application, event.message, Toast.LENGTH_LONG).show()
            is CommentsEvent.ClearError -> setState { copy(showSheet = false) }
            is CommentsEvent.ViewMoreReplies -> {
                trackingContext.track(TrackingEvent.VIEW_MORE_REPLIES, _args.value.articleTrackingMetaData)
            }
        }
    }

    private fun showGuidelines() {
        setEffect {
            CommentsEffect.Guidelines(_args.value.guidelines)
        }
    }

    /**
     * Fetches the first PAGE_SIZE comments and replaces the whole list. For example, if the reader
     * switches to most liked while a newest-first request is pending, the newest-first answer
     * arrives with a pair that differs from the current one and is ignored.
     */
    private fun loadComments(id: String) {
        // The shown list's cursor does not hold for the new order: no next page until the reload.
        lastPage = null
        setState { copy(isLoading = true) }
        // Field and direction captured at request time, and compared in the callback.
        val sort = sortField to sortOrder
        commentRepository.getComments(id, PAGE_SIZE, order = sortOrder, field = sortField) { page, e ->
            // An answer for an order the reader has since left is dropped.
            if (sort != sortField to sortOrder) return@getComments
            if (page != null) {
                lastPage = page
                // A new list instance, so _comments emits. Replies or likes applied to the old
                // list are gone.
                comments = page.comments.toMutableStateList()
                _comments.value = comments
                setState {
                    copy(isLoading = false, showEmpty = false, comments = _comments, userId = authenticationRepository.getUserId())
                }
            } else {
                // On failure the old list stays. The message is e's toString, which reads null
                // when e is null.
                setState { copy(isLoading = false, errorMessage = e.toString()) }
            }
        }
    }

    /**
     * Does nothing unless the last page reports a next one. It is therefore a no-op before the
     * first page and after a reload has cleared lastPage.
     */
    private fun loadMoreComments(articleId: String) {
        if (lastPage?.hasNextPage == true) {
            // Kept so the callback can compare it by identity.
            val from = lastPage
            // showEmpty is true while the extra page loads and goes back to false when it lands.
            setState { copy(showEmpty = true) }
            commentRepository.getMoreComments(
                id = articleId,
                size = PAGE_SIZE,
                offset = lastPage?.endCursor ?: "",
                order = sortOrder,
                field = sortField
            ) { page, _ ->
                // A page asked for before the list was reloaded or had grown is dropped.
                page?.takeIf { lastPage === from }?.let {
                    lastPage = it
                    // Appended in place to the end of the same list. The new page becomes
                    // lastPage, so its endCursor leads the next call. Errors and null pages are
                    // dropped without any state change.
                    comments.addAll(page.comments.toMutableStateList())
                    setState {
                        copy(
                            isLoading = false,
                            comments = _comments,
                            userId = authenticationRepository.getUserId(),
                            showEmpty = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads the total count and login state, then chains into LoadComments, so the first page is
     * fetched only after metadata arrives. The callback's error parameter is not read.
     */
    private fun loadCommentMetaData(articleId: String, articleUrl: String) {
        commentRepository.getCommentMetaData(
            id = articleId,
            articleUrl = articleUrl
        ) { commentMetaData, _ ->
            _pageNumber.value = commentMetaData.totalCount
            setState {
                copy(
                    isLoading = false,
                    isLoggedIn = commentMetaData.isLoggedIn,
                    userId = authenticationRepository.getUserId()
                )
            }
            // Goes back through the event path to loadComments with the current args.
            sendEvent(CommentsEvent.LoadComments)
        }
    }

    /**
     * Runs in viewModelScope, so it is cancelled when the ViewModel is cleared. The function
     * returns the launched Job.
     */
    private fun login(
        activity: AppCompatActivity,
        id: String? = null,
        isSignUp: Boolean = false,
    ) = viewModelScope.launch {
        val isLoginSuccess = authenticationRepository.performLogin(activity, id, isSignUp)

        if (isLoginSuccess) {
            setState { copy(userId = authenticationRepository.getUserId()) }
            setEffect { CommentsEffect.LoginSuccess }

            // The receipt service gets the same id argument that login received.
            receiptService?.setUserId(id)
            receiptService?.syncReceipts(id)
        } else {
            setEffect { CommentsEffect.LoginFailed }
        }
    }

    /**
     * A position of -1 puts the new comment first in the top-level list. Any other value is the
     * index of the top-level comment whose tree holds parentId. A non-Comment result sets a fixed
     * error message.
     */
    private fun postComment(
        parentId: String?,
        content: String,
        position: Int,
    ) {
        if (!isLoggedIn()) {
            setEffect { CommentsEffect.LoginRequired }
            return
        }
        commentRepository.postComment(_args.value.articleId.orEmpty(), parentId, content) {
            if (it is Comment) {
                if (position == -1) {
                    // Inserted in place at index 0, so it shows above the loaded comments without
                    // a reload.
                    comments.add(0, it)
                    setState { copy(comments = _comments, showSheet = true) }
                } else {
                    insertReply(parentId, it, position)
                }
            } else {
                setState {
                    copy(errorMessage = "Failed to post comment")
                }
            }
        }
    }

    /**
     * Searches only the tree under comments[position]. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    private fun insertReply(parentId: String?, insert: Comment, position: Int) {
        comments[position].appendReply(parentId, insert)
    }

    private fun reportComment(
        parentId: String,
        userId: String,
        content: String,
        reason: ReportReason,
        type: ReportType,
    ) {
        // A username report targets the user id as a USERS item. Every other type targets the
        // comment id as a COMMENTS item.
        val reportItemId = if (type == ReportType.REPORT_USER_NAME) {
            userId
        } else {
            parentId
        }
        val itemType = if (type == ReportType.REPORT_USER_NAME) {
            ItemType.USERS
        } else {
            ItemType.COMMENTS
        }
        setState { copy(isLoading = true) }
        commentRepository.reportItem(reportItemId, content, reason.flagReason, itemType) {
            if (it is ReportResult.Flagged) {
                // Walks every top-level tree, since the flagged comment may be a reply.
                comments.forEach { it2 ->
                    it2.flagComment(parentId, it)
                }
            } else if (it is Exception) {
                // A result that is neither Flagged nor an Exception produces no effect.
                setEffect { CommentsEffect.Error }
            }
        }
        // The loading flag is cleared right after the request is issued; the callback itself does
        // not touch it.
        setState { copy(isLoading = false) }
    }

    /**
     * Sends a success or error effect and leaves the comment list unchanged.
     */
    private fun doNotAgree(parentId: String, content: String) {
        setState { copy(isLoading = true) }
        commentRepository.reportDisagreement(parentId, content, ItemType.COMMENTS) {
            if (it is Exception) {
                setEffect { CommentsEffect.Error }
            } else {
                setEffect { CommentsEffect.Success }
            }
        }
        setState { copy(isLoading = false) }
    }

    /**
     * Any non-empty token counts as logged in.
     */
    private fun isLoggedIn() = authenticationRepository.getToken().isNotEmpty()

    /**
     * Only the id of the given comment is used, and only top-level comments are searched. When
     * none matches, the list is republished unchanged.
     */
    private fun likeComment(parentId: Comment) {
        if (!isLoggedIn()) {
            setEffect { CommentsEffect.LoginRequired }
            return
        }
        commentRepository.likeComment(parentId.id) {
            if (it is LikeResult) {
                val index = comments.indexOfFirst { item -> item.id == parentId.id }
                if (index != -1) {
                    val itemValue = comments[index]
                    // The summaries are copied first, so the old Comment object's summaries are
                    // not changed.
                    val mutableActions: MutableList<ActionSummary> =
                        itemValue.actions?.map {
                            it.copy()
                        }?.toMutableList() ?: mutableListOf()
                    // For example, a like summary with count 3 becomes 4, and its actioner becomes
                    // the liking user from the result. With no summary, one with count 1 is added.
                    val actionValue = mutableActions.find { it.action == LIKE_ACTION }
                    if (actionValue == null) {
                        mutableActions += ActionSummary(
                            action = LIKE_ACTION,
                            count = 1,
                            actioner = ActionDetail(it.user, it.createdAt),
                        )
                    } else {
                        actionValue.count = actionValue.count + 1
                        actionValue.actioner = ActionDetail(it.user, it.createdAt)
                    }
                    val u = itemValue.copy(actions = mutableActions)
                    // Setting the element, rather than changing it in place, makes the snapshot
                    // list report the change.
                    comments[index] = u
                }
                _comments.value = comments
                setState { copy(comments = _comments) }
            } else {
                setEffect { CommentsEffect.Error }
            }
        }
    }

    /**
     * The repository call receives userId, while parentId is used only to find the comment
     * locally. Any result that is not an Exception counts as success.
     */
    private fun unlikeComment(parentId: String, userId: String) {
        if (!isLoggedIn()) {
            setEffect { CommentsEffect.LoginRequired }
            return
        }
        commentRepository.unlikeComment(userId) { it ->
            if (it !is Exception) {
                comments.forEach {
                    unlikeFrom(parentId, userId, it)
                }
            } else {
                setEffect { CommentsEffect.UnlikeFailed }
            }
        }
    }

    /**
     * Searches depth first by id through replies and stops descending at a match. For example, a
     * like count of 1 becomes 0 and the actioner is cleared. The copied actions are assigned on
     * the existing Comment object, then state is republished.
     */
    private fun unlikeFrom(parentId: String, userId: String, comment: Comment) {
        if (comment.id == parentId) {
            val mutableActions: List<ActionSummary> =
                comment.actions?.map { it.copy() } ?: emptyList()
            val actionValue = mutableActions.find { it.action == LIKE_ACTION }
            if (actionValue != null) {
                actionValue.count = actionValue.count - 1
                actionValue.actioner = null
            }
            comment.actions = mutableActions
            _comments.value = comments
            setState { copy(comments = _comments) }
            return
        }
        comment.replies?.comments?.forEach {
            unlikeFrom(parentId, userId, it)
        }
    }

    /**
     * Walks the reply tree depth first. At the parent, it rebuilds replies as a new page with the
     * reply first and the old hasNextPage and cursors kept, or empty cursors when there were no
     * replies.
     */
    private fun Comment.appendReply(parentId: String?, comment: Comment) {
        val parentIdValue = this.id
        if (parentIdValue == parentId) {
            val hasNextPage = replies?.hasNextPage ?: false
            val startCursor = replies?.startCursor ?: ""
            val endCursor = replies?.endCursor ?: ""
            val currentReplies = if (replies != null) {
                replies?.comments?.toMutableList() ?: mutableListOf()
            } else {
                mutableListOf()
            }
            // The newest reply goes on top, as new top-level posts do.
            currentReplies.add(0, comment)
            replies = CommentsPage(
                comments = currentReplies.toImmutableList(),
                hasNextPage = hasNextPage,
                startCursor = startCursor,
                endCursor = endCursor,
            )
            setState { copy(comments = _comments, showSheet = true) }
        } else {
            replies?.comments?.forEach {
                it.appendReply(parentId, comment)
            }
        }
    }

    /**
     * Marks the comment with id parentId anywhere in this tree. With no flag summary, one with
     * count 1 is added, but only when the result names a user. An existing summary keeps its count
     * and only takes the new actioner.
     */
    private fun Comment.flagComment(parentId: String, result: ReportResult.Flagged) {
        if (parentId == id) {
            val flags = actions
            val mutableActions: MutableList<ActionSummary> =
                flags?.map { it.copy() }?.toMutableList() ?: mutableListOf()
            val flag = mutableActions.find { it.action == FLAG_ACTION }
            if (flag == null) {
                val actioner = result.user?.let {
                    ActionDetail(
                        CommentUser("", it.username, it.avatarUrl),
                        result.createdAt
                    )
                }
                if (actioner != null) {
                    mutableActions += ActionSummary(
                        action = FLAG_ACTION,
                        count = 1,
                        actioner = actioner,
                    )
                }
            } else {
                val actioner = result.user?.let {
                    ActionDetail(
                        CommentUser("", it.username, it.avatarUrl),
                        result.createdAt
                    )
                }
                if (actioner != null) {
                    flag.actioner = actioner
                }
            }
            actions = mutableActions
            _comments.value = comments
            setState { copy(comments = _comments) }
            // Sent once for each matching comment.
            setEffect { CommentsEffect.Success }

        } else {
            replies?.comments?.forEach {
                it.flagComment(parentId, result)
            }
        }
    }

    /**
     * Needs login. On success, the body of the matching comment under comments[position] is
     * replaced. Any other result sets the edit-window-closed message as errorMessage and also
     * shows it as a toast through ShowToast.
     */
    private fun editComment(id: String, value: String, position: Int) {
        if (!isLoggedIn()) {
            setEffect { CommentsEffect.LoginRequired }
            return
        }
        commentRepository.editComment(id, _args.value.articleId.orEmpty(), value) { result ->
            if (result is Comment) {
                updateComment(result, position, id)
            } else {
                setState {
                    copy(
                        errorMessage = application.getString(R.string.edit_window_close_msg)
                    )
                }
                sendEvent(CommentsEvent.ShowToast(application.getString(R.string.edit_window_close_msg)))
            }
        }
    }

    private fun updateComment(comment: Comment, position: Int, parentId: String) {
        replaceComment(comments[position], comment, parentId, position)
    }

    /**
     * Copies only the body onto the existing object, so other fields of newComment are dropped.
     * position is passed down unchanged and plays no part in the search.
     */
    private fun replaceComment(
        oldComment: Comment,
        newComment: Comment,
        parentId: String,
        position: Int,
    ) {
        val oldCommentId = oldComment.id
        if (oldCommentId == parentId) {
            oldComment.body = newComment.body
            setState { copy(showSheet = true) }
        } else {
            oldComment.replies?.comments?.forEach {
                replaceComment(
                    oldComment = it,
                    newComment = newComment,
                    parentId = parentId,
                    position = position
                )
            }
        }
    }

    /**
     * LIKE_ACTION and FLAG_ACTION are matched against ActionSummary.action. PAGE_SIZE is sent for
     * the first page and for each later page.
     */
    companion object {
        private const val PAGE_SIZE = 10
        private const val KEY_ARGS_VALUE = "initialCommentArgsValue"
        private const val TRACK_COMMENTS = "comments"
        private const val LIKE_ACTION = "LikeActionSummary"
        private const val FLAG_ACTION = "FlagActionSummary"
    }
}
