/*
 * Returns AppModule2's formatted base domain for the context, cast to String.
 */
package app.di;

import android.content.Context;

public abstract class BaseDomainProvider implements f30.c_2{
    public static String provide(Context context) {
        return (String) f30.b_2.c(AppModule2.instance.getBaseDomain(context));
    }

}
