/*
 * Lays out one cricket match's scorecard from MatchScorecardData, using the text styles and
 * divider colour the caller passes in. The status line comes first, then one TeamRow for each
 * side, then the innings lines and sponsor logo when present, and a divider last. TeamRow is
 * shared by both sides, so the two rows line up the same way.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.scorecard.MatchScorecardData
import app.scorecard.TeamSummary
import coil.compose.AsyncImage

/** A cricket match's scorecard: its status, each team's flag, code and innings, the sponsor's logo. */
@Composable
fun CricketScorecard(
    data: MatchScorecardData,
    teamStyle: TextStyle,
    secondaryStyle: TextStyle,
    statusStyle: TextStyle,
    scoreStyle: TextStyle,
    dividerColor: Color,
) {
    Column(Modifier.padding(16.dp)) {
        // The "  ·  Test" suffix is added only for Test matches; otherwise the status shows as it
        // is.
        Text(data.status + if (data.isTest) "  ·  Test" else "", style = statusStyle)
        TeamRow(data.teamA, data.teamAInnings, teamStyle, scoreStyle)
        TeamRow(data.teamB, data.teamBInnings, teamStyle, scoreStyle)
        // Each innings line appears only when its value is non-null.
        data.firstInnings?.let { Text("1st innings: $it", style = secondaryStyle) }
        data.secondInnings?.let { Text("2nd innings: $it", style = secondaryStyle) }
        // Coil loads the sponsor logo from its URL into a fixed 64×24 dp box; with no URL nothing
        // is drawn.
        data.sponsorLogoUrl?.let { AsyncImage(model = it, contentDescription = "Sponsor", modifier = Modifier.size(64.dp, 24.dp)) }
        // The Spacer has no size of its own, so its 8 dp top padding is the gap above the divider.
        Spacer(Modifier.padding(top = 8.dp))
        androidx.compose.material3.HorizontalDivider(color = dividerColor)
    }
}

@Composable
private fun TeamRow(team: TeamSummary, innings: String, teamStyle: TextStyle, scoreStyle: TextStyle) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(vertical = 4.dp)) {
        // The flag is a drawable resource id. Without one, no image is drawn, but the 8 dp spacer
        // still indents the code.
        team.flag?.let { Image(painterResource(it), contentDescription = null, modifier = Modifier.size(24.dp)) }
        Spacer(Modifier.width(8.dp))
        Text(team.code, style = teamStyle, modifier = Modifier.weight(1f))
        Text(innings, style = scoreStyle)
    }
}
