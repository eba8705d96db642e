package com.sylavel.handset.utils

import android.content.Context
import android.os.Build
import com.sylavel.couriermail.R
import device.DevicePreferences
import session.SessionInfo

/** How the app names itself and the device to the servers. */
object DeviceInfo {
    /** "client/version (Android release; model)", from the session's client and version. */
    @JvmStatic
    fun getUserAgent(context: Context): String =
        "${SessionInfo.getClientInfo() ?: AppUtils.getClientInfo(context)}/${SessionInfo.getAppVersion() ?: AppUtils.getAppVersion(context)}" +
            " (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"

    /** This installation's id. */
    @JvmStatic
    fun getDeviceId(context: Context): String = DevicePreferences(context).getDeviceId()

    /** The video SDK's key. */
    @JvmStatic
    fun getSdkKey(context: Context): String = context.getString(R.string.brightcove_policy_key)
}
