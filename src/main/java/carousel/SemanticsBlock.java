/*
 * Semantics block for the media layout: it passes the receiver and the held g3.w_2, the measurer
 * CarousalCardContent stores for that same layout, to g3.y_2.a.
 */
package carousel;

import f60.j0_2;

public final class SemanticsBlock extends u60.v_2 implements t60.l_2 {
    final g3.w_2 semantics;

    public SemanticsBlock(g3.w_2 semantics) {
        super(1);
        this.semantics = semantics;
    }

    public final void invoke(androidx.compose.ui.semantics.SemanticsPropertyReceiver $this$semantics) {
        u60.t_2.h($this$semantics, "$this$semantics");
        g3.y_2.a($this$semantics, this.semantics);
    }

    @Override
    public Object invoke(Object o) {
        invoke((androidx.compose.ui.semantics.SemanticsPropertyReceiver) o);
        return j0_2.a;
    }
}
