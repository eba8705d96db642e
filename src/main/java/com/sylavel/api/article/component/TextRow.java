/*
 * Shows one block of HTML as clickable styled text: the constructor parses the HTML once into
 * text, and each bind only sets that text on the holder's view.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;
import com.sylavel.api.article.views.ScaledTextSizeTextView;

import spans.ColorLinkSpan;

public class TextRow extends ArticleRow {
    private CharSequence text;
    private String html;

    public TextRow(Context context, String html, TextStyle textStyle, RowType rowType) {
        super(context, rowType, R.layout.rowtextview, textStyle);
        this.html = html;
        prepareText();
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        ((TextViewHolder) holder).textView.setText(text);
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View itemView) {
        return new TextViewHolder(itemView, callbacks);
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

    /** Renames span tags for the tag handler, turns line breaks and paragraphs into breaks and parses the HTML. */
    public void prepareText() {
        if (html != null) {
            // Renamed span tags reach the ColorLinkSpan tag handler instead of Html's own span
            // handling; html is rewritten in place, so another call renames the tags again.
            html = html.replaceAll("<span", "<span-tag-handler");
            html = html.replaceAll("</span>", "</span-tag-handler>");
            // Newlines and closing paragraph tags become line breaks, opening paragraph tags
            // vanish and a tab becomes four non-breaking spaces: a paragraph A followed by a tab
            // and B yields A, a break, four spaces, B. A null html leaves text null.
            text = Html.fromHtml(html.replace("\n", "<br>").replaceAll("<p>", "").replaceAll("</p>", "<br>")
                    .replace("\t", "&nbsp;&nbsp;&nbsp;&nbsp;"), null,
                    new ColorLinkSpan(context.getResources().getColor(R.color.news_blue)));
        }
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {

        public ScaledTextSizeTextView textView;

        public TextViewHolder(View itemView, TextStyle callbacks) {
            super(itemView);

            textView = itemView.findViewById(R.id.rowText);
            textView.setMovementMethod(new LinkMovementMethod());

            if (callbacks != null) {
                // An explicit style size gets 2 pixels added; the default size does not.
                callbacks.applyTo(textView, 2);
            }
        }
    }
}
