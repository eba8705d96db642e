package g2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

/**
 * Minified name of Compose's ComposeUiNode: i3 is its companion, whose members hand on to ComposeUiNode.Companion
 * (a: the node's constructor, b: set the composite key hash, e: set the measure policy, f: set the modifier, g: set
 * the resolved composition locals), typed as the decompiled code holds them.
 */
public final class g_2 {
    public static final a_2 i3 = new a_2();

    private g_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public t60.a_2<ComposeUiNode> a() {
            kotlin.jvm.functions.Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            return constructor::invoke;
        }

        public t60.p_2<ComposeUiNode, Integer, Unit> b() {
            kotlin.jvm.functions.Function2<ComposeUiNode, Integer, Unit> set = ComposeUiNode.Companion.getSetCompositeKeyHash();
            return set::invoke;
        }

        public kotlin.jvm.functions.Function2<ComposeUiNode, MeasurePolicy, Unit> e() {
            return ComposeUiNode.Companion.getSetMeasurePolicy();
        }

        public kotlin.jvm.functions.Function2<ComposeUiNode, Modifier, Unit> f() {
            return ComposeUiNode.Companion.getSetModifier();
        }

        public kotlin.jvm.functions.Function2<ComposeUiNode, CompositionLocalMap, Unit> g() {
            return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        }
    }
}
