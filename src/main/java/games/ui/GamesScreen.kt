/*
 * Shows an optional title above a lazy list of game cards, each drawn as a bundled image chosen
 * from its icon string. On first composition the screen asks the view model to check access.
 * Tapping a card passes its UI model back to the caller.
 */
package games.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.access.BreachEvent
import app.access.GamesUiState
import com.sylavel.taldatia.games.R
import com.sylavel.taldatia.games.viewmodel.GamesViewModel
import gamecards.GamesCardUIModel
import layout.LocalSpace
import layout.Space2
import app.cricket.NewsText

@Composable
fun GameCard(
    gamesCardUiModel: GamesCardUIModel,
    onGameCardClick: (GamesCardUIModel) -> Unit,
    space: Space2,
) {
    // The outer padding, then the border, then the inner padding place the border between two
    // gaps. Because clickable comes after the inner padding, taps on the gaps or the border do
    // nothing.
    Image(
        modifier = Modifier
            .fillMaxWidth()
            .height(space.s230.dp)
            .padding(space.s02.dp)
            .background(Color.Transparent, RectangleShape)
            .border(1.dp, Color.Black, RectangleShape)
            .padding(
                start = space.s04.dp,
                top = space.s04.dp,
                end = space.s04.dp,
                bottom = space.s02.dp
            )
            .clickable { onGameCardClick.invoke(gamesCardUiModel) },
        painter = painterResource(id = getGameImage(gamesCardUiModel.icon)),
        contentDescription = null,
        contentScale = ContentScale.Fit,
    )
}


@Composable
fun GamesScreen(
    gamesViewModel: GamesViewModel,
    onGameCardClick: (GamesCardUIModel) -> Unit,
    uiState: GamesUiState,
    showTitle: Boolean,
) {
    val space = LocalSpace.current
    // Keyed on Unit, this sends VerifyGamesAccess once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        gamesViewModel.setEvent(BreachEvent.VerifyGamesAccess.copy)
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (showTitle) {
            NewsText(
                text = stringResource(id = R.string.games),
                modifier = Modifier
                    .padding(start = space.s16.dp, top = space.s16.dp, bottom = space.s16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
            )
        }

        // Cards render in the order of gamesCardList. An empty list shows nothing, leaving only
        // the title when showTitle is true.
        LazyColumn {
            items(
                count = uiState.gamesCardList.size,
                key = { uiState.gamesCardList[it].uniqueKey },
            ) {
                GameCard(uiState.gamesCardList[it], onGameCardClick, space)
            }
        }
    }
}

// Maps the card's drawable path to a bundled image, falling back to a placeholder.
private fun getGameImage(icon: String?): Int {
    // Matching is an exact, case-sensitive string compare. For example, "drawable/shark_quiz" maps
    // to its drawable, while null or "drawable/Shark_Quiz" falls to the placeholder.
    return when (icon) {
        "drawable/puzzles_sudoku" -> R.drawable.puzzles_sudoku
        "drawable/puzzles_quick" -> R.drawable.puzzles_quick
        "drawable/shark_quiz" -> R.drawable.shark_quiz
        "drawable/puzzles_cryptic" -> R.drawable.puzzles_cryptic
        else -> R.drawable.ic_placeholder_temp
    }
}
