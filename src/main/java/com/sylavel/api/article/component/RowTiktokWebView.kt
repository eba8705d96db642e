package com.sylavel.api.article.component

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import theme.ComposableSurface
import webview.TiktokWebView

class RowTiktokWebView(
    context: Context,
    val body: String
) : ComposeRow(
    context = context,
    rowType = ArticleRow.RowType.TIKTOK_WEB_VIEW,
) {

    override fun isFullWidth(): Boolean = false

    /**
     * The holder must be a ComposeViewHolder or the cast throws. Each bind replaces the view's
     * content with the current body.
     */
    override fun bind(holder: RecyclerView.ViewHolder) = (holder as ComposeViewHolder).composeView.run {
        setContent {
            ComposableSurface(content = {
                TiktokWebView(
                    body
                )
            })
        }
    }
}
