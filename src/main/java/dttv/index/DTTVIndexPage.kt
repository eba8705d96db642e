/*
 * Shows a scrollable grid of video items under a transparent top app bar, over a full-screen
 * background drawable that changes from a gradient to black once the list scrolls past its first
 * item. The window size class sets the layout: compact widths get two columns, larger spacing and
 * a bigger title style, and other widths get four columns. The view model supplies the title and
 * video list through a lifecycle-aware state flow. Events go back to it: a page-resumed event on
 * resume, and a navigation event when a video cell is tapped. The scroll-driven background id is
 * local state, read only by the Scaffold's paint modifier.
 */
package dttv.index

import android.content.res.Configuration

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.sylavel.taldatia.dttv.R
import com.sylavel.taldatia.dttv.model.VideoItem
import com.sylavel.taldatia.dttv.viewmodel.DTTVIndexScreenViewModel

import app.videos.ui.VerticalVideoEvent

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.ui.grid.GridItemsKt
import dttv.ui.VerticalVideoItem
import effects.OnLifecycleEvent
import layout.LocalSpacing
import spacing.rememberVideoSpacing
import windowsize.isCompactWidth

/**
 * Loads and renders the DT TV index page.
 *
 * @param model View model instance used to request screen data.
 * @param windowSizeClass Current window size class used for layout decisions.
 * @param onBackClick Callback for top app bar back navigation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IndexScreen(
    model: DTTVIndexScreenViewModel = hiltViewModel(),
    windowSizeClass: WindowSizeClass,
    onBackClick: () -> Unit
) {
    // The landscape flag is read from the current configuration, so the padding is worked out
    // again when orientation changes. It is applied to the LazyColumn as a whole, not to each
    // cell.
    val horizontalPadding = rememberVideoSpacing(windowSizeClass, LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE)

    // LocalSpacing values are plain numbers turned into dp here. Compact widths take the larger
    // step, s16 for vertical padding and s24 between cells, while other widths take s08 and s16.
    val videoVerticalPadding = (if (windowSizeClass.isCompactWidth()) LocalSpacing.current.s16 else LocalSpacing.current.s08).dp
    val videoRowSpacing = (if (windowSizeClass.isCompactWidth()) LocalSpacing.current.s24 else LocalSpacing.current.s16).dp
    // This one state object is shared by the LazyColumn and the scroll effect below, so the effect
    // sees the real scroll position.
    val listState = rememberLazyListState()
    // Holds a drawable resource id rather than a painter, and starts on the gradient so the top of
    // the list opens with it.
    var backgroundState by remember { mutableIntStateOf(R.drawable.dt_tv_bg_gradient) }

    // Switch to the solid background once the list is scrolled past its first item.
    LaunchedEffect(listState) {
        // snapshotFlow emits only when firstVisibleItemIndex changes, so scrolling within the
        // first item does not touch the background. The effect is keyed on listState and restarts
        // only if that object is replaced.
        snapshotFlow { listState.firstVisibleItemIndex }.collect { value ->
            backgroundState = if (value > 0) {
                    // For example, index 0 gives the gradient and index 3 gives black. Scrolling
                    // back to the top sets the gradient again.
                    R.drawable.dt_tv_bg_black
                } else R.drawable.dt_tv_bg_gradient

        }
    }

    // Collection pauses while the lifecycle is below STARTED, so updates made in the background
    // show up once the screen is visible again.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    OnLifecycleEvent { _, event ->
        when (event) {
            // Every resume sends OnPageResumed, including a return from another screen. All other
            // lifecycle events are ignored.
            Lifecycle.Event.ON_RESUME -> model.setEvent(VerticalVideoEvent.OnPageResumed.INSTANCE)
            else -> Unit
        }
    }

    // FillBounds stretches the drawable over the whole Scaffold. The Scaffold and top bar both use
    // transparent containers so the background shows behind the bar and the list.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .paint(painterResource(backgroundState), contentScale = ContentScale.FillBounds),
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = uiState.title,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = if (windowSizeClass.isCompactWidth()) {
                            MaterialTheme.typography.headlineMedium
                        } else MaterialTheme.typography.titleLarge
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { onBackClick() }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                            tint = Color.White
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent
                )
            )
        },
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom),
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
        ) {
            LazyColumn(
                modifier = Modifier.padding(horizontal = horizontalPadding),
                state = listState
            ) {
                // The cell takes Any? and casts it to VideoItem, so each entry in videoList must
                // be a VideoItem or the cast throws when the cell is composed. A tap on the row
                // sends that item to the view model as a navigation argument.
                val videoCell: @Composable BoxScope.(Any?) -> Unit = { item ->
                    val videoItem = item as VideoItem
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { model.setEvent(VerticalVideoEvent.ProcessNavigationArgument(videoItem)) }
                    ) {
                        // A missing headline or image URL becomes an empty string, because
                        // VerticalVideoItem takes non-null values here.
                        VerticalVideoItem(
                            modifier = Modifier.wrapContentHeight(),
                            windowSizeClass = windowSizeClass,
                            label = videoItem.headline ?: "",
                            imageUrl = videoItem.imageUrl ?: "",
                            duration = videoItem.duration,
                            isLive = videoItem.isLive
                        )
                    }
                }
                // gridItems is called through its file class, with this LazyListScope passed
                // first. The lambda is cast to the four-argument function type that gridItems
                // takes, with the Composer and an Int after the receiver and item, and the
                // unchecked-cast warning is suppressed for that cast.
                @Suppress("UNCHECKED_CAST")
                GridItemsKt.gridItems(
                    this,
                    uiState.videoList,
                    if (windowSizeClass.isCompactWidth()) 2 else 4,
                    Modifier.padding(horizontal = videoRowSpacing, vertical = videoVerticalPadding),
                    Arrangement.spacedBy(videoRowSpacing),
                    videoCell as Function4<BoxScope, Any?, Composer, Int, Unit>
                )
            }
        }
    }
}
