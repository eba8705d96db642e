package com.sylavel.handset.utils

import android.content.Context
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.handset.config.AppConfig
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import feed.FirebaseConfigMapper

/** The remote config values, from the app config the splash registered. */
object FirebaseConfigUtils {
    @JvmStatic
    fun getConfig(context: Context): FirebaseConfig =
        FirebaseConfigMapper.toFirebaseConfig(ConfigRegistry.getInstance(context).getConfig(AppConfig::class.java) ?: AppConfig())
}
