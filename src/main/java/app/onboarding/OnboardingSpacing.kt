package app.onboarding

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import layout.Space2

// The onboarding steps of the spacing scale the onboarding screen reads from LocalSpacing.

/** Space under the page's text (the first page's preview uses 80). */
internal val Space2.onboardingTopPadding: Dp get() = s80.dp

/** Space under the page's picture (the first page's preview uses 40). */
internal val Space2.onboardingBottomPadding: Dp get() = s40.dp

internal val Space2.indicatorPadding: Dp get() = s02.dp

internal val Space2.indicatorSize: Dp get() = s08.dp
