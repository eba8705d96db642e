// Stands in for the design library's hero and thumbnail news cards (valsara): each Content hands
// its values on to storycards.StoryCardLayout.
package valsara

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.media3.exoplayer.ExoPlayer
import storycards.StoryCard
import storycards.StoryCardLayout

object HeroNewsCard {
    @JvmStatic
    @Composable
    fun Content(
        modifier: Modifier, imageUrl: String?, headline: String?, headlineStyle: TextStyle, category: String?, categoryStyle: TextStyle,
        standFirst: String?, standFirstStyle: TextStyle, commentCount: Int, countStyle: TextStyle, countColor: Long, primaryColor: Long,
        date: String?, kicker: (@Composable () -> Unit)?, bullets: List<*>, bulletStyle: TextStyle, hasVideo: Boolean,
        onPlayerEvent: ((String, String, String?) -> Unit)?, videoId: String?, player: ExoPlayer?, aspectRatio: Float, videoImageUrl: String? = null,
    ) = StoryCardLayout(
        modifier,
        StoryCard(if (hasVideo && !videoImageUrl.isNullOrEmpty()) videoImageUrl else imageUrl, headline, headlineStyle, category, categoryStyle,
            standFirst, standFirstStyle, date, countStyle, commentCount.toString(), countStyle, kicker, bullets, bulletStyle, hasVideo, aspectRatio),
    )
}

object HeroNewsBlock {
    @JvmStatic
    @Composable
    fun Content(
        modifier: Modifier, imageUrl: String?, contentDescription: String?, showPlayButton: Boolean, showComments: Boolean,
        label: String? = null, playIconRes: Int = 0, playButtonBackground: Long = 0L, headline: String?, headlineStyle: TextStyle,
        headlineColor: Long = 0L, category: String?, categoryStyle: TextStyle, categoryColor: Long = 0L, standFirst: String?,
        standFirstStyle: TextStyle, standFirstColor: Long = 0L, commentCount: String?, countStyle: TextStyle, countColor: Long = 0L,
        primaryColor: Long, date: String?, dateStyle: TextStyle, dateColor: Long = 0L, spacing: Float, showDate: Boolean,
        showDivider: Boolean = false, kicker: (@Composable () -> Unit)?, isOnDarkBackground: Boolean, padding: PaddingValues,
        hasVideo: Boolean, onPlayerEvent: ((String, String, String?) -> Unit)?, videoId: String?, player: ExoPlayer?, aspectRatio: Float,
        videoImageUrl: String?, bullets: List<*>, bulletStyle: TextStyle, slideImages: List<*>?,
    ) = StoryCardLayout(
        modifier,
        StoryCard(if (hasVideo && !videoImageUrl.isNullOrEmpty()) videoImageUrl else imageUrl, headline, headlineStyle, category, categoryStyle,
            standFirst, standFirstStyle, if (showDate) date else null, dateStyle, if (showComments) commentCount else null, countStyle, kicker,
            bullets, bulletStyle, hasVideo, aspectRatio),
        padding = padding,
    )
}

object ThumbnailNewsCard {
    @JvmStatic
    @Composable
    fun Content(
        modifier: Modifier, imageUrl: String?, contentDescription: String?, showPlayButton: Boolean, showComments: Boolean,
        label: String?, playIconRes: Int = 0, playButtonBackground: Long = 0L, headline: String?, category: String?, standFirst: String?,
        commentCount: String?, date: String?, headlineStyle: TextStyle, headlineColor: Long, kickerStyle: TextStyle, kickerColor: Long,
        standFirstStyle: TextStyle? = null, standFirstColor: Long = 0L, dateStyle: TextStyle, dateColor: Long, primaryColor: Long,
        spacing: Float, padding: PaddingValues, kicker: (@Composable () -> Unit)?, bullets: List<*>, bulletStyle: TextStyle,
    ) = StoryCardLayout(
        modifier,
        StoryCard(imageUrl, headline, headlineStyle, category, kickerStyle, standFirst, standFirstStyle, date, dateStyle,
            if (showComments) commentCount else null, dateStyle, kicker, bullets, bulletStyle),
        imageOnSide = true, padding = padding,
    )
}
