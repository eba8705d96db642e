/*
 * Stateless constraint lambda for the image box in CenteredHeroBlock. It reads nothing but its
 * receiver, pairing receiver.i(), e() and h() with the e(), b() and d() handles of receiver.g().
 * Because it reads nothing else, one shared instance serves every call.
 */
package valsara;

import kotlin.Unit;

import g3.e_2;
import g3.u_2;
import g3.z_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FillParentConstraints extends Lambda implements Function1 {
    public static final FillParentConstraints instance = new FillParentConstraints();

    FillParentConstraints() {
        super(1);
    }

    public final void invoke(e_2 constrainAs) {
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        u_2.a_2.a(constrainAs.i(), constrainAs.g().e(), 0.0f, 0.0f, 6, null);
        z_2.a_2.a(constrainAs.e(), constrainAs.g().b(), 0.0f, 0.0f, 6, null);
        z_2.a_2.a(constrainAs.h(), constrainAs.g().d(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((e_2) obj);
        return Unit.INSTANCE;
    }
}
