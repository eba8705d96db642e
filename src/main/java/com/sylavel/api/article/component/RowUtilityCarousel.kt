/*
 * Renders the stored utilities with UtilityRows in the holder's ComposeView. The listener is
 * passed through unchanged, and save actions go to preferences.saveArticle. The indented flag only
 * changes the gap between items.
 */
package com.sylavel.api.article.component

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.f4_2
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.api.article.R
import news.article.ArticleActions
import theme.ComposableSurface
import utility.UtilityRows

class RowUtilityCarousel(
    context: Context?,
    spanSize: Int,
    private var indented: Boolean,
    private var utilities : List<Utility>,
    var listener: (Boolean) -> Unit,
    private val preferences: ArticleActions?
) : ComposeRow(
    context = context,
    rowType = ArticleRow.RowType.UTILITY_CAROUSEL,
    spanSize = spanSize
) {
    override fun isFullWidth(): Boolean = false

    override fun bind(holder: RecyclerView.ViewHolder) = (holder as ComposeViewHolder).composeView.run {
        setViewCompositionStrategy(f4_2.d_2.b)
        setContent {
            ComposableSurface {
                // Horizontal padding comes from a dimension resource, so it can differ by
                // configuration; vertical padding is a fixed 16 dp.
                val leftPadding = dimensionResource(id = R.dimen.default_horizontal_padding)
                // With indented true, spacedBy puts 32 dp between items; with false, 0 dp, so the
                // items touch.
                val widthSeparator = if (indented) 32.dp else 0.dp

                UtilityRows(
                    modifier = Modifier
                        .padding(horizontal = leftPadding, vertical = 16.dp),
                    utility = utilities,
                    arrangement = Arrangement.spacedBy(widthSeparator),
                    listener = listener,
                    onSave = { saved ->
                        preferences?.saveArticle(saved)
                    },
                )
            }
        }
    }
}
