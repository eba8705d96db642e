package dalreza;

import g3.e_2;
import g3.f_2;
import g3.u_2;
import g3.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Constraint block for the first story of a two-thumbnail row: from the parent's start to the
 * divider's start, at the parent's top.
 */
final class FirstStoryConstraints extends Lambda implements Function1 {
    final f_2 divider;

    FirstStoryConstraints(f_2 divider) {
        super(1);
        this.divider = divider;
    }

    public final void invoke(e_2 constrainAs) {
        z_2.a_2.a(constrainAs.h(), constrainAs.g().d(), 0.0f, 0.0f, 6, null);
        z_2.a_2.a(constrainAs.e(), this.divider.d(), 0.0f, 0.0f, 6, null);
        u_2.a_2.a(constrainAs.i(), constrainAs.g().e(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((e_2) obj);
        return Unit.INSTANCE;
    }
}

/**
 * Constraint block for the divider between the two stories: centred between the parent's start
 * and end, at the parent's top. The two story references are kept so that the block is built
 * again when either changes.
 */
final class DividerConstraints extends Lambda implements Function1 {
    final f_2 first;
    final f_2 second;

    DividerConstraints(f_2 first, f_2 second) {
        super(1);
        this.first = first;
        this.second = second;
    }

    public final void invoke(e_2 constrainAs) {
        z_2.a_2.a(constrainAs.h(), constrainAs.g().d(), 0.0f, 0.0f, 6, null);
        z_2.a_2.a(constrainAs.e(), constrainAs.g().b(), 0.0f, 0.0f, 6, null);
        u_2.a_2.a(constrainAs.i(), constrainAs.g().e(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((e_2) obj);
        return Unit.INSTANCE;
    }
}

/**
 * Constraint block for the second story: from the divider's end to the parent's end, at the
 * parent's top.
 */
final class SecondStoryConstraints extends Lambda implements Function1 {
    final f_2 divider;

    SecondStoryConstraints(f_2 divider) {
        super(1);
        this.divider = divider;
    }

    public final void invoke(e_2 constrainAs) {
        z_2.a_2.a(constrainAs.h(), this.divider.b(), 0.0f, 0.0f, 6, null);
        z_2.a_2.a(constrainAs.e(), constrainAs.g().b(), 0.0f, 0.0f, 6, null);
        u_2.a_2.a(constrainAs.i(), constrainAs.g().e(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((e_2) obj);
        return Unit.INSTANCE;
    }
}
