/*
 * Replaces any state with VideoStory holding the encoded primary video arguments, or empty text
 * when encoding gives null.
 */
package com.sylavel.taldatia.article.viewmodels

import articlestate.TrackingContext
import com.sylavel.api.content.model.NewsStory
import app.story.mapper.StoryMappingKt

internal class VideoStoryReducer(
    private val story: NewsStory
) {
    fun reduce(state: TrackingContext): TrackingContext = TrackingContext.VideoStory(StoryMappingKt.encodePrimaryVideoArguments(story) ?: "")
}
