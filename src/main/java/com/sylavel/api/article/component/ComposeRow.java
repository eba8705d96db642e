/*
 * Base for rows whose content is drawn by Compose: it inflates a layout holding a ComposeView,
 * passes no text style to SectionRow, and wraps each item view in a ComposeHolder whose
 * getComposeView gives subclasses the view to fill when they bind.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;
import com.sylavel.api.content.model.NewsStory;

import kotlin.jvm.internal.Intrinsics;

public abstract class ComposeRow extends SectionRow {

    public ComposeRow(Context context, NewsStory newsStory, ArticleRow.RowType rowType) {
        super(context, newsStory, rowType, R.layout.compose_view_item, null);
        Intrinsics.checkNotNullParameter(newsStory, "newsStory");
        Intrinsics.checkNotNullParameter(rowType, "rowType");
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        return new ComposeHolder(view);
    }

    public static final class ComposeHolder extends SectionRowViewHolder {

        private final ComposeView composeView;

        public ComposeHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View found = view.findViewById(R.id.compose_view);
            Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
            // The view with id compose_view must be a ComposeView, or this cast throws when the
            // holder is created.
            composeView = (ComposeView) found;
        }

        public final ComposeView getComposeView() {
            return this.composeView;
        }
    }
}
