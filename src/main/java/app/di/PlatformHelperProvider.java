package app.di;

import android.content.Context;

import app.platform.PlatformHelper;

public abstract class PlatformHelperProvider implements f30.c_2{
    /**
     * Static factory returning AppModule's createPlatformHelper(context) result cast to
     * PlatformHelper.
     */
    public static PlatformHelper provide(Context context) {
        return (PlatformHelper) f30.b_2.c(AppModule.INSTANCE.createPlatformHelper(context));
    }

}
