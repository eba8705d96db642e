/*
 * Draws the recipe search results from SearchResultViewModel's search state, query and selected
 * sort index. The top bar shows the query with back and close, and a row of sort lozenges sends
 * SortChanged events. The body is a spinner, an empty message, or a two-column grid of cards with
 * a count header and the site link at the end. Paging is driven from the grid itself: composing
 * the last card may call search for the next page.
 */
package search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.palette.LocalDesignToken
import app.palette.LocalPadding
import com.sylavel.torvitec.R
import com.sylavel.torvitec.viewmodel.SearchResultViewModel
import components.AppTopBar
import state.LoadState
import state.SearchEvent
import theme.accentColor
import torvitec.index.Lozenge
import torvitec.index.RecipeCard

/**
 * The recipe search's results: the sorts as lozenges, how many recipes match, their cards two a
 * row (the next page asked for at the end) or, when none match, the empty state; and the recipe
 * site's link.
 */
@Composable
fun SearchResultScreenContainer(
    onBackButtonClick: () -> Unit,
    onSearchResultCloseButtonClick: () -> Unit,
    handleRecipeItemClick: (String) -> Unit,
    onDeliciousLinkClick: () -> Unit,
    viewModel: SearchResultViewModel = hiltViewModel(),
) {
    val state by viewModel.searchState.collectAsState()
    val query by viewModel.query.collectAsState()
    val sortIndex by viewModel.sortIndex.collectAsState()
    // System back takes the same path as the top bar's back arrow.
    BackHandler(onBack = onBackButtonClick)
    Scaffold(topBar = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the top bar all the width except the close button's.
            Box(Modifier.weight(1f)) { AppTopBar(title = query, onBackClick = onBackButtonClick, showTitle = true) }
            IconButton(onClick = onSearchResultCloseButtonClick) { Icon(Icons.Filled.Close, contentDescription = "Close") }
        }
    }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            LazyRow(contentPadding = PaddingValues(LocalPadding.current.small)) {
                // A lozenge is selected when its position matches sortIndex; a tap sends its
                // value, label and position.
                itemsIndexed(SearchResultViewModel.sortOptions) { index, option ->
                    Lozenge(option.label.orEmpty(), index == sortIndex) {
                        viewModel.onEvent(SearchEvent.SortChanged(option.value, option.label, index))
                    }
                }
            }
            // Kept as a composable lambda so the same link appears under the empty message and as
            // the grid's last row.
            val siteLink = @Composable {
                Text(
                    stringResource(R.string.recipes_site_link),
                    color = accentColor,
                    modifier = Modifier.clickable(onClick = onDeliciousLinkClick).padding(LocalPadding.current.medium),
                )
            }
            when {
                // Order matters: isLoading is checked first, so a loading state shows the spinner
                // even when isEmpty is also true.
                state.isLoading -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator(color = accentColor) }
                state.isEmpty -> Column(Modifier.padding(LocalPadding.current.medium)) {
                    Text(stringResource(R.string.recipes_none_found), color = LocalDesignToken.current.secondaryText)
                    siteLink()
                }
                else -> LazyVerticalGrid(columns = GridCells.Fixed(2), contentPadding = PaddingValues(LocalPadding.current.small)) {
                    item(span = { GridItemSpan(2) }) {
                        // A null total is shown as 0. The count both picks the plural form and
                        // fills the text, and the two-column span makes the header full width.
                        Text(pluralStringResource(R.plurals.recipes_found, state.total ?: 0, state.total ?: 0), Modifier.padding(LocalPadding.current.small))
                    }
                    // Keyed by recipe id, so ids must be unique within results, since a lazy grid
                    // rejects repeated keys.
                    itemsIndexed(state.results, key = { _, recipe -> recipe.id }) { index, recipe ->
                        RecipeCard(recipe) {
                            // Tracking is sent before navigating, with the card's position in
                            // results.
                            viewModel.trackFeatureClick(index, recipe.title, "search", "search results")
                            handleRecipeItemClick(recipe.id)
                        }
                        if (index == state.results.lastIndex && viewModel.hasMore && viewModel.loadState == LoadState.IDLE) {
                            // Keyed on the list size, the effect runs once per size. With 20
                            // results, card 19 calls search; after 20 more arrive, card 39 does so
                            // under key 40.
                            LaunchedEffect(state.results.size) { viewModel.search() }
                        }
                    }
                    // The site link closes the grid at full width.
                    item(span = { GridItemSpan(2) }) { siteLink() }
                }
            }
        }
    }
}
