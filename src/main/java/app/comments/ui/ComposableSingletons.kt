/*
 * Holds one composable lambda instance for each content object in this package. Each instance is
 * created once, when ComposableSingletons is first accessed, and is then shared by every caller.
 * Three getters expose them under their Function2 or Function3 types.
 */
package app.comments.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

object ComposableSingletons{
    /**
     * Each key argument equals the key that the wrapped object passes to traceEventStart.
     */
    val scrollToTopLambda0 = composableLambdaInstance(2035963459, false, ScrollToTopIconLambda)
    val commentsItemLambda1 = composableLambdaInstance(-143528401, false, CommentsItemLambda)

    val commentsScreenPreviewLambda2 = composableLambdaInstance(-1642781025, false, CommentsScreenPreviewLambda)

    val snackbarHostLambda001 = composableLambdaInstance(1117691290, false, SnackbarHostLambda)

    fun getScrollToTopLambda():Function2<Composer,Int,Any?> {
        return scrollToTopLambda0
    }
    fun getCommentsItemLambda():Function3<LazyItemScope,Composer,Int,Any?> {
        return commentsItemLambda1
    }
    fun getCommentsScreenPreviewLambda():Function2<Composer,Int,Any?> {
        return commentsScreenPreviewLambda2
    }

}
