/*
 * The context goes to AppModule.INSTANCE.createLogger, and its result passes through f30.b_2.c
 * before the cast, so a different returned type fails only at runtime.
 */
package app.di;

import android.content.Context;

import app.resources.SelriTiaConfig;

public abstract class SelriTiaConfigProvider implements f30.c_2{
    /**
     * Returns AppModule's createLogger(context) result cast to SelriTiaConfig.
     */
    public static SelriTiaConfig provide(Context context) {
        return (SelriTiaConfig) f30.b_2.c(AppModule.INSTANCE.createLogger(context));
    }

}
