/*
 * Shows a scrollable Material 3 tab row driven by an accompanist PagerState. The pager's
 * currentPage picks both the highlighted title and the indicator's place, while a tap only reports
 * its index through onTabClick. The selection therefore changes only once the caller moves the
 * pager. The container is white or black by isLightTheme.
 */
package tabs

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/** A row of tab titles over a pager: the pager's page is the chosen tab, underlined. */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun AppTabRow(
    pagerState: PagerState,
    tabTitles: List<String>,
    modifier: Modifier = Modifier,
    tabModifier: Modifier = Modifier,
    selectedColor: Color,
    unselectedColor: Color,
    indicatorHeight: Dp,
    tabSpacing: Dp,
    divider: @Composable () -> Unit,
    onTabClick: (Int) -> Unit,
    isLightTheme: Boolean,
) {
    // edgePadding 0.dp lets the first tab start at the row's edge. The indicator reads
    // positions[currentPage], so the pager's current page must be a valid tab index, i.e. no more
    // pages than tabTitles.
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        containerColor = if (isLightTheme) Color.White else Color.Black,
        edgePadding = 0.dp,
        indicator = { positions ->
            TabRowDefaults.SecondaryIndicator(
                Modifier.tabIndicatorOffset(positions[pagerState.currentPage]),
                height = indicatorHeight,
                color = selectedColor,
            )
        },
        divider = divider,
    ) {
        // Tabs match pages by position alone: title i stands for page i.
        tabTitles.forEachIndexed { index, title ->
            val selected = pagerState.currentPage == index
            // Every tab shares the one tabModifier.
            Tab(
                selected = selected,
                onClick = { onTabClick(index) },
                modifier = tabModifier,
                selectedContentColor = selectedColor,
                unselectedContentColor = unselectedColor,
            ) {
                // tabSpacing is inner padding on each side of a title, not a gap between tabs;
                // vertical 12.dp sets the tab's height around the text.
                Text(title, Modifier.padding(horizontal = tabSpacing, vertical = 12.dp), color = if (selected) selectedColor else unselectedColor)
            }
        }
    }
}
