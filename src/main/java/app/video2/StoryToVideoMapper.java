/*
 * Builds a VideoItem from a NewsStory's primary video and story fields, and attaches a
 * CommentsMetaData built from the same story. The primary video is read both through
 * getPrimaryVideo() and through the primary_video field. The primary video, primary section,
 * content type and paid status are dereferenced directly, so the story must supply all of them.
 */
package app.video2;

import com.sylavel.api.content.model.NewsStory;
import com.sylavel.videos.ui.models.CommentsMetaData;

import app.videos.VideoItem;

public abstract class StoryToVideoMapper {

    public static VideoItem toVideoStory(NewsStory story) {
        String dateLive = story.getDateLive();
        // A null live date becomes an empty string in the comments metadata. The duration is
        // passed twice, once as text (95 becomes "95") and once as a number, and the section route
        // also appears twice.
        return new VideoItem(
                story.getPrimaryVideo().getOriginId(),
                story.getTitle(),
                story.getStandFirst(),
                story.getLink(),
                story.primary_video.getOriginalSource(),
                story.getCredited_source(),
                story.primary_video.getAspectRatio(),
                story.getContentType().name(),
                story.getPrimaryVideo().getVideoTypes(),
                story.getKeywords(),
                new CommentsMetaData(
                        story.getByline(),
                        dateLive == null ? "" : dateLive,
                        story.getId(),
                        story.getPaidStatus().name(),
                        story.getHeadline(),
                        story.getOriginalSource(),
                        story.getPrimarySection().getRoute(),
                        story.getContentType().name(),
                        story.isCommentsAllowed(),
                        story.isCommentsShown(),
                        story.getCanonicalUrl(),
                        Integer.valueOf(story.getCommentsCount())
                ),
                story.getId(),
                String.valueOf(story.getPrimaryVideo().getDuration()),
                story.getPrimaryVideo().getDuration(),
                story.primary_video.getVideoAccessType(),
                story.getPrimarySection().getRoute()
        );
    }
}
