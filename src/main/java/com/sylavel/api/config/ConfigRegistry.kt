package com.sylavel.api.config

import android.content.Context
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * The configs the app has loaded, one of each class, for the screens that read them. There is one
 * registry per application.
 */
class ConfigRegistry private constructor() {
    private val configs = ConcurrentHashMap<Class<*>, Any>()

    fun register(config: Any) {
        configs[config.javaClass] = config
    }

    /** The config of that class, or null when none has been loaded. */
    fun <T : Any> getConfig(type: Class<T>): T? = type.cast(configs[type])

    companion object {
        private val registries = WeakHashMap<Context, ConfigRegistry>()

        @JvmStatic
        fun getInstance(context: Context): ConfigRegistry = synchronized(registries) {
            registries.getOrPut(context.applicationContext) { ConfigRegistry() }
        }
    }
}
