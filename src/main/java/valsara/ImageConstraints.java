/*
 * Constraint lambda for the text column in CenteredHeroBlock, rebuilt whenever the image reference
 * changes. It pairs receiver.i(), h() and e() with the anchor's a(), d() and b(), and pairs
 * receiver.d() with receiver.g().a(). Last, it passes s_2.a_5.c(0.8f) to m().
 */
package valsara;

import kotlin.Unit;

import g3.e_2;
import g3.f_2;
import g3.s_2;
import g3.u_2;
import g3.z_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ImageConstraints extends Lambda implements Function1 {
    final f_2 anchor;

    ImageConstraints(f_2 anchor) {
        super(1);
        this.anchor = anchor;
    }

    public final void invoke(e_2 constrainAs) {
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        u_2.a_2.a(constrainAs.i(), this.anchor.a(), 0.0f, 0.0f, 6, null);
        u_2.a_2.a(constrainAs.d(), constrainAs.g().a(), 0.0f, 0.0f, 6, null);
        z_2.a_2.a(constrainAs.h(), this.anchor.d(), 0.0f, 0.0f, 6, null);
        z_2.a_2.a(constrainAs.e(), this.anchor.b(), 0.0f, 0.0f, 6, null);
        constrainAs.m(s_2.a_5.c(0.8f));
    }

    @Override
    public Object invoke(Object obj) {
        invoke((e_2) obj);
        return Unit.INSTANCE;
    }
}
