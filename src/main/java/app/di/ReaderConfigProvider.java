package app.di;

import app.reader.ReaderConfig;

public abstract class ReaderConfigProvider implements f30.c_2{
    public static ReaderConfig provide() {
        // Takes no arguments; returns AppModule's createReaderConfig result as ReaderConfig.
        return (ReaderConfig) f30.b_2.c(AppModule.INSTANCE.createReaderConfig());
    }

}
