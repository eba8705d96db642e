/*
 * Wraps onBack as a no-argument callback that does nothing when onBack is null and otherwise runs
 * it, returning j0_2.a.
 */
package app.article.components;

import f60.j0_2;

import u60.v_2;

final class OnBackCallback extends v_2 implements t60.a_2 {
    final t60.a_2 callback;

    public final void invoke_2() {
        t60.a_2 action = callback;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public Object invoke() {
        invoke_2();
        return j0_2.a;
    }

    OnBackCallback(t60.a_2 onBack) {
        super(0);
        callback = onBack;
    }
}
