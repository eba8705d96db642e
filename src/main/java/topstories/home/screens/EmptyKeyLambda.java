package topstories.home.screens;

import t60.l_2;

import u60.v_2;

/**
 * Maps every item to null, so each block yields the same value through KeyLambda.
 */
public final class EmptyKeyLambda extends v_2 implements l_2 {
    public static final EmptyKeyLambda INSTANCE = new EmptyKeyLambda();

    @Override
    public final Void invoke(Object item) {
        return null;
    }

    public EmptyKeyLambda() {
        super(1);
    }
}
