// Stands in for the design library's heading-on-top story card: Content hands its values on to
// storycards.StoryCardLayout.
package cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.media3.exoplayer.ExoPlayer
import storycards.StoryCard
import storycards.StoryCardLayout

object HeadingTopStoryCard {
    @JvmStatic
    @Composable
    fun Content(
        modifier: Modifier, imageUrl: String?, showPlayButton: Boolean, showComments: Boolean, playIconRes: Int = 0,
        playButtonBackground: Long = 0L, headline: String?, category: String?, standFirst: String?, commentCount: Int, date: String?,
        headlineStyle: TextStyle, categoryStyle: TextStyle, standFirstStyle: TextStyle, countStyle: TextStyle, dateStyle: TextStyle,
        imageFraction: Float, cornerRadius: Float = 0f, hasVideo: Boolean, aspectRatio: Float,
        onPlayerEvent: ((String, String, String?) -> Unit)?, videoId: String?, player: ExoPlayer?, videoImageUrl: String?,
        kicker: (@Composable () -> Unit)?, bullets: List<*>, bulletStyle: TextStyle,
    ) = StoryCardLayout(
        modifier,
        StoryCard(if (hasVideo && !videoImageUrl.isNullOrEmpty()) videoImageUrl else imageUrl, headline, headlineStyle, category, categoryStyle,
            standFirst, standFirstStyle, date, dateStyle, if (showComments) commentCount.toString() else null, countStyle, kicker, bullets,
            bulletStyle, hasVideo, aspectRatio),
        imageOnSide = true, imageFraction = imageFraction,
    )
}
