/*
 * Shows the My Local editor in two stages: a spinner while the section configs load, then the
 * editor bound to an EditMyLocalViewModel. The view model holds all state in one ui state flow.
 * The screen reads that state and sends back search text, a tapped suburb and the save request.
 * When the save state turns Successful, the hosting activity is finished with RESULT_OK, while
 * Cancel finishes it without setting a result.
 */
package com.sylavel.handset

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.feed.AppConfigHelper
import com.sylavel.commonapi.model.location.Location
import com.sylavel.couriermail.R
import com.sylavel.handset.ui.states.Failure
import com.sylavel.handset.ui.states.SaveInProgress
import com.sylavel.handset.ui.states.Successful
import com.sylavel.handset.viewmodel.EditMyLocalViewModel

/**
 * Edit My Local: the suburb followed now, a search of the suburbs (by name or postcode), the one
 * chosen, and save. The suburbs come from the locations config, loaded first.
 */
@Composable
fun MyLocalEditScreen() {
    val context = LocalContext.current
    var loaded by remember { mutableStateOf(false) }
    // Runs once when the screen enters composition. hiltViewModel() is only reached once loaded is
    // true, so the view model is not created before the configs have loaded. loaded lives in
    // remember, so a recreated activity loads the configs again before the editor shows.
    LaunchedEffect(Unit) {
        AppConfigHelper.loadSectionConfigs(context)
        loaded = true
    }
    if (loaded) MyLocalEditContent(hiltViewModel()) else Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
private fun MyLocalEditContent(viewModel: EditMyLocalViewModel) {
    // as? gives null when the context is not an Activity; the ?. calls below then skip setting the
    // result and finishing.
    val activity = LocalContext.current as? Activity
    val state by viewModel.uiStateFlow.collectAsState()
    // Keyed on the save state, so this re-runs each time that state changes and acts only when it
    // becomes Successful; SaveInProgress and Failure are shown as text further down instead.
    LaunchedEffect(state.preferenceSaveState) {
        if (state.preferenceSaveState == Successful) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }
    Column(Modifier.fillMaxSize().padding(top = 24.dp)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { activity?.finish() }) { Text(stringResource(R.string.my_news_edit_cancel)) }
            Text(stringResource(R.string.my_local_edit_title), Modifier.weight(1f))
            // Save is enabled whenever newlySelectedLocation is non-null, so it can be pressed
            // even when the chosen suburb is the current one.
            TextButton(onClick = { viewModel.saveLocation() }, enabled = state.newlySelectedLocation != null) {
                Text(stringResource(R.string.my_news_edit_save))
            }
        }
        // With no current suburb, the my_local_none string fills the placeholder.
        Text(
            stringResource(R.string.my_local_current, state.currentLocation?.label() ?: stringResource(R.string.my_local_none)),
            Modifier.padding(horizontal = 16.dp),
        )
        // The chosen line shows only when the pick is not equal (!=) to the current suburb, so
        // picking the current suburb again adds no line.
        state.newlySelectedLocation?.takeIf { it != state.currentLocation }?.let {
            Text(stringResource(R.string.my_local_chosen, it.label()), Modifier.padding(horizontal = 16.dp))
        }
        when (val saving = state.preferenceSaveState) {
            SaveInProgress -> Text(stringResource(R.string.my_news_edit_saving), Modifier.padding(horizontal = 16.dp))
            is Failure -> Text(saving.errorMessage, Modifier.padding(horizontal = 16.dp))
            else -> Unit
        }
        OutlinedTextField(
            value = state.searchQuery,
            onValueChange = viewModel::filterLocations,
            label = { Text(stringResource(R.string.my_local_search)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
        // filterIsInstance keeps only the entries of locations that are Location, dropping nulls
        // and any other type.
        val found = state.locations.filterIsInstance<Location>()
        LazyColumn(Modifier.fillMaxSize()) {
            // The key joins the position and the label, for example "0:Northside 4000", so two
            // suburbs with the same name and postcode still get distinct keys.
            itemsIndexed(found, key = { index, location -> "$index:${location.label()}" }) { _, location ->
                Text(
                    location.label(),
                    Modifier.fillMaxWidth().clickable { viewModel.selectLocation(location) }.padding(16.dp),
                )
                HorizontalDivider()
            }
        }
    }
}

/**
 * Joins suburb and postcode with a space, skipping whichever is null: suburb "Northside" with a
 * null postcode gives "Northside", and both null give an empty string.
 */
private fun Location.label(): String = listOfNotNull(suburb, postcode).joinToString(" ")
