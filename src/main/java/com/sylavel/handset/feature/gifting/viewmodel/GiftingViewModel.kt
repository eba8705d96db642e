package com.sylavel.handset.feature.gifting.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.sylavel.api.content.model.NewsStory
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sylavel.couriermail.R
import com.sylavel.handset.BaseApplication
import gifting.GiftState
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import tracking.TrackingContextV2

/**
 * The gift sheet's story (the sheet's "arg_news_story" argument, which the saved state carries)
 * and the tracking of what the reader does with it.
 */
class GiftingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val trackingContextV2: TrackingContextV2
) : ViewModel() {

    fun getStory(): NewsStory? = savedStateHandle.get<NewsStory>("arg_news_story")

    fun trackEvent(event: String) {
        trackingContextV2.trackEvent(event, storyData())
    }

    fun onGiftLimitReached() {
        trackingContextV2.trackEvent("articlegiftinglimit", storyData())
    }

    private val giftState = MutableLiveData<GiftState>()

    /** The unlock of the gift link opened (unlockArticle), loading first. */
    fun getGiftState(): LiveData<GiftState> = giftState

    /**
     * Asks the gifting service (the setting gifting_base_url) to unlock the gift of the link (its
     * address without the query, URL-encoded): unlocked when the service knows the gift, locked
     * when it refuses it or cannot be reached.
     */
    fun unlockArticle(encodedUrl: String, platform: String, giftId: String, partnerId: String, appVersion: String) {
        giftState.value = GiftState(true, false)
        viewModelScope.launch(Dispatchers.IO) {
            val context = BaseApplication.getAppContext()
            val url = context.getString(R.string.gifting_base_url) + "unlock?giftid=" + Uri.encode(giftId) +
                "&url=" + encodedUrl + "&platform=" + Uri.encode(platform) + "&partnerId=" + Uri.encode(partnerId) +
                "&appVersion=" + Uri.encode(appVersion)
            val unlocked = try {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    response.isSuccessful && JSONObject(response.body!!.string()).optBoolean("unlocked")
                }
            } catch (e: IOException) {
                false
            } catch (e: JSONException) {
                false
            }
            giftState.postValue(GiftState(false, unlocked))
        }
    }

    private fun storyData(): Map<String, String?> =
        mapOf("storyId" to getStory()?.id, "route" to savedStateHandle.get<String>("arg_route"))
}
