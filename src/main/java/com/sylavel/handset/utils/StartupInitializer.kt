package com.sylavel.handset.utils

import android.app.Activity
import network.NetworkStateListener

/** What the main screen starts once it is created: the network listener its connectivity follows. */
object StartupInitializer {
    fun init(activity: Activity) {
        NetworkStateListener.setActive(activity.applicationContext, true)
    }
}
