/*
 * Makes CommentsScreenPreviewLambda the content slot of a Material3 Surface, so composing this
 * object composes the whole sample screen on the surface. Trace events bracket the call only while
 * tracing is on.
 */
package app.comments.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.functions.Function2

/**
 * Preview wrapper: shows the comments screen preview inside a Surface.
 */
internal object SnackbarHostLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Composes the Surface unless the changed bits report no change and the composer can skip.
        if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1117691290, changed, -1,
                    "com.sylavel.comments.ui.ComposableSingletons\$CommentsScreenKt.lambda-4.<anonymous> (CommentsScreen.kt:458)"
                )
            }
            // Only the content slot is given a real value here. It receives the shared singleton
            // instance rather than a new lambda, so every recomposition passes the same object.
            Surface(
                null,
                null,
                0L,
                0L,
                0.0f,
                0.0f,
                null,
                ComposableSingletons.getCommentsScreenPreviewLambda(),
                composer,
                12582912,
                127
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
