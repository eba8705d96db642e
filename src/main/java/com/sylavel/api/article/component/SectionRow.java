package com.sylavel.api.article.component;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.content.model.Content;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.NewsStory;

import java.util.List;

/**
 * A row that shows one story of a section; also the gallery helpers the article's hero uses.
 */
public abstract class SectionRow extends ArticleRow {
    /** The content API's dates. */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    protected final NewsStory newsStory;

    public SectionRow(Context context, NewsStory newsStory, RowType rowType, int layoutRes, TextStyle textStyle) {
        super(context, rowType, layoutRes, textStyle);
        this.newsStory = newsStory;
    }

    /** A gallery's picture: its first image, else its primary image. */
    public static Image getGalleryImage(NewsStory story) {
        List<Image> images = story.getGalleryImages();
        if (images != null && !images.isEmpty()) {
            return images.get(0);
        }
        return story.images.primary != null ? story.images.primary : story.getPrimaryImage();
    }

    /** What a gallery story shows at its head: its gallery picture. */
    public static Content getGalleryContent(NewsStory story) {
        return getGalleryImage(story);
    }

    public static class SectionRowViewHolder extends RecyclerView.ViewHolder {
        public SectionRowViewHolder(View itemView) {
            super(itemView);
        }
    }
}
