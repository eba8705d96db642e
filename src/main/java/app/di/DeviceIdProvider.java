/*
 * Returns AppModule2.getDeviceToken's DefaultDomainProvider value for the context.
 */
package app.di;

import android.content.Context;

public abstract class DeviceIdProvider implements f30.c_2{
    public static String provide(Context context) {
        return (String) f30.b_2.c(AppModule2.instance.getDeviceToken(context));
    }

}
