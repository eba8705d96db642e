package com.sylavel.handset.utils

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import network.NetworkStateListener

/**
 * What the main screen starts once it is created: the network listener its connectivity follows,
 * active while the screen is resumed (as in the v2 shell).
 */
object StartupInitializer {
    fun init(activity: Activity) {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = NetworkStateListener.setActive(activity.applicationContext, true)

            override fun onPause(owner: LifecycleOwner) = NetworkStateListener.setActive(activity.applicationContext, false)
        })
    }
}
