/*
 * Returns AppModule.INSTANCE.getDefaultString's result, after f30.b_2.c, as String.
 */
package app.di;

public abstract class StringProvider implements f30.c_2{
    public static String provide() {
        return (String) f30.b_2.c(AppModule.INSTANCE.getDefaultString());
    }

}
