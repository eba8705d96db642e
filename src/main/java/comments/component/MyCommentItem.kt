/*
 * Draws one comment as a card with three parts. The header shows either the comment's status (when
 * the view model says the author is the current user) or the author's username, followed by the
 * formatted creation date and optional report and not-approved markers. Below it come a selectable
 * body and an action row with an edit link, like count, reply label and reply count. The action
 * summaries in comment.actions are scanned by typename to decide both the report marker and the
 * like count. When replyComment is given, it is drawn below a divider by ReplyCommentItem, which
 * receives the same edit callback, indent level and view model.
 */
package comments.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.sylavel.comments.MyActivityViewModel
import com.sylavel.comments.R
import cs.ViewVisibility
import ds.ActionSummary
import ds.Comment
import hr.LocalCommentsTheme
import ir.commentActionColor
import kotlinx.coroutines.launch
import qr.TimeFormatter
import app.cricket.NewsText

/**
 * The edit callback receives, in order, the comment id, its editableUntil string (or "0"), its
 * body (or an empty string), replyIndentLevel and the story id (or an empty string); the same
 * callback is forwarded unchanged to the nested reply.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyCommentItem(
    comment: Comment,
    onEditClick: (String, String, String, Int, String) -> Unit,
    modifier: Modifier = Modifier,
    replyIndentLevel: Int = 0,
    replyComment: Comment? = null,
    viewModel: MyActivityViewModel
) {
    // Remembered across recompositions so the tooltip's shown state survives; nothing here shows
    // it except the info icon's click handler below.
    val tooltipState = rememberTooltipState()
    // Needed because TooltipState.show() is a suspend function; the scope is tied to this
    // composable, so a pending show is cancelled when the item leaves the composition.
    val scope = rememberCoroutineScope()

    // Clipping comes before padding, so the rounded corners apply to the whole padded box rather
    // than only to the content inside the 8 dp vertical padding.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .padding(
                top = 8.dp,
                bottom = 8.dp
            )
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Computed once and reused for the status label, its colour and the exact "NOT
                // APPROVED" comparison that decides whether the tooltip icon appears.
                val commentStatus = ViewVisibility.statusText(comment.status)

                // Status (own comments) or author name, followed by the date
                Row {
                    // Own comments show their status instead of the username; the same
                    // isCurrentUser check also gates the edit action further down.
                    if (viewModel.isCurrentUser(comment.author.id)) {
                        NewsText(
                            text = commentStatus,
                            color = commentStatusColor(commentStatus),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = LocalCommentsTheme.current.fontFamily,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    } else {
                        // A null username renders as an empty label rather than skipping the text.
                        NewsText(
                            text = comment.author.username ?: "",
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.Bold,
                            fontFamily = LocalCommentsTheme.current.fontFamily,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }

                    // Shown after whichever of the two labels above was drawn, so every comment
                    // carries its creation date.
                    NewsText(
                        text = TimeFormatter.format(comment.createdAt, TimeFormatter.datePattern),
                        modifier = Modifier.padding(start = 8.dp, bottom = 2.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = LocalCommentsTheme.current.fontFamily,
                        style = MaterialTheme.typography.titleMedium
                    )
                }

                // Only the first action summary whose typename is "FlagActionSummary" is
                // inspected, and the icon shows when that summary has details with a non-null
                // reason. For example, a flag summary without details hides the icon even if a
                // later flag summary has a reason; a null actions list or no flag summary also
                // gives false.
                val showReportIcon = comment.actions?.firstOrNull { item: ActionSummary ->
                    item.typename == "FlagActionSummary"
                }?.details?.reason != null

                if (showReportIcon) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_report_rounded_filled),
                        contentDescription = null
                    )
                }

                // Tooltip for comments that were not approved
                if (commentStatus == "NOT APPROVED") {
                    // The tooltip is anchored to the info icon through TooltipBox and driven by
                    // tooltipState, so it only appears after the icon is tapped.
                    TooltipBox(
                        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                        tooltip = {
                            PlainTooltip {
                                Text(text = stringResource(R.string.tip_comments_not_approved))
                            }
                        },
                        state = tooltipState,
                        modifier = Modifier
                            .width(240.dp)
                            .height(86.dp)
                    ) {
                        Box(
                            modifier = Modifier.size(200.dp, 200.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_error_info),
                                contentDescription = null,
                                modifier = Modifier.clickable {
                                    // show() is a suspend function, so it runs in a coroutine
                                    // launched from the remembered scope instead of being called
                                    // directly inside the click lambda.
                                    scope.launch { tooltipState.show() }
                                },
                                tint = LocalCommentsTheme.current.tooltipIconColor()
                            )
                        }
                    }
                }
            }

            // Comment text
            SelectionContainer {
                // commentAnnotatedString turns the body into styled text, with a null body
                // replaced by an empty string first; the surrounding SelectionContainer lets the
                // user select and copy it.
                NewsText(
                    text = commentAnnotatedString(comment.body ?: ""),
                    modifier = Modifier.padding(
                        top = 8.dp,
                        bottom = 16.dp
                    ),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Normal,
                    fontFamily = LocalCommentsTheme.current.fontFamily,
                    lineHeight = 1.33.em,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            Row {
                // A non-negative value means the edit window is still open
                val editableMillis = comment.editing?.editableUntil?.let { TimeFormatter.millisUntil(it) } ?: 0L
                // Example: if millisUntil returns 5000 the edit action shows, and if it returns -1
                // it hides. With no editing data or no editableUntil the value falls back to 0L,
                // which also passes this check.
                val isEditable = editableMillis >= 0

                // Edit action
                AnimatedVisibility(visible = viewModel.isCurrentUser(comment.author.id) && isEditable) {
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .clickable {
                                // Only reached for own comments inside the edit window; missing
                                // fields are replaced by "0" or empty strings so the callback
                                // never receives null.
                                onEditClick(
                                    comment.id,
                                    comment.editing?.editableUntil ?: "0",
                                    comment.body ?: "",
                                    replyIndentLevel,
                                    comment.story.id ?: ""
                                )
                            }
                    ) {
                        EditCommentAction(comment)
                    }
                }

                // Likes and reply row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Only the first "LikeActionSummary" counts; with no actions list, no such
                    // summary or a null count the label shows 0.
                    val likes = comment.actions?.firstOrNull {
                        it.typename == "LikeActionSummary"
                    }?.count ?: 0

                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painterResource(id = R.drawable.ic_thumbs_up),
                            contentDescription = null,
                            tint = commentActionColor()
                        )
                        NewsText(
                            text = likes.toString(),
                            modifier = Modifier.padding(start = 8.dp),
                            color = commentActionColor(),
                            fontFamily = LocalCommentsTheme.current.fontFamily,
                            style = MaterialTheme.typography.bodyMedium
                        )

                        // The reply icon and label carry no click handler here, so this row only
                        // displays counts.
                        Icon(
                            painterResource(id = R.drawable.ic_reply_comment),
                            modifier = Modifier.padding(start = 16.dp),
                            contentDescription = "reply comment",
                            tint = commentActionColor()
                        )
                        NewsText(
                            text = stringResource(R.string.text_reply),
                            modifier = Modifier.padding(start = 8.dp),
                            color = commentActionColor(),
                            fontFamily = LocalCommentsTheme.current.fontFamily,
                            style = MaterialTheme.typography.bodyMedium
                        )

                        // The reply count is the size of the reply nodes on this comment; with a
                        // null list or an empty one no number is drawn, so "Reply" stands alone,
                        // while three nodes show "3".
                        comment.replies?.nodes?.let { count ->
                            if (count.size > 0) {
                                NewsText(
                                    text = count.size.toString(),
                                    modifier = Modifier.padding(start = 8.dp),
                                    color = commentActionColor(),
                                    fontFamily = LocalCommentsTheme.current.fontFamily,
                                    style = MaterialTheme.typography.bodyMedium
                                )
                            }
                        }
                    }
                }
            }

            // Reply comment
            if (replyComment != null) {
                Column {
                    HorizontalDivider(
                        modifier = Modifier.padding(top = 8.dp),
                        thickness = 1.dp,
                        color = colorResource(R.color.reply_divider_background)
                    )
                    // The reply reuses this item's replyIndentLevel rather than incrementing it,
                    // and edits made from it go through the same onEditClick.
                    ReplyCommentItem(
                        comment = replyComment,
                        onEditClick = onEditClick,
                        replyIndentLevel = replyIndentLevel,
                        viewModel = viewModel
                    )
                }
            }
        }
    }
}
