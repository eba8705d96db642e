/*
 * Loads the user's comments from CommentRepository, keeps them in a snapshot list, and applies
 * edits, sort changes, paging, login and toasts as events come in through onEvent and handleEvent.
 * The current list is published through a MutableStateFlow, and the state reducers hand that flow
 * to MyActivityState. State changes go through reducer objects passed to setState, and one-off UI
 * actions go through effect providers passed to setEffect. The chosen sort field and order are
 * stored so that both reloads and paging use them. Construction sends Load, so the first page is
 * requested as soon as the view model exists.
 */
package com.sylavel.comments

import android.app.Activity
import android.app.Application
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.sylavel.comments.manager.CommentTrackingMetaData
import ds.CommentsPage
import ds.StoryMapper
import es.CommentRepository
import fr.BaseEvent
import hq.SortField
import hq.SortOrder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lr.AnalyticsEvent
import lr.AnalyticsTracker
import lr.AuthenticationRepository
import lr.ReceiptService
import pr.MyActivityEffect
import pr.MyActivityEvent
import pr.MyActivityEvent.ClearError
import pr.MyActivityEvent.Edit
import pr.MyActivityEvent.EmitEffect
import pr.MyActivityEvent.Load
import pr.MyActivityEvent.LoadMore
import pr.MyActivityEvent.Refresh
import pr.MyActivityEvent.ShowGuidelines
import pr.MyActivityEvent.ShowLogin
import pr.MyActivityEvent.ShowLoginRequired
import pr.MyActivityEvent.ShowToast
import pr.MyActivityEvent.SortChanged
import pr.MyActivityState

/**
 * ViewModel for My Activity screen
 */
class MyActivityViewModel(
        private val commentRepository: CommentRepository,
        private val authenticationRepository: AuthenticationRepository,
        private val receiptService: ReceiptService?,
        private val application: Application,
        private val trackingContext: AnalyticsTracker
) : BaseViewModel<MyActivityEvent, MyActivityState, MyActivityEffect>() {

    override fun createInitialState() = MyActivityState()

    /**
     * Most paths replace this list with a new copy and then publish it; loadMoreComments is the
     * one path that appends to it in place.
     */
    private var comments: SnapshotStateList<StoryMapper> = mutableStateListOf()
    /**
     * Last page received; its hasMore and next drive LoadMore. It stays null until a load
     * succeeds, so a LoadMore sent before then does nothing.
     */
    private var latestPage: CommentsPage? = null

    /**
     * Holds a reference to the list. Because comments is reassigned, value must be set again after
     * each replacement, or the state keeps showing the old list.
     */
    private val commentsState = MutableStateFlow(
            comments
    )

    /**
     * The defaults match sort option 0, newest first.
     */
    private var sortField = SortField.CREATED_AT
    private var sortOrder = SortOrder.DESC

    /**
     * Must be set by trackPageView or onTrackingMetaDataChanged before an Edit event arrives,
     * because reading an unset lateinit property throws.
     */
    private lateinit var trackingMetaData : CommentTrackingMetaData

    init {
        // Properties and init blocks run in declaration order, so the list, flow and sort fields
        // above already exist when Load is handled.
        sendEvent(Load)
    }

    fun trackPageView() {
        // Builds fixed metadata for the settings page from positional arguments; the same object
        // is later reused for edit tracking.
        trackingMetaData = CommentTrackingMetaData(null, null, null, null, null, null, "settings/my comments", "index",
                false, false, false, false, null, null, null, "settings", true, false)
        trackingContext.track(AnalyticsEvent.MY_ACTIVITY_PAGE_VIEWED, trackingMetaData)
    }

    fun onTrackingMetaDataChanged(commentTrackingData: CommentTrackingMetaData) {
        trackingMetaData = commentTrackingData
        // The caller's data is stored unchanged and only the tracked copy gets the overridden
        // channel, so later edit events carry the caller's channel.
        trackingContext.track(AnalyticsEvent.MY_ACTIVITY_PAGE_VIEWED, trackingMetaData.copy(channel = "myactivity"))
    }

    override fun onEvent(event: BaseEvent) {
        // Any event that is not a MyActivityEvent fails this cast with a ClassCastException.
        val myActivityEvent = event as MyActivityEvent
        handleEvent(myActivityEvent)
    }

    fun handleEvent(event: MyActivityEvent) {
        when (event) {
            is Load -> loadComments()
            is LoadMore -> loadMoreComments()
            is Refresh -> {
                // Newly posted comments take priority over edits. If both collections are empty,
                // Refresh does nothing. A full reload does not clear the edited map.
                val editedComments = commentRepository.getEditedComments()
                // newly posted comments need a full reload, otherwise edits are applied in place
                if (commentRepository.getPostedComments().isNotEmpty()) {
                    loadComments()
                } else if (editedComments.isNotEmpty()) {
                    applyCommentUpdates(editedComments)

                }


            }
            is Edit -> {
                // The edit is tracked as soon as it is requested, whatever its result, and also
                // when editComment stops early because the user is not logged in.
                editComment(event.commentId, event.content, event.index, event.articleId)
                trackingContext.track(AnalyticsEvent.COMMENT_EDIT, trackingMetaData)
            }

            is SortChanged -> {
                // 0 means newest first, 1 oldest first and 2 most liked first; any other value
                // falls back to newest first. Example: 5 gives CREATED_AT with DESC.
                when (event.sortOption) {
                    0 -> {
                        sortField = SortField.CREATED_AT
                        sortOrder = SortOrder.DESC
                    }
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
                // Reloads from the first page so the list matches the new order.
                loadComments()
            }
            is EmitEffect -> setEffect(
                provider = EventEffectProvider(
                    event
                )
            )
            is ShowLogin -> {
                // The referenced activity may already be gone, in which case login is skipped. An
                // activity that is not an AppCompatActivity makes the cast throw.
                val activity = event.activityReference
                    .get() as Activity?
                activity?.let {
                    launchLogin(it as AppCompatActivity)
                }
            }
            is ShowLoginRequired -> {
                val activity = event.activityReference
                        .get() as Activity?
                activity?.let {
                    // forceLogin is true here, unlike ShowLogin.
                    launchLogin(it as AppCompatActivity, forceLogin = true)
                }
            }
            is ShowToast -> {
                makeToast(event.message)
            }
            is ShowGuidelines -> {
                openCommentingGuidelines()
            }

            is ClearError -> setState(ClearErrorStateReducer)
        }
    }

    /**
     * Checks each edited entry against every listed comment. Example: 2 edited entries and 10
     * comments make 20 calls to updateCommentInList.
     */
    private fun applyCommentUpdates(editedCommentIds: HashMap<String, StoryMapper>) {
        editedCommentIds.forEach { entry ->
            comments.forEachIndexed { index, comment ->
                updateCommentInList(entry, comment, index)
            }
        }

        // Clears the edits once they are applied so the next Refresh does not apply them again.
        commentRepository.clearEditedComments()
        commentsState.value = comments
    }

    /**
     * Runs three independent matches on the item at index: the comment itself, its parentReply,
     * and the first reply on its replies page. Each match writes into a fresh copy of the list.
     */
    private fun updateCommentInList(
        entry: Map.Entry<String, StoryMapper>,
        comment: StoryMapper,
        index : Int
    ) {
            if(entry.key == comment.id)
            {
                val copiedList = comments.toMutableStateList()
                // Only content and reactions come from the edited value; every other field of the
                // listed comment is kept.
                copiedList[index] = comment.copy(content = entry.value.content, reactions = entry.value.reactions )
                comments = copiedList
            }

        // A match here rewrites the parent reply nested inside this list item, at the same index,
        // not a separate list entry.
        if(entry.key == comment.parentReply?.id)
        {
            val copiedList = comments.toMutableStateList()
            val parentIndex = index
            val updatedParent = copiedList[parentIndex].copy(
                parentReply = comment.parentReply?.copy(content = entry.value.content, reactions = entry.value.reactions)
            )
            copiedList[parentIndex] = updatedParent
            comments = copiedList


        }
        // Only the first reply of the comment's replies page is matched. The rebuilt page keeps
        // all replies with that one updated, and its paging fields come from the comment's own
        // replies page, falling back to an empty string when absent.
        if (comment.repliesPage?.replies != null && comment.repliesPage!!.replies?.firstOrNull()?.id == entry.key) {
            // Despite its name, replyId is the full replies list with the first reply updated.
            val replyId = comment.repliesPage!!.replies!!.toMutableList().also { it[0] = it[0].copy(content = entry.value.content, reactions = entry.value.reactions) }

            val hasMore = comment.repliesPage!!.hasMore
            val previous: Any = comment.repliesPage!!.previous ?: ""
            val next: Any = comment.repliesPage!!.next ?: ""

            val page = CommentsPage(
                    replies = replyId,
                    hasMore = hasMore,
                    previous = previous,
                    next = next
            )
            val copiedList = comments.toMutableStateList()
            copiedList[index] = copiedList[index].copy(repliesPage = page )
            comments = copiedList

        }
    }

    /**
     * A user counts as logged in when the session token is non-empty.
     */
    private fun isLoggedIn() = authenticationRepository.getSessionToken().isNotEmpty()

    /**
     * index is the comment's position in the list when the edit is sent. The callback writes to
     * that position, so it relies on the list not being replaced in the meantime.
     */
    private fun editComment(commentId: String, content: String, index: Int, articleId: String) {
        // Without a session, only the LoginRequired effect is emitted and the repository is never
        // called.
        if (!isLoggedIn()) {
            setEffect(LoginRequiredEffectProvider)
            return
        }

        commentRepository.editComment(commentId, articleId, content) { result ->
            if (result is StoryMapper) {
                val copiedList = comments.toMutableStateList()
                copiedList[index] = copiedList[index].copy(content = result.content)
                comments = copiedList
                commentsState.value = comments
                // Sets isLoaded to true; ClearError resets it.
                setState(ShowLoadedStateReducer())
            } else {
                setState(ShowCloseMessageStateReducer())
                val message = application.getString(R.string.edit_window_close_msg)
                sendEvent(ShowToast(message))
            }
        }
    }

    fun isCurrentUser(userId: String) = authenticationRepository.isCurrentUser(userId)

    private fun launchLogin(
            activity: AppCompatActivity,
            currentUserId: String? = null,
            forceLogin: Boolean = false
    ) {

        // performLogin suspends inside viewModelScope, so the login is cancelled if the view model
        // is cleared.
        viewModelScope.launch {
            val isLoggedIn =
                    authenticationRepository.performLogin(activity, currentUserId, forceLogin)

            if (isLoggedIn) {
                setState(ShowLoggedInStateReducer())
                setEffect(LoggedInEffectProvider)
                // Both callers in this file leave currentUserId at its default, so the receipt
                // calls get null.
                receiptService?.let { receipt ->
                    receipt.registerUser(currentUserId)
                    receipt.syncReceipts(currentUserId)
                }
            } else {
                setEffect(LoginFailedEffectProvider)

            }
        }
    }


    private fun openCommentingGuidelines() {
        setEffect(GuidelinesEffectProvider)
    }

    private fun loadMoreComments() {

        (latestPage as? CommentsPage)?.let {
            if (it.hasMore) {

                setState(ShowLoadingStateReducer)

                // A missing next cursor is sent as an empty string.
                commentRepository.loadMoreUserComments(
                        pageSize = 10,
                        sortOrder = sortOrder,
                        next = it.next ?: "",
                        sortField = sortField,
                ) { page, data ->
                    page?.let { page1 ->
                        latestPage = page1

                        // Appends to the existing snapshot list without reassigning it, so the
                        // list held by commentsState changes too.
                        comments.addAll(page1.replies.toMutableStateList())
                        setState(ShowPagedCommentsStateReducer())
                    } ?: setState(ShowErrorStateReducer(data))
                }
            }
        }
    }

    private fun loadComments() {

        // The refreshing flag is cleared later by either the refreshed or the error reducer.
        setState(ShowRefreshingStateReducer)

        commentRepository.loadUserComments(
                pageSize = 10,
                sortOrder = sortOrder,
                sortField = sortField,
        ) { page, data ->
            page?.let {
                latestPage = it

                // Replaces everything, including pages added by LoadMore. latestPage is also
                // reset, so paging continues from this page's cursor.
                comments = it.replies.toMutableStateList()
                commentsState.value = comments

                setState(ShowRefreshedStateReducer())
            } ?: setState(
                    ShowErrorStateReducer(
                            data
                    )
            )
        }
    }

    private fun makeToast(message: String) {
        Toast.makeText(application, message, Toast.LENGTH_LONG)
                .show()
    }

    /*
    * STATE REDUCER
     */

    object ClearErrorStateReducer : (MyActivityState) -> MyActivityState {
        /**
         * Resets the isLoaded flag that ShowLoadedStateReducer sets after a successful edit.
         */
        override fun invoke(oldState: MyActivityState): MyActivityState = oldState.copy(
                isLoaded = false
        )
    }

    object ShowLoadingStateReducer : (MyActivityState) -> MyActivityState {
        override fun invoke(oldState: MyActivityState): MyActivityState = oldState.copy(
                isLoading = true
        )
    }

    object ShowRefreshingStateReducer : (MyActivityState) -> MyActivityState {
        override fun invoke(oldState: MyActivityState): MyActivityState = oldState.copy(
                isRefreshing = true
        )
    }

    /**
     * The reducers below are inner classes because they read the view model's repository or flow
     * when applied; the objects above need no instance.
     */
    inner class ShowPagedCommentsStateReducer : (MyActivityState) -> MyActivityState {
        /**
         * The user id is read when the reducer runs, not when it is created.
         */
        override fun invoke(oldState: MyActivityState): MyActivityState = oldState.copy(
                userId = authenticationRepository.getUserId(),
                comments = commentsState,
                isRefreshing = false,
                isLoading = false
        )
    }

    inner class ShowRefreshedStateReducer : (MyActivityState) -> MyActivityState {
        override fun invoke(oldState: MyActivityState): MyActivityState = oldState.copy(
                comments = commentsState,
                isRefreshing = false

        )
    }

    /**
     * A null payload becomes the text "null".
     */
    inner class ShowErrorStateReducer(private val data: Any?) : (MyActivityState) -> MyActivityState {
        override fun invoke(oldState: MyActivityState): MyActivityState = oldState.copy(
                errorMessage = data.toString(),
                isRefreshing = false,
                isLoading = false

        )
    }

    inner class ShowCloseMessageStateReducer : (MyActivityState) -> MyActivityState {
        /**
         * Uses the same message string that editComment shows as a toast.
         */
        override fun invoke(oldState: MyActivityState): MyActivityState {
            return oldState.copy(
                    errorMessage = application.getString(R.string.edit_window_close_msg)
            )
        }
    }

    inner class ShowLoggedInStateReducer : (MyActivityState) -> MyActivityState {
        override fun invoke(oldState: MyActivityState): MyActivityState = oldState.copy(
                userId = authenticationRepository.getUserId()
        )
    }

    inner class ShowLoadedStateReducer : (MyActivityState) -> MyActivityState {
        override fun invoke(oldState: MyActivityState): MyActivityState = oldState.copy(
                comments = commentsState,
                isLoaded = true
        )
    }

    /*
    * EFFECT PROVIDER
    * */

    object GuidelinesEffectProvider : () -> MyActivityEffect {
        override fun invoke(): MyActivityEffect {
            // Emits an effect that opens the commenting guidelines page.
            return MyActivityEffect.OpenUrl("https://www.publisher.example/commenting-guidelines")
        }
    }

    object LoginRequiredEffectProvider : () -> MyActivityEffect {
        override fun invoke(): MyActivityEffect {
            return MyActivityEffect.LoginRequired
        }
    }

    object LoggedInEffectProvider : () -> MyActivityEffect {
        override fun invoke(): MyActivityEffect {
            return MyActivityEffect.LoggedIn
        }
    }

    object LoginFailedEffectProvider : () -> MyActivityEffect {
        override fun invoke(): MyActivityEffect {
            return MyActivityEffect.LoginFailed
        }
    }

    inner class EventEffectProvider(private val event: EmitEffect) : () -> MyActivityEffect {
        override fun invoke(): MyActivityEffect {
            // Forwards the event's payload unchanged.
            return MyActivityEffect.Forward(event.payload)
        }

    }

    object NoAccessEffectProvider : () -> MyActivityEffect {
        override fun invoke(): MyActivityEffect {
            return MyActivityEffect.NoAccess
        }

    }

    /*
    *   PUBLIC FUNCTIONS
    *
    * */

    fun showNoAccessError() {
        // Public so that code outside the event flow can emit the NoAccess effect.
        setEffect(NoAccessEffectProvider)
    }



}
