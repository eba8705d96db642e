// Stands in for the ad service's article MREC ads (the ad SDK is not served): there are no ads,
// so no placement ever has an ad view to show.
package com.sylavel.taldatia.common.viewmodel

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModel
import app.ads.ArticleMrecAd

class ArticleMrecAdsViewModel : ViewModel() {
    /** The ad view of [placement] in the story [articleId] under [route]; none without an ad service. */
    fun getAdView(activity: Activity, placement: ArticleMrecAd, articleId: String?, route: String): View? = null
}
