/*
 * Lays out the menu screen as a Compose column: a top app bar with a back button, then one
 * scrolling list that runs the three entry lists one after another. The caller owns all the data
 * and both callbacks, and the function keeps no state of its own, so each recomposition redraws
 * from the lists passed in. Apart from skipping empty lists, the only entry it leaves out is
 * SuperCoach from the second list.
 */
package com.sylavel.handset

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sylavel.commonui.models.MenuData
import com.sylavel.couriermail.R
import com.sylavel.handset.utils.MenuItemType

/**
 * The menu: the site map's sections, then the explore entries, then the footer entries, each list
 * under a divider. A tap hands the entry and its place in its list on; SuperCoach entries show only
 * when showSuperCoach is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MenuActivityLayout(
    primaryMenuItems: List<MenuData>,
    secondaryMenuItems: List<MenuData>,
    footerMenuItems: List<MenuData>,
    onMenuItemClick: (MenuData, Int?) -> Unit,
    onBackClick: () -> Unit,
    showSuperCoach: Boolean
) {
    // Keeps an entry unless it is SuperCoach and showSuperCoach is false; for example, with the
    // flag false, a second list of [Explore, SuperCoach] becomes [Explore]. Only the second list
    // is filtered, so a SuperCoach entry in the first or footer list would still show.
    val secondary = secondaryMenuItems.filter { showSuperCoach || it.id != MenuItemType.SUPER_COACH.id }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.label_menu)) },
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.label_back))
                }
            }
        )
        LazyColumn(Modifier.fillMaxSize()) {
            // Empty lists are dropped before indexing, so listIndex counts only the lists shown. A
            // divider therefore falls only between two shown lists, never at the top or twice in a
            // row; for example, with an empty second list there is a single divider, between the
            // sections and the footer.
            listOf(primaryMenuItems, secondary, footerMenuItems).filter { it.isNotEmpty() }
                .forEachIndexed { listIndex, items ->
                    if (listIndex > 0) item { HorizontalDivider() }
                    // index is the entry's place within its own list, not within the whole menu,
                    // so the first footer entry reports 0 just like the first section. The style
                    // test compares by identity with primaryMenuItems, which passes through
                    // unfiltered, so the first list gets titleMedium; the filtered second list is
                    // always a new list and gets bodyLarge. A null title shows as empty text.
                    itemsIndexed(items) { index, menuData ->
                        Text(
                            text = menuData.title.orEmpty(),
                            style = if (items === primaryMenuItems) MaterialTheme.typography.titleMedium
                            else MaterialTheme.typography.bodyLarge,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onMenuItemClick(menuData, index) }
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                        )
                    }
                }
        }
    }
}
