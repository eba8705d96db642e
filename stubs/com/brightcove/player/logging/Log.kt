package com.brightcove.player.logging

/** Stands in for the Brightcove player SDK's logger; lines go to the device log. */
object Log {
    @JvmStatic
    fun d(tag: String, message: String) = android.util.Log.d(tag, message)

    @JvmStatic
    fun e(tag: String, message: String) = android.util.Log.e(tag, message)

    @JvmStatic
    fun w(tag: String, message: String) = android.util.Log.w(tag, message)
}
