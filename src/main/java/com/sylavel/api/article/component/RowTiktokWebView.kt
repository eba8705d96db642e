/*
 * Shows a TikTok embed in an article list row by composing TiktokWebView with the row's body text
 * inside the holder's ComposeView.
 */
package com.sylavel.api.article.component

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.ComposableSurface
import webview.TiktokWebView

class RowTiktokWebView(
    context: Context,
    val body: String
) : ComposeViewRow(context, ArticleRow.RowType.TIKTOK_WEB_VIEW, 1) {

    override fun isFullWidth(): Boolean = false

    /**
     * The cast is unchecked, so the holder must be a ComposeViewHolder; each bind replaces the
     * view's earlier content.
     */
    override fun bind(holder: RecyclerView.ViewHolder) = (holder as ComposeViewRow.ComposeViewHolder).composeView.run {
        setContent {
            ComposableSurface(content = {
                TiktokWebView(
                    body
                )
            })
        }
    }
}
