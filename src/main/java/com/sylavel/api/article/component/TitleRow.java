/*
 * Renders the headline block of an article in a RecyclerView row: the kicker breadcrumb, the
 * title, the standfirst and, for live articles, a banner with the last-updated time. The
 * breadcrumb is computed once in the constructor. bind then fills a TitleViewHolder whose views
 * and typefaces were set up when the holder was created.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;
import com.sylavel.api.article.views.ScaledTextSizeTextView;
import com.sylavel.api.content.model.NewsStory;

import common.DateFormatter;
import util.FontLoader;

public class TitleRow extends ArticleRow {

    private final NewsStory story;
    private String breadcrumb;
    private String lastUpdated;

    public TitleRow(Context context, NewsStory story, String customSubName, String subName, TextStyle callbacks) {
        super(context, RowType.TITLE, R.layout.row_title, callbacks);
        buildBreadcrumb(customSubName, subName);
        this.story = story;
    }


    /**
     * With a custom sub-name the kicker shows two levels, so Sport and Cricket give "Sport >
     * Cricket"; without one it is just subName.
     */
    private void buildBreadcrumb(String customSubName, String subName) {
        if (customSubName != null) {
            breadcrumb = customSubName + " > " + subName;
        } else {
            breadcrumb = subName;
        }
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        TitleViewHolder viewHolder =(TitleViewHolder)holder;
        // A non-empty subtitle replaces the title as the headline. Both go through Html.fromHtml,
        // so their markup is rendered rather than shown as text.
        if (story.getSubTitle() == null || story.getSubTitle().isEmpty())
            viewHolder.title.setText(Html.fromHtml(story.getTitle()));
        else
            viewHolder.title.setText(Html.fromHtml(story.getSubTitle()));
        viewHolder.kicker.setText(breadcrumb);
        // Only null hides the standfirst; an empty string still shows an empty view.
        if (story.getStandFirst() != null) {
            viewHolder.standFirst.setVisibility(View.VISIBLE);
            viewHolder.standFirst.setText(Html.fromHtml(story.getStandFirst()));
        } else {
            viewHolder.standFirst.setVisibility(View.GONE);
        }
        if (story.isLiveArticle()) {
            viewHolder.liveBanner.setVisibility(View.VISIBLE);
            // Cleared first so a recycled holder never keeps the previous story's time when
            // formatting returns null.
            viewHolder.timeUpdated.setText("");
            // The value is kept in a field as well as shown; the label string and the formatted
            // date are joined with one space.
            lastUpdated = DateFormatter.formatDate(story.getDateUpdated(), 144L, true);
            if (lastUpdated != null) {
                viewHolder.timeUpdated.setText(context.getString(R.string.last_updated) + " " + lastUpdated);
            }
        } else {
            viewHolder.liveBanner.setVisibility(View.GONE);
        }
    }


    @Override
    protected RecyclerView.ViewHolder newViewHolder(View v) {
        return new TitleViewHolder(v, callbacks);
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public ScaledTextSizeTextView kicker;
        public ScaledTextSizeTextView title, standFirst;
        public LinearLayout titleLayout, liveBanner;
        public TextView liveText, timeUpdated;

        /**
         * Views and typefaces are resolved once per holder, not on each bind. The inflated view
         * must contain every id below, because setTypeface is called on the results without null
         * checks.
         */
        public TitleViewHolder(View v, TextStyle callbacks) {
            super(v);
            kicker = (ScaledTextSizeTextView) v.findViewById(R.id.kicker);
            title = (ScaledTextSizeTextView) v.findViewById(R.id.title);
            titleLayout = (LinearLayout) v.findViewById(R.id.title_layout);
            standFirst = (ScaledTextSizeTextView) v.findViewById(R.id.stand_first);
            liveText = (TextView) v.findViewById(R.id.liveText);
            timeUpdated = (TextView) v.findViewById(R.id.timeUpdatedAt);
            liveBanner = (LinearLayout) v.findViewById(R.id.rolcovBanner);


            kicker.setTypeface(FontLoader.getTypeface(v.getContext(), R.string.font_sourcesanspro_semibold));
            liveText.setTypeface(FontLoader.getTypeface(v.getContext(), R.string.font_sourcesanspro_semibold));
            timeUpdated.setTypeface(FontLoader.getTypeface(v.getContext(), R.string.font_sourcesanspro_regular));
            title.setTypeface(FontLoader.getTypeface(v.getContext(), R.string.font_charter_bold));
            standFirst.setTypeface(FontLoader.getTypeface(v.getContext(), R.string.font_charter_roman));
        }
    }

}
