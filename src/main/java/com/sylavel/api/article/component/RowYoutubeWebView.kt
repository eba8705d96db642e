/*
 * Shows a YouTube URL as an article row by setting Compose content on the row's ComposeView. The
 * content is a YoutubeWebView with 16dp bottom padding, wrapped in ComposableSurface, and the row
 * reports itself as not full width.
 */
package com.sylavel.api.article.component

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.ui.ComposableSurface
import youtube.YoutubeWebView

class RowYoutubeWebView(
    context: Context,
    val url: String
): ComposeViewRow(context, ArticleRow.RowType.YOUTUBE_WEB_VIEW, 1) {

    /**
     * The unchecked cast throws if the holder is null or of any other type.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder?) {
        (viewHolder as ComposeViewRow.ComposeViewHolder).composeView.setContent {
            ComposableSurface {
                YoutubeWebView(
                    modifier = Modifier.padding(bottom = 16.dp),
                    url = url
                )
            }
        }
    }

    override fun isFullWidth(): Boolean {
        return false
    }
}
