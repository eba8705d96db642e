package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stands in for the Play Billing client (the Play store's billing service, which this host lacks):
 * it connects at once, answers product details from its own list of subscriptions, holds no
 * purchase, and ends every purchase flow it is asked to start without a purchase (USER_CANCELED).
 * Acknowledging and consuming answer ITEM_NOT_OWNED.
 */
class UnpaidBillingClient private constructor(private val listener: PurchasesUpdatedListener?) : BillingClient() {

    /** The same building steps as BillingClient.newBuilder(context). */
    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases(params: PendingPurchasesParams) = this
        fun build(): BillingClient = UnpaidBillingClient(listener)
    }

    /** A subscription the stand-in sells: a monthly price, and an introductory price for the first months when given. */
    class Product(val id: String, val title: String, val monthlyMicros: Long, val introMicros: Long? = null, val introMonths: Int = 0)

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        /** Its own list: product id to product. */
        @JvmField
        val products = listOf(
            Product("digital_monthly", "Digital subscription", 28_000_000L, 4_000_000L, 3),
            Product("digital_plus_monthly", "Digital subscription plus", 36_000_000L),
        ).associateBy { it.id }

        /** Each billing flow the stand-in was asked to start: the product ids of its params. */
        @JvmField
        val launchedFlows = mutableListOf<String>()

        private fun result(code: Int, message: String = "") =
            BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

        /**
         * The currency is always AUD and the price is written as "$" plus two decimals in
         * Locale.ROOT (28_000_000 micros gives "$28.00"), whereas Play gives the user's store
         * currency and local formatting.
         */
        private fun phase(micros: Long, cycles: Int, mode: Int) = JSONObject()
            .put("priceAmountMicros", micros).put("priceCurrencyCode", "AUD")
            .put("formattedPrice", "$" + String.format(java.util.Locale.ROOT, "%.2f", micros / 1_000_000.0))
            .put("billingPeriod", "P1M").put("recurrenceMode", mode).put("billingCycleCount", cycles)

        /** The product's details as the Play store writes them. */
        internal fun details(product: Product): ProductDetails {
            val phases = JSONArray()
            if (product.introMicros != null) phases.put(phase(product.introMicros, product.introMonths, ProductDetails.RecurrenceMode.FINITE_RECURRING))
            phases.put(phase(product.monthlyMicros, 0, ProductDetails.RecurrenceMode.INFINITE_RECURRING))
            val offer = JSONObject().put("basePlanId", "monthly").put("offerIdToken", "offer-" + product.id)
                .put("pricingPhases", phases).put("offerTags", JSONArray())
            return ProductDetails(
                JSONObject().put("productId", product.id).put("type", ProductType.SUBS).put("title", product.title)
                    .put("name", product.title).put("description", product.title)
                    .put("subscriptionOfferDetails", JSONArray().put(offer)).toString()
            )
        }
    }

    private val main = Handler(Looper.getMainLooper())
    private var connected = false

    override fun startConnection(listener: BillingClientStateListener) {
        connected = true
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    override fun endConnection() {
        connected = false
    }

    override fun isReady() = connected

    override fun getConnectionState() = if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    /**
     * Answers FEATURE_NOT_SUPPORTED for every feature, subscriptions included, where the Play
     * client answers OK for a feature the device supports.
     */
    override fun isFeatureSupported(feature: String) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        // Ids missing from products are dropped, and the unfetched list is always empty, where the
        // Play client would list such ids as unfetched products.
        val found = params.zza().mapNotNull { (it as QueryProductDetailsParams.Product).zza() }.mapNotNull { products[it] }.map { details(it) }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK), QueryProductDetailsResult.create(found, emptyList()))
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), emptyList())

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // The Play client keeps no such record; this companion list is shared by every instance
        // and gets one id for each product in each flow.
        launchedFlows += params.zzk().map { (it as BillingFlowParams.ProductDetailsParams).zza().productId }
        main.post { listener?.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "No purchase here"), null) }
        return result(BillingResponseCode.OK)
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED))

    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) =
        listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken)

    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener) =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener) =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener) =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) =
        listener.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) =
        listener.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) =
        listener.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null)

    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) =
        listener.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))

    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) =
        listener.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED))
}
