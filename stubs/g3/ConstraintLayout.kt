// Stands in for Compose ConstraintLayout (androidx.constraintlayout:constraintlayout-compose, not
// served), under the minified names the feed's decompiled blocks call: the scope that hands out
// references and attaches each child's constraint block, the constrain scope with its anchors,
// links and width dimension, and the measure policy that places the children by their links.
// Only what the callers use: start/end/top/bottom links to the parent or another child, margins,
// and a width that wraps its content or takes a percent of the parent.
package g3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import kotlin.math.max
import kotlin.math.roundToInt

/** A horizontal edge (top or bottom) of a reference. */
class HorizontalAnchor internal constructor(val ref: f_2, val top: Boolean)

/** A vertical edge (start or end) of a reference. */
class VerticalAnchor internal constructor(val ref: f_2, val start: Boolean)

/** ConstrainedLayoutReference: a child's (or the parent's) edges. */
class f_2 internal constructor(val id: Any) {
    fun a() = HorizontalAnchor(this, false) // bottom
    fun b() = VerticalAnchor(this, false) // end
    fun d() = VerticalAnchor(this, true) // start
    fun e() = HorizontalAnchor(this, true) // top
}

/** HorizontalAnchorable: a child's top or bottom, linked to another horizontal edge. */
class u_2 internal constructor(private val scope: e_2, private val top: Boolean) {
    internal fun link(anchor: HorizontalAnchor, margin: Float) {
        if (top) scope.topLink = anchor to margin else scope.bottomLink = anchor to margin
    }

    object a_2 {
        /** linkTo(anchor, margin, goneMargin) with its defaults mask (bit 1: margin 0). */
        @JvmStatic
        fun a(anchorable: u_2, anchor: HorizontalAnchor, margin: Float, goneMargin: Float, mask: Int, marker: Any?) =
            anchorable.link(anchor, if (mask and 2 != 0) 0f else margin)
    }
}

/** VerticalAnchorable: a child's start or end, linked to another vertical edge. */
class z_2 internal constructor(private val scope: e_2, private val start: Boolean) {
    internal fun link(anchor: VerticalAnchor, margin: Float) {
        if (start) scope.startLink = anchor to margin else scope.endLink = anchor to margin
    }

    object a_2 {
        @JvmStatic
        fun a(anchorable: z_2, anchor: VerticalAnchor, margin: Float, goneMargin: Float, mask: Int, marker: Any?) =
            anchorable.link(anchor, if (mask and 2 != 0) 0f else margin)
    }
}

/** Dimension: wrap content (the default) or a percent of the parent. */
class s_2 internal constructor(val percent: Float?) {
    companion object a_5 {
        /** percent(value). */
        fun c(value: Float) = s_2(value)
    }
}

/** ConstrainScope: what one child's constraint block sets. */
class e_2 internal constructor(private val parent: f_2) {
    internal var startLink: Pair<VerticalAnchor, Float>? = null
    internal var endLink: Pair<VerticalAnchor, Float>? = null
    internal var topLink: Pair<HorizontalAnchor, Float>? = null
    internal var bottomLink: Pair<HorizontalAnchor, Float>? = null
    internal var width: s_2 = s_2(null)

    fun g(): f_2 = parent
    fun h() = z_2(this, true) // start
    fun e() = z_2(this, false) // end
    fun i() = u_2(this, true) // top
    fun d() = u_2(this, false) // bottom

    /** width = dimension. */
    fun m(dimension: s_2) {
        width = dimension
    }
}

private class ChildData(val ref: f_2, val block: (e_2) -> Unit) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = this@ChildData
}

/** ConstraintLayoutScope: hands out references and attaches each child's constraint block. */
class l_2 {
    internal val parent = f_2("parent")
    private var count = 0

    class b_2 internal constructor(private val refs: List<f_2>) {
        fun a() = refs[0]
        fun b() = refs[1]
        fun c() = refs[2]
        fun d() = refs[3]
    }

    /** helpersHashCode: no helpers (barriers, guidelines) are made, so it stays the same. */
    fun e(): Int = 0

    /** reset: references are handed out from the first again. */
    fun f() {
        count = 0
    }

    /** createRefs. */
    fun j() = b_2(List(4) { f_2(count++) })

    /** constrainAs. */
    fun h(modifier: Modifier, ref: f_2, block: kotlin.jvm.functions.Function1<e_2, *>): Modifier =
        modifier.then(ChildData(ref) { block.invoke(it) })
}

/** Measurer: the compose library's solver state; the stand-in keeps none. */
class w_2

object y_2 {
    /** designInfoProvider: design-tool information only. */
    @JvmStatic
    fun a(receiver: SemanticsPropertyReceiver, measurer: w_2) = Unit
}

object j_2 {
    /** rememberConstraintLayoutMeasurePolicy: the policy, and the callback for changed helpers. */
    @JvmStatic
    @Composable
    fun f(optimizationLevel: Int, scope: l_2, remeasure: MutableState<Boolean>, measurer: w_2): Pair<MeasurePolicy, () -> Unit> =
        remember(scope) { Pair(policy(scope), { remeasure.value = !remeasure.value }) }

    private fun policy(scope: l_2) = MeasurePolicy { measurables, constraints ->
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
        val children = measurables.mapNotNull { m -> (m.parentData as? ChildData)?.let { d -> Triple(m, d, e_2(scope.parent).also(d.block)) } }
        val placed = HashMap<Any, IntArray>() // ref id -> left, top, right, bottom
        val placeables = HashMap<Measurable, Placeable>()
        val px = { v: Float -> (v * density).roundToInt() }
        fun hEdge(a: Pair<VerticalAnchor, Float>?): Int? = a?.let { (anchor, margin) ->
            val box = if (anchor.ref === scope.parent) intArrayOf(0, 0, width, 0) else placed[anchor.ref.id] ?: return null
            (if (anchor.start) box[0] else box[2])
        }
        fun vEdge(a: Pair<HorizontalAnchor, Float>?, parentBottom: Int?): Int? = a?.let { (anchor, _) ->
            if (anchor.ref === scope.parent) (if (anchor.top) 0 else parentBottom) else placed[anchor.ref.id]?.let { if (anchor.top) it[1] else it[3] }
        }
        // Children linked to the parent's bottom are placed last, once the others give its height.
        val pending = children.toMutableList()
        var guard = 0
        while (pending.isNotEmpty() && guard++ < 3 * children.size + 3) {
            val it = pending.iterator()
            while (it.hasNext()) {
                val (m, d, c) = it.next()
                val bottomToParent = c.bottomLink?.first?.ref === scope.parent
                val othersLeft = pending.any { p -> p.first !== m && p.third.bottomLink?.first?.ref !== scope.parent }
                if (bottomToParent && c.topLink == null && othersLeft) continue
                val start = if (c.startLink != null) (hEdge(c.startLink) ?: continue) + px(c.startLink!!.second) else null
                val end = if (c.endLink != null) (hEdge(c.endLink) ?: continue) - px(c.endLink!!.second) else null
                val parentBottom = placed.values.maxOfOrNull { b -> b[3] } ?: 0
                val top = if (c.topLink != null) (vEdge(c.topLink, parentBottom) ?: continue) + px(c.topLink!!.second) else null
                val maxW = c.width.percent?.let { p -> (width * p).roundToInt() } ?: if (start != null && end != null) max(0, end - start) else width
                val placeable = m.measure(Constraints(minWidth = if (c.width.percent != null) maxW else 0, maxWidth = maxW))
                placeables[m] = placeable
                val left = when {
                    start != null && end != null -> start + (end - start - placeable.width) / 2
                    start != null -> start
                    end != null -> end - placeable.width
                    else -> 0
                }
                val y = top ?: if (c.bottomLink != null) (vEdge(c.bottomLink, parentBottom) ?: continue) - px(c.bottomLink!!.second) - placeable.height else 0
                placed[d.ref.id] = intArrayOf(left, y, left + placeable.width, y + placeable.height)
                it.remove()
            }
        }
        val height = max(constraints.minHeight, placed.values.maxOfOrNull { it[3] } ?: 0).coerceAtMost(constraints.maxHeight)
        layout(width, height) {
            children.forEach { (m, d, _) -> placed[d.ref.id]?.let { b -> placeables[m]?.place(b[0], b[1]) } }
        }
    }
}
