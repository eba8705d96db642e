/*
 * Lays out an optional title over a horizontal lazy row of topic labels. It draws them in the
 * theme's text colour, and a tap passes the topic to onTopicSelected. The Float paddings are
 * turned into Dp: contentPadding above and below the whole block, titlePadding around the title
 * and at the row's ends, and topicsPadding between topics.
 */
package app.carousels

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sylavel.commonapi.model.TrendingTopic
import ext.ModifierExt
import theme.ThemeColors
import typography.StoryTextStyles

/**
 * The trending topics carousel: its title, then one card per topic in a row; a tap hands the
 * topic on. Lozenges draw each topic as a rounded outlined pill, otherwise as a plain label. The
 * paddings are Dps' Floats, as the Java builders pass them; rowModifier is the feed's extra
 * modifier for the row.
 */
@Composable
fun TrendingTopics(
    title: String?,
    imagesEndpoint: String?,
    lozengesEnabled: Boolean,
    topics: List<*>,
    onTopicSelected: (TrendingTopic?) -> Unit,
    showTitle: Boolean = true,
    rowModifier: ((Modifier) -> Modifier)? = null,
    contentPadding: Float = 0f,
    titlePadding: Float = 8f,
    topicsPadding: Float = 8f,
) {
    // The theme gives the colour as a packed Long; toULong keeps its bits for the Color
    // constructor.
    val textColor = Color(ThemeColors.textColor().toULong())
    Column(Modifier.padding(vertical = Dp(contentPadding))) {
        // A blank title is not shown even when showTitle is true.
        if (showTitle && !title.isNullOrBlank()) {
            Text(title, Modifier.padding(Dp(titlePadding)), color = textColor, style = StoryTextStyles.headerMedium())
        }
        // The row uses titlePadding at its ends, so the first topic lines up with the title's
        // text.
        LazyRow(
            ModifierExt.applyOptional(Modifier, rowModifier),
            contentPadding = PaddingValues(horizontal = Dp(titlePadding)),
            horizontalArrangement = Arrangement.spacedBy(Dp(topicsPadding)),
        ) {
            // Entries that are not TrendingTopic are skipped, and a topic with a null title shows
            // an empty label.
            items(topics.filterIsInstance<TrendingTopic>()) { topic ->
                val label = topic.title.orEmpty()
                if (lozengesEnabled) {
                    // RoundedCornerShape(50) rounds each end by 50% of the height, which gives a
                    // pill. It is drawn with a transparent fill and a 1dp border in the accent
                    // colour.
                    Surface(
                        Modifier.clickable { onTopicSelected(topic) },
                        shape = RoundedCornerShape(50),
                        color = Color.Transparent,
                        border = BorderStroke(1.dp, Color(ThemeColors.accentColor().toULong())),
                    ) {
                        Text(label, Modifier.padding(horizontal = 14.dp, vertical = 6.dp), color = textColor, style = StoryTextStyles.labelMedium())
                    }
                } else {
                    // clickable comes before padding, so the padded area around the label can be
                    // tapped too.
                    Text(label, Modifier.clickable { onTopicSelected(topic) }.padding(vertical = 6.dp), color = textColor, style = StoryTextStyles.labelMedium())
                }
            }
        }
    }
}
