package app.typography

import com.sylavel.enterprise.core.ui.theme.foundation.Typography
import com.sylavel.enterprise.core.ui.theme.primitive.font.family.FontFamily

/**
 * The design-system type of the app: its base font families (Source Sans for text, Charter for
 * headlines) and the typography built on them.
 */
object TypographySource {
    private val baseTypography = FontFamily(
        primaryValue = Typography2.getSourceSansFamily(),
        secondaryValue = Typography2.getCharterFamily(),
    )
    private val typography = Typography.create(fontFamily = baseTypography)

    @JvmStatic
    fun baseTypography(): FontFamily = baseTypography

    @JvmStatic
    fun typography(): Typography = typography
}
