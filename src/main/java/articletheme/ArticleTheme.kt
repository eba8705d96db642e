/*
 * Declares the value types the article screens are styled with (fonts and colours, text sizes,
 * content padding) and a set of top-level colours, each read from BrandPalette. The types only
 * carry values; nothing here builds them. Several colours share one palette entry, so changing
 * that entry changes every colour named after it.
 */
package articletheme

import androidx.annotation.FontRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import brandtheme.BrandPalette

/**
 * The fonts and colours the article screens are drawn in.
 */
data class TypographyBundle(
    @FontRes val headlineFont: Int,
    @FontRes val bodyFont: Int,
    @FontRes val labelFont: Int,
    @FontRes val captionFont: Int,
    val serifFontFamily: FontFamily,
    val sansFontFamily: FontFamily,
    val textHighEmphasisColor: Color,
    val textMediumEmphasisColor: Color,
    val topicButtonBackgroundColor: Color,
    val topicButtonStrokeColor: Color,
    val topicButtonTextColor: Color,
    val topicsChannelHeadingTextColor: Color,
    val playerTextDurationColor: Color,
    val quoteDefaultColor: Color,
    val quoteAccentBarColor: Color,
    val quoteContentTypeColor: Color,
    val articleBodyColor: Color,
    val articleKickerTextColor: Color,
    val albumSectionBackgroundColor: Color,
    val playerDefaultArtworkTextColor: Color,
    val articleHeadlineTextColor: Color,
    val articleSubHeadlineTextColor: Color,
    val decorativeImageCaptionTextColor: Color,
    val byLineTextColor: Color,
    val useBrandColors: Boolean,
)

/**
 * The article text sizes; tablets read a larger subheadline and large headline.
 */
data class Typography(
    val headlineSize: TextUnit,
    val bodySize: TextUnit,
    val captionSize: TextUnit,
    val subHeadlineSize: TextUnit,
    val labelSize: TextUnit,
    val bylineSize: TextUnit,
    val largeHeadlineSize: TextUnit,
    val quoteSize: TextUnit,
)

/**
 * Padding around article content: start, top and end.
 */
data class ContentPadding(
    val start: Dp,
    val top: Dp,
    val end: Dp,
)

/**
 * Top-level values, read from BrandPalette once when this file's properties are initialised; later
 * changes to the palette do not reach them.
 */
val textHighEmphasisColor: Color = BrandPalette.headline
val textMediumEmphasisColor: Color = BrandPalette.caption
val topicButtonBackgroundColor: Color = BrandPalette.tag
val topicButtonStrokeColor: Color = BrandPalette.border
val topicButtonTextColor: Color = BrandPalette.tagText
/**
 * Same palette entry as the high-emphasis text and the article headline.
 */
val topicsChannelHeadingTextColor: Color = BrandPalette.headline
val playerTextDurationColor: Color = BrandPalette.timestamp
val quoteDefaultColor: Color = BrandPalette.quote
val quoteAccentBarColor: Color = BrandPalette.quoteAccent
/**
 * Shares the kicker colour with the article kicker text.
 */
val quoteContentTypeColor: Color = BrandPalette.kicker
val articleBodyColor: Color = BrandPalette.bodyText
val articleKickerTextColor: Color = BrandPalette.kicker
val albumSectionBackgroundColor: Color = BrandPalette.surface
val articleHeadlineTextColor: Color = BrandPalette.headline
/**
 * Subheadlines use the body text colour, the same as articleBodyColor.
 */
val articleSubHeadlineTextColor: Color = BrandPalette.bodyText
val decorativeImageCaptionTextColor: Color = BrandPalette.caption
val byLineTextColor: Color = BrandPalette.byline
