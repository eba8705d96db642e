/*
 * Draws a scorecard's fixtures as a horizontal row of fixed-width cards. ScoreList and
 * cricketScoreCard both hand their data to ScoreCardRow and differ only in the teamScore function,
 * which turns each side into its score text. ScoreCardRow builds each card from top to bottom: the
 * kicker (on a filled chip while live), the optional title, the home side and then the away side,
 * and the optional summary. A tap anywhere on a card passes its ScoreCardUiModel to onScoreClick.
 */
package app.cricket

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import topics.ScoreCardTeamUiModel
import topics.ScoreCardUiModel

/**
 * A scorecard's fixtures as a row of cards: the match-centre kicker (on an accent chip while the
 * match is live), the match's title, each side with its score, and the short summary. A tap
 * hands the fixture to onScoreClick.
 */
@Composable
@JvmName("ScoreList")
fun ScoreList(
    scores: List<ScoreCardUiModel>,
    kickerStyle: TextStyle,
    titleStyle: TextStyle,
    teamStyle: TextStyle,
    scoreStyle: TextStyle,
    liveStyle: TextStyle,
    summaryStyle: TextStyle,
    accentColor: Color,
    onScoreClick: ((ScoreCardUiModel) -> Unit)? = null
) {
    // Each side shows its score string as it is, and a null score shows as empty.
    ScoreCardRow(scores, kickerStyle, titleStyle, teamStyle, scoreStyle, liveStyle, summaryStyle, accentColor, onScoreClick) { it.score ?: "" }
}

/** The row of fixture cards both scorecards show; teamScore gives the score a side shows. */
@Composable
internal fun ScoreCardRow(
    scores: List<ScoreCardUiModel>,
    kickerStyle: TextStyle,
    titleStyle: TextStyle,
    teamStyle: TextStyle,
    scoreStyle: TextStyle,
    liveStyle: TextStyle,
    summaryStyle: TextStyle,
    accentColor: Color,
    onScoreClick: ((ScoreCardUiModel) -> Unit)?,
    teamScore: (ScoreCardTeamUiModel) -> String
) {
    // Cards scroll horizontally with 8 dp between them.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each card is 220 dp wide with a 1 dp accent border. Because clickable comes before
        // padding, the whole card, padding included, reacts to taps.
        items(scores) { score ->
            Column(
                modifier = Modifier
                    .width(220.dp)
                    .border(1.dp, accentColor, RoundedCornerShape(8.dp))
                    .clickable { onScoreClick?.invoke(score) }
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // A live match puts its kicker on an accent-filled chip in liveStyle; otherwise it
                // is plain kickerStyle text.
                if (score.isLive) {
                    Text(score.matchCenterKickerText, style = liveStyle,
                        modifier = Modifier.background(accentColor, RoundedCornerShape(4.dp)).padding(horizontal = 6.dp))
                } else {
                    Text(score.matchCenterKickerText, style = kickerStyle)
                }
                // The match title is shown only when present.
                score.matchTitle?.let { Text(it, style = titleStyle) }
                // The home side is always drawn above the away side.
                for (team in listOf(score.homeTeam, score.awayTeam)) {
                    Row {
                        // The team's logo value is shown as text, not as an image. weight(1f)
                        // pushes the score to the card's end, and a null logo leaves the name slot
                        // empty.
                        Text(team.logo ?: "", style = teamStyle, modifier = Modifier.weight(1f))
                        Text(teamScore(team), style = scoreStyle)
                    }
                }
                // The short summary closes the card when present.
                score.shortScoreSummary?.let { Text(it, style = summaryStyle) }
            }
        }
    }
}
