/*
 * Keeps the app's own settings in one private preferences file, opened through the application
 * context on every call. Getters read a key with a fixed default, and setters write it with
 * apply(), which updates the in-memory values at once and saves to disk in the background. The
 * environment index behind the five index getters is only read here, never written. List values
 * are stored as one comma-joined string, and the contact key is read from the separate session
 * file.
 */
package com.sylavel.handset.utils

import android.content.Context
import android.content.SharedPreferences
import auth.SessionManager

/**
 * The app's own settings: the chosen environment (an index into the environment arrays, 0 being
 * production), the onboarding and dialog flags, and the ids remembered between openings.
 */
object AppPreferences {

    /**
     * The file name and its keys. Renaming any of them leaves values saved under the old name
     * unread, so their getters fall back to their defaults.
     */
    private const val NAME = "app_preferences"
    private const val ENVIRONMENT = "environment_index"
    private const val CAPI_ID = "capi_id"
    private const val READ_ARTICLE_IDS = "read_article_ids"
    private const val VIDEO_IDS = "video_ids"
    private const val ONBOARDING_SHOWN = "onboarding_shown"
    private const val DTTV_ONBOARDING_SHOWN = "dttv_onboarding_shown"
    private const val SHOW_DTTV_BADGE = "show_dttv_badge"
    private const val SHOW_NOTIFICATION_DIALOG = "show_notification_dialog"
    private const val DEVICE_CREDENTIAL_REQUIRED = "device_credential_required"

    /**
     * Uses the application context, so a context from any caller reaches the same file.
     */
    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /** The chosen environment; every environment array is indexed by it. */
    @JvmStatic
    fun getInt(context: Context): Int = prefs(context).getInt(ENVIRONMENT, 0)

    /**
     * This getter and the four after it all return getInt's environment index, which is 0 when
     * nothing is saved, so changing one means changing them together.
     */
    @JvmStatic
    fun getBaseDomainIndex(context: Context): Int = getInt(context)

    @JvmStatic
    fun getDomainIndex(context: Context): Int = getInt(context)

    @JvmStatic
    fun getEnvironmentIndex(context: Context): Int = getInt(context)

    @JvmStatic
    fun getCommentEndpointIndex(context: Context): Int = getInt(context)

    @JvmStatic
    fun getSitemapPosition(context: Context): Int = getInt(context)

    /**
     * Returns an empty string when no id has been saved; the !! holds because a non-null default
     * is given.
     */
    @JvmStatic
    fun getCapiId(context: Context): String = prefs(context).getString(CAPI_ID, "")!!

    @JvmStatic
    fun setCapiId(context: Context, capiId: String) {
        prefs(context).edit().putString(CAPI_ID, capiId).apply()
    }

    /**
     * Splits the stored comma list and drops empty pieces, so a missing key and a saved empty list
     * both read back as an empty list. Each call builds a new mutable list.
     */
    @JvmStatic
    fun getReadArticleIds(context: Context): MutableList<String?> =
        prefs(context).getString(READ_ARTICLE_IDS, null)?.split(',')?.filter { it.isNotEmpty() }
            ?.toMutableList<String?>() ?: mutableListOf()

    /**
     * Nulls are dropped before joining, so [a, null, b] is saved as "a,b" and read back as [a, b].
     */
    @JvmStatic
    fun saveReadArticleIds(context: Context, ids: List<String?>) {
        prefs(context).edit().putString(READ_ARTICLE_IDS, ids.filterNotNull().joinToString(",")).apply()
    }

    @JvmStatic
    fun getVideoIds(context: Context): List<String> =
        prefs(context).getString(VIDEO_IDS, null)?.split(',')?.filter { it.isNotEmpty() } ?: emptyList()

    @JvmStatic
    fun setVideoIds(context: Context, ids: List<String>) {
        prefs(context).edit().putString(VIDEO_IDS, ids.joinToString(",")).apply()
    }

    /**
     * The onboarding and device credential flags default to false; the DTTV badge and notification
     * dialog flags default to true.
     */
    @JvmStatic
    fun isOnboardingShown(context: Context): Boolean = prefs(context).getBoolean(ONBOARDING_SHOWN, false)

    /**
     * Only sets the flag; nothing here clears it.
     */
    @JvmStatic
    fun setOnboardingShown(context: Context) {
        prefs(context).edit().putBoolean(ONBOARDING_SHOWN, true).apply()
    }

    /**
     * Reads the same key that setDttvOnboardingShown writes.
     */
    @JvmStatic
    fun isDttvOnboardingCompleted(context: Context): Boolean =
        prefs(context).getBoolean(DTTV_ONBOARDING_SHOWN, false)

    @JvmStatic
    fun setDttvOnboardingShown(context: Context, shown: Boolean) {
        prefs(context).edit().putBoolean(DTTV_ONBOARDING_SHOWN, shown).apply()
    }

    @JvmStatic
    fun shouldShowDttvBadge(context: Context): Boolean = prefs(context).getBoolean(SHOW_DTTV_BADGE, true)

    @JvmStatic
    fun setShowDttvBadge(context: Context, show: Boolean) {
        prefs(context).edit().putBoolean(SHOW_DTTV_BADGE, show).apply()
    }

    @JvmStatic
    fun shouldShowNotificationDialog(context: Context): Boolean =
        prefs(context).getBoolean(SHOW_NOTIFICATION_DIALOG, true)

    @JvmStatic
    fun setShowNotificationDialog(context: Context, show: Boolean) {
        prefs(context).edit().putBoolean(SHOW_NOTIFICATION_DIALOG, show).apply()
    }

    @JvmStatic
    fun isDeviceCredentialEnabled(context: Context): Boolean =
        prefs(context).getBoolean(DEVICE_CREDENTIAL_REQUIRED, false)

    @JvmStatic
    fun setDeviceCredentialRequired(context: Context, required: Boolean) {
        prefs(context).edit().putBoolean(DEVICE_CREDENTIAL_REQUIRED, required).apply()
    }

    /** The contact key synced at start for the signed-in user, kept with the session; empty when none. */
    @JvmStatic
    fun fetchDefaultContactKey(context: Context): String =
        context.getSharedPreferences("session", Context.MODE_PRIVATE).getString(SessionManager.KEY_THINK_ID, "")!!
}
