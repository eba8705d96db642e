package com.sylavel.handset.podcast.repository

import android.content.Context
import app.podcast.ChannelFollowManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sylavel.couriermail.R
import com.sylavel.handset.podcast.api.model.Category
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.ui.service.PodcastDownloadService
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The podcast feed API (setting podcast_base_url): the directory's categories with their channels,
 * and a channel with its episodes. Blocking calls: run them off the main thread. Null when the feed
 * can't be had.
 */
class ChannelRepository(private val context: Context) {
    private val baseUrl = context.getString(R.string.podcast_base_url)

    fun getDirectory(): List<Category>? =
        get("directory")?.let { Gson().fromJson<List<Category>>(it, object : TypeToken<List<Category>>() {}.type) }

    /** The channel, each episode marked with its download state and the channel with its follow state. */
    fun getChannel(channelId: String): ChannelInfo? =
        get("channels/$channelId")?.let { Gson().fromJson(it, ChannelInfo::class.java) }?.apply {
            isFavourite = ChannelFollowManager(context).isFollowed(showId)
            episodes?.forEach { it.downloadStatus = PodcastDownloadService.statusOf(context, it.episodeId) }
        }

    fun saveChannel(channelInfo: ChannelInfo, saved: Boolean) {
        ChannelFollowManager(context).setSaved(channelInfo, saved)
    }

    private fun get(path: String): String? = runCatching {
        client.newCall(Request.Builder().url(baseUrl + path).build()).execute().use { response ->
            if (response.isSuccessful) response.body?.string() else null
        }
    }.getOrNull()

    companion object {
        private val client = OkHttpClient()
    }
}
