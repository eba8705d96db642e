/*
 * Shows a quote as HTML-formatted text in a row that is not full width, using TextRow's view
 * holder for the quote layout.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;

public class QuoteRow extends ArticleRow {
    private String quoteText;

    public QuoteRow(Context context, String quoteText, TextStyle textStyle) {
        super(context, RowType.QUOTES, R.layout.row_quote, textStyle);
        this.quoteText = quoteText;
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder) {
        // The cast relies on newViewHolder below creating a TextRow.TextViewHolder.
        TextRow.TextViewHolder textViewHolder = (TextRow.TextViewHolder) viewHolder;
        // Compact mode separates block elements with a single line break instead of two, which
        // keeps the quote tight.
        Spanned spanned = Html.fromHtml(quoteText, Html.FROM_HTML_MODE_COMPACT);
        textViewHolder.textView.setText(spanned);
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new TextRow.TextViewHolder(view, callbacks);
    }
}
