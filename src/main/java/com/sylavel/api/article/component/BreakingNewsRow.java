/*
 * Shows the title of a breaking-news story as a full-width article row, built on SectionRow with
 * its own layout and holder. The constructor keeps the story and then calls the afterInit hook;
 * bind copies the story title into the holder's title view.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;
import com.sylavel.api.content.model.NewsStory;

public class BreakingNewsRow extends SectionRow {

    private NewsStory story;

    public static class BreakingNewsViewHolder extends SectionRowViewHolder {
        public TextView titleView;

        public BreakingNewsViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.breaking_news_title);
        }

    }

    public BreakingNewsRow(Context ctx, NewsStory story, TextStyle style) {
        super(ctx, story, RowType.BREAKING_NEWS, R.layout.layout_row_breaking_news, style);
        this.story = story;

        // Called from the constructor, so a subclass override runs before that subclass's own
        // field initializers.
        afterInit();
    }

    public void afterInit() {
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new BreakingNewsViewHolder(view);
    }


    @Override
    public boolean isFullWidth() {
        return true;
    }

    /**
     * The holder comes from newViewHolder, which is why the cast to BreakingNewsViewHolder holds.
     */
    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        ((BreakingNewsViewHolder) holder).titleView.setText(story.getTitle());
    }

}
