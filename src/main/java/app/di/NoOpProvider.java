package app.di;

import app.helpers.NoOp;

public abstract class NoOpProvider implements f30.c_2{
    public static NoOp provide() {
        // Takes no arguments; returns AppModule's createNoOpProvider result as NoOp.
        return (NoOp) f30.b_2.c(AppModule.INSTANCE.createNoOpProvider());
    }

}
