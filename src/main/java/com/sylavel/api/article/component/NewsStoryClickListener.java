/*
 * Single-method callback interface that receives one NewsStory per call.
 */
package com.sylavel.api.article.component;

import com.sylavel.api.content.model.NewsStory;

public interface NewsStoryClickListener {
    void onNewsStoryClick(NewsStory newsStory);
}
