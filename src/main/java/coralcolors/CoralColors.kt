package coralcolors

import androidx.compose.ui.graphics.Color
import brandtheme.BrandPalette

/** Links in comments take the brand's link colour. */
val coralLinkColor: Color = BrandPalette.link
