package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import com.sylavel.enterprise.core.ui.theme.foundation.Typography

/**
 * The text styles of story cards, carousels and article blocks, each one of the design system's
 * type styles. Callers add the colour (and any weight or family) themselves.
 */
object StoryTextStyles {
    private val type = Typography.create()

    @JvmStatic val default: TextStyle = type.body01Value.value
    @JvmStatic val body: TextStyle = type.body01Value.value
    @JvmStatic val caption: TextStyle = type.metaCaptionValue.value
    @JvmStatic val headline: TextStyle = type.heading02Value.value
    @JvmStatic val headlineStyle: TextStyle = type.heading02Value.value
    @JvmStatic val largeHeadlineStyle: TextStyle = type.heading04Value.value
    @JvmStatic val heroHeadlineStyle: TextStyle = type.heading04Value.value
    @JvmStatic val opinionHeadlineStyle: TextStyle = type.heading02Value.value
    @JvmStatic val headerStyle: TextStyle = type.heading03Value.value
    @JvmStatic val tabletHeaderStyle: TextStyle = type.heading04Value.value
    @JvmStatic val titleStyle: TextStyle = type.heading01Value.value
    @JvmStatic val kickerStyle: TextStyle = type.label01Value.value
    @JvmStatic val labelStyle: TextStyle = type.label02Value.value
    @JvmStatic val authorNameStyle: TextStyle = type.label03Value.value
    @JvmStatic val standFirstStyle: TextStyle = type.subhead01Value.value
    @JvmStatic val largeStandFirstStyle: TextStyle = type.subhead02Value.value
    @JvmStatic val bulletListStyle: TextStyle = type.body01Value.value
    @JvmStatic val mediumTextStyle: TextStyle = type.body01Value.value
    @JvmStatic val smallTextStyle: TextStyle = type.metaCaptionValue.value
    @JvmStatic val messageStyle: TextStyle = type.body01Value.value
    @JvmStatic val headlineFontFamily: FontFamily? = type.heading02Value.value.fontFamily
    @JvmStatic val standFirstFontFamily: FontFamily? = type.subhead01Value.value.fontFamily

    @JvmStatic fun baseStyle(): TextStyle = type.body01Value.value
    @JvmStatic fun bodyMedium(): TextStyle = type.body01Value.value
    @JvmStatic fun bodySmall(): TextStyle = type.metaCaptionValue.value
    @JvmStatic fun bylineTitle(): TextStyle = type.label02Value.value
    @JvmStatic fun captionStyle(): TextStyle = type.metaCaptionValue.value
    @JvmStatic fun carouselStyle(): TextStyle = type.subhead01Value.value
    @JvmStatic fun featuredCarouselTitle(): TextStyle = type.heading02Value.value
    @JvmStatic fun headerLarge(): TextStyle = type.heading03Value.value
    @JvmStatic fun headerMedium(): TextStyle = type.heading01Value.value
    @JvmStatic fun headingStyle(): TextStyle = type.heading02Value.value
    @JvmStatic fun headlineTitle(): TextStyle = type.heading02Value.value
    @JvmStatic fun labelMedium(): TextStyle = type.label02Value.value
    @JvmStatic fun labelSmall(): TextStyle = type.label01Value.value
    @JvmStatic fun metaStyle(): TextStyle = type.metaAnnotationValue.value
    @JvmStatic fun storyTitleStyle(): TextStyle = type.heading01Value.value
    @JvmStatic fun subheadingStyle(): TextStyle = type.subhead01Value.value
}
