package app.di;

import reader.ReaderDelegate;

public abstract class ReaderConfigProvider implements f30.c_2{
    public static ReaderDelegate provide() {
        // Takes no arguments; returns AppModule's createReaderDelegate result as ReaderDelegate.
        return (ReaderDelegate) f30.b_2.c(AppModule.INSTANCE.createReaderDelegate());
    }

}
