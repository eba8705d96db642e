/*
 * Draws the search screen from the view model's state: a query field with a close button, then one
 * body chosen by the current SearchState. The field's text is held locally and mirrored to the
 * model as QueryChanged on every keystroke. The keyboard's search action sends Submit, and tapping
 * a recent search or a suggestion sends both through the search lambda. The suggestion and news
 * states carry their own flows, which are collected only while that state is shown.
 */
package newssearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sylavel.couriermail.R
import com.sylavel.handset.viewmodel.SearchViewModel
import search.SearchEvent
import search.SearchState

/**
 * The news search: a query field, then the recent searches, the suggestions while typing, the
 * matching stories after a search (a tap hands on the story's content type, id and address), or
 * the empty and error states.
 */
@Composable
fun SearchBar(
    searchViewModel: SearchViewModel?,
    onItemClick: (contentType: String?, contentId: String, canonicalLink: String?) -> Unit,
    onCloseButtonPressed: () -> Unit,
) {
    // A supplied view model wins; with null, one is taken from the composition's
    // ViewModelStoreOwner.
    val model = searchViewModel ?: viewModel<SearchViewModel>()
    val state by model.uiState.collectAsState()
    // Seeded once from the model's current query and kept across recompositions. It is never
    // re-read from the model afterwards, so every change must update both this variable and the
    // model.
    var query by remember { mutableStateOf(model.getQuery()) }
    // Sets the field text first, so a tapped entry appears in the field. QueryChanged is sent
    // before Submit so that the model searches the new text, not the previous one.
    val search = { text: String ->
        query = text
        model.sendEvent(SearchEvent.QueryChanged(text))
        model.sendEvent(SearchEvent.Submit)
    }
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextField(
                value = query,
                onValueChange = {
                    query = it
                    model.sendEvent(SearchEvent.QueryChanged(it))
                },
                modifier = Modifier.weight(1f),
                placeholder = { Text(stringResource(R.string.search_hint)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { model.sendEvent(SearchEvent.Submit) }),
            )
            IconButton(onClick = onCloseButtonPressed) {
                Icon(Icons.Filled.Close, stringResource(R.string.search_close))
            }
        }
        // Binding the state to shown lets each branch smart-cast to its fields. Loading and Error
        // are matched as single objects, the other states by type.
        when (val shown = state) {
            is SearchState.Default -> LazyColumn {
                // The clear button appears only when there are recent searches to clear.
                if (shown.recentSearches.isNotEmpty()) item {
                    TextButton(onClick = { model.sendEvent(SearchEvent.Clear) }) { Text(stringResource(R.string.search_clear_recent)) }
                }
                // Tapping a recent entry runs a full search for it, not just filling the field.
                items(shown.recentSearches) { recent ->
                    Line(recent) { search(recent) }
                }
            }
            is SearchState.Suggestions -> {
                // Collected inside the branch, so the collection starts when this state appears
                // and stops when another state replaces it.
                val suggestions by shown.results.flow.collectAsState()
                LazyColumn {
                    items(suggestions) { suggestion ->
                        Line(suggestion.query) { search(suggestion.query) }
                    }
                }
            }
            is SearchState.News -> {
                val stories by shown.results.flow.collectAsState()
                LazyColumn {
                    items(stories) { story ->
                        Line(story.title.orEmpty()) { onItemClick(story.contentType, story.objectID, story.canonicalUrl) }
                    }
                }
            }
            SearchState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            is SearchState.Empty -> Message(stringResource(R.string.search_no_results, shown.query))
            SearchState.Error -> Message(stringResource(R.string.search_error))
        }
    }
}

/**
 * One full-width tappable row with a divider under it. Padding comes after clickable in the
 * modifier chain, so the whole padded area responds to taps.
 */
@Composable
private fun Line(text: String, onClick: () -> Unit) {
    Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
    HorizontalDivider()
}

@Composable
private fun Message(text: String) {
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) { Text(text) }
}
