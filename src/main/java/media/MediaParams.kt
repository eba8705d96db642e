package media

import com.sylavel.videos.ui.models.CommentsMetaData
import java.io.Serializable

/** What a player page needs to load one video: where it is, what it shows and how it is shared. */
data class MediaParams(
    val videoId: String? = null,
    val accountId: String? = null,
    val policyKey: String? = null,
    val videoUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
    val thumbnailUrl: String? = null,
    val commentsMetaData: CommentsMetaData? = null,
    val shareUrl: String? = null,
    /** What the inline article players give: the video's address or id, feed, settings, source, poster and the story's id. */
    val url: String? = null,
    val feed: String? = null,
    val videoSettings: String? = null,
    val source: String? = null,
    val accessType: String? = null,
    val posterImageUrl: String? = null,
    val id: String? = null,
    val publisherId: String? = null,
    val shareLink: String? = null,
    val aspectRatio: String? = null,
    val capiId: String? = null,
    /** What a vertical video's page keeps of it (VerticalVideoViewModel): its source, category, keywords, links, times, access and screen. */
    val configId: String? = null,
    val encryionKey: String? = null,
    val isFirst: Boolean = false,
    val position: Int? = null,
    val entry: String? = null,
    val sourceName: String? = null,
    val creditedSource: String? = null,
    val videoCategory: String? = null,
    val kicker: String? = null,
    val keyword: String? = null,
    val metricsId: String? = null,
    val metricsUrl: String? = null,
    val duration: String? = null,
    val lastUpdated: Long? = null,
    val availableFrom: Long? = null,
    val accessLevel: String? = null,
    val screenType: String? = null
) : Serializable
