/*
 * Maps NewsStory content to video list data. The helpers flatten an Int-keyed map in key order,
 * format a video duration only when it is positive, and copy story and primary-video fields into a
 * VideoItem with its CommentsMetaData.
 */
package app.video

import formatting.DurationFormatter
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.dttv.model.VideoItem
import com.sylavel.videos.ui.models.CommentsMetaData

/**
 * Values come out in key order, not insertion order, and Iterable values are spliced in element by
 * element. For example, {2: [1, 2], 1: 3} gives [3, 1, 2]. A null value contributes nothing.
 */
fun Map<Int, Any>.flattenValues(): List<Any> =
    toSortedMap().values.flatMap {
        // Each element of an Iterable is cast to Any, so a null element throws rather than being
        // skipped; only a null value itself is skipped.
        when (it) {
            is Iterable<*>  -> it.map { item -> item as Any }
            null            -> emptyList()
            else            -> listOf(it)
        }
    }

/**
 * A missing video or a duration of zero or less gives null instead of a formatted string.
 */
fun NewsStory.formatVideoDuration(): String? = this.primaryVideo
    ?.duration
    ?.takeIf { it > 0 }
    ?.let { DurationFormatter.format(it) }

/**
 * A missing image link or live date becomes an empty string, and durationLength is the raw
 * duration as text, which reads "null" when there is no primary video; accessType and aspectRatio
 * are read from primary_video.
 */
internal fun NewsStory.toVideoItem() = VideoItem(
    videoId = this.primaryVideo?.originId,
    imageUrl = this.primaryImage?.link ?: "",
    headline = this.title,
    standFirst = this.standFirst,
    duration = this.formatVideoDuration(),
    isLive = this.isLiveArticle,
    link = this.link,
    originalSource = this.primaryVideo?.originalSource,
    creditedSource = this.credited_source,
    contentType = this.contentType.name,
    mediaFormat = this.primaryVideo?.videoTypes,
    contentKeyword = this.keywords,
    durationLength = this.primaryVideo?.duration.toString(),
    accessType = this.primary_video?.videoAccessType,
    capiId = this.id,
    route = this.primarySection?.route,
    aspectRatio = this.primary_video?.aspectRatio,
    commentsMetaData = CommentsMetaData(
        byline = this.byline,
        liveDate = this.dateLive ?: "",
        articleId = this.id,
        paidStatus = (this.paidStatus.name),
        headline = this.headline,
        originalSource = this.originalSource,
        route = this.primarySection?.route,
        contentType = this.contentType.name,
        isCommentAllowed = this.isCommentsAllowed,
        isCommentShown = this.isCommentsShown,
        cononicalUrl = this.canonicalUrl,
        commentCount = this.commentsCount
    )
)
