package app.feed

import android.content.Context
import com.sylavel.couriermail.R

/** Names of the config files that the splash loads. */
object AppConfigHelper {

    @JvmStatic
    fun getPrimaryConfigKey(context: Context): String = context.getString(R.string.primary_config_key)

    @JvmStatic
    fun getSecondaryConfigKey(context: Context): String = context.getString(R.string.secondary_config_key)

    @JvmStatic
    fun getTertiaryConfigKey(context: Context): String = context.getString(R.string.tertiary_config_key)
}
