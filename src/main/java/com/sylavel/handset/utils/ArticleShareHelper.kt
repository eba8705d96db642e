package com.sylavel.handset.utils

import android.content.Context
import com.sylavel.couriermail.R

object ArticleShareHelper {

    @JvmStatic
    fun isShareEnabled(context: Context): Boolean = context.resources.getBoolean(R.bool.share_enabled)

    /** The share server's base URL; null when none is set. */
    @JvmStatic
    fun getShareUrl(context: Context): String? = context.getString(R.string.share_url).ifEmpty { null }

    /** Whether a user signed in on this device, kept across starts. */
    @JvmStatic
    fun setLoggedIn(context: Context, loggedIn: Boolean) {
        context.getSharedPreferences("article_share", Context.MODE_PRIVATE).edit().putBoolean("logged_in", loggedIn).apply()
    }

    /** Whether the user signed in during this run. */
    private var signedIn = false

    @JvmStatic
    fun setSignedIn(signedIn: Boolean) {
        this.signedIn = signedIn
    }
}
