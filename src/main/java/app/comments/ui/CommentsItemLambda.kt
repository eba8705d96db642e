/*
 * Emits one box layout node by hand through the Composer and composes a circular progress
 * indicator inside it, colored by CommentsColors.progressIndicatorColor(). The node is created on
 * first insertion and reused on later passes. Its measure policy, composition locals, key hash and
 * modifier are then written in that order before the indicator is composed as its child. Trace
 * events bracket the work only while tracing is on.
 */
package app.comments.ui

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.functions.Function3
import theme.CommentsColors

/**
 * Loading item of the comments list: a progress indicator inside a box.
 */
internal object CommentsItemLambda : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(commentItem: LazyItemScope, composer: Composer, changed: Int) {
        // The body runs when the changed bits do not mark the input as unchanged, or when the
        // composer cannot skip; otherwise the else branch keeps the group emitted last time.
        if ((changed and 0b0101_0001) != 0b0001_0000 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -143528401, changed, -1,
                    "com.sylavel.comments.ui.ComposableSingletons\$CommentsScreenKt.lambda-2.<anonymous> (CommentsScreen.kt:393)"
                )
            }
            val shimmerModifier = androidx.compose.foundation.layout.t_2.i(
                androidx.compose.foundation.layout.t_2.h(Modifier, 0f, 1, null),
                d3.h_2.i(100)
            )
            val boxAlignment = h1.e_2.a.o()
            // With false as the second argument, the box does not pass its minimum constraints on
            // to its child.
            val rowBoxPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
            // The key hash, local map and materialized modifier are captured before
            // startReusableNode; the Updater calls below write them into the node.
            val boxCompositeKey = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxShimmerModifier = composer.materializeModifier(shimmerModifier)
            val composeClass = ComposeUiNode.Companion
            val boxImpl = composeClass.Constructor
            if (composer.applier !is Applier<*>) invalidApplier()
            composer.startReusableNode()
            // On first composition a new ComposeUiNode comes from the companion Constructor; on
            // recomposition useNode reuses the node already recorded in the slot table.
            if (composer.inserting) {
                composer.createNode(boxImpl)
            } else {
                composer.useNode()
            }

            // Updater.set calls the setter only on insertion or when the value differs from the
            // one remembered for this node, so an unchanged policy or local map costs nothing on
            // recomposition.
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(rowBoxPolicy, composeClass.SetMeasurePolicy)
            updater.set(boxLocalMap, composeClass.SetResolvedCompositionLocals)
            val setCompositeKeyHash = composeClass.SetCompositeKeyHash
            // The same remembered-value comparison is done by hand for the key hash: on insertion
            // it is always applied, and afterwards only when the hash has changed.
            if (composer.inserting || composer.rememberedValue() != boxCompositeKey) {
                composer.updateRememberedValue(boxCompositeKey)
                composer.apply(boxCompositeKey, setCompositeKeyHash)
            }
            updater.set(boxShimmerModifier, composeClass.SetModifier)
            // The alignment is built inside BoxScopeInstance so the indicator is placed by the
            // box's align rule.
            val placeholderModifier = with(BoxScopeInstance) {
                Modifier.align(h1.e_2.a.e())
            }
            // Composed while the box node is still open, so the indicator becomes that node's
            // child.
            CircularProgressIndicator(
                placeholderModifier,
                CommentsColors.progressIndicatorColor(),
                0.0f,
                0L,
                0,
                composer,
                48, 28
            )
            // Closes the node opened by startReusableNode; both the createNode and useNode
            // branches must reach it.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipping, the box and indicator already emitted stay as they are.
            composer.skipToGroupEnd()
        }
    }
}
