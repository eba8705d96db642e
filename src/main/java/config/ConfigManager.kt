package config

import android.content.Context
import com.sylavel.handset.utils.AppPreferences

/** The settings kept for this device: the contact key synced for the signed-in user. */
class ConfigManager private constructor(private val context: Context) {

    val contactKey: String? get() = AppPreferences.fetchDefaultContactKey(context).ifEmpty { null }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): ConfigManager = ConfigManager(context.applicationContext)
    }
}
