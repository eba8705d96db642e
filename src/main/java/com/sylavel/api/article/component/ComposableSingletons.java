/*
 * Holds one content lambda, built once when the class loads from FilledImageBannerLambda.INSTANCE
 * under 1681131201, the same key that lambda passes to n_2.P.
 */
package com.sylavel.api.article.component;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons {
    @NotNull
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    @NotNull
    public static t60.p_2 contentLambda = c1.d_2.c(1681131201, false, FilledImageBannerLambda.INSTANCE);

    @NotNull
    public final t60.p_2 getContentLambda() {
        return contentLambda;
    }
}
