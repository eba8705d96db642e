package app.di;

import android.content.Context;

import device.DeviceInfoProvider;

public abstract class PlatformHelperProvider implements f30.c_2{
    /**
     * Static factory returning AppModule's createDeviceInfoProvider(context) result cast to
     * DeviceInfoProvider.
     */
    public static DeviceInfoProvider provide(Context context) {
        return (DeviceInfoProvider) f30.b_2.c(AppModule.INSTANCE.createDeviceInfoProvider(context));
    }

}
