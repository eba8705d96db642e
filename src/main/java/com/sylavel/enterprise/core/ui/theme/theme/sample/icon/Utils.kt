/*
 * Lists every drawable whose name starts with "ic_" by reading the fields of R.drawable through
 * reflection and groups them into categories, then draws them in a fixed-column grid.
 * getIconsByCategory builds the category map once, and AllIconsSingleScreen sorts it, optionally
 * caps it and lays it out. In the grid, each category gets a full-width header row followed by its
 * icons.
 */
package com.sylavel.enterprise.core.ui.theme.theme.sample.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sylavel.enterprise.core.ui.theme.R
import com.sylavel.enterprise.core.ui.theme.theme.Theme

@Composable
fun AllIconsSingleScreen(
    columns: Int = 16,
    iconSize: Int = 24,
    maxCategories: Int? = null,
    maxIconsPerCategory: Int? = null
) {
    // remember keeps the reflection scan from running again on every recomposition of this
    // composable.
    val iconsByCategory = remember { getIconsByCategory() }

    // Limit to the first categories (by name) and the first icons (by name) of each category
    val sortedEntries = iconsByCategory.toSortedMap().entries
    // toSortedMap orders categories alphabetically, so a null maxCategories keeps all of them and
    // otherwise only the first few names are kept.
    val filteredCategories = maxCategories?.let { sortedEntries.take(it) } ?: sortedEntries
    // associate keeps insertion order, so the alphabetical order of categories and of icon names
    // (third) carries through to the grid.
    val finalIcons = filteredCategories.associate { entry ->
        entry.key to (maxIconsPerCategory?.let { entry.value.sortedBy { it.third }.take(it) } ?: entry.value.sortedBy { it.third })
    }

    // The header item spans all columns, so each category starts on a new row.
    LazyVerticalGrid(columns = GridCells.Fixed(columns)) {
        finalIcons.forEach { (category, icons) ->
            item(span = { GridItemSpan(columns) }) {
                Text(
                    text = category.replaceFirstChar { it.uppercase() },
                    modifier = Modifier.padding(vertical = 8.dp),
                    fontSize = 12.sp,
                )
            }
            items(icons.size) { index ->
                val icon = icons[index]
                Column(
                    modifier = Modifier
                        .padding(Theme.sizing.sizing025.value),
                ) {
                    Image(
                        modifier = Modifier.size(iconSize.dp),
                        painter = painterResource(id = icon.second),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

fun getIconsByCategory(): Map<String, List<Triple<String, Int, String>>> {
    return R.drawable::class.java.fields
        .mapNotNull {
            try {
                // getInt(null) reads the static int id of each R.drawable field.
                val resId = it.getInt(null)
                val name = it.name
                if (name.startsWith("ic_")) {
                    val parts = name.substringAfter("ic_").split("_")
                    // For "ic_arrow_left" the parts are ["arrow","left"] and the category is
                    // "arrow", while "ic_home" gives one part and lands in "other".
                    val category = if (parts.size > 1) parts[0] else "other"
                    Triple(category, resId, name)
                } else null
            } catch (e: Exception) {
                e.printStackTrace()
                // The exception is rethrown, so one unreadable field aborts the whole scan.
                throw e
            }
        }
        .groupBy({ it.first }, { it })
}
