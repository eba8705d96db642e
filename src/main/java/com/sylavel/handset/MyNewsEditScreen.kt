/*
 * Shows the My News editor: a spinner while the section configs load, then tabs of followable
 * entries bound to an EditMyNewsViewModel, plus a dialog for reordering the followed ones. State
 * comes from two view model flows: the ui state drives the tabs, counts, search and save, and the
 * order dialog state supplies the followed list. Taps go back to the view model as follow toggles,
 * search text, moves and the save request. The screen itself keeps only which tab is open and
 * whether the dialog shows. A Successful save finishes the activity with RESULT_OK.
 */
package com.sylavel.handset

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.feed.AppConfigHelper
import com.sylavel.couriermail.R
import com.sylavel.handset.ui.states.Failure
import com.sylavel.handset.ui.states.SaveInProgress
import com.sylavel.handset.ui.states.Successful
import com.sylavel.handset.viewmodel.EditMyNewsViewModel
import ta0.d_2

/**
 * Edit My News: the sections, teams and authors one can follow (searchable), follow and unfollow
 * them, put the followed ones in order, and save. The lists come from the sitemap, teams and
 * authors configs, loaded first.
 */
@Composable
fun MyNewsEditScreen() {
    val context = LocalContext.current
    var loaded by remember { mutableStateOf(false) }
    // Runs once on entry. hiltViewModel() is only reached once loaded is true, so the view model
    // is created after the configs load. loaded uses remember, so a recreated activity loads
    // again.
    LaunchedEffect(Unit) {
        AppConfigHelper.loadSectionConfigs(context)
        loaded = true
    }
    if (loaded) MyNewsEditContent(hiltViewModel()) else Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
private fun MyNewsEditContent(viewModel: EditMyNewsViewModel) {
    val activity = LocalContext.current as? Activity
    val state by viewModel.uiStateFlow.collectAsState()
    val order by viewModel.orderDialogFlow.collectAsState()
    // page and ordering use rememberSaveable, so the open tab and an open order dialog survive a
    // configuration change, unlike loaded above.
    var page by rememberSaveable { mutableIntStateOf(0) }
    var ordering by rememberSaveable { mutableStateOf(false) }
    // Re-runs whenever the save state changes and acts only on Successful.
    LaunchedEffect(state.saveState) {
        if (state.saveState == Successful) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }
    Column(Modifier.fillMaxSize().padding(top = 24.dp)) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { activity?.finish() }) { Text(stringResource(R.string.my_news_edit_cancel)) }
            Text(stringResource(R.string.my_news_edit_title), Modifier.weight(1f))
            // Order only opens the dialog; each move made in it goes to the view model at once.
            TextButton(onClick = { ordering = true }) { Text(stringResource(R.string.my_news_edit_order)) }
            // Save is never disabled here; progress or failure shows through the save state text
            // below.
            TextButton(onClick = { viewModel.onSaveClicked() }) { Text(stringResource(R.string.my_news_edit_save)) }
        }
        // The limit notice is appended after a space only while isLimitReached is true.
        Text(
            stringResource(R.string.my_news_edit_count, state.selectedCount) +
                if (state.isLimitReached) " " + stringResource(R.string.my_news_edit_limit) else "",
            Modifier.padding(horizontal = 16.dp),
        )
        when (val saving = state.saveState) {
            SaveInProgress -> Text(stringResource(R.string.my_news_edit_saving), Modifier.padding(horizontal = 16.dp))
            is Failure -> Text(saving.errorMessage, Modifier.padding(horizontal = 16.dp))
            else -> Unit
        }
        OutlinedTextField(
            value = state.searchQuery,
            onValueChange = viewModel::onSearchQueryChanged,
            label = { Text(stringResource(R.string.my_news_edit_search)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
        // page is clamped only for the TabRow. With 3 pages and page 5, the TabRow is given 2, and
        // with no pages it is given 0. page itself stays 5, so getOrNull below yields no entries
        // and no Tab reports itself selected.
        TabRow(selectedTabIndex = page.coerceIn(0, (state.sectionPages.size - 1).coerceAtLeast(0))) {
            state.sectionPages.forEachIndexed { index, sectionPage ->
                Tab(selected = index == page, onClick = { page = index }, text = { Text(sectionPage.pageTitle) })
            }
        }
        // Copies, so that a choice changed in place shows.
        val entries = state.sectionPages.getOrNull(page)?.menuData.orEmpty().map { it.copy() }
        LazyColumn(Modifier.fillMaxSize()) {
            // Keys pair the position with the entry's key, so entries sharing a key on one page
            // stay distinct.
            itemsIndexed(entries, key = { index, entry -> "$index:${entry.key}" }) { _, entry ->
                Row(
                    Modifier.fillMaxWidth().clickable { viewModel.onFollowToggled(!entry.selected, entry) }.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(entry.title, Modifier.weight(1f))
                    Text(stringResource(if (entry.selected) R.string.my_news_unfollow else R.string.my_news_follow))
                }
                HorizontalDivider()
            }
        }
    }
    if (ordering) {
        // toList takes a snapshot of the followed list for this composition, so the indexes the
        // move buttons send match the rows drawn.
        val followed = order.followedList.toList()
        // Dismissing by tapping outside or pressing back does the same as Cancel: it calls
        // resetOrderDialog, then closes the dialog.
        AlertDialog(
            onDismissRequest = { viewModel.resetOrderDialog(); ordering = false },
            title = { Text(stringResource(R.string.my_news_edit_order)) },
            text = {
                Column {
                    followed.forEachIndexed { index, section ->
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            Text(section.title ?: section.slug.orEmpty(), Modifier.weight(1f))
                            // Move up is disabled on the first row. On the row at index 2 it asks
                            // to move from 2 to 1, with each index wrapped in d_2.
                            TextButton(enabled = index > 0, onClick = { viewModel.onOrderMoved(d_2(index), d_2(index - 1)) }) {
                                Text(stringResource(R.string.my_news_move_up))
                            }
                        }
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = { viewModel.cancelOrderChanges(); ordering = false }) {
                    Text(stringResource(R.string.my_news_edit_done))
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.resetOrderDialog(); ordering = false }) {
                    Text(stringResource(R.string.my_news_edit_cancel))
                }
            },
        )
    }
}
