package device

import android.content.Context
import java.util.UUID

/** This installation's own id, made once and kept in the app's preferences. */
class DevicePreferences(context: Context) {
    private val preferences = context.getSharedPreferences("device", Context.MODE_PRIVATE)

    fun getDeviceId(): String =
        preferences.getString(KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_DEVICE_ID, it).apply() }

    private companion object {
        const val KEY_DEVICE_ID = "device_id"
    }
}
