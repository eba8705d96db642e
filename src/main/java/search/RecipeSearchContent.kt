/*
 * Builds the recipe search tab from two view model flows: stateFlow picks between prediction lines
 * and the recent-search and recently-viewed sections, and queryFlow holds the field's text.
 * Typing, focus and clearing go to the view model. A search saves the term and hands it to
 * onSearch, while a viewed recipe is tracked and handed to onRecipeClick. Both pass one
 * activity-result launcher, whose return sends Reset so the lists reload.
 */
package search

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.sylavel.torvitec.R
import com.sylavel.torvitec.viewmodel.RecipeRecentSearchViewModel

/**
 * The search screen's Recipes tab: a search field; while it has focus, the search terms that begin
 * with the typed text, otherwise the recent searches and the recipes viewed from them. A search
 * opens the results, a viewed recipe its page; coming back reloads the recent lists.
 */
@Composable
fun RecipeSearchContent(
    onSearch: (String, ManagedActivityResultLauncher<Intent, ActivityResult>?) -> Unit,
    onRecipeClick: (String, ManagedActivityResultLauncher<Intent, ActivityResult>?) -> Unit,
    model: RecipeRecentSearchViewModel,
) {
    val state by model.stateFlow.collectAsState()
    val query by model.queryFlow.collectAsState()
    // Remembered across recompositions, so the same launcher goes out with every search or recipe
    // opening. Any result code, even a cancel, triggers Reset.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        model.onEvent(RecipeSearchEvent.Reset)
    }
    // Saving before onSearch means the term is already stored when Reset reloads the recent list
    // on return.
    val search = { text: String ->
        model.saveSearchedItem(text)
        onSearch(text, launcher)
    }
    Column(Modifier.fillMaxSize()) {
        // The clear icon shows only while the query is non-empty, and the keyboard's search key
        // does nothing for blank text such as three spaces.
        TextField(
            value = query,
            onValueChange = model::onQueryChanged,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).onFocusChanged(model::onFocusChanged),
            placeholder = { Text(stringResource(R.string.search_recipes_hint)) },
            trailingIcon = {
                if (query.isNotEmpty()) IconButton(onClick = model::clearSearch) {
                    Icon(Icons.Filled.Close, stringResource(R.string.search_close))
                }
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { if (query.isNotBlank()) search(query) }),
        )
        LazyColumn {
            // PREDICTION shows only the matches. Any other mode shows the two recent sections,
            // each heading drawn only when its list has items.
            if (state.mode == SearchMode.PREDICTION) {
                items(state.predictions) { prediction -> Line(prediction) { search(prediction) } }
            } else {
                if (state.recentItems.isNotEmpty()) item { Heading(stringResource(R.string.search_recent_searches)) }
                items(state.recentItems) { recent -> Line(recent) { search(recent) } }
                if (state.viewedItems.isNotEmpty()) item { Heading(stringResource(R.string.search_recently_viewed)) }
                // itemsIndexed supplies the zero-based position the tracking event reports, for
                // example 2 for the third viewed recipe.
                itemsIndexed(state.viewedItems) { index, item ->
                    Line(item.title) {
                        // The event carries the field's text at tap time, which may be empty.
                        model.onEvent(RecipeSearchEvent.TrackingEvent(index, item.recipeId, item.title, query))
                        onRecipeClick(item.recipeId, launcher)
                    }
                }
            }
        }
    }
}

@Composable
private fun Heading(text: String) {
    Text(text, Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp), style = MaterialTheme.typography.titleSmall)
}

/**
 * clickable comes before padding, so the whole padded line, not just its text, takes the tap; a
 * divider follows every line.
 */
@Composable
private fun Line(text: String, onClick: () -> Unit) {
    Text(text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
    HorizontalDivider()
}
