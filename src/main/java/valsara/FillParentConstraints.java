package valsara;

import f60.Unit;

import g3.e_2;
import g3.u_2;
import g3.z_2;

import t60.Function1;

import u60.Intrinsics;
import u60.Lambda;

/**
 * Stateless constraint block for the image box, shared as one instance. Each of its three links
 * passes 0f for both float arguments.
 */
final class FillParentConstraints extends Lambda implements Function1 {
    public static final FillParentConstraints instance = new FillParentConstraints();

    FillParentConstraints() {
        super(1);
    }

    public final void invoke(e_2 constrainAs) {
        Intrinsics.h(constrainAs, "$this$constrainAs");
        u_2.a_2.a(constrainAs.i(), constrainAs.g().e(), 0.0f, 0.0f, 6, null);
        z_2.a_2.a(constrainAs.e(), constrainAs.g().b(), 0.0f, 0.0f, 6, null);
        z_2.a_2.a(constrainAs.h(), constrainAs.g().d(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((e_2) obj);
        return Unit.a;
    }
}
