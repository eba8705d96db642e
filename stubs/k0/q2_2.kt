@file:JvmName("q2_2")

package k0

import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Minified name of Compose Material's TabRowKt: a is ScrollableTabRow; hands on to it. */
@Composable
@JvmName("a")
fun a(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color = contentColorFor(backgroundColor),
    edgePadding: Dp = TabRowDefaults.ScrollableTabRowPadding,
    indicator: @Composable (List<TabPosition>) -> Unit,
    divider: @Composable () -> Unit = { TabRowDefaults.Divider() },
    tabs: @Composable () -> Unit,
) = ScrollableTabRow(selectedTabIndex, modifier, backgroundColor, contentColor, edgePadding, indicator, divider, tabs)
