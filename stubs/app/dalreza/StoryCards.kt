// Stands in for the design library's thumbnail, opinion and live-coverage story cards: each
// Content hands its values on to storycards.StoryCardLayout.
package app.dalreza

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.media3.exoplayer.ExoPlayer
import storycards.StoryCard
import storycards.StoryCardLayout

object ThumbnailStoryCard {
    @JvmStatic
    @Composable
    fun Content(
        modifier: Modifier, imageUrl: String?, showPlayButton: Boolean, showComments: Boolean, cardColor: Long, playIconRes: Int = 0,
        playButtonBackground: Long = 0L, headline: String?, category: String?, standFirst: String?, commentCount: Int, date: String?,
        headlineStyle: TextStyle, categoryStyle: TextStyle, standFirstStyle: TextStyle, countStyle: TextStyle, dateStyle: TextStyle,
        imageFraction: Float, cornerRadius: Float = 0f, hasVideo: Boolean, aspectRatio: Float,
        onPlayerEvent: ((String, String, String?) -> Unit)?, videoId: String?, player: ExoPlayer?, videoImageUrl: String?,
        imageCornerRadius: Float = 0f, kicker: (@Composable () -> Unit)?, bullets: List<*>, bulletStyle: TextStyle,
    ) = StoryCardLayout(
        modifier,
        StoryCard(if (hasVideo && !videoImageUrl.isNullOrEmpty()) videoImageUrl else imageUrl, headline, headlineStyle, category, categoryStyle,
            standFirst, standFirstStyle, date, dateStyle, if (showComments) commentCount.toString() else null, countStyle, kicker, bullets,
            bulletStyle, hasVideo, aspectRatio, background = cardColor),
        imageOnSide = true, imageFraction = imageFraction,
    )
}

object OpinionStoryCard {
    @JvmStatic
    @Composable
    fun Content(
        modifier: Modifier, imageUrl: String?, showPlayButton: Boolean, showComments: Boolean, playIconRes: Int = 0,
        playButtonBackground: Long = 0L, headline: String?, category: String?, standFirst: String?, commentCount: Int, date: String?,
        headlineStyle: TextStyle, categoryStyle: TextStyle, standFirstStyle: TextStyle, countStyle: TextStyle, dateStyle: TextStyle,
        imageFraction: Float, cornerRadius: Float = 0f, hasVideo: Boolean, onPlayerEvent: ((String, String, String?) -> Unit)?,
        videoId: String?, player: ExoPlayer?, videoImageUrl: String?, aspectRatio: Float, imageCornerRadius: Float = 0f,
        authorImageUrl: String?, authorName: String?, authorNameStyle: TextStyle, authorImageRes: Int = 0,
        kicker: (@Composable () -> Unit)?, bullets: List<*>, bulletStyle: TextStyle,
    ) = StoryCardLayout(
        modifier,
        StoryCard(authorImageUrl?.takeIf { it.isNotEmpty() } ?: imageUrl, headline, headlineStyle, category, categoryStyle, standFirst,
            standFirstStyle, date, dateStyle, if (showComments) commentCount.toString() else null, countStyle, kicker, bullets, bulletStyle,
            hasVideo, aspectRatio, authorName, authorNameStyle),
        imageOnSide = true, imageFraction = imageFraction,
    )
}

object CalviNexCard {
    @JvmStatic
    @Composable
    fun Content(
        modifier: Modifier, imageUrl: String?, showPlayButton: Boolean, showComments: Boolean, playIconRes: Int = 0,
        playButtonBackground: Long = 0L, headline: String?, category: String?, standFirst: String?, commentCount: Int, date: String?,
        imageFraction: Float, cornerRadius: Float = 0f, hasVideo: Boolean, aspectRatio: Float,
        onPlayerEvent: ((String, String, String?) -> Unit)?, videoId: String?, player: ExoPlayer?, videoImageUrl: String?,
        imageCornerRadius: Float = 0f, posts: List<*>?,
    ) = StoryCardLayout(
        modifier,
        StoryCard(if (hasVideo && !videoImageUrl.isNullOrEmpty()) videoImageUrl else imageUrl, headline,
            androidx.compose.material3.MaterialTheme.typography.titleMedium, category, null, standFirst, null, date, null,
            if (showComments) commentCount.toString() else null, null, null, posts.orEmpty(), null, hasVideo, aspectRatio),
        imageOnSide = true, imageFraction = imageFraction,
    )
}
