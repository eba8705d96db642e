/*
 * Returns AppModule2.getDeviceIdentifier, the same DefaultDomainProvider value that
 * DeviceIdProvider returns.
 */
package app.di;

import android.content.Context;

public abstract class ClientIdProvider implements f30.c_2{
    public static String provide(Context context) {
        return (String) f30.b_2.c(AppModule2.instance.getDeviceIdentifier(context));
    }

}
