package app.di;

public abstract class CoroutineScopeProvider implements f30.c_2{
    /**
     * Returns AppModule's createIoDispatcher result typed as kotlinx.coroutines.CoroutineDispatcher.
     */
    public static kotlinx.coroutines.CoroutineDispatcher provide() {
        return (kotlinx.coroutines.CoroutineDispatcher) f30.b_2.c(AppModule.INSTANCE.createIoDispatcher());
    }

}
