/*
 * Requests without data are single shared objects; the rest are data classes, so two requests with
 * the same values compare equal.
 */
package contract

import android.app.Activity
import base.ViewEvent
import com.sylavel.coraltalk.model.Comment
import report.ReportReason
import report.ReportType
import java.lang.ref.WeakReference

/** What the comments screen asks of its view model. */
sealed class CommentsEvent : ViewEvent {
    object LoadComments : CommentsEvent()
    object LoadMetaData : CommentsEvent()
    object LoadMore : CommentsEvent()
    object EnableComments : CommentsEvent()
    object ShowGuidelines : CommentsEvent()
    object ShowTerms : CommentsEvent()
    object ClearError : CommentsEvent()
    object ViewMoreReplies : CommentsEvent()
    /**
     * The text of a new top-level comment.
     */
    data class PostComment(val content: String) : CommentsEvent()
    /** [position] is the index of the top-level comment whose thread holds [parentId]. */
    data class Reply(val parentId: String, val content: String, val position: Int) : CommentsEvent()
    data class Edit(val commentId: String, val content: String, val position: Int) : CommentsEvent()
    /**
     * The activity is held weakly, so a queued event does not keep a closed screen from being
     * collected.
     */
    data class Login(val activity: WeakReference<Activity>) : CommentsEvent()
    data class SignUp(val activity: WeakReference<Activity>) : CommentsEvent()
    /**
     * Like carries the whole comment, while Unlike carries only the comment's and the user's ids.
     */
    data class Like(val comment: Comment) : CommentsEvent()
    data class Unlike(val commentId: String, val userId: String) : CommentsEvent()
    data class Report(
        val commentId: String,
        val userId: String,
        val content: String,
        val reason: ReportReason,
        val type: ReportType,
    ) : CommentsEvent()
    /** 1: oldest first, 2: most liked, otherwise newest first. */
    data class ChangeSort(val sortType: Int) : CommentsEvent()
    /**
     * Asks the view model to show the message as a toast.
     */
    data class ShowToast(val message: String) : CommentsEvent()
}
