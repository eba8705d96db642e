package app.video

import formatting.DurationFormatter
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.dttv.model.VideoItem
import com.sylavel.videos.ui.models.CommentsMetaData

/**
 * Values come out in key order, not insertion order, and Iterable values are spliced in element by
 * element. For example, {"b": [1, 2], "a": 3} gives [3, 1, 2]. A null value contributes nothing.
 */
fun LinkedHashMap<String, Any>.flattenValues(): List<Any> =
    toSortedMap().values.flatMap {
        when (it) {
            is Iterable<*>  -> it.map { item -> item as Any }
            null            -> emptyList()
            else            -> listOf(it)
        }
    }

/**
 * Yields null when there is no primary video, no duration, or a duration of zero or less, so a
 * zero duration is never formatted.
 */
fun NewsStory.formatVideoDuration(): String? = this.primaryVideo
    ?.duration
    ?.takeIf { it > 0 }
    ?.let { DurationFormatter.format(it) }

/**
 * The image falls back from portrait to primary to an empty string. The raw duration is always
 * stringified, even when formattedDuration is null.
 */
internal fun NewsStory.toVideoItem() = VideoItem(
    creatorName = this.primaryVideo.originId,
    imageUrl = this.images?.portrait?.link ?: this.images?.primary?.link ?: "",
    title = this.title,
    description = this.standFirst,
    formattedDuration = this.formatVideoDuration(),
    isLiveArticle = this.isLiveArticle,
    contentId = this.link,
    creatorPlaylistId = this.primaryVideo.originalSource,
    contentProvider = this.credited_source,
    contentType = this.contentType.name,
    liveOrOnDemand = this.primaryVideo.videoTypes,
    keywords = this.keywords,
    duration = this.primaryVideo.duration.toString(),
    accessType = this.primary_video.videoAccessType,
    id = this.id,
    section1 = this.primarySection?.route,
    adRatio = this.primary_video.aspectRatio,
    metadata = CommentsMetaData(
        by = this.byline,
        dateLive = this.dateLive ?: "",
        id = this.id,
        paidStatus = (this.paidStatus.name),
        headLine = this.headline,
        originalSource = this.originalSource,
        primarySection = this.primarySection?.route,
        contentType = this.contentType.name,
        isCommentsAllowed = this.isCommentsAllowed,
        isCommentsShown = this.isCommentsShown,
        canonicalUrl = this.canonicalUrl,
        commentsCount = this.commentsCount
    )
)
