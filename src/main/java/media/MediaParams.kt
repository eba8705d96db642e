package media

import com.sylavel.videos.ui.models.CommentsMetaData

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
    val shareUrl: String? = null
)
