/*
 * Renders the video hub from the view model's section state. While it loads, only a centred
 * spinner shows over the cropped black background. Once loaded, a lazy list walks displayItems and
 * picks a row composable for each UI model type: section titles, mosaic blocks and carousels. Each
 * row's clicks go back to view model methods. Each click first logs an analytics event and then
 * opens its target. One horizontal padding value, worked out from the window size class and the
 * orientation, is handed to each row and to the banner.
 */
package watchscreen

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.feedback.ui.FeedbackBannerKt
import com.sylavel.handset.ui.states.TVHubCarouselUiModel
import com.sylavel.handset.ui.states.TVHubMosaicUiModel
import com.sylavel.handset.ui.states.TVHubSectionTitleUiModel
import com.sylavel.handset.videohub.viewmodels.WatchScreenViewModel
import com.sylavel.taldatia.dttv.R
import dttv.ui.RowCarouselSection
import dttv.ui.RowMosaicBlock
import dttv.ui.RowSectionTitle
import layout.LocalSpace
import spacing.rememberVideoSpacing

/**
 * The older shell's video hub (WatchFragment): a spinner while its sections load, then each section's title (which
 * opens the section's own list), its mosaic rows and its carousel, and the feedback banner, which opens [openBannerPage].
 */
@Composable
fun StartUpScreen(viewModel: WatchScreenViewModel, windowSizeClass: WindowSizeClass, openBannerPage: () -> Unit) {
    // Collecting with the lifecycle pauses updates while the screen is below STARTED; each new
    // state recomposes the screen.
    val state by viewModel.videoSections.collectAsStateWithLifecycle()
    // Read from the current configuration, so a rotation recomposes with the padding for the new
    // orientation.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val horizontalPadding = rememberVideoSpacing(windowSizeClass, isLandscape)
    // One modifier serves both the loading box and the list, so the black art stays the same when
    // loading ends.
    val background = Modifier.fillMaxSize().paint(painterResource(R.drawable.dt_tv_bg_black), contentScale = ContentScale.Crop)

    // Returning early means neither the list nor the banner composes until loading is over.
    if (state.isLoading) {
        Box(modifier = background, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    // The top padding comes after the paint, so the background still fills the space above the
    // first item.
    LazyColumn(modifier = background.padding(top = LocalSpace.current.s16.dp)) {
        // Items are keyed by uiId so they keep their state when sections move; a repeated uiId
        // makes the lazy list throw, and item types other than the three below compose nothing and
        // take no space.
        items(state.displayItems, key = { it.uiId }) { item ->
            when (item) {
                is TVHubSectionTitleUiModel -> {
                    // A title opens the section's list by its slug, while a carousel's see-more
                    // opens it by its route.
                    RowSectionTitle(item.title, horizontalPadding) { viewModel.openCarouselIndex(item.slug, item.title) }
                    Spacer(Modifier.height(LocalSpace.current.s16.dp))
                }
                is TVHubMosaicUiModel -> RowMosaicBlock(
                    gutter = LocalSpace.current.s08.dp,
                    windowSizeClass = windowSizeClass,
                    horizontalPadding = horizontalPadding,
                    mosaicSize = item.numberOfColumn,
                    mosaicList = item.videoItems,
                    onItemClicked = { video ->
                        viewModel.logMosaicVideoClick(video, item.route)
                        viewModel.openVerticalVideo(video, item.route)
                    },
                )
                is TVHubCarouselUiModel -> {
                    // Together with the spacer below, this gives each carousel 24dp above and
                    // below, on top of the 16dp after any section title.
                    Spacer(Modifier.height(LocalSpace.current.s24.dp))
                    // A tile tap logs the tile's index and the carousel title before opening the
                    // video; a finished swipe only logs.
                    RowCarouselSection(
                        windowSizeClass = windowSizeClass,
                        horizontalPadding = horizontalPadding,
                        carousalData = item.carouselList,
                        onVideoClicked = { video, index ->
                            viewModel.logCarouselTileClick(index, item.titleOfCarousel)
                            viewModel.openVerticalVideo(video, item.routeOfCarousel)
                        },
                        onSeeMoreClicked = { viewModel.openCarouselIndex(item.routeOfCarousel, item.titleOfCarousel) },
                        carouselScrollCompleteListener = { viewModel.logCarouselSwipe(item.titleOfCarousel) },
                    )
                    Spacer(Modifier.height(LocalSpace.current.s24.dp))
                }
                else -> Unit
            }
        }
        // The banner is a single item after all sections, so it appears only once the reader
        // scrolls past them.
        item {
            // Takes the padding as its plain value rather than a Dp, and receives the current
            // composer and 0 as its last two arguments.
            FeedbackBannerKt.FeedBackBanner(
                stringResource(R.string.dttv_feedback_message), horizontalPadding.value, openBannerPage, currentComposer, 0
            )
        }
    }
}
