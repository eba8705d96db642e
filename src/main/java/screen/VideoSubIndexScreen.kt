/*
 * Renders one video carousel's full list on black: a top bar with the headline and back arrow,
 * then a lazy grid of vertical video cards. The view model's items flow supplies both headline and
 * videos. Window width picks the column count, two when compact and four otherwise, and is also
 * passed on to each card. Navigation stays with the caller through onBackPress and openItem.
 */
package screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sylavel.handset.ui.states.VideoItem
import com.sylavel.handset.videohub.viewmodels.VideoHubSubIndexViewModel
import dttv.ui.VerticalVideoItem
import windowsize.isCompactWidth

/**
 * A video carousel's own page: its headline over all its videos, two to a row on a phone and four
 * on wider windows. A tap hands the video to openItem; the back arrow calls onBackPress.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoSubIndexScreen(
    windowSizeClass: WindowSizeClass,
    onBackPress: () -> Unit,
    openItem: (VideoItem) -> Unit,
    viewModel: VideoHubSubIndexViewModel = hiltViewModel()
) {
    // Collected with the lifecycle, so updates stop while the screen is below STARTED and resume
    // with the latest value.
    val state by viewModel.items.collectAsStateWithLifecycle()
    // Both the bar and the scaffold are black, to sit under the white title and icon tint.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = state.headline, color = Color.White, fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = onBackPress) {
                        // The auto-mirrored arrow flips to point right in right-to-left layouts.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Black)
            )
        },
        containerColor = Color.Black
    ) { padding ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(if (windowSizeClass.isCompactWidth()) 2 else 4),
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // One card per VideoItem. A missing headline or image url becomes an empty string,
            // while duration and the live flag pass through, and the whole card is the click
            // target.
            items(state.items) { item ->
                VerticalVideoItem(
                    modifier = Modifier.clickable { openItem(item) },
                    windowSizeClass = windowSizeClass,
                    label = item.headline.orEmpty(),
                    imageUrl = item.imageUrl.orEmpty(),
                    duration = item.duration,
                    isLive = item.isLive
                )
            }
        }
    }
}
