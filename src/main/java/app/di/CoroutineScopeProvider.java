package app.di;

public abstract class CoroutineScopeProvider implements f30.c_2{
    /**
     * Returns AppModule's createIoDispatcher result typed as p90.k0_2.
     */
    public static p90.k0_2 provide() {
        return (p90.k0_2) f30.b_2.c(AppModule.INSTANCE.createIoDispatcher());
    }

}
