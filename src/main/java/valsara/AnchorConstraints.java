/*
 * Constraint lambda that CenteredHeroBlock remembers for each image reference and hands to scope.h
 * for the play button. It keeps the anchor given at construction and, for each receiver, pairs
 * receiver.h() with anchor.d() and receiver.d() with anchor.a().
 */
package valsara;

import kotlin.Unit;

import g3.e_2;
import g3.f_2;
import g3.u_2;
import g3.z_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AnchorConstraints extends Lambda implements Function1 {
    final f_2 anchor;

    AnchorConstraints(f_2 anchor) {
        super(1);
        this.anchor = anchor;
    }

    public final void invoke(e_2 constrainAs) {
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        z_2.a_2.a(constrainAs.h(), this.anchor.d(), 0.0f, 0.0f, 6, null);
        u_2.a_2.a(constrainAs.d(), this.anchor.a(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((e_2) obj);
        return Unit.INSTANCE;
    }
}
