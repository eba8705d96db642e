/*
 * Shows a single button row that expands or collapses a group of article rows through
 * ExpandButtonListener. bind attaches a view binding, labels the button from the expanded flag and
 * installs a click handler that calls the listener and then flips the flag. The holder created by
 * newViewHolder only sets the button's font. The expanded flag lives on this row object rather
 * than on the view, so it survives rebinding and recycling.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;

import java.util.List;

import util.FontLoader;
import sp.ExpandButtonBinding;

public final class ExpandButtonRow extends ArticleRow {

    private ExpandButtonBinding binding;
    /**
     * The whole list is passed to onExpand, while onCollapse receives only its size.
     */
    private final List<ArticleRow> rows;
    /**
     * Starts false, so the first bind shows show_more.
     */
    private boolean expanded;
    private ExpandButtonListener listener;

    public ExpandButtonRow(Context context, TextStyle textStyle, List<ArticleRow> rows, ExpandButtonListener listener) {
        super(context, RowType.EXPAND_BUTTON, R.layout.row_expand_button, textStyle);
        this.rows = rows;
        this.listener = listener;
    }

    public interface ExpandButtonListener {
        void onExpand(ArticleRow row, List<ArticleRow> items);
        void onCollapse(ArticleRow row, int expandedItems);
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder) {
        // Kept in a field; a null holder leaves it
        // null and nothing is bound.
        binding = (viewHolder != null) ? ExpandButtonBinding.bind(viewHolder.itemView) : null;
        TextView textView = (binding != null) ? binding.button : null;

        String expandString = (expanded) ? context.getString(R.string.show_less) : context.getString(R.string.show_more);
        if (textView != null) {
            textView.setText(expandString);
            // The listener runs before the label changes and before expanded flips, so inside
            // onExpand or onCollapse the flag still holds the previous state.
            textView.setOnClickListener(v -> {
                if (expanded) {
                    if (listener != null) {
                        listener.onCollapse(this, rows.size());
                    }
                    textView.setText(context.getString(R.string.show_more));
                } else {
                    if (listener != null) {
                        listener.onExpand(this, rows);
                    }
                    textView.setText(context.getString(R.string.show_less));
                }
                expanded = !expanded;
            });
        }
    }

    /**
     * Inner, not static, because it reads the enclosing row's context for FontLoader.
     */
    public final class ExpandButtonViewHolder extends RecyclerView.ViewHolder {
        public ExpandButtonViewHolder(View itemView) {
            super(itemView);
            // The font is set on this holder's own item view, whether or not a bind has run.
            TextView textView = ExpandButtonBinding.bind(itemView).button;
            if (textView != null) {
                textView.setTypeface(FontLoader.getTypeface(context, R.string.font_sourcesanspro_semibold));
            }
        }
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new ExpandButtonViewHolder(view);
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }
}
