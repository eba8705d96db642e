// Stands in for the design library's story cards (the feed's common UI blocks: HeroNewsCard,
// HeroNewsBlock, ThumbnailNewsCard, HeadingTopStoryCard, ThumbnailStoryCard, OpinionStoryCard,
// CalviNexCard), which can't be had: each card's Content hands its values on to this one layout.
package storycards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** One card's values, as its Content received them. */
class StoryCard(
    val imageUrl: String?,
    val headline: String?,
    val headlineStyle: TextStyle,
    val category: String? = null,
    val categoryStyle: TextStyle? = null,
    val standFirst: String? = null,
    val standFirstStyle: TextStyle? = null,
    val date: String? = null,
    val dateStyle: TextStyle? = null,
    val comments: String? = null,
    val countStyle: TextStyle? = null,
    val kicker: (@Composable () -> Unit)? = null,
    val bullets: List<*> = emptyList<Any>(),
    val bulletStyle: TextStyle? = null,
    val hasVideo: Boolean = false,
    val aspectRatio: Float = 16f / 9f,
    val author: String? = null,
    val authorStyle: TextStyle? = null,
    val background: Long = 0L,
)

/**
 * The picture (on top, or at the side taking imageFraction of the width) with a play mark for a
 * video, then the kicker, category, headline, standfirst, bullet points, author and the date with
 * the comment count.
 */
@Composable
fun StoryCardLayout(modifier: Modifier, card: StoryCard, imageOnSide: Boolean = false, imageFraction: Float = 0.35f, padding: PaddingValues = PaddingValues(vertical = 12.dp)) {
    val background = if (card.background != 0L) Modifier.background(Color(card.background.toULong())) else Modifier
    val image: @Composable (Modifier) -> Unit = { m -> StoryCardImage(m, card.imageUrl, card.hasVideo, card.aspectRatio) }
    val texts: @Composable (Modifier) -> Unit = { m ->
        Column(m, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            card.kicker?.invoke()
            if (!card.category.isNullOrEmpty()) Text(card.category, style = card.categoryStyle ?: card.headlineStyle)
            Text(card.headline.orEmpty(), style = card.headlineStyle)
            if (!card.standFirst.isNullOrEmpty()) Text(card.standFirst, style = card.standFirstStyle ?: card.headlineStyle)
            card.bullets.forEach { Text("\u2022 $it", style = card.bulletStyle ?: card.headlineStyle) }
            if (!card.author.isNullOrEmpty()) Text(card.author, style = card.authorStyle ?: card.headlineStyle)
            val meta = listOfNotNull(card.date?.takeIf { it.isNotEmpty() }, card.comments?.takeIf { it.isNotEmpty() && it != "0" }?.let { "$it comments" })
            if (meta.isNotEmpty()) Text(meta.joinToString("  \u00b7  "), style = card.dateStyle ?: card.countStyle ?: card.headlineStyle)
        }
    }
    if (imageOnSide) {
        Row(modifier.then(background).fillMaxWidth().padding(padding), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            texts(Modifier.weight(1f))
            image(Modifier.fillMaxWidth(imageFraction.coerceIn(0.1f, 0.9f)))
        }
    } else {
        Column(modifier.then(background).fillMaxWidth().padding(padding), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            image(Modifier.fillMaxWidth())
            texts(Modifier)
        }
    }
}

/** A card's picture, with a play mark for a video. */
@Composable
fun StoryCardImage(modifier: Modifier, imageUrl: String?, hasVideo: Boolean, aspectRatio: Float) {
    if (!imageUrl.isNullOrEmpty()) {
        Box(modifier) {
            AsyncImage(imageUrl, null, Modifier.fillMaxWidth().aspectRatio(if (aspectRatio > 0f) aspectRatio else 16f / 9f), contentScale = ContentScale.Crop)
            if (hasVideo) Icon(Icons.Filled.PlayArrow, "Play", Modifier.align(Alignment.BottomStart).padding(8.dp).size(32.dp), tint = Color.White)
        }
    }
}
