/*
 * Builds a fixed comment thread and renders CommentsScreen with it as a preview. The first
 * top-level comment has no replies. The second carries a ReplyPage whose one reply holds another
 * ReplyPage, giving three levels of nesting. The sample list is wrapped in a MutableStateFlow
 * inside CommentsUiState, and a CommentsPageViewModel is obtained from the current
 * ViewModelStoreOwner. Each callback argument is a no-op object from this package, except
 * LaunchJobProvider, which returns a real Job.
 */
package app.comments.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sylavel.comments.CommentsPageViewModel
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.MutableStateFlow
import model.ActionDetail
import model.ActionSummary
import model.Author
import model.Comment
import model.CommentAsset
import model.EditInfo
import model.ParentRef
import model.ReplyPage
import moderation.CommentStatus
import state.CommentsUiState

/**
 * Preview content: the comments screen filled with sample comments and replies.
 */
internal object CommentsScreenPreviewLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Rebuilds the sample data and screen unless the changed bits say nothing changed and the
        // composer can skip.
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1642781025, changed, -1,
                    "com.sylavel.comments.ui.ComposableSingletons\$CommentsScreenKt.lambda-3.<anonymous> (CommentsScreen.kt:459)"
                )
            }
            // This author is used for the first comment; thirdCommentAuthor has identical fields,
            // so both top-level comments appear under the same author.
            val replyAuthor = Author(
                "auth0|000000000000000000000001",
                "ReaderOne", "ReaderOne"
            )
            // An author with blank fields, used only as the detail attached to the first comment's
            // flag summary.
            val commentSummary = ActionDetail(Author("", "", ""), "")

            // The first comment has a single flag summary with count 2. The third has both a like
            // and a flag summary, so the preview shows comments with and without likes.
            val firstCommentActions = listOf(
                ActionSummary("FlagActionSummary", 2, commentSummary)
            )
            // Positional arguments come before the named ones; the null after the id is the parent
            // reference, which makes this a top-level comment. Its status is PREMOD, unlike the
            // ACCEPTED status of every other sample comment.
            val firstComment = Comment(
                0, replyAuthor, "2023-04-01T11:04:35.876Z",
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam",
                "5d1a47ea-3929-4a3f-90a6-c1bfc5ccad67", null,
                actionSummaries = firstCommentActions,
                asset = CommentAsset(
                    "15345d72-a34c-48ad-9de3-b13a4e295f02",
                    "", "Learn to negotiate and don’t blame gender on a pay difference"
                ),
                replies = null,
                replyCount = 0,
                status = CommentStatus.PREMOD,
                editing = EditInfo(false, "2023-04-01T11:34:35.876Z"),
                canReply = true
            )

            val thirdCommentAuthor = Author(
                "auth0|000000000000000000000001", "ReaderOne", "ReaderOne"
            )
            val thirdCommentActions = listOf(
                ActionSummary("LikeActionSummary", 2, null),
                ActionSummary(
                    "FlagActionSummary", 2, ActionDetail(Author("", "", ""), "")
                )
            )

            // Both values equal the id given to the comment built as third below, which links the
            // reply that uses this reference to that comment.
            val nestedReplyParent = ParentRef(
                "51b08181-b652-48d9-831d-eeb6bb60966e",
                "51b08181-b652-48d9-831d-eeb6bb60966e"
            )
            val agreeParent = ParentRef(
                "15345d72-a34c-48ad-9de3-b13a4e295f0f",
                "15345d72-a34c-48ad-9de3-b13a4e295f0f"
            )
            val comment2Author = Author(
                "auth0|000000000000000000000002",
                "ReaderTwo", "ReaderTwo"
            )
            // Innermost reply level, nested inside the reply held by secondCommentReplies. Its
            // only comment is ACCEPTED and marked edited through EditInfo(true, ...).
            val agreeReplies = ReplyPage(
                listOf(
                    Comment(
                        0, comment2Author, "2023-05-04T14:29:07.953Z",
                        "Agree", "15345d72-a34c-48ad-9de3-b13a4e295f0f", agreeParent,
                        actionSummaries = emptyList(),
                        asset = CommentAsset(
                            "15345d72-a34c-48ad-9de3-b13a4e295f02", "", "Learn to negotiate and don’t blame gender on a pay difference"
                        ),
                        replies = null,
                        replyCount = 2,
                        status = CommentStatus.ACCEPTED,
                        editing = EditInfo(true, "2023-05-04T14:59:07.953Z"),
                        canReply = true
                    )
                ),
                false, "2023-05-04T14:29:07.953Z", "2023-05-04T14:29:07.953Z"
            )

            val nestedAuthor = Author(
                "auth0|000000000000000000000003", "ReaderThree", "ReaderThree"
            )
            // Middle level: one reply linked to third through nestedReplyParent that itself holds
            // agreeReplies, so the thread reaches three levels.
            val secondCommentReplies = ReplyPage(
                listOf(
                    Comment(
                        1, nestedAuthor, "2023-04-01T22:00:55.602Z",
                        "It's funny we only hear these stories in the entertainment industry, isn't it?",
                        "3c1e8954-4fd5-4a40-b46f-f78d36894552", nestedReplyParent,
                        actionSummaries = emptyList(),
                        asset = CommentAsset(
                            "15345d72-a34c-48ad-9de3-b13a4e295f02",
                            "",
                            "Learn to negotiate and don’t blame gender on a pay difference"
                        ),
                        replies = agreeReplies,
                        replyCount = 1,
                        status = CommentStatus.ACCEPTED,
                        editing = EditInfo(false, "2023-04-01T22:30:55.602Z"),
                        canReply = true
                    )
                ),
                false,
                "2023-04-01T22:00:55.602Z",
                "2023-04-01T22:00:55.602Z"
            )

            // Second top-level comment, with a null parent, which carries the nested replies. Its
            // text ends in a non-breaking space.
            val third = Comment(
                1, thirdCommentAuthor, "2023-04-01T02:56:29.874Z",
                "Learn to negotiate and don’t blame gender on a pay difference when talent and marketability is drives revenue.\u00a0",
                "51b08181-b652-48d9-831d-eeb6bb60966e", null,
                actionSummaries = thirdCommentActions,
                asset = CommentAsset(
                    "15345d72-a34c-48ad-9de3-b13a4e295f02", "", "Learn to negotiate and don’t blame gender on a pay difference"
                ),
                replies = secondCommentReplies,
                replyCount = 0,
                status = CommentStatus.ACCEPTED,
                editing = EditInfo(false, "2023-04-01T03:26:29.874Z"),
                canReply = true
            )

            // Only firstComment and third go into the list; the replies reach the screen through
            // third's ReplyPage chain, not as list entries.
            val state = CommentsUiState(
                "Comments",
                "ReaderFour",
                comments = MutableStateFlow(listOf(firstComment, third))
            )

            // Two replaceable groups with constant keys wrap the view-model lookup, giving its
            // slots their own place in the composition.
            composer.startReplaceableGroup(-550968255)
            // Without a ViewModelStoreOwner in the composition locals no view model can be
            // obtained, so the preview fails here with IllegalStateException.
            val viewModelOwner = LocalViewModelStoreOwner.getCurrent(composer, 8)
            if (viewModelOwner == null) {
                throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString()
                )
            }
            val lifecycleFactory = q4.a_2.a(viewModelOwner, composer, 8)
            composer.startReplaceableGroup(564614654)
            // viewModel returns the CommentsPageViewModel held in viewModelOwner's store and
            // creates it only on the first call, so recompositions get the same instance while the
            // owner lives.
            val commentsViewModel = viewModel(
                CommentsPageViewModel::class.java,
                viewModelOwner,
                null,
                lifecycleFactory,
                composer,
                4168,
                0
            )
            // Ends the inner group, then the outer one; dropping either call would leave the
            // composer's group stack unbalanced.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Arguments are positional, so the callbacks must stay in this order: the
            // three-argument no-op, the five-argument no-op, the job provider, then the two
            // zero-argument no-ops.
            CommentsScreen(
                state,
                commentsViewModel,
                NoOpStringIntLambda,
                NoOpFiveArgLambda,
                LaunchJobProvider,
                NoOpActionLambda,
                NoOpActionLambdaTwo,
                false,
                composer,
                1797576,
                128
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
