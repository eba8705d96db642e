package app.pager

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun ScrollablePagerDots(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    pageCount: Int,
    maxVisibleDots: Int = 5,
    inactiveDotSize: Dp = 8.dp,
    activeDotSize: Dp = 10.dp,
    dotSpacing: Dp = 8.dp,
    activeColour: Color = MaterialTheme.colors.primary,
    inactiveColour: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.4f),
    clickable: Boolean = false
) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    val visibleCount = minOf(maxVisibleDots, pageCount)
    val effectiveDotSize = maxOf(inactiveDotSize, activeDotSize)
    val rowWidth = remember(visibleCount, effectiveDotSize, dotSpacing) {
        // Width fits exactly visibleCount dots at the larger size, so the active dot never clips;
        // e.g. 5 dots, 10dp, 8dp spacing gives 50 + 32 = 82dp.
        if (visibleCount <= 0) 0.dp else effectiveDotSize * visibleCount + (dotSpacing * (visibleCount - 1))
    }

    val currentPage = pagerState.currentPage

    // Scrolls the row so the current page's dot is centred once it leaves the visible range
    LaunchedEffect(currentPage, pageCount, visibleCount) {
        // Before the first layout there are no visible items, so this falls back to the stored
        // index and assumes visibleCount dots from there.
        val first = listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: listState.firstVisibleItemIndex
        val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: (first + visibleCount - 1)
        // Scrolls only when the current dot is off screen, so paging within the visible range
        // leaves the row still.
        if (currentPage < first || currentPage > last) {
            // E.g. 10 pages, 5 visible, page 7: 7 - 2 = 5, within [0, 5], showing dots 5–9; page 1
            // gives -1, clamped to 0.
            val midStart = (currentPage - visibleCount / 2).coerceIn(0, (pageCount - visibleCount).coerceAtLeast(0))
            listState.animateScrollToItem(midStart)
        }
    }

    LazyRow(
        modifier = modifier
            .width(rowWidth)
            .semantics {
                contentDescription = "Pager indicator"
            },
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(dotSpacing),
    ) {
        // Keying by index keeps each dot's size and colour animation tied to its page.
        items(count = pageCount, key = { it }) { index ->
            val isSelected = index == currentPage
            val targetSize = if (isSelected) activeDotSize else inactiveDotSize
            val animatedSize by animateDpAsState(targetValue = targetSize, label = "dotSize")
            val targetColor = if (isSelected) activeColour else inactiveColour
            val animatedColor by animateColorAsState(targetValue = targetColor, label = "dotColour")

            val baseDotModifier = Modifier
                .size(animatedSize)
                .clip(CircleShape)
                .background(animatedColor)

            val finalModifier = if (clickable) {
                baseDotModifier.clickable {
                    scope.launch { pagerState.animateScrollToPage(index) }
                }
            } else baseDotModifier

            Spacer(modifier = finalModifier)
        }
    }
}
