/*
 * Draws a full-screen breach page from the view model's UI state and sends each user action back
 * to it as an event tagged with `position`. State is collected with lifecycle awareness, so the
 * screen recomposes on each new state value. A `Shown` event is sent once on entry. The retry and
 * dismiss lambdas send their event, then call the caller's optional callback. Inside the Scaffold,
 * the header, a gradient overlay and a scrolling column stack on top of each other, and state
 * flags switch the column's sections on or off.
 */
package app.ui.breach

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import breachmodel.BreachEvent
import com.sylavel.taldatia.breachpage.viewmodel.BreachPageViewModel
import app.cricket.NewsText
import layout.LocalSpace

@Composable
fun BreachPageScreen(
    viewModel: BreachPageViewModel,
    onRetry: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    position: Int,
    title: String? = null,
    subtitle: String? = null,
    applyInnerPadding: Boolean = false
) {
    // Collection pauses while the lifecycle is below STARTED; every `uiState.value` read below
    // ties that part of the UI to state changes.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val space = LocalSpace.current
    val setEvent: (BreachEvent) -> Unit = { (viewModel::setEvent)(it) }

    // Keyed on `Unit`, so this runs once each time the screen enters composition; a later change
    // to `position` does not send another `Shown`.
    LaunchedEffect(Unit) {
        setEvent(BreachEvent.Shown(position))
    }

    // The view model gets the event first, then the optional callback runs; with a null `onRetry`
    // only the event is sent.
    val retryAction : () -> Unit = {
        setEvent(BreachEvent.Retry(position))
        onRetry?.let { it() }
    }

     // Same order as retry: the `Dismiss` event first, then `onDismiss` if one was given.
     val dismissAction : () -> Unit = {
        setEvent(BreachEvent.Dismiss(position))
        onDismiss?.let { it() }
     }

    // Content children are not arranged in a row or column, so the header, overlay and scrolling
    // box overlap, with later ones drawn on top.
    Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
        BreachHeader(
            paywallHeaderTexts = uiState.value,
            articleTitle = subtitle
        )
        // Darkening overlay drawn over the header
        Box(
            Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            Color.Black.copy(alpha = 0.3f),
                            Color.Black.copy(alpha = 0.6f),
                        ),
                    ),
                ),
        )
        // The Scaffold's top inset is used only when `applyInnerPadding` is true; otherwise the
        // content starts at the top edge.
        Box(
            Modifier
                .padding(top = if (applyInnerPadding) innerPadding.calculateTopPadding() else 0.dp),
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // The article card needs both texts; a null or empty value in either one hides it.
                if (!title.isNullOrEmpty() && !subtitle.isNullOrEmpty()) {
                    ArticleViewCardKt.ArticleViewCard(subtitle, title, currentComposer, 0)
                }
                // The title size comes from `isCompact`: 20sp when it is true, 28sp otherwise.
                NewsText(
                    text = stringResource(uiState.value.titleResId), modifier = Modifier.fillMaxWidth().padding(
                        start = space.s48.dp,
                        end = space.s48.dp,
                        top = space.s16.dp,
                        bottom = 0.dp
                    ), style = MaterialTheme.typography.titleLarge.copy(
                        color = Color.White,
                        fontSize = if (uiState.value.isCompact) 20.sp else 28.sp,
                        textAlign = TextAlign.Center
                    )
                )
                if (uiState.value.showDescription) {
                    // The text joins the resolved description, one space and `descriptionSuffix`,
                    // so an empty suffix leaves a trailing space.
                    NewsText(
                        text = "${stringResource(uiState.value.descriptionResId)} ${uiState.value.descriptionSuffix}",
                        modifier = Modifier.fillMaxWidth().padding(start = space.s32.dp, end = space.s32.dp, top = space.s24.dp),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            color = Color.White,
                            textAlign = TextAlign.Center
                        )
                    )
                }
                if (uiState.value.showContentPoints) {
                    BreachContentPointsKt.BreachContentPoints(uiState.value.isCompact, currentComposer, 0, 0)
                }
                // The card gets the wrapped actions rather than the raw callbacks, so taps inside
                // it also report their events with `position`.
                if (uiState.value.showOfferCard) {
                    BreachOfferCard(
                        offerDetails = uiState.value.showOfferDetails,
                        onRetry = retryAction,
                        onDismiss = dismissAction,
                        termAndCondition = uiState.value.showTermsAndConditions,
                        legalUrl = uiState.value.legalUrl
                    )
                }
            }
        }
    }
}
