/*
 * Base for rows that draw with Compose. Every subclass shares the compose_view_item layout and a
 * holder that finds the ComposeView inside it. Each subclass sets content on that view in its own
 * bind, as DttvCarouselRow does.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ComposeViewRow extends ArticleRow {

    // Default-arguments constructor: bit 4 of mask selects the default span size
    public ComposeViewRow(@Nullable Context context, @NotNull RowType rowType, int spanSize, int mask, u60.k_2 marker) {
        // Example: mask 4 with spanSize 3 gives a span of 1, while mask 0 keeps 3. marker is not
        // read.
        this(context, rowType, (mask & 4) != 0 ? 1 : spanSize);
    }

    public ComposeViewRow(@Nullable Context context, @NotNull RowType rowType, int spanSize) {
        super(context, rowType, R.layout.compose_view_item, spanSize);
    }

    @NotNull
    @Override
    protected RecyclerView.ViewHolder newViewHolder(@NotNull View itemView) {
        return new ComposeViewHolder(itemView);
    }

    public static final class ComposeViewHolder extends SectionRow.SectionRowViewHolder {
        public static final int compositionFlags = 0;
        @NotNull
        private final ComposeView composeView;

        public ComposeViewHolder(@NotNull View view) {
            super(view);
            View found = view.findViewById(R.id.compose_view);
            // The cast throws ClassCastException if the compose_view id does not name a
            // ComposeView in the layout.
            this.composeView = (ComposeView) found;
        }

        @NotNull
        public final ComposeView getComposeView() {
            return this.composeView;
        }
    }
}
