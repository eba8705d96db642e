package storymapper

import android.net.Uri
import com.google.gson.Gson
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.FirebaseConfig

/**
 * The stories whose collection is not one of those the config's vertical videos keep out. The list
 * comes back as it is when exclusion is off or names no collection; items with no collection stay.
 */
fun List<Content>.filterExcludedCollections(config: FirebaseConfig): List<Content> {
    val videos = config.homeVerticalVideosConfig
    val excluded = videos?.collectionId?.toSet().orEmpty()
    if (videos?.shouldExcluded != true || excluded.isEmpty()) return this
    return filter { content ->
        val collectionId = (content as? NewsStory)?.collectionId
        collectionId == null || collectionId !in excluded
    }
}

/**
 * The story's primary video as the video list's arguments (start at 0, one video, vertical for a
 * 9:16 ratio), as JSON percent-encoded to pass as one value of a route.
 */
fun NewsStory.encodePrimaryVideoArguments(): String? {
    val video = primaryVideo
    val model = mapOf(
        "type" to if (video?.aspectRatio == "9:16") "vertical" else "normal",
        "id" to (video?.originId ?: ""),
        "title" to (video?.videoTitle ?: ""),
        "capiId" to (video?.capiId ?: ""),
        "description" to (video?.videoDescription ?: ""),
        "shareLink" to (video?.shareLink ?: ""),
        "duration" to (video?.duration ?: 0L).toString(),
        "routeTitle" to (routeTitle ?: ""),
        "aspectRatio" to (video?.aspectRatio ?: ""),
    )
    return Uri.encode(Gson().toJson(mapOf("position" to 0, "videos" to listOf(model), "isFromArticle" to true)))
}

/** Whether the story's display model gives the apps a long-form page (shown as the story's web page). */
fun NewsStory.hasLongformAppArticle(): Boolean =
    displayModel?.article.orEmpty().any { it.device == "apps" && it.displayStyle?.contains("longform", ignoreCase = true) == true }
