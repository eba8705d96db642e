@file:JvmName("x1_2")

package r0

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

/** Minified name of Material 3's ProgressIndicatorKt: a is CircularProgressIndicator (colours as their Long, width as its Float). */
@Composable
@JvmName("a")
fun a(
    modifier: Modifier = Modifier,
    color: Long = ProgressIndicatorDefaults.circularColor.value.toLong(),
    strokeWidth: Float = ProgressIndicatorDefaults.CircularStrokeWidth.value,
    trackColor: Long = ProgressIndicatorDefaults.circularIndeterminateTrackColor.value.toLong(),
    strokeCap: Int = 0,
) = CircularProgressIndicator(
    modifier, Color(color.toULong()), Dp(strokeWidth), Color(trackColor.toULong()),
    if (strokeCap == 0) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else StrokeCap.Round,
)
