// Stands in for the design library's hero and thumbnail news cards (valsara): each Content hands
// its values on to storycards.StoryCardLayout; the full-screen defcon card (HeroNewsCard) shows its
// picture over the design library's defcon block, DefconContentKt.
package valsara

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.k_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import storycards.StoryCard
import storycards.StoryCardImage
import storycards.StoryCardLayout
import t60.p_2

object HeroNewsCard {
    @JvmStatic
    @Composable
    fun Content(
        modifier: Modifier, imageUrl: String?, headline: String?, headlineStyle: TextStyle, category: String?, categoryStyle: TextStyle,
        standFirst: String?, standFirstStyle: TextStyle, commentCount: Int, countStyle: TextStyle, countColor: Long, primaryColor: Long,
        date: String?, kicker: (@Composable () -> Unit)?, bullets: List<*>, bulletStyle: TextStyle, hasVideo: Boolean,
        onPlayerEvent: ((String, String, String?) -> Unit)?, videoId: String?, player: ExoPlayer?, aspectRatio: Float, videoImageUrl: String? = null,
    ) = Column(modifier.fillMaxWidth().padding(vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        StoryCardImage(Modifier.fillMaxWidth(), if (hasVideo && !videoImageUrl.isNullOrEmpty()) videoImageUrl else imageUrl, hasVideo, aspectRatio)
        @Suppress("UNCHECKED_CAST")
        val leading = (kicker as ((Composer, Int) -> Unit)?)?.let { p_2.of(it) }
        // Every argument given (no defaults), none known to be unchanged.
        DefconContentKt.defconContent(Modifier, headline, headlineStyle, category, categoryStyle, standFirst, standFirstStyle, commentCount,
            countStyle, countColor, primaryColor, date.orEmpty(), leading, bullets, bulletStyle, k_2.of(currentComposer), 0, 0, 0)
    }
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
