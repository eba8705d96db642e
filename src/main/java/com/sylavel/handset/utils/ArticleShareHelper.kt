package com.sylavel.handset.utils

import android.content.Context
import android.content.Intent
import com.sylavel.api.content.model.NewsStory
import com.sylavel.couriermail.R
import org.json.JSONObject
import tracking.TrackingContextV2

object ArticleShareHelper {

    @JvmStatic
    fun isShareEnabled(context: Context): Boolean = context.resources.getBoolean(R.bool.share_enabled)

    /** The share server's base URL; null when none is set. */
    @JvmStatic
    fun getShareUrl(context: Context): String? = context.getString(R.string.share_url).ifEmpty { null }

    /** The address a story is shared under: its own link. */
    @JvmStatic
    fun getShareUrl(story: NewsStory): String? = story.link

    /** The gifting profile page's address, a setting. */
    @JvmStatic
    fun getGiftProfileUrl(context: Context): String = context.getString(R.string.gift_profile_url)

    /** The installed version's name and code (the about page shows them). */
    @JvmStatic
    fun getVersionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    @JvmStatic
    fun getVersionCode(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode

    /** The app's identity as the audience meter takes it: its id, name and version. */
    @JvmStatic
    fun getAppInfo(context: Context): JSONObject = JSONObject()
        .put("appid", context.getString(R.string.appid))
        .put("appname", context.getString(R.string.app_name))
        .put("appversion", context.packageManager.getPackageInfo(context.packageName, 0).versionName)

    /** Offers the story's title and link to the apps that share text, and tracks the share from pageSource. */
    @JvmStatic
    fun shareArticle(tc: TrackingContextV2?, context: Context, pageSource: String?, story: NewsStory) {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, story.title)
            .putExtra(Intent.EXTRA_TEXT, story.link ?: story.canonicalUrl)
        context.startActivity(Intent.createChooser(send, story.title))
        tc?.trackEvent("articleshare", mapOf("storyId" to story.id, "pageSource" to pageSource))
    }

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
