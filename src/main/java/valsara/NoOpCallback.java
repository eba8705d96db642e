package valsara;

import f60.j0_2;

import q2.m0_2;

import t60.l_2;

import u60.t_2;
import u60.v_2;

/**
 * Callback for the copy label's text call. It ignores every value it receives, and one INSTANCE is
 * shared.
 */
final class NoOpCallback extends v_2 implements l_2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    NoOpCallback() {
        super(1);
    }

    public final void onAccept(m0_2 it) {
        t_2.h(it, "it");
    }

    @Override
    public Object invoke(Object obj) {
        onAccept((m0_2) obj);
        return j0_2.a;
    }
}
