/*
 * Stateless constraint block for the card image: it links the receiver's i(), h() and e() anchors
 * to g().e(), g().d() and g().b() with zero margins. One INSTANCE serves every card.
 */
package carousel;

import f60.j0_2;

final class SubtitleConstraints extends u60.v_2 implements t60.l_2 {
    public static final SubtitleConstraints INSTANCE = new SubtitleConstraints();

    SubtitleConstraints() {
        super(1);
    }

    public final void invoke(g3.e_2 $this$constrainAs) {
        u60.t_2.h($this$constrainAs, "$this$constrainAs");
        g3.u_2.a_2.a($this$constrainAs.i(), $this$constrainAs.g().e(), 0.0F, 0.0F, 6, null);
        g3.z_2.a_2.a($this$constrainAs.h(), $this$constrainAs.g().d(), 0.0F, 0.0F, 6, null);
        g3.z_2.a_2.a($this$constrainAs.e(), $this$constrainAs.g().b(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object o) {
        invoke((g3.e_2) o);
        return j0_2.a;
    }
}
