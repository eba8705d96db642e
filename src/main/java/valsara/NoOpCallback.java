/*
 * Supplies one shared one-argument callback that passes its TextLayoutResult to t_2.h and returns
 * j0_2.a, with no other effect.
 */
package valsara;

import f60.j0_2;

import androidx.compose.ui.text.TextLayoutResult;

import t60.l_2;

import u60.t_2;
import u60.v_2;

final class NoOpCallback extends v_2 implements l_2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    NoOpCallback() {
        super(1);
    }

    public final void onAccept(TextLayoutResult it) {
        t_2.h(it, "it");
    }

    @Override
    public Object invoke(Object obj) {
        onAccept((TextLayoutResult) obj);
        return j0_2.a;
    }
}
