/*
 * Places the placeholder box relative to the image: it links the receiver's d() anchor to
 * imageRef.a() and its h() anchor to imageRef.d() with zero margins. ImageContent caches one
 * instance per imageRef.
 */
package carousel;

import f60.j0_2;

final class ImageConstraints extends u60.v_2 implements t60.l_2 {
    final g3.f_2 imageRef;

    ImageConstraints(g3.f_2 $imageRef) {
        super(1);
        this.imageRef = $imageRef;
    }

    public final void invoke(g3.e_2 $this$constrainAs) {
        u60.t_2.h($this$constrainAs, "$this$constrainAs");
        g3.u_2.a_2.a($this$constrainAs.d(), this.imageRef.a(), 0.0F, 0.0F, 6, null);
        g3.z_2.a_2.a($this$constrainAs.h(), this.imageRef.d(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object o) {
        invoke((g3.e_2) o);
        return j0_2.a;
    }
}
