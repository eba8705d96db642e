package app.di;

public abstract class StringResourceProvider2 implements f30.c_2{
    public static String provide(int value) {
        // value passes unchanged to AppModule's getEnvironmentEndpoint; the result is cast to String.
        return (String) f30.b_2.c(AppModule.INSTANCE.getEnvironmentEndpoint(value));
    }

}
