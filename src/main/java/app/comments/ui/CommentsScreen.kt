/*
 * Draws a story's comment page from CommentsState and sends the comment actions (sort, post,
 * reply, edit, like, unlike, report, load more) to CommentsPageViewModel.handleEvent as
 * CommentsEvent values, while back and login go to the caller's callbacks. The view model owns the
 * comment list, loading flags and errors. The screen keeps its own remembered state for the chosen
 * sort, the field's text and its Draft. CommentThread draws each top-level comment and,
 * recursively, its replies, and sets the Draft through onReply and onEdit. The Draft then decides
 * which event the Post button sends. Paging starts when the list's last item becomes visible, at
 * most once per list length.
 */
package app.comments.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sylavel.comments.CommentsPageViewModel
import com.sylavel.comments.R
import com.sylavel.coraltalk.model.Comment
import contract.CommentsEvent
import contract.CommentsState
import kotlinx.coroutines.launch
import report.ReportReason
import report.ReportType

/** What the comment field is writing: a comment, a reply to a thread's comment, or an edit. */
private data class Draft(val reply: Comment? = null, val edit: Comment? = null, val position: Int = -1)

/**
 * The story's comments: the sort, the comment field (or the prompt to log in), and the comments
 * with their replies, more of them loaded as the list reaches its end.
 */
@Composable
fun CommentsScreen(
    state: CommentsState,
    viewModel: CommentsPageViewModel,
    onLogin: () -> Unit,
    onBack: () -> Unit,
) {
    /**
     * The design token supplies every padding, indent and colour on this screen and in
     * CommentThread.
     */
    val token = viewModel.commentDesignToken
    // A snapshot list: the view model adds to it in place, and points the state at a new one on reload.
    val comments = state.comments.value
    /**
     * The index is the position in the sort labels below (0 newest, 1 oldest, 2 most liked). It
     * starts from the article's tracking sortedBy, or 0 when that is absent, and is remembered
     * without keys, so a later change of args does not reset it.
     */
    var sort by remember { mutableIntStateOf(viewModel.args.value.articleTrackingMetaData?.sortedBy ?: 0) }
    var draft by remember { mutableStateOf(Draft()) }
    var text by remember { mutableStateOf("") }
    var refused by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    /**
     * True when the last visible item is the list's last item: with 20 items, a last visible index
     * of 19 gives true. With no items, null is compared with -1 and gives false. derivedStateOf
     * recomputes on every layout change but only notifies readers when the Boolean flips.
     */
    val atEnd by remember { derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1 } }
    // One request per page: the list's end asks for the next page once for each length it reaches,
    // and again for a reloaded list.
    var requested by remember(comments) { mutableIntStateOf(-1) }
    /**
     * The list changes in place, so the list key alone would not restart this effect. Keying on
     * size does: with 20 comments at the end, requested becomes 20 and LoadMore is sent. When the
     * page arrives and size becomes 40, the effect runs again and 20 != 40 lets the next request
     * through if the end is still visible.
     */
    LaunchedEffect(atEnd, comments, comments.size) {
        // The isNotEmpty check stops the lone loading item (index 0 of 1, which counts as the end)
        // from asking for a page before the first one arrives.
        if (atEnd && comments.isNotEmpty() && requested != comments.size) {
            requested = comments.size
            viewModel.handleEvent(CommentsEvent.LoadMore)
        }
    }
    // A comment was posted or edited: say so once, and let the next one say so again.
    var posted by remember { mutableStateOf(false) }
    /**
     * This runs only when showSheet changes, so a sheet that stays true is announced once.
     */
    LaunchedEffect(state.showSheet) {
        if (state.showSheet) {
            // posted stays true until the field's value changes (the onValueChange below clears
            // it), so the message stays up until the user types.
            posted = true
            viewModel.handleEvent(CommentsEvent.ClearError)
        }
    }

    /**
     * From top to bottom: the header, the sort row, the field or its replacement, any error, the
     * list taking the remaining height, then the paging spinner.
     */
    Column(Modifier.fillMaxSize().background(token.background)) {
        Row {
            IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.comments_back)) }
            Text(state.title, Modifier.padding(top = token.padding / 2), style = MaterialTheme.typography.titleLarge)
        }
        Row(Modifier.padding(horizontal = token.padding)) {
            listOf(R.string.comments_sort_newest, R.string.comments_sort_oldest, R.string.comments_sort_most_liked).forEachIndexed { index, label ->
                TextButton({
                    // The local index is set at once, so the chosen label turns bold before any
                    // new state arrives.
                    sort = index
                    viewModel.handleEvent(CommentsEvent.ChangeSort(index))
                }) {
                    Text(stringResource(label), color = if (sort == index) token.selectedSortColor else token.metaColor,
                        fontWeight = if (sort == index) FontWeight.Bold else FontWeight.Normal)
                }
            }
        }
        // Closed comments win over login: a logged-out reader of a closed story sees only the
        // closed notice.
        if (!state.commentEnabled) {
            Text(stringResource(R.string.comments_closed), Modifier.padding(token.padding), color = token.metaColor)
        } else if (!state.isLoggedIn) {
            TextButton(onLogin, Modifier.padding(horizontal = token.padding)) { Text(stringResource(R.string.comments_log_in)) }
        } else {
            Column(Modifier.padding(horizontal = token.padding)) {
                // If both fields were set, edit would win over reply, but each Draft built here
                // sets only one of them.
                val label = when {
                    draft.edit != null -> stringResource(R.string.comments_edit_label)
                    draft.reply != null -> stringResource(R.string.comments_reply_label, draft.reply?.author?.username.orEmpty())
                    else -> stringResource(R.string.comments_write_label)
                }
                // Any keystroke clears both the empty-text error and the posted message.
                OutlinedTextField(text, { text = it; refused = false; posted = false }, Modifier.fillMaxWidth(), label = { Text(label) })
                if (posted) Text(stringResource(R.string.comments_posted), color = token.metaColor)
                if (refused) Text(stringResource(R.string.comments_empty_refused), color = token.errorColor)
                Row(horizontalArrangement = Arrangement.spacedBy(token.padding / 2)) {
                    Button({
                        // isBlank treats whitespace-only text such as "   " as empty. Text that
                        // passes is trimmed before it is sent.
                        if (text.isBlank()) {
                            refused = true
                            return@Button
                        }
                        val reply = draft.reply
                        val edit = draft.edit
                        viewModel.handleEvent(
                            when {
                                // The position is the index in comments of the top-level thread
                                // holding the target, taken from itemsIndexed below, even when the
                                // target is a nested reply. Only a plain post leaves it at -1, and
                                // PostComment does not carry it.
                                edit != null -> CommentsEvent.Edit(edit.id, text.trim(), draft.position)
                                reply != null -> CommentsEvent.Reply(reply.id, text.trim(), draft.position)
                                else -> CommentsEvent.PostComment(text.trim())
                            }
                        )
                        // The field and the draft are reset as soon as the event is sent, without
                        // waiting for the result.
                        text = ""
                        draft = Draft()
                    }) { Text(stringResource(R.string.comments_post)) }
                    // Draft is a data class, so this compares fields. Cancel appears only while
                    // replying or editing, and it drops the draft together with its text.
                    if (draft != Draft()) TextButton({ draft = Draft(); text = "" }) { Text(stringResource(R.string.comments_cancel)) }
                }
            }
        }
        state.errorMessage?.let { Text(it, Modifier.padding(horizontal = token.padding), color = token.errorColor) }
        // animateScrollToItem suspends, so the scroll-to-top tap needs a scope tied to this
        // composition.
        val scope = rememberCoroutineScope()
        // weight(1f) gives the list the Column's leftover height, which keeps the paging spinner
        // at the bottom on screen.
        Box(Modifier.fillMaxWidth().weight(1f)) {
            LazyColumn(Modifier.fillMaxSize(), listState) {
                // Keys are comment ids, so items keep their place as pages are appended. The ids
                // must be unique in the list, because LazyColumn rejects duplicate keys.
                itemsIndexed(comments, key = { _, comment -> comment.id }) { position, comment ->
                    CommentThread(comment, 0, state, viewModel,
                        onReply = { draft = Draft(reply = it, position = position); text = "" },
                        onEdit = { draft = Draft(edit = it, position = position); text = it.body })
                    HorizontalDivider(color = token.dividerColor)
                }
                // The list's loading item (the first commit's CommentsItemLambda): the first page is on its way.
                if (state.isLoading && comments.isEmpty()) item {
                    Box(Modifier.fillMaxWidth().height(100.dp)) {
                        CircularProgressIndicator(Modifier.align(Alignment.Center), token.actionColor)
                    }
                }
            }
            // Back to the first comment once the list is scrolled (the first commit's ScrollToTopIconLambda).
            if (listState.firstVisibleItemIndex > 0) {
                // The button shows only while the first item is scrolled off, and it animates back
                // to index 0.
                IconButton({ scope.launch { listState.animateScrollToItem(0) } }, Modifier.align(Alignment.BottomEnd).padding(token.padding)) {
                    // The left chevron is rotated 90 degrees clockwise, so it points up.
                    Icon(painterResource(R.drawable.ic_chevron_left), "Scroll to top", Modifier.rotate(90f), MaterialTheme.colorScheme.onSurface)
                }
            }
        }
        // The next page is on its way.
        if (state.showEmpty) CircularProgressIndicator(Modifier.padding(token.padding))
    }
}

/** A comment with its actions, then its replies indented below it. */
@Composable
private fun CommentThread(
    comment: Comment,
    depth: Int,
    state: CommentsState,
    viewModel: CommentsPageViewModel,
    onReply: (Comment) -> Unit,
    onEdit: (Comment) -> Unit,
) {
    val token = viewModel.commentDesignToken
    // The like summary is the action named "LikeActionSummary". When there is none, the count
    // below shows 0 and the Like button is offered.
    val likes = comment.actions?.find { it.action == "LikeActionSummary" }
    // Only the summary's single actioner is compared, and a null userId always gives false, which
    // rules out a match on two nulls.
    val likedByMe = state.userId != null && likes?.actioner?.user?.id == state.userId
    // == true turns a missing author id into false, so Edit appears only when isCurrentUser
    // confirms the author.
    val mine = comment.author?.id?.let { viewModel.isCurrentUser(it) } == true
    // The indent grows by replyIndent for each level: a depth-2 reply starts at padding + 2 ×
    // replyIndent.
    Column(Modifier.padding(start = token.padding + token.replyIndent * depth, end = token.padding, top = token.padding / 2)) {
        Text(comment.author?.username.orEmpty(), color = token.authorColor, fontWeight = FontWeight.Bold)
        // This takes the first ten characters of createdAt, which for an ISO-8601 timestamp is its
        // date part. A missing value shows nothing.
        Text(comment.createdAt.orEmpty().take(10), color = token.metaColor, style = MaterialTheme.typography.bodySmall)
        Text(comment.body, color = token.bodyColor)
        Row {
            Text(stringResource(R.string.comments_likes, likes?.count ?: 0), Modifier.padding(top = 12.dp), color = token.metaColor)
            // When comments are closed, the like count still shows but every action button is
            // hidden.
            if (state.commentEnabled) {
                if (likedByMe) {
                    // likedByMe is true only with a non-null userId, so orEmpty never supplies an
                    // empty id here.
                    TextButton({ viewModel.handleEvent(CommentsEvent.Unlike(comment.id, state.userId.orEmpty())) }) {
                        Text(stringResource(R.string.comments_unlike), color = token.actionColor)
                    }
                } else {
                    TextButton({ viewModel.handleEvent(CommentsEvent.Like(comment)) }) {
                        Text(stringResource(R.string.comments_like), color = token.actionColor)
                    }
                }
                TextButton({ onReply(comment) }) { Text(stringResource(R.string.comments_reply), color = token.actionColor) }
                if (mine) TextButton({ onEdit(comment) }) { Text(stringResource(R.string.comments_edit), color = token.actionColor) }
                // Each report uses the fixed offensive-comment reason and comment type; no choice
                // is offered. A missing author id is sent as empty.
                TextButton({
                    viewModel.handleEvent(
                        CommentsEvent.Report(comment.id, comment.author?.id.orEmpty(), comment.body, ReportReason.COMMENT_OFFENSIVE, ReportType.REPORT_COMMENT)
                    )
                }) { Text(stringResource(R.string.comments_report), color = token.actionColor) }
            }
        }
    }
    // Replies are drawn after the Column, one recursive call per reply at depth + 1, for as deep
    // as the data goes. All of them sit inside the top-level comment's single lazy item, so they
    // are not composed lazily.
    comment.replies?.comments?.forEach { CommentThread(it, depth + 1, state, viewModel, onReply, onEdit) }
}
