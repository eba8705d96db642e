package fontsizes

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The breaking-news block's type sizes (Java reads them as TextUnit's packed Long). */
object FontSizes {
    @get:JvmName("getTitleSize")
    val titleSize: TextUnit = 22.sp

    @get:JvmName("getKickerSize")
    val kickerSize: TextUnit = 13.sp
}
