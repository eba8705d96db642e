/*
 * Builds a ReaderContextProvider from the context via
 * AppModule.INSTANCE.createReaderContextProvider, cast after f30.b_2.c.
 */
package app.di;

import android.content.Context;

import reader.ReaderContextProvider;

public abstract class ContextHelperProvider implements f30.c_2{
    public static ReaderContextProvider provide(Context context) {
        return (ReaderContextProvider) f30.b_2.c(AppModule.INSTANCE.createReaderContextProvider(context));
    }

}
