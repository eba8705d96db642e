/*
 * Compose building blocks for rows of video cards: a fixed-slot mosaic row, a clickable section
 * title, a horizontally scrolling carousel that ends in a "see more" card, and the vertical video
 * card that both the mosaic and the carousel draw. Each row reads headline, image URL, duration
 * and live flag from VideoItem and passes them to VerticalVideoItem, turning null text into empty
 * strings. Sizes switch on whether the window size class is expanded. For other window sizes they
 * are derived from the screen width in dp. The carousel keeps its scroll state in a remembered
 * LazyListState and watches it to tell the caller when the end has been reached.
 */
package dttv.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.sylavel.taldatia.dttv.R
import com.sylavel.taldatia.dttv.model.VideoItem
import com.sylavel.taldatia.designtoken.R as DesignTokenR
import carousel.LiveKicker
import components.HeadlineText
import ui.theme.color.ColorPalette
import layout.LocalSpacing
import windowsize.isExpanded
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlin.math.roundToInt

/**
 * Draws up to mosaicSize equal-weight slots in one row, spaced by gutter. Extra list items beyond
 * mosaicSize are ignored. A slot whose index is past the end of the list emits nothing, so the
 * weight is shared only among the cards present. For example, with mosaicSize 3 and two items, two
 * cards each take half the padded width. A mosaicSize of zero or less gives an empty row.
 */
@Composable
internal fun RowMosaicBlock(
    gutter: Dp,
    windowSizeClass: WindowSizeClass,
    horizontalPadding: Dp,
    mosaicSize: Int,
    mosaicList: List<VideoItem>,
    onItemClicked: ((VideoItem) -> Unit)? = null,
) {
    val rowModifier = Modifier.padding(horizontal = horizontalPadding)
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.spacedBy(gutter),
    ) {
        repeat(mosaicSize) { index ->
            if (mosaicList.size > index) {
                val item = mosaicList[index]
                // The whole slot is clickable even when onItemClicked is null; in that case a
                // click does nothing. propagateMinConstraints passes the weighted width down to
                // the card as its minimum.
                Box(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .clickable(
                            onClick = { onItemClicked?.invoke(item) }
                        ),
                    propagateMinConstraints = true,
                ) {
                    // No imageWidth is passed, so the image height falls back to the card's own
                    // screen-based or expanded default.
                    VerticalVideoItem(
                        modifier = Modifier.wrapContentHeight(),
                        windowSizeClass = windowSizeClass,
                        label = item.headline.orEmpty(),
                        imageUrl = item.imageUrl.orEmpty(),
                        duration = item.duration,
                        isLive = item.isLive,
                    )
                }
            }
        }
    }
}

/**
 * The click target is the entire padded row, so tapping the title text or the empty space also
 * triggers onSeeMoreClicked.
 */
@Composable
fun RowSectionTitle(
    title: String,
    horizontalPadding: Dp,
    onSeeMoreClicked: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .clickable(onClick = { onSeeMoreClicked() }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = Color(ColorPalette.INSTANCE.paletteColor58.toULong()),
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
        )
        Icon(
            modifier = Modifier
                .size(LocalSpacing.current.s16.dp),
            painter = painterResource(R.drawable.ic_viewmore_right),
            contentDescription = null,
            tint = Color(ColorPalette.INSTANCE.paletteColor58.toULong()),
        )
    }
}

@Composable
fun RowCarouselSection(
    windowSizeClass: WindowSizeClass,
    horizontalPadding: Dp,
    carousalData: List<VideoItem>,
    onVideoClicked: ((VideoItem, Int) -> Unit)? = null,
    onSeeMoreClicked: () -> Unit,
    carouselScrollCompleteListener: () -> Unit,
) {
    // Expanded windows get the larger spacing token between carousel items; all other sizes get
    // the smaller one.
    val itemSpacing = if (windowSizeClass.isExpanded()) {
        LocalSpacing.current.s12.dp
    } else {
        LocalSpacing.current.s08.dp
    }
    val scrollState = rememberLazyListState()
    // For other window sizes, item width is 35% of the screen width and item height is 1.5 times
    // that, each rounded. For a 400dp screen: widthDp 140, heightDp 210, container height 210 + 44
    // = 254dp.
    val widthDp = (LocalConfiguration.current.screenWidthDp * 0.35).roundToInt()
    val heightDp = (widthDp * 1.5).roundToInt()

    val recyclerContainerHeight = when {
        windowSizeClass.isExpanded() -> LocalSpacing.current.s400.dp
        else -> (heightDp + 44).dp
    }
    // Expanded windows ignore the screen-derived numbers and use fixed spacing tokens for width,
    // image height and container height.
    val recyclerItemWidth = when {
        windowSizeClass.isExpanded() -> LocalSpacing.current.s197.dp
        else -> widthDp.dp
    }
    val recyclerItemHeight = when {
        windowSizeClass.isExpanded() -> LocalSpacing.current.s350.dp
        else -> heightDp.dp
    }

    // Notify the listener each time the row can no longer scroll forward, skipping the initial state
    LaunchedEffect(scrollState) {
        // distinctUntilChanged limits the callback to real changes, so the listener runs once per
        // true-to-false transition. If the content already fits without scrolling, the first value
        // is false and is dropped, so no callback fires until the row becomes scrollable and is
        // then scrolled to the end.
        snapshotFlow { scrollState.canScrollForward }
            .distinctUntilChanged()
            .drop(1)
            .collect { canScrollForward ->
                if (!canScrollForward) {
                    carouselScrollCompleteListener()
                }
            }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(recyclerContainerHeight)
            .padding(horizontal = horizontalPadding),
    ) {
        LazyRow(
            state = scrollState,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
        ) {
            // The filter reruns each time the LazyRow content lambda runs. It removes items with a
            // null or blank videoId, which is what lets the key lambda use !! without throwing.
            // The remaining ids must be unique, because LazyRow rejects duplicate keys.
            val filteredData = carousalData.filter { !it.videoId.isNullOrBlank() }
            items(
                count = filteredData.size,
                key = { index -> filteredData[index].videoId!! }
            ) { index ->
                val data = filteredData[index]
                // The index given to onVideoClicked is the position in the filtered list, not in
                // carousalData. The item takes the full container height, while recyclerItemHeight
                // goes in as imageWidth, which sets only the image's height.
                VerticalVideoItem(
                    modifier = Modifier
                        .height(recyclerContainerHeight)
                        .width(recyclerItemWidth)
                        .clickable(onClick = { onVideoClicked?.invoke(data, index) }),
                    windowSizeClass = windowSizeClass,
                    label = data.headline ?: "",
                    imageUrl = data.imageUrl ?: "",
                    imageWidth = recyclerItemHeight,
                    duration = data.duration,
                    isLive = data.isLive,
                )
            }
            // The see-more card is appended after the videos even when there are none. Reaching it
            // is what makes canScrollForward turn false.
            item {
                VerticalVideoSeeMoreItem(
                    modifier = Modifier
                        .width(recyclerItemWidth)
                        .height(recyclerContainerHeight)
                        .padding(horizontal = LocalSpacing.current.s04.dp),
                    onSeeMoreClicked = onSeeMoreClicked
                )
            }
        }
    }
}

@Composable
fun VerticalVideoItem(
    modifier: Modifier = Modifier,
    windowSizeClass: WindowSizeClass,
    label: String,
    imageUrl: String,
    imageWidth: Dp? = null,
    duration: String?,
    isLive: Boolean,
) {
    // Default image height is 45% of the screen width, rounded, then scaled by 1.3 and rounded
    // again. For a 400dp screen that is 180, then 234dp.
    val imageSize = ((LocalConfiguration.current.screenWidthDp * 0.45).roundToInt() * 1.3).roundToInt()
    val imageHeight = if (windowSizeClass.isExpanded()) LocalSpacing.current.s230.dp else imageSize.dp
    val mediaIconSize = if (windowSizeClass.isExpanded()) LocalSpacing.current.s12.dp else LocalSpacing.current.s04.dp
    // The badge row below uses this value as its minimum height, and the play icon uses the next
    // value as its size.
    val mediaIconPadding = if (windowSizeClass.isExpanded()) LocalSpacing.current.s40.dp else LocalSpacing.current.s22.dp
    val mediaIconPaddingEnd = if (windowSizeClass.isExpanded()) LocalSpacing.current.s16.dp else LocalSpacing.current.s12.dp
    val context = LocalContext.current

    Column(
        modifier = modifier,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(LocalSpacing.current.s08.dp))
        ) {
            // The same placeholder drawable shows while loading and on load failure. The explicit
            // imageWidth, when given, overrides the computed default as the image height.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(imageWidth ?: imageHeight),
                placeholder = painterResource(DesignTokenR.drawable.ic_placeholder),
                error = painterResource(DesignTokenR.drawable.ic_placeholder),
                contentScale = ContentScale.Crop,
            )
            // The duration or live badge is drawn over the bottom-start corner of the clipped
            // image, inset by the s16 token on the start, end and bottom sides.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = LocalSpacing.current.s16.dp,
                        end = LocalSpacing.current.s16.dp,
                        bottom = LocalSpacing.current.s16.dp
                    ),
            ) {
                Spacer(modifier = Modifier
                    .height(LocalSpacing.current.s16.dp))
                // The badge sits on an 80%-opaque black rounded background so its text and icon
                // stand out over any image.
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .heightIn(min = mediaIconPadding)
                        .background(
                            color = Color.Black.copy(alpha = 0.8f),
                            shape = RoundedCornerShape(LocalSpacing.current.s04.dp)
                        )
                        .padding(horizontal = LocalSpacing.current.s04.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A live item shows only the live kicker. The play icon and the duration are
                    // skipped even when a duration is present.
                    if (isLive) {
                        LiveKicker("Live")
                    } else {
                        Image(
                            painter = painterResource(R.drawable.ic_video_rounded_play),
                            contentDescription = null,
                            modifier = Modifier
                                .size(mediaIconPaddingEnd)
                                .align(Alignment.CenterVertically),
                        )
                        Spacer(modifier = Modifier
                            .width(LocalSpacing.current.s08.dp))
                        // With no duration, the badge holds just the play icon and its trailing
                        // spacer.
                        if (duration != null) {
                            Text(
                                text = duration,
                                color = Color(ColorPalette.INSTANCE.paletteColor58.toULong()),
                                fontWeight = FontWeight.SemiBold,
                                style = if (windowSizeClass.isExpanded()) MaterialTheme.typography.bodyMedium else MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                }
            }
        }
        Spacer(modifier = Modifier
            .height(LocalSpacing.current.s08.dp))
        // The headline sits under the image, at 16 on expanded windows and 14 otherwise, with no
        // explicit alignment.
        HeadlineText(
            text = label,
            fontSize = if (windowSizeClass.isExpanded()) 16f else 14f,
            color = Color(ColorPalette.INSTANCE.paletteColor58.toULong()),
            textAlign = null,
        )
    }
}

/**
 * Used as the last carousel item, sized by the caller to match the video cards. The whole column
 * forwards clicks to onSeeMoreClicked.
 */
@Composable
fun VerticalVideoSeeMoreItem(
    modifier: Modifier = Modifier,
    onSeeMoreClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .border(
                width = 2.dp,
                color = Color.Transparent,
                shape = RoundedCornerShape(10.dp)
            )
            .clickable(onClick = { onSeeMoreClicked() }),
    ) {
        // The text and arrow are centred as a group within the full card area. The text is limited
        // to two lines with an ellipsis.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Column {
                Text(
                    modifier = Modifier
                        .padding(LocalSpacing.current.s08.dp),
                    text = "See more videos",
                    color = Color(ColorPalette.INSTANCE.paletteColor58.toULong()),
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The arrow is centred horizontally under the text and uses the same palette
                // colour as the label.
                Icon(
                    modifier = Modifier
                        .size(LocalSpacing.current.s16.dp)
                        .align(Alignment.CenterHorizontally),
                    painter = painterResource(R.drawable.arrow_circle_right_black),
                    contentDescription = "Commentary quote image",
                    tint = Color(ColorPalette.INSTANCE.paletteColor58.toULong()),
                )
            }
        }
    }
}
