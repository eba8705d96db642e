package hero

import articledata.HeroContent
import com.sylavel.videos.ui.models.CommentsMetaData

/** An article's hero animation: a short looping video with its poster. */
data class HeroAnimationContent(
    val videoId: String,
    val videoUrl: String,
    val width: Int?,
    val height: Int?,
    val thumbnailUrl: String?,
) : HeroContent

/** An article's hero picture (its address) with its caption. */
data class HeroTextContent(
    val text: String?,
    val caption: String?,
) : HeroContent

/** An article's hero video, as its video holder plays it. */
data class HeroVideoContent(
    val assetId: String,
    val headline: String?,
    val description: String?,
    val paidStatus: String?,
    val duration: Long?,
    val aspectRatio: String?,
    val channel: String?,
    val section: String?,
    val subSection: String?,
    val contentType: String?,
    val brandingUrl: String?,
    val theme: String?,
    val source: String?,
    val canonicalUrl: String?,
    val commentsMetaData: CommentsMetaData?,
) : HeroContent
