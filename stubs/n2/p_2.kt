package n2

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** Minified name of Compose's SemanticsModifierKt: d is Modifier.semantics with its defaults mask (1: mergeDescendants false). */
object p_2 {
    @JvmStatic
    fun d(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit, mask: Int, marker: Any?): Modifier =
        modifier.semantics(mask and 1 == 0 && mergeDescendants, properties)
}
