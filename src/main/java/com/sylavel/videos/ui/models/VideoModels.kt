package com.sylavel.videos.ui.models

/** One page of the vertical video list: a vertical (9:16) video or a normal one. */
sealed interface VideoModel {
    val videoId: String
}

/** A video of the vertical list, with what its overlay, sharing and comments need. */
data class VerticalVideo(
    override val videoId: String,
    val headline: String = "",
    val capiId: String = "",
    val standFirst: String = "",
    val link: String = "",
    val originalSource: String = "",
    val creditedSource: String = "",
    val contentType: String = "",
    val mediaFormat: String = "",
    val contentKeyword: String = "",
    val durationLength: String = "",
    val accessType: String = "",
    val commentsMetaData: CommentsMetaData? = null,
    val route: String = "",
    val aspectRatio: String = ""
) : VideoModel {
    /** A story's video as the article's video card hands it on (its access level, its section as parent). */
    constructor(
        id: String, title: String, capiId: String, description: String, shareUrl: String, sourceName: String,
        creditedSource: String, videoCategory: String, kicker: String, keyword: String, videoDuration: String,
        videoSeekTime: Long, accessLevel: String?, commentsMetaData: CommentsMetaData?, parentId: String, aspectRatio: String?
    ) : this(
        id, title, capiId, description, shareUrl, sourceName, creditedSource, videoCategory, kicker, keyword, videoDuration,
        accessLevel.orEmpty(), commentsMetaData, parentId, aspectRatio.orEmpty()
    )

    /** A story's video as the article pager hands it on: its caption, section, link, tags, category and source. */
    constructor(
        videoId: String, caption: String, section: String, headline: String, url: String, thumb: String,
        tags: String, category: String, duration: String, orientation: String, source: String = "",
        description: String = "", credit: String = "", articleMetadata: CommentsMetaData? = null
    ) : this(
        videoId = videoId, headline = headline, standFirst = description.ifEmpty { caption }, link = url,
        originalSource = source, creditedSource = credit, contentType = category, mediaFormat = orientation,
        contentKeyword = tags, durationLength = duration, commentsMetaData = articleMetadata, route = section,
        aspectRatio = "9:16"
    )

    /** A story's hero video as the article's hero row hands it on. */
    constructor(
        originId: String, videoTitle: String, capiId: String, description: String, shareUrl: String,
        originalSource: String, creditedSource: String, contentType: String, videoTypes: String, keywords: String?,
        ctaText: String?, ctaUrl: String?, videoDurationMs: String, videoAccessType: String?,
        commentsMetaData: CommentsMetaData?, route: String, aspectRatio: String?
    ) : this(
        videoId = originId, headline = videoTitle, capiId = capiId, standFirst = description, link = shareUrl,
        originalSource = originalSource, creditedSource = creditedSource, contentType = contentType, mediaFormat = videoTypes,
        contentKeyword = keywords.orEmpty(), durationLength = videoDurationMs, accessType = videoAccessType.orEmpty(),
        commentsMetaData = commentsMetaData, route = route, aspectRatio = aspectRatio.orEmpty()
    )

    /** A video of a story's body as the article's inline video row hands it on. */
    constructor(
        comments: CommentsMetaData?, videoId: String?, videoTitle: String, capiId: String?, videoDescription: String,
        shareLink: String, originalSource: String, creditedSource: String, contentType: String, videoTypes: String?,
        keywords: String?, ctaRelatedLinkTxt: String?, ctaRelatedLinkURL: String?, duration: String, videoAccessType: String?,
        primarySectionRoute: String?, videoAspectRatio: String?
    ) : this(
        videoId = videoId.orEmpty(), headline = videoTitle, capiId = capiId.orEmpty(), standFirst = videoDescription,
        link = shareLink, originalSource = originalSource, creditedSource = creditedSource, contentType = contentType,
        mediaFormat = videoTypes.orEmpty(), contentKeyword = keywords.orEmpty(), durationLength = duration,
        accessType = videoAccessType.orEmpty(), commentsMetaData = comments, route = primarySectionRoute.orEmpty(),
        aspectRatio = videoAspectRatio.orEmpty()
    )

    /** A story's video as the linked-story screen hands it on, by the content API's field names. */
    constructor(
        canonicalId: String?, videoTitle: String, capiId: String = "", description: String, link: String,
        originalSource: String, credited_source: String, content_type: String, video_types: String, keywords: String,
        cta_related_link_txt: String, cta_related_link_URL: String, duration: String = "", access_type: String = "",
        route_title: String = "", aspect_ratio: String = "9:16"
    ) : this(
        videoId = canonicalId.orEmpty(), headline = videoTitle, capiId = capiId, standFirst = description, link = link,
        originalSource = originalSource, creditedSource = credited_source, contentType = content_type,
        mediaFormat = video_types, contentKeyword = keywords, durationLength = duration, accessType = access_type,
        route = route_title, aspectRatio = aspect_ratio
    )
}

/** A landscape video shown in the vertical list. */
data class NormalVideo(
    override val videoId: String,
    val headline: String = "",
    val capiId: String = "",
    val link: String = "",
    val aspectRatio: String = ""
) : VideoModel {
    /** A story's video as the article pager hands it on (the list plays it from its link). */
    constructor(
        videoId: String, caption: String, section: String, headline: String, url: String, thumb: String,
        tags: String, category: String, duration: String, orientation: String, source: String
    ) : this(videoId = videoId, headline = headline.ifEmpty { caption }, link = url, aspectRatio = orientation)

    /** A story's hero video as the article's hero row hands it on (with its preroll ad's address). */
    constructor(
        originId: String?, videoTitle: String?, capiId: String, description: String?, shareUrl: String,
        originalSource: String, creditedSource: String, contentType: String, videoTypes: String?, keywords: String?,
        preRollAdUrl: String?, ctaText: String?, ctaUrl: String?, videoDurationMs: String, videoDuration: Long?,
        videoAccessType: String?, route: String?, aspectRatio: String?
    ) : this(videoId = originId.orEmpty(), headline = videoTitle.orEmpty(), capiId = capiId, link = shareUrl, aspectRatio = aspectRatio.orEmpty())

    /** A video of a story's body as the article's inline video row hands it on. */
    constructor(
        videoId: String?, videoTitle: String?, durationLong: Long, capiId: String?, videoDescription: String, shareLink: String,
        originalSource: String, creditedSource: String, contentType: String, videoTypes: String?, keywords: String?,
        thumbnail: String?, ctaRelatedLinkTxt: String?, ctaRelatedLinkURL: String?, duration: String,
        videoAccessType: String?, primarySectionRoute: String?, videoAspectRatio: String?
    ) : this(videoId = videoId.orEmpty(), headline = videoTitle.orEmpty(), capiId = capiId.orEmpty(), link = shareLink, aspectRatio = videoAspectRatio.orEmpty())

    /** A story's video as the linked-story screen hands it on, by the content API's field names. */
    constructor(
        canonicalId: String, videoTitle: String, description: String, link: String, originalSource: String,
        credited_source: String, content_type: String, video_types: String, keywords: String,
        cta_related_link_txt: String, cta_related_link_URL: String, aspect_ratio: String = ""
    ) : this(videoId = canonicalId, headline = videoTitle, link = link, aspectRatio = aspect_ratio)
}

/** What opens the vertical video list: the videos and the one to start at. */
data class VideoArguments(
    val videoIndex: Int? = 0,
    val videoList: List<VerticalVideo> = emptyList(),
    val shouldFetchMore: Boolean = false
) {
    /** Videos of either kind, which the list shows as its pages (a normal video by its id, title and link). */
    constructor(videoIndex: Int?, videoList: List<VideoModel>, shouldFetchMore: Boolean, fromArticle: Boolean = true) : this(
        videoIndex,
        videoList.map {
            when (it) {
                is VerticalVideo -> it
                is NormalVideo -> VerticalVideo(it.videoId, headline = it.headline, capiId = it.capiId, link = it.link, aspectRatio = it.aspectRatio)
            }
        },
        shouldFetchMore
    )
}
