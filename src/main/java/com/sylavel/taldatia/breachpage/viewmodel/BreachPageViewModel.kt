/*
 * Builds the state of a roadblock screen that a `BreachEvent` stream drives. On creation it loads
 * the subscription status and logo. A `Shown` event starts two independent coroutines: one works
 * out the title and message resource IDs and the layout flags, and the other fetches price details
 * for the configured tags to choose the displayed price and the trial flags. Both merge their
 * fields into one `ViewState` through `setState` copies, so they may finish in either order
 * without overwriting each other. `Retry` and `Dismiss` events only send audio analytics for type
 * 6.
 */
package com.sylavel.taldatia.breachpage.viewmodel

import androidx.lifecycle.viewModelScope
import app.resources.FeatureFlag
import app.resources.SelriTiaConfig
import breachmodel.BreachEvent
import bridge.RequestHandler
import bridge.load
import bridge.update
import com.news.receipt.ReceiptService
import com.news.receipt.utils.getIntroductoryOffer
import com.news.receipt.utils.getMonthlyPrice
import com.news.receipt.utils.isFreeTrialAvailable
import com.news.receipt.utils.isIntroTrialAvailable
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.taldatia.breachpage.R
import com.sylavel.taldatia.common.viewmodel.BaseViewModel
import gx.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import audio.AudioAnalyticsTracker
import audio.AnalyticsEventFactory
import audio.AudioUtils
import sy.toPriceDetailsConfig
import tracking.TrackingContextV2

/**
 * Screen types 0, 1, 2, 4, 5, 6 and 8 share one branch, and type 3 has its own. Any other type
 * gets 0 as its title and message resources and an empty price.
 */
class BreachPageViewModel(
    private val appResourceProvider: SelriTiaConfig,
    private val appBuildConfigUtil: FeatureFlag,
    private val subscriptionRepository: RequestHandler,
    private val trackingContextV2: TrackingContextV2,
    private val audioAnalyticsTracker: AudioAnalyticsTracker,
    private val receiptService: ReceiptService
) : BaseViewModel<BreachEvent, ViewState>() {

    private var channelInfo: ChannelInfo? = null

    init {
        // This runs asynchronously on `viewModelScope`, so the screen shows the initial
        // `ViewState` from `createInitialState` until `isSubscribed` and `logoRes` arrive.
        loadSubscriptionStatus()
    }

    override fun handleEvent(event: BreachEvent) {
        // This only forwards to `dispatchEvent`, so the two entry points behave the same way.
        dispatchEvent(event)
    }

    override fun createInitialState() = ViewState()

    fun dispatchEvent(event: BreachEvent) {
        when (event) {
            is BreachEvent.Shown -> {
                // Neither launch waits for the other, so the section fields and the price fields
                // can reach the state in either order.
                loadSections(event.type)
                loadTrialOffer(event.type)
            }
            is BreachEvent.Retry -> trackMoreClick(event.type)
            is BreachEvent.Dismiss -> trackMoreTap(event.type)
        }
    }

    private fun loadSubscriptionStatus() {
        viewModelScope.launch {
            val isSubscribed = subscriptionRepository.update()
            setState { copy(logoRes = appResourceProvider.logoRes, isSubscribed = isSubscribed) }
        }
    }

    private fun loadTrialOffer(type: Int) {
        viewModelScope.launch {
            val priceDetails = withContext(Dispatchers.IO) {
                // Null and empty tags are removed before the request, so an all-empty tag list
                // sends an empty list to `getPriceDetails`.
                appResourceProvider.tags.filterNotNull().filter { it.isNotEmpty() }
            }
            val priceDetailsResponse = withContext(Dispatchers.IO) {
                receiptService.getPriceDetails(priceDetails)
            }
            // If `getPriceDetails` returns null, `priceConfig` is null and every check below falls
            // back to false, null or an empty string.
            val priceConfig = priceDetailsResponse?.toPriceDetailsConfig(appResourceProvider.apiKey)

            // This is true when either trial kind is flagged. For example, intro false and free
            // true gives true.
            val isDynamicOfferAvailable = when {
                priceConfig?.isIntroTrialAvailable == true -> true
                priceConfig?.isFreeTrialAvailable == true -> true
                else -> false
            }
            // This holds the resolved introductory price only when an intro trial is flagged. If
            // only a free trial exists, it stays null.
            val isIntroTrialAvailable = if (priceConfig?.isIntroTrialAvailable == true) {
                priceConfig.getIntroductoryOffer()?.formattedPrice?.let { appResourceProvider.resolveUrl(it) }
            } else {
                null
            }


            var price: String?
            // Essential subscribers get no price shown
            val isEssential = subscriptionRepository.load() == "essential"
            // For non-essential users on a listed type, the price is the introductory price if
            // there is one, otherwise the formatted monthly price, otherwise an empty string. Type
            // 3 and essential users always get an empty string.
            price = when {
                !isEssential && type in listOf(0, 6, 1, 2, 5, 4, 8) -> {
                    val introductoryOffer = priceConfig?.getIntroductoryOffer()?.formattedPrice
                        ?.let { appResourceProvider.resolveUrl(it) }
                    if (introductoryOffer != null) {
                        introductoryOffer
                    } else if (priceConfig != null) {
                        val monthlyPrice = priceConfig.getMonthlyPrice()?.formattedPrice
                        // A missing monthly price still yields an empty string rather than null.
                        if (monthlyPrice != null) appResourceProvider.formatDate(monthlyPrice) else ""
                    } else {
                        ""
                    }
                }

                else -> {
                    ""
                }
            }

            // This copies only the price and trial fields, leaving the fields set by
            // `loadSections` untouched.
            setState {
                copy(
                    price = price,
                    isTrialAvailable = isDynamicOfferAvailable,
                    introTrialPrice = isIntroTrialAvailable,

                )
            }
        }

    }

    private fun loadSections(type: Int) {
        viewModelScope.launch {
            // The repository and flag reads run on the `Default` dispatcher. The state update then
            // switches to `Main` below.
            withContext(Dispatchers.Default) {
                val isEssential = subscriptionRepository.load() == "essential"
                val isCardSubscriptionVisible = appBuildConfigUtil.isEnabled()

                // For example, type 3 for a non-essential user gives `roadblock_article_title`,
                // and type 7 gives 0.
                val title = when (type) {
                    0, 1, 2, 4, 5, 6, 8 -> {
                        if (isEssential) R.string.roadblock_dpe_essential
                        else R.string.roadblock_dpe_premium
                    }

                    3 -> {
                        if (isEssential) R.string.roadblock_dpe_essential
                        else R.string.roadblock_article_title
                    }

                    else -> 0
                }

                val message = when (type) {
                    0, 1, 2, 4, 5, 6, 8 -> {
                        if (isEssential) R.string.de_roadblock_essential_message
                        else R.string.de_roadblock_message
                    }

                    3 -> {
                        if (isEssential) R.string.de_roadblock_essential_message
                        else R.string.roadblock_article_message
                    }

                    else -> 0
                }

                // For example, type 3 with the card visible gives true, type 0 for an essential
                // user gives false, and type 0 for a non-essential user gives true.
                val shouldAddRoadblockMessageMargin =
                    (type == 3 && isCardSubscriptionVisible) || (type != 3 && !isEssential)
                // Pinning is off only when the type is 3 and the card subscription is visible.
                val shouldPinBreachPageX = type != 3 || !isCardSubscriptionVisible
                val showManageDynamicSubscription = !isEssential


                withContext(Dispatchers.Main) {
                    setState {
                        copy(
                            title = title,
                            description = message,
                            isCardSubscriptionVisible = isCardSubscriptionVisible,
                            hasRoadblockMessageMargin = shouldAddRoadblockMessageMargin,
                            pinBreachPageX = shouldPinBreachPageX,
                            showManageDynamicSubscription = showManageDynamicSubscription
                        )
                    }
                }
            }
        }
    }

    /**
     * Only type 6 is tracked, and only when `channelInfo` is non-null. The same channel ID and -1
     * argument go to both `AudioUtils` and the tracker.
     */
    private fun trackMoreClick(type: Int) {
        val channelId = "audio_breach_more"
        when (type) {
            6 -> {
                channelInfo?.let {
                    AudioUtils.trackChannelEvent(channelId, it, -1)
                    audioAnalyticsTracker.trackEvent(
                        channelId,
                        AnalyticsEventFactory.createChannelProperties(it, -1)
                    )
                }
            }
        }
    }

    /**
     * This follows the same steps as `trackMoreClick` but is reached from a `Dismiss` event
     * instead of a `Retry`.
     */
    private fun trackMoreTap(type: Int) {
        val channelId = "audio_breach_more"
        when (type) {
            6 -> {
                channelInfo?.let {
                    AudioUtils.trackChannelEvent(channelId, it, -1)
                    audioAnalyticsTracker.trackEvent(
                        channelId,
                        AnalyticsEventFactory.createChannelProperties(it, -1)
                    )
                }
            }
        }
    }
}
