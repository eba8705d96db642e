/*
 * Shows a commentary block as a full-width Compose row; on bind it passes the title, items and
 * click listener to CommentaryBlock inside AppTheme.
 */
package com.sylavel.api.article.component

import android.content.Context
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import commentary.CommentaryBlock
import theme.AppTheme

class RowCommentaryBlock(
    context: Context,
    val title: String?,
    private val commentaryItems: List<CommentaryItem>,
    val clickListener: ((CommentaryItem) -> Unit)?
) : ComposeRow(context, ArticleRow.RowType.COMMENTRY_BLOCK) {
    override fun isFullWidth(): Boolean {
        return true
    }

    override fun bind(holder: RecyclerView.ViewHolder?) {
        // The holder must be a ComposeRow.ComposeViewHolder, and any other holder makes this cast
        // throw ClassCastException.
        val composeView = (holder as ComposeRow.ComposeViewHolder).composeView
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.d_2.b)
        // setContent replaces whatever the view showed for a previous row, so a reused holder
        // shows only this row's block.
        composeView.setContent {
            AppTheme {
                CommentaryBlock(
                    title,
                    commentaryItems,
                    clickListener
                )
            }
        }
    }
}
