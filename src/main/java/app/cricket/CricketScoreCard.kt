package app.cricket

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import topics.InningUiModel
import topics.ScoreCardUiModel

/**
 * A cricket scorecard's fixtures as a row of cards (as ScoreList), each side showing its innings:
 * runs/wickets with the overs of the innings under way, the two innings joined by "&".
 */
@Composable
@JvmName("cricketScoreCard")
fun cricketScoreCard(
    scores: List<ScoreCardUiModel>,
    titleStyle: TextStyle,
    kickerStyle: TextStyle,
    teamStyle: TextStyle,
    scoreStyle: TextStyle,
    liveStyle: TextStyle,
    accentColor: Color,
    onScoreClick: ((ScoreCardUiModel) -> Unit)? = null
) {
    ScoreCardRow(scores, kickerStyle, titleStyle, teamStyle, scoreStyle, liveStyle, kickerStyle, accentColor, onScoreClick) { team ->
        listOfNotNull(team.firstInnings, team.secondInnings).map { it.text() }.filter { it.isNotEmpty() }
            .joinToString(" & ").ifEmpty { team.score ?: "" }
    }
}

private fun InningUiModel.text(): String {
    val total = runs ?: totalRuns ?: return ""
    val wicketsText = if (allOut == true || wickets == null || wickets >= 10) "" else "/$wickets"
    val declaredText = if (declared == true) "d" else ""
    val oversText = if (current == true && overs != null) " ($overs)" else ""
    return "$total$wicketsText$declaredText$oversText"
}
