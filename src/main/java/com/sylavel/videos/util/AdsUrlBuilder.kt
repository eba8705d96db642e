package com.sylavel.videos.util

import android.content.Context
import android.net.Uri
import com.sylavel.videos.R

/**
 * Builds the address of a video's preroll ad on the ad server (video_pre_roll_ads_url): the ad unit, the site and section,
 * the video (its content URL and length), the app, and the device's advertising id unless ad
 * tracking is limited.
 */
object AdsUrlBuilder {
    /** The video's id as the ad server knows it: the part after the account's prefix ("bc:1234" -> "1234"). */
    fun formatVideoId(originId: String?): String = originId.orEmpty().substringAfterLast(':')

    /** The address the ad server matches the video's content by. */
    fun getContentUrl(originId: String?): String = "video:" + formatVideoId(originId)

    fun buildPreRollUrl(
        section: String, site: String, videoId: String, unitId: String, description: String, appName: String,
        isVertical: Boolean, durationMs: Long, advertisingId: String?, limitAdTracking: Boolean, context: Context
    ): String = buildPreRollAdUrl(section, site, getContentUrl(videoId), unitId, description, appName, isVertical,
        durationMs, advertisingId, limitAdTracking, context)

    fun buildPreRollAdUrl(
        section: String, site: String, contentUrl: String, unitId: String, description: String, appName: String,
        isVertical: Boolean, durationMs: Long, advertisingId: String?, limitAdTracking: Boolean, context: Context
    ): String {
        val builder = Uri.parse(context.getString(R.string.video_pre_roll_ads_url)).buildUpon()
            .appendQueryParameter("iu", unitId)
            .appendQueryParameter("description_url", description)
            .appendQueryParameter("url", contentUrl)
            .appendQueryParameter("an", appName)
            .appendQueryParameter("msid", context.packageName)
            .appendQueryParameter("vpos", "preroll")
            .appendQueryParameter("vid_d", (durationMs / 1000).toString())
            .appendQueryParameter("cust_params", "site=$site&section=$section&vertical=$isVertical")
        if (!limitAdTracking && advertisingId != null) builder.appendQueryParameter("rdid", advertisingId)
        builder.appendQueryParameter("is_lat", if (limitAdTracking) "1" else "0")
        return builder.build().toString()
    }
}
