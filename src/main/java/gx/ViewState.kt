package gx

import com.sylavel.taldatia.breachpage.R

/**
 * The breach page's state: the title and message for the breach type, the price line and trial offer
 * from the billing service, and whether the reader already subscribes.
 */
data class ViewState(
    val logoRes: Int = 0,
    val isSubscribed: Boolean = false,
    val price: String? = null,
    val isTrialAvailable: Boolean = false,
    val introTrialPrice: String? = null,
    val title: Int = R.string.roadblock_dpe_premium,
    val description: Int = R.string.de_roadblock_message,
    val isCardSubscriptionVisible: Boolean = false,
    val hasRoadblockMessageMargin: Boolean = false,
    val pinBreachPageX: Boolean = true,
    val showManageDynamicSubscription: Boolean = true,
    val isCompact: Boolean = true,
    val legalUrl: String? = null,
) {
    val titleResId: Int get() = title
    val descriptionResId: Int get() = description
    val showDescription: Boolean get() = description != 0
    /** The price line follows the message. */
    val descriptionSuffix: String get() = price.orEmpty()
    val showContentPoints: Boolean get() = showManageDynamicSubscription
    /** A subscriber gets no offer. */
    val showOfferCard: Boolean get() = !isSubscribed
    val showOfferDetails: String? get() = introTrialPrice
    val showTermsAndConditions: Boolean get() = isTrialAvailable
}
