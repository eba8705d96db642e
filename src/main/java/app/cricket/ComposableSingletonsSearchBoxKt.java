/*
 * Holds two composable lambdas, each built once at class load by c1.d_2.c from the
 * SearchBoxLambda1 or SearchBoxLambda2 singleton with a fixed key; the getters return these shared
 * instances.
 */
package app.cricket;

import t60.p_2;

public final class ComposableSingletonsSearchBoxKt {
    public static final ComposableSingletonsSearchBoxKt INSTANCE = new ComposableSingletonsSearchBoxKt();
    public static p_2 lambda_1 = c1.d_2.c(-606003134, false, SearchBoxLambda1.INSTANCE);
    public static p_2 lambda_2 = c1.d_2.c(-13892910, false, SearchBoxLambda2.INSTANCE);

    public final p_2 getLambda1() {
        return lambda_1;
    }

    public final p_2 getLambda2() {
        return lambda_2;
    }
}
