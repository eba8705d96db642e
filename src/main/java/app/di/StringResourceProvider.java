/*
 * Returns AppModule's getStringByIndex result for index, cast to String.
 */
package app.di;

public abstract class StringResourceProvider implements f30.c_2{
    public static String provide(int index) {
        return (String) f30.b_2.c(AppModule.INSTANCE.getStringByIndex(index));
    }

}
