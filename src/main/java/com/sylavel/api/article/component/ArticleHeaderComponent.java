/*
 * Binds the article header row. The byline, meta line and premium label are filled into
 * row_article_header's views on each bind from values fixed at construction, and the row reports
 * itself as not full-width.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;
import com.sylavel.api.content.model.AbstractContent;

import java.util.ArrayList;
import java.util.List;

import news.article.ArticleActionListener;

/**
 * The article's header: the byline (a tap opens the author's page), then the date, the source and
 * the reading time, and the subscriber-only label on a premium story.
 */
public class ArticleHeaderComponent extends ArticleRow {
    private final String byline;
    private final String date;
    private final String source;
    private final String readingTime;
    private final List<AbstractContent.AuthorProfile> authors;
    private final boolean premium;
    private final ArticleActionListener listener;

    public ArticleHeaderComponent(Context context, String byline, String date, String source, String readingTime,
                                  List<AbstractContent.AuthorProfile> authors, TextStyle style, boolean premium,
                                  ArticleActionListener listener) {
        super(context, RowType.LOGO_BYLINE_TIME_POSTED, R.layout.row_article_header, style);
        this.byline = byline;
        this.date = date;
        this.source = source;
        this.readingTime = readingTime;
        this.authors = authors;
        this.premium = premium;
        this.listener = listener;
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        TextView bylineView = view.findViewById(R.id.header_byline);
        bylineView.setText(byline);
        // An empty or null byline is GONE, so it takes no space.
        bylineView.setVisibility(TextUtils.isEmpty(byline) ? View.GONE : View.VISIBLE);
        // The click listener is set or cleared on every bind so a reused holder keeps no earlier
        // row's action. With several authors, only the first author's name is passed.
        bylineView.setOnClickListener(authors == null || authors.isEmpty() || listener == null ? null
                : v -> listener.onAuthorClicked(authors.get(0).getName()));
        // Joins the non-empty date, source and reading time with " · ". With date "Today", no
        // source and "4 min read", the result is "Today · 4 min read"; if all three are empty, the
        // text is empty.
        List<String> meta = new ArrayList<>();
        for (String part : new String[]{date, source, readingTime}) {
            if (!TextUtils.isEmpty(part)) {
                meta.add(part);
            }
        }
        ((TextView) view.findViewById(R.id.header_meta)).setText(TextUtils.join(" · ", meta));
        // Visibility is set both ways because holders are reused between rows.
        view.findViewById(R.id.header_premium).setVisibility(premium ? View.VISIBLE : View.GONE);
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }
}
