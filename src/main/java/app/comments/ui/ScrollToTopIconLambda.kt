/*
 * Runs as the content behind ComposableSingletons.scrollToTopLambda0 and emits a single Material3
 * Icon whenever the group is not skipped. Trace events wrap it only while tracing is on.
 */
package app.comments.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.sylavel.comments.R
import kotlin.jvm.functions.Function2
import r0.c1_2

/**
 * "Scroll to top" icon: the left chevron rotated by 90 degrees.
 */
internal object ScrollToTopIconLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Re-emits the icon unless the inputs are reported unchanged and the composer can skip.
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2035963459, changed, -1,
                    "com.sylavel.comments.ui.ComposableSingletons\$CommentsScreenKt.lambda-1.<anonymous> (CommentsScreen.kt:186)"
                )
            }
            // The description string is the text that accessibility services read. The rotation
            // affects only drawing, so the layout size stays that of the unrotated image. The
            // fourth argument supplies the tint.
            Icon(
                painterResource(R.drawable.ic_chevron_left, composer, 0),
                "Scroll to top",
                Modifier.rotate(90f),
                c1_2.a.a(composer, c1_2.b).x(),
                composer,
                440, 0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
