package device

import android.content.Context

/** The device, as the services are told of it. */
class DeviceInfoProvider(private val context: Context)
