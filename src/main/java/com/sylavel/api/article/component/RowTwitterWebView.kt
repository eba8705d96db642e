package com.sylavel.api.article.component

import android.content.Context
import androidx.compose.ui.platform.f4_2
import androidx.recyclerview.widget.RecyclerView
import com.app.singlewebview.ui.viewmodels.CustomWebViewViewModel
import theme.ComposableSurface
import webview.TwitterWebView

class RowTwitterWebView(
    context: Context,
    val body: String,
    val id: String,
    val viewModel: CustomWebViewViewModel
) : ComposeRow(
    context = context,
    rowType = ArticleRow.RowType.TWITTER_WEB_VIEW,
) {

    /**
     * The holder must be a ComposeViewHolder or the cast throws. id, body and viewModel go to
     * TwitterWebView as they are.
     */
    override fun bind(holder: RecyclerView.ViewHolder) = (holder as ComposeViewHolder).composeView.run {
        // The composition strategy is set before setContent, on every bind.
        setViewCompositionStrategy(f4_2.b_2.b)
        setContent {
            ComposableSurface(content = {
                TwitterWebView(
                    id,
                    body,
                    viewModel
                )
            })
        }
    }


    override fun isFullWidth(): Boolean = false
}
