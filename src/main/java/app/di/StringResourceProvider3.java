/*
 * Returns AppModule's getEnvironmentName result for value, cast to String.
 */
package app.di;

public abstract class StringResourceProvider3 implements f30.c_2{
    public static String provide(int value) {
        return (String) f30.b_2.c(AppModule.INSTANCE.getEnvironmentName(value));
    }

}
