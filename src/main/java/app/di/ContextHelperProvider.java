package app.di;

import android.content.Context;

import app.helpers.ContextHelper;

public abstract class ContextHelperProvider implements f30.c_2{
    public static ContextHelper provide(Context context) {
        return (ContextHelper) f30.b_2.c(AppModule.INSTANCE.createContextHelper(context));
    }

}
