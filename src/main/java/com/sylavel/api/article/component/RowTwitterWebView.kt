/*
 * Shows an embedded tweet in an article list row: bind fills the holder's ComposeView with
 * TwitterWebView, given this row's id, body text and view model.
 */
package com.sylavel.api.article.component

import android.content.Context
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.commonui.viewmodels.CustomWebViewViewModel
import app.ui.ComposableSurface
import webview.TwitterWebView

class RowTwitterWebView(
    context: Context,
    val body: String,
    val id: String,
    val viewModel: CustomWebViewViewModel
) : ComposeViewRow(context, ArticleRow.RowType.TWITTER_WEB_VIEW, 1) {

    override fun bind(holder: RecyclerView.ViewHolder) = (holder as ComposeViewRow.ComposeViewHolder).composeView.run {
        // The composition is disposed when the view tree's lifecycle is destroyed, not on detach.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ComposableSurface(content = {
                TwitterWebView(
                    this@RowTwitterWebView.id,
                    body,
                    viewModel
                )
            })
        }
    }


    override fun isFullWidth(): Boolean = false
}
