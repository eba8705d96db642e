package app.di;

import android.content.Context;

import storage.LocalStorage;

public abstract class ContextServiceProvider implements f30.c_2{
    /**
     * Static factory returning AppModule's createLocalStorage(context) result cast to
     * LocalStorage.
     */
    public static LocalStorage provide(Context context) {
        return (LocalStorage) f30.b_2.c(AppModule.INSTANCE.createLocalStorage(context));
    }

}
