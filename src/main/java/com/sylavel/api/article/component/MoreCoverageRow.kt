/*
 * Renders an article's related stories as a Compose block inside a RecyclerView row. The coverage
 * items are built once at construction, and each bind sets the block's content with the click
 * callback, which receives a story's link.
 */
package com.sylavel.api.article.component

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.recyclerview.widget.RecyclerView
import app.article.components.MoreCoverageBlockKt
import app.ui.ComposableSurface
import com.sylavel.api.content.model.NewsStory
import model.CoverageItem

/** The stories an article links to as "more coverage"; a tap hands the story's link on. */
class MoreCoverageRow(
    context: Context?,
    related: List<*>,
    private val onCoverageClicked: (String) -> Unit
) : ComposeViewRow(context, ArticleRow.RowType.MORE_COVERAGE, 1) {

    /**
     * Entries that are not NewsStory are dropped. The headline falls back to the title, and the
     * image link is null when a story has no primary image.
     */
    private val items = related.filterIsInstance<NewsStory>()
        .map { CoverageItem(it.link, it.headline ?: it.title, it.primaryImage?.link) }

    override fun bind(holder: RecyclerView.ViewHolder) {
        (holder as ComposeViewRow.ComposeViewHolder).composeView.setContent {
            ComposableSurface(addSurface = false) {
                MoreCoverageBlockKt.MoreCoverageBlock(items, onCoverageClicked, currentComposer, 0)
            }
        }
    }

    override fun isFullWidth(): Boolean = false
}
