/*
 * Builds the video hub screen from the view model's UI state: a centred spinner while loading,
 * otherwise a scaffold whose lazy list renders each content entry by its section type. Taps on
 * titles, videos and carousels are turned into ViewEvent objects and passed to viewModel.setEvent,
 * so this composable only renders state and reports events. A remembered drawable id, driven by
 * the list's scroll position, picks the background painted behind the scaffold. The list always
 * ends with a feedback banner that calls navigateToDTTVFeedback.
 */
package dttv.hub

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sylavel.taldatia.dttv.R
import com.sylavel.taldatia.dttv.viewmodel.DTTVHomeScreenViewModel
import app.videos.ui.ViewEvent
import sections.CarouselItem
import sections.HeaderItem
import sections.MosaicItem
import sections.SectionItem
import ui.theme.color.ColorPalette
import layout.LocalSpace
import spacing.rememberVideoSpacing
import windowsize.isCompactWidth
import dttv.ui.RowCarouselSection
import dttv.ui.RowMosaicBlock
import dttv.ui.RowSectionTitle
import app.feedback.ui.FeedbackBannerKt
import androidx.compose.runtime.currentComposer

@Composable
fun DTTVHub(
    viewModel: DTTVHomeScreenViewModel,
    windowSizeClass: WindowSizeClass,
    navigateToDTTVFeedback: () -> Unit
) {

    // Orientation is read from the current configuration, so a rotation recomposes with new
    // spacing.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val videoHorizontalSpacing = rememberVideoSpacing(windowSizeClass, isLandscape)
    // Compact-width windows get the larger s32 value for the divider's vertical padding, and wider
    // windows get s24.
    val dividerPadding = (if (windowSizeClass.isCompactWidth()) LocalSpace.current.s32 else LocalSpace.current.s24).dp
    // Despite its name, this value is only used as the mosaic gutter, with s16 on compact width
    // and s08 otherwise.
    val topPadding = (if (windowSizeClass.isCompactWidth()) LocalSpace.current.s16 else LocalSpace.current.s08).dp

    // Collection pauses while the lifecycle is below STARTED, so the hub does not react to state
    // emitted while it is hidden.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val lazyListState = rememberLazyListState()
    // Holds a drawable resource id rather than a painter, so the background can change without
    // rebuilding the scaffold's other arguments; it starts on the gradient.
    val selectBackground = remember { mutableIntStateOf(R.drawable.dt_tv_bg_gradient) }

    // Switch to the plain black background once the list is scrolled past its first item.
    LaunchedEffect(lazyListState) {
        // snapshotFlow emits only when the index actually changes, so the background is written
        // once per threshold crossing. Because list item 0 is the header spacing, index 1 means
        // that spacing has scrolled fully off and the background turns black; scrolling back to 0
        // restores the gradient.
        snapshotFlow { lazyListState.firstVisibleItemIndex }.collect { index ->
            selectBackground.intValue = if (index > 0) R.drawable.dt_tv_bg_black else R.drawable.dt_tv_bg_gradient
        }
    }

    // While loading, neither the scaffold nor the list is composed.
    if (uiState.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = MaterialTheme.colorScheme.surface
            )
        }
    } else {
        // The background is painted on the scaffold itself and the container is transparent, so
        // the drawable shows through behind the top bar and the list.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painterResource(selectBackground.intValue),
                    contentScale = ContentScale.Crop
                ),
            topBar = { HubTopBar() },
            containerColor = Color.Transparent,
            contentWindowInsets = WindowInsets.systemBars.only(
                WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom
            )
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues)
            ) {
                // With no contents, the area under the top bar stays empty, and even the feedback
                // banner is not shown.
                if (uiState.contents.isNotEmpty()) {
                    LazyColumn(
                        modifier = Modifier.padding(
                            top = LocalSpace.current.s08.dp
                        ),
                        lazyListState
                    ) {
                        // This leading item shifts every content entry by one, so content index i
                        // sits at list index i+1, which is what the scroll threshold above counts.
                        item {
                            HubHeaderSpacing()
                        }

                        // Every entry is cast to SectionItem to get its key, so each entry must be
                        // a SectionItem. Keys must also be unique across the list, because
                        // LazyColumn rejects duplicate keys.
                        items(
                            count = uiState.contents.size,
                            key = { index -> (uiState.contents[index] as SectionItem).key() }
                        ) { index ->
                            val item = uiState.contents[index]

                            // Entries of any other SectionItem type keep their keyed slot but draw
                            // nothing.
                            when (item) {
                                is HeaderItem -> {
                                    // See-more on a title reports the header's own route and
                                    // title, so the view model can open the full section.
                                    RowSectionTitle(
                                        title = item.title,
                                        horizontalPadding = videoHorizontalSpacing,
                                        onSeeMoreClicked = {
                                            viewModel.setEvent(
                                                ViewEvent.SeeMoreClicked(
                                                    item.route,
                                                    item.title
                                                )
                                            )
                                        }
                                    )
                                    // Fixed gap between a title and the block that follows it.
                                    Spacer(Modifier.height(LocalSpace.current.s16.dp))
                                }

                                is MosaicItem -> {
                                    // The mosaic takes its column count from the item, and its
                                    // taps report no position, unlike carousel taps.
                                    RowMosaicBlock(
                                        gutter = topPadding,
                                        windowSizeClass = windowSizeClass,
                                        horizontalPadding = videoHorizontalSpacing,
                                        mosaicSize = item.columnCount,
                                        mosaicList = item.items,
                                        onItemClicked = { video ->
                                            viewModel.setEvent(
                                                ViewEvent.VideoItemClicked(
                                                    video,
                                                    "vertical.video.mosaic",
                                                    item.route,
                                                    null
                                                )
                                            )
                                        },
                                    )
                                }

                                is CarouselItem -> {
                                    // The gap comes before each carousel, so consecutive carousels
                                    // are separated by this spacer and the previous divider.
                                    Spacer(Modifier.height(LocalSpace.current.s24.dp))
                                    // A carousel reports three events: a video tap, a see-more
                                    // tap, and a completed swipe identified only by the carousel
                                    // title.
                                    RowCarouselSection(
                                        windowSizeClass = windowSizeClass,
                                        horizontalPadding = videoHorizontalSpacing,
                                        carousalData = item.items,
                                        onVideoClicked = { video, index ->
                                            viewModel.setEvent(
                                                ViewEvent.VideoItemClicked(
                                                    video,
                                                    "carousel-click",
                                                    item.route,
                                                    index + 1
                                                )
                                            )
                                        },
                                        onSeeMoreClicked = {
                                            viewModel.setEvent(
                                                ViewEvent.SeeMoreClicked(
                                                    item.route,
                                                    item.title
                                                )
                                            )
                                        },
                                        carouselScrollCompleteListener = {
                                            viewModel.setEvent(ViewEvent.CarouselSwiped(item.title))
                                        },
                                    )
                                    // A divider follows every carousel, including the last one
                                    // before the banner; its vertical padding is the
                                    // width-dependent dividerPadding.
                                    HorizontalDivider(
                                        modifier = Modifier.padding(
                                            horizontal = videoHorizontalSpacing,
                                            vertical = dividerPadding
                                        ),
                                        thickness = 1.dp,
                                        color = Color(ColorPalette.INSTANCE.paletteColor61.toULong())
                                    )
                                }

                                else -> Unit
                            }
                        }

                        // These spacing items bracket the banner, so it stays separated from the
                        // last section and from the list's end.
                        item { HubContentSpacing() }

                        item {
                            // The banner uses the same horizontal inset as the sections, passed as
                            // a raw float value, and its action opens the feedback screen through
                            // navigateToDTTVFeedback.
                            FeedbackBannerKt.FeedBackBanner(
                                stringResource(R.string.dttv_feedback_message),
                                videoHorizontalSpacing.value,
                                navigateToDTTVFeedback,
                                currentComposer,
                                0
                            )
                        }

                        // The footer spacing is the final item, so the banner can scroll clear of
                        // the bottom edge.
                        item { HubFooterSpacing() }
                    }
                }
            }
        }
    }
}
