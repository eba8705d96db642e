package app.di;

import com.sylavel.torvitec.interfaces.Communicator;

public abstract class UserHelperProvider implements f30.c_2{
    public static Communicator provide() {
        // Takes no arguments; returns AppModule's createCommunicator result as Communicator.
        return (Communicator) f30.b_2.c(AppModule.INSTANCE.createCommunicator());
    }

}
