/*
 * Shows a header row with a "Teams" title and a switch, and below it a horizontal lazy row of team
 * badges with names. The switch drives local state that both hides the row and is reported to
 * onToggle. Only TeamCarousalItem elements of the untyped list are drawn, and a tap passes the
 * tapped item to onTeamClick when that callback is set.
 */
@file:JvmName("TeamsCarousalKt")

package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import teams.TeamCarousalItem

/**
 * The teams carousel: a switch to show or hide it (reported to onToggle), then each team's badge and
 * name side by side; a tap hands the team to onTeamClick.
 */
@Composable
fun TeamsCarousal(
    teams: List<*>,
    modifier: Modifier = Modifier,
    nameStyle: TextStyle,
    onTeamClick: ((Any?) -> Unit)?,
    onToggle: (Boolean) -> Unit,
) {
    // remember keeps the flag across recompositions only; it starts true again whenever the
    // carousel re-enters composition, and the parent cannot set it.
    var shown by remember { mutableStateOf(true) }
    Column(modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Teams", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            // Local state changes first and onToggle is only told afterwards, so the parent
            // observes the switch but has no way to veto it.
            Switch(shown, { shown = it; onToggle(it) })
        }
        // When hidden, the LazyRow leaves composition entirely rather than being drawn empty.
        if (shown) {
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Any element that is not a TeamCarousalItem is dropped, nulls included: a list of
                // ["x", team] shows one badge.
                items(teams.filterIsInstance<TeamCarousalItem>()) { team ->
                    Column(Modifier.clickable { onTeamClick?.invoke(team) }, horizontalAlignment = Alignment.CenterHorizontally) {
                        // The badge is cropped to fill a 56.dp circle; a null title shows an empty
                        // name.
                        AsyncImage(team.image, null, Modifier.size(56.dp).clip(CircleShape), contentScale = ContentScale.Crop)
                        Text(team.title.orEmpty(), style = nameStyle)
                    }
                }
            }
        }
    }
}
