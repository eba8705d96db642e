package com.sylavel.api.content.model

import com.google.gson.annotations.SerializedName
import com.sylavel.api.content.json.Animation
import com.sylavel.api.content.model.calvinex.CalviNexStatus

/** A story of the content API, with what a list shows of it and what its article page shows. */
open class NewsStory(contentType: ContentType) : AbstractContent(contentType) {
    constructor() : this(ContentType.NEWS_STORY)

    var title: String? = null
    var headline: String? = null
    var standFirst: String? = null
    var subTitle: String? = null
    var kicker: String? = null
    var description: String? = null
    var link: String? = null
    var canonicalUrl: String? = null
    var byline: String? = null
    var credited_source: String? = null
    var originalSource: String? = null
    var keywords: String? = null
    var dateLive: String? = null
    var dateUpdated: String? = null
    var dateCustom: String? = null
    var paidStatus: PaidStatus = PaidStatus.NON_PREMIUM
    var primarySection: PrimarySection? = null
    var primaryImage: Image? = null
    var primaryImageForDefcon: Image? = null
    @JvmField
    var substituteImage: Image? = null
    /** The story's pictures by size. */
    @JvmField
    var images: Images = Images()
    var animation: Animation? = null
    var galleryImages: List<Image>? = null
    var slideImages: List<SlideImage>? = null
    var body: List<Content>? = null
    var related: List<Content>? = null
    var relatedContent: List<Content>? = null
    var displayModel: DisplayModel? = null
    var collectionId: String? = null
    /** The names of every section the story is filed under. */
    var allSections: List<String>? = null
    var routeTitle: String? = null
    var layoutTitle: String? = null
    var isDefCon: Boolean = false
    var keySummary: List<String>? = null
    var authorsProfiles: List<AuthorProfile>? = null
    var isLiveArticle: Boolean = false
    /** The match a match report is about, when it is one. */
    var matchArticle: String? = null
    var isCommentsAllowed: Boolean = false
    var isCommentsShown: Boolean = false
    var commentsCount: Int = 0
    /** Whether the reader has opened the story; kept on this device, not sent by the server. */
    var readStatus: Boolean = false
    var calviNex: CalviNexStatus? = null
    var isCalviNexDisabled: Boolean = false
    /** A live story's latest posts, as the feed carries them. */
    var calviNexPosts: List<CalviNexPosts>? = null

    @SerializedName("primary_video")
    val primaryVideo: Video? = null

    val primary_video: Video?
        get() = primaryVideo

    fun containsVideo(): Boolean = primary_video != null

    /** How long the story takes to read, as the article's header shows it ("4 min read"). */
    var readingTime: String? = null

    /** The story the article pager shows after this one; the pager's adapter links them. */
    @Transient
    var nextStory: NewsStory? = null

    /** Whether the story has live coverage (enabled or not). */
    fun hasCalviNex(): Boolean = calviNex != null

    /** The address of the site the story is published on (its link's scheme and host). */
    val baseUrl: String?
        get() = link?.let { android.net.Uri.parse(it) }?.let { "${it.scheme}://${it.authority}" }
}

/** A story's pictures by size: mid is the medium one. */
class Images {
    @JvmField
    var mid: Image? = null
    @JvmField
    var primary: Image? = null

    fun getPrimary(): Image? = primary
}
