/*
 * Shows a two-page onboarding flow in a Scaffold whose top bar has a back arrow and a Skip label,
 * with page dots under a horizontal pager. One pager state decides which page shows, which dot is
 * white, and whether the back arrow leaves the flow or goes back a page. The page paddings come
 * from the window size class and the device orientation and reach both pages as raw dp values. The
 * caller hears that onboarding ended only through onBoardingDismissed: 0 from the back arrow on
 * the first page, -1 from Skip, or whatever the second page passes itself.
 */
package app.onboarding

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import device.DeviceInfo
import windowsize.isExpanded
import kotlinx.coroutines.launch
import layout.LocalSpacing
import ui.theme.color.ColorPalette

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("ModifierRequired")
@Composable
internal fun OnboardingScreen(
    windowSizeClass: WindowSizeClass,
    onBoardingDismissed: (Int) -> Unit,
) {
    // The trailing lambda fixes the page count at 2, and both the when over pages and the dot row
    // depend on it, so adding a page means changing this count and adding a branch below.
    val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) { 2 }

    // Expanded windows give the intro page a taller top area, 420 dp instead of 350 dp, and only
    // page 0 receives this value.
    val topContentPadding = if (windowSizeClass.isExpanded()) 420.dp else 350.dp

    // region Landscape specific setup
    val configuration = DeviceInfo.configuration
    val isLandscape = DeviceInfo.orientation == Configuration.ORIENTATION_LANDSCAPE

    // The height is widened to Double so the fractional factors below are not lost to integer
    // arithmetic before the final truncation.
    val screenHeight = configuration.screenHeightDp.toDouble()

    // Proportional padding applies only to landscape windows whose height class is not Expanded,
    // and every other case falls back to the theme spacing values.
    val shouldPad = isLandscape && windowSizeClass.heightSizeClass != WindowHeightSizeClass.Expanded

    // For a 390 dp tall screen, 390 × 0.08 = 31.2 is truncated by toInt to 31 dp on top, and 390 ×
    // 0.03 = 11.7 becomes 11 dp below.
    val topContentAdditionalPadding: Dp =
        if (shouldPad) screenHeight.times(0.08).toInt().dp else LocalSpacing.current.onboardingTopPadding
    val bottomContentAdditionalPadding: Dp =
        if (shouldPad) screenHeight.times(0.03).toInt().dp else LocalSpacing.current.onboardingBottomPadding
    // endregion

    val scope = rememberCoroutineScope()

    // Jumps to the next page without animation, unlike the animated back arrow, and only page 0
    // receives it, so with two pages it moves from 0 to 1.
    fun onNextButtonClicked() {
        scope.launch {
            pagerState.scrollToPage(page = pagerState.currentPage + 1)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(
                        onClick = {
                            // On the first page the back button leaves onboarding
                            if (pagerState.currentPage == 0) {
                                // On page 0 the back arrow reports 0 to the caller, so it never
                                // tries to scroll to page -1.
                                onBoardingDismissed(0)
                            } else {
                                scope.launch {
                                    // The animated scroll is a suspend call, so it runs in the
                                    // composition-bound scope and is cancelled if the screen
                                    // leaves composition.
                                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                }
                            }
                        }
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                actions = {
                    Text(
                        text = "Skip",
                        modifier = Modifier
                            .width(35.dp)
                            .height(24.dp)
                            .clickable { onBoardingDismissed(-1) },
                        color = Color.White,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(ColorPalette.shared.paletteColor57.toULong())),
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(ColorPalette.shared.paletteColor57.toULong()))
        ) {
            // weight with fill = false caps this box at the height left in the outer column, and
            // the scroll lets taller page content move. The Scaffold padding sits inside the
            // scroll, so content starts below the top bar.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Each page index is mapped to its screen here, so the pager and the page
                    // count above must agree.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                    ) { page ->
                        when (page) {
                            0 -> IntroScreenKt.IntroScreen(
                                topContentAdditionalPadding.value,
                                bottomContentAdditionalPadding.value,
                                topContentPadding.value,
                                t60.a_2<Unit> { onNextButtonClicked() },
                                currentComposer,
                                0,
                            )

                            // The second page gets the dismissal callback directly, so that screen
                            // decides when onboarding finishes, and it does not receive
                            // topContentPadding.
                            1 -> DTTVSwipeUpScreenKt.swipeUpScreen(
                                topContentAdditionalPadding.value,
                                bottomContentAdditionalPadding.value,
                                onBoardingDismissed,
                                currentComposer,
                                0,
                            )

                            else -> {}
                        }
                    }

                    // Page indicator dots
                    Row(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(bottom = 10.dp)
                            .align(Alignment.CenterHorizontally),
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        // One dot per page, read from the same pager state, so the dots recompose
                        // whenever currentPage changes.
                        repeat(pagerState.pageCount) { iteration ->
                            val color = if (pagerState.currentPage == iteration) Color.White else Color.Gray
                            // The padding comes before clip and background, so it spaces the dots
                            // apart without being painted.
                            Box(
                                modifier = Modifier
                                    .padding(LocalSpacing.current.indicatorPadding)
                                    .clip(CircleShape)
                                    .background(color)
                                    .size(LocalSpacing.current.indicatorSize)
                            )
                        }
                    }
                }
            }
        }
    }
}
