package app.di;

import eventlog.EventLogger;

public abstract class NoOpProvider implements f30.c_2{
    public static EventLogger provide() {
        // Takes no arguments; returns AppModule's createEventLogger result as EventLogger.
        return (EventLogger) f30.b_2.c(AppModule.INSTANCE.createEventLogger());
    }

}
