/*
 * Keeps Play Billing state for a fixed set of SKUs and links a verified purchase to a user account
 * through two remote data sources. One shared instance, built through getInstance, starts a
 * billing connection in init. A successful setup queries product details into per-SKU StateFlows
 * and refreshes purchases, while failed setups and disconnects retry with a doubling delay.
 * Purchases from the billing client or from refreshPurchases go through processPurchaseList, which
 * updates SKU states, checks signatures and passes acknowledged purchases to tryAccountConnect.
 * checkIsConnected and connectAccount share the mutable email, currentValidPurchase and
 * isConnected fields and report each outcome to every registered SubscriptionStatusListener.
 */
package com.news.receipt.datasource

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.UnpaidBillingClient
import com.news.receipt.getTAG
import com.news.receipt.network.ReceiptServiceEndpointException
import com.news.receipt.utils.ReceiptServicePreference
import com.news.receipt.utils.Security
import com.news.receipt.utils.SubscriptionStatus
import com.news.receipt.utils.SubscriptionStatusListener
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Wraps the Google Play Billing client. It keeps the state and the product details of every
 * known SKU, processes purchases and connects a valid purchase to the user's account through
 * the receipt and commerce services.
 */
@SuppressLint("LogNotTimber")
class BillingDataSource private constructor(
    private val base64Key: String,
    private val application: Context,
    private val defaultScope: CoroutineScope,
    knownInappSKUs: Array<String>?,
    knownSubscriptionSKUs: Array<String>?,
    autoConsumeSKUs: Array<String>?,
    mosaicApiKey : String,
    commerceApiKey : String,
    auth0ClientId : String,
    auth0ClientSecret : String,
    mosaicClientId : String,
    mosaicClientSecret : String
) :
    LifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {
    companion object {
        // Double-checked locking singleton.
        @Volatile
        private var sInstance: BillingDataSource? = null

        /**
         * Returns the one shared instance, so arguments passed after the first successful call are
         * ignored and the existing sInstance is returned. The outer read skips locking once the
         * instance exists. The second read inside synchronized stops two threads that both saw
         * null from building two instances. Null key and id strings become empty strings here
         * because the constructor takes non-null values.
         */
        @JvmStatic
        fun getInstance(
            base64Key: String,
            application: Context,
            defaultScope: CoroutineScope,
            knownInappSKUs: Array<String>?,
            knownSubscriptionSKUs: Array<String>?,
            autoConsumeSKUs: Array<String>?,
            mosaicApiKey : String?,
            commerceApiKey : String?,
            auth0ClientId : String?,
            auth0ClientSecret : String?,
            mosaicClientId : String?,
            mosaicClientSecret : String?
        ): BillingDataSource {
            return sInstance ?: synchronized(this) {
                sInstance ?: BillingDataSource(
                    base64Key,
                    application,
                    defaultScope,
                    knownInappSKUs,
                    knownSubscriptionSKUs,
                    autoConsumeSKUs,
                    mosaicApiKey ?: "",
                    commerceApiKey ?: "",
                    auth0ClientId ?: "",
                    auth0ClientSecret ?: "",
                    mosaicClientId ?: "",
                    mosaicClientSecret ?: ""
                )
                    .also { sInstance = it }
            }
        }

        /**
         * Main-looper handler shared through the companion object. It is used only to post the
         * delayed startConnection retry, so reconnect attempts run on the main thread.
         */
        private val handler = Handler(Looper.getMainLooper())
    }

    /**
     * Last purchase passed to tryAccountConnect. While it is null, checkIsConnected returns false
     * and connectAccount reports NOT_SUBSCRIBED.
     */
    private var currentValidPurchase: Purchase? = null
    /**
     * Email used by connectAccount. setEmail, launchBillingFlow and connectAccount set it, and
     * processPurchaseList replaces it with the purchase's account id when that id is present.
     */
    private var email: String? = null
    /**
     * formattedPrice, priceAmountMicros and priceCurrencyCode are set only inside the callback of
     * the private getSubscriptionPriceDetails. connectAccount passes them to publisherAccount, and
     * they stay null until that callback has run.
     */
    private var formattedPrice : String? = null
    /**
     * Cached connection result. Null means unknown, so checkIsConnected goes to the receipt
     * service. True or false is returned directly as long as email and currentValidPurchase are
     * set.
     */
    private var isConnected: Boolean? = null
    /**
     * Set by launchBillingFlow once product details exist. tryAccountConnect reads it once, clears
     * it and, when the account is not connected yet, calls connectAccount.
     */
    private var isSubscriptionButtonClicked : Boolean = false
    private var priceAmountMicros: String? = null
    private var priceCurrencyCode: String? = null

    /**
     * Current reconnect delay in milliseconds. Each retry doubles it up to 900000, and a
     * successful setup resets it to 1000.
     */
    private var reconnectMilliseconds = 1000L
    /**
     * Time of the last staleness re-query, on the elapsedRealtime clock. Starting at -14400000
     * makes the first check in addSkuFlows pass: now - (-14400000) exceeds 14400000 whenever now
     * is above zero.
     */
    private var skuDetailsResponseTime = -1000L * 60L * 60L * 4L // 4 hours in millis

    // State of every known SKU.
    private val skuStateMap: MutableMap<String, MutableStateFlow<SkuState>> = HashMap()
    /**
     * Details flow per SKU given at construction. Each flow holds null until a details response
     * names that SKU. The getSku*, canPurchase and isPurchased accessors use !! on these maps, so
     * an SKU not given at construction throws NullPointerException.
     */
    private val skuDetailsMap: MutableMap<String, MutableStateFlow<ProductDetails?>> = HashMap()

    // Purchases whose consumption has been started and not yet finished.
    private val purchaseConsumptionInProcess: MutableSet<Purchase> = HashSet()

    /**
     * [newPurchases] is a [Flow] that can be collected to observe new purchases. Purchases are
     * emitted after signature verification.
     */
    internal val newPurchaseFlow = MutableSharedFlow<Purchase>(extraBufferCapacity = 1)
    /**
     * Read-only view of newPurchaseFlow. With one extra buffer slot, an emit can return before a
     * slow collector has taken the value while the slot is free.
     */
    val newPurchases: SharedFlow<Purchase>
        get() = newPurchaseFlow.asSharedFlow()
    /**
     * Similar to [newPurchases], [consumedPurchases] can be collected to observe purchases
     * after they have been consumed.
     */
    private val purchaseConsumedFlow = MutableSharedFlow<Purchase>()
    /**
     * No replay and no buffer, so only collectors active at the moment of consumption see a
     * purchase, and emit waits for them.
     */
    val consumedPurchases: SharedFlow<Purchase>
        get() = purchaseConsumedFlow.asSharedFlow()
    /**
     * billingFlowInProcess emits true while a billing flow launched by [launchBillingFlow] is in process
     */
    private val _billingFlowInProcess = MutableStateFlow(false)
    /**
     * Set true when launchBillingFlow gets an OK launch result. It is set false from the non-OK
     * branches of the purchase callbacks. resume() skips its refresh while the flag is true.
     */
    val billingFlowInProcess: Flow<Boolean>
        get() {
            return _billingFlowInProcess.asStateFlow()
        }

    /**
     * Built from the constructor strings. checkIsConnected uses it for getReceipt and
     * connectAccount uses it for addReceipt.
     */
    private val mosaicDataSource = MosaicDataSource(application, mosaicApiKey, mosaicClientId, mosaicClientSecret)
    /**
     * Source of getUserInfo and publisherAccount, both called only from connectAccount.
     */
    private val commerceDataSource = CommerceDataSource(application, commerceApiKey, auth0ClientId, auth0ClientSecret)

    // Listeners are added from the default dispatcher while others are notified, so the list is
    // one that can be changed while it is walked.
    private var subscriptionStatusListeners: MutableList<SubscriptionStatusListener> =
        CopyOnWriteArrayList()

    /**
     * Holds the product id read by the private getSubscriptionPriceDetails and the
     * account-connected flag written on every connectAccount outcome.
     */
    private val preference = ReceiptServicePreference(application)

    /**
     * Receives the answers of queryProductDetails. It writes both skuDetailsMap and
     * productWithProductDetails but never skuDetailsResponseTime.
     */
    private val productDetailsResponseListener: ProductDetailsResponseListener = this.ProductDetailsResponseListenerImpl()
    private val purchasedUpdatedListener: PurchasesUpdatedListener = PurchasesUpdatedListenerImpl()
    /**
     * Only the inner PurchasesUpdatedListenerImpl is passed to setListener, so purchase results
     * from the billing client arrive there. The listener must be built before this property, which
     * declaration order ensures.
     */
    // The Play store's billing service is not on this host: its stand-in (stubs) answers unpaid.
    internal val billingClient: BillingClient = UnpaidBillingClient.newBuilder(application)
        .setListener(purchasedUpdatedListener)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    // Product details received from the developer console, keyed by product id.
    private val _productWithProductDetails: MutableStateFlow<Map<String, ProductDetails>> =
        MutableStateFlow(emptyMap())
    /**
     * Every product from the last OK details answer, keyed by productId, including products not in
     * skuDetailsMap. An OK answer replaces the whole map, and an empty OK answer clears it. Non-OK
     * answers leave it unchanged.
     */
    val productWithProductDetails: StateFlow<Map<String, ProductDetails>> =
        _productWithProductDetails.asStateFlow()

    /**
     * Copied from the constructor array, with null becoming an empty list. querySkuDetailsAsync
     * and refreshPurchases can then use it without null checks.
     */
    private val knownInappSKUs: List<String> =
        if (knownInappSKUs == null) ArrayList() else listOf(*knownInappSKUs)
    private val knownSubscriptionSKUs: List<String> =
        if (knownSubscriptionSKUs == null) ArrayList() else listOf(*knownSubscriptionSKUs)
    /**
     * Filled in init from the autoConsumeSKUs argument. It is internal, so code elsewhere in the
     * module can read and change it.
     */
    internal val knownAutoConsumeSKUs: MutableSet<String> = HashSet()

    /**
     * Order matters. The SKU flows must exist before startConnection, because a successful setup
     * queries details and refreshes purchases, and both look SKUs up in skuStateMap and
     * skuDetailsMap.
     */
    init {
        if (autoConsumeSKUs != null) {
            knownAutoConsumeSKUs.addAll(listOf(*autoConsumeSKUs))
        }
        initializeFlows()
        billingClient.startConnection(this)
    }

    /**
     * Stores the current purchase and notifies the listeners about its connection to the
     * user's account, connecting the account when the user started the subscription.
     */
    internal fun tryAccountConnect(purchase : Purchase){
        // Runs on defaultScope because the checks suspend on network calls. The purchase is stored
        // first, since checkIsConnected returns false while currentValidPurchase is null.
        defaultScope.launch {
            currentValidPurchase = purchase
            // After this assignment, later checkIsConnected calls return the cached value without
            // a network call, as long as email and purchase stay set.
            isConnected = checkIsConnected()
            if (isSubscriptionButtonClicked) {
                if (checkIsConnected()) {
                    isSubscriptionButtonClicked = false
                    // The user started this purchase and the account is already linked, so
                    // listeners hear SUBSCRIBED_CONNECTED and the click flag is cleared.
                    subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.SUBSCRIBED_CONNECTED) }
                } else if (!checkIsConnected()) {
                    isSubscriptionButtonClicked = false
                    // connectAccount notifies the listeners itself, whichever way it ends.
                    connectAccount(email)
                }
            }
            else {
                // Without a button click, only the connected case is reported; an unconnected
                // account produces no notification here.
                if (checkIsConnected()){
                    subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.SUBSCRIBED_CONNECTED) }
                }
            }
        }
    }

    fun addSubscriptionListener(subscriptionStatusListener: SubscriptionStatusListener) {
        // Adds the listener and then notifies every registered listener, not only the new one. No
        // purchase gives NOT_SUBSCRIBED; otherwise the cached or fetched connection state picks
        // SUBSCRIBED_CONNECTED or SUBSCRIBED_NOT_CONNECTED.
        defaultScope.launch {
            isConnected = checkIsConnected()
            subscriptionStatusListeners.add(subscriptionStatusListener)
            if (currentValidPurchase == null) {
                subscriptionStatusListeners.forEach {
                    it.onSubscriptionResult(
                        SubscriptionStatus.NOT_SUBSCRIBED
                    )
                }
            } else {
                if (checkIsConnected()) {
                    subscriptionStatusListeners.forEach {
                        it.onSubscriptionResult(
                            SubscriptionStatus.SUBSCRIBED_CONNECTED
                        )
                    }
                } else {
                    if (!checkIsConnected()) {
                        subscriptionStatusListeners.forEach {
                            it.onSubscriptionResult(
                                SubscriptionStatus.SUBSCRIBED_NOT_CONNECTED
                            )
                        }
                    } else {
                        subscriptionStatusListeners.forEach {
                            it.onSubscriptionResult(
                                SubscriptionStatus.NOT_SUBSCRIBED
                            )
                        }
                    }
                }
            }
        }
    }

    fun removeSubscriptionListener(subscriptionStatusListener: SubscriptionStatusListener){
        // Because the list is copy-on-write, a notification loop already running keeps its
        // snapshot and may still call the removed listener once.
        subscriptionStatusListeners.remove(subscriptionStatusListener)
    }

    /**
     * Returns this so calls can be chained. The next connectAccount or tryAccountConnect uses the
     * stored value.
     */
    fun setEmail(email: String?) : BillingDataSource {
        this.email = email
        return this
    }


    fun getSkuTitle(sku: String): Flow<String> {
        // Emits each non-null title. Nothing is emitted while the SKU's details are still null.
        return skuDetailsMap[sku]!!.mapNotNull { it?.title }
    }

    fun getSkuPrice(sku: String): Flow<String> {
        // Reads only the one-time purchase offer, so a subscription product, which has no such
        // offer, produces no emissions.
        return skuDetailsMap[sku]!!.mapNotNull { it?.oneTimePurchaseOfferDetails?.formattedPrice }
    }

    fun getSkuDescription(sku: String): Flow<String> {
        return skuDetailsMap[sku]!!.mapNotNull { it?.description }
    }

    fun canPurchase(sku: String): Flow<Boolean> {
        // True only when the SKU is UNPURCHASED and its details have arrived. combine recomputes
        // when either flow changes.
        return skuStateMap[sku]!!.combine(skuDetailsMap[sku]!!) { skuState, skuDetails ->
            skuState == SkuState.SKU_STATE_UNPURCHASED && skuDetails != null
        }
    }

    /**
     * Emits whether the given SKU is purchased and acknowledged.
     * */
    fun isPurchased(sku : String) : Flow<Boolean>{
        // A bought but unacknowledged SKU, in state PURCHASED, maps to false.
        return skuStateMap[sku]!!.map { skuState ->
            skuState == SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
        }
    }

    /**
     * True when at least one known SKU is PURCHASED_AND_ACKNOWLEDGED, and the loop stops at the
     * first match. With no known SKUs the map is empty, so the result is false.
     */
    val isPurchased: Boolean
        get() {
            var isPurchased : Boolean? = null
            for((_, value) in skuStateMap) {
                if (value.value == SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED) {
                    isPurchased = true
                }
                if (isPurchased != null) {
                    break
                }
            }
            return isPurchased != null
        }

    /**
     * Queries the subscription details of the given products and returns their pricing phases.
     */
    suspend fun getSubscriptionPriceDetails(productIds: List<String>): List<SubscriptionPriceDetails> {
        // Runs on the default dispatcher and suspends until the query callback resumes the
        // coroutine. A non-OK answer gives an empty list instead of an exception.
        return withContext(Dispatchers.Default) {
            val products = productIds.map { productId ->
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(products)
                .build()
            suspendCancellableCoroutine { continuation ->
                billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsResult ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Keeps the answer's order. Products the query did not return are absent,
                        // and a product without offers gets an empty phase list.
                        continuation.resume(productDetailsResult.productDetailsList.map { productDetails ->
                            val pricingPhases = productDetails.subscriptionOfferDetails?.getOrNull(0)?.pricingPhases?.pricingPhaseList ?: emptyList()
                            SubscriptionPriceDetails(productDetails.productId, pricingPhases)
                        })
                    } else {
                        Log.e(getTAG(this@BillingDataSource), "onSkuDetailsResponse failed: ${billingResult.debugMessage}")
                        continuation.resume(emptyList())
                    }
                }
            }
        }
    }

    /**
     * Reads the price of the stored product and keeps it for publishing the account.
     */
    private fun getSubscriptionPriceDetails() {
        // Returns as soon as the query is sent, and the three price fields change only when its
        // callback runs.
        val productId = preference.getProductId()
        val productList = listOf(
            productId?.let {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            }
        )
        val params = QueryProductDetailsParams.newBuilder().setProductList(productList)
        // The response code is not read. The fields come from the first returned product's
        // one-time offer, and become null when there is no product or no such offer.
        billingClient.queryProductDetailsAsync(params.build()) { _, productDetailsList ->
            formattedPrice = productDetailsList.productDetailsList.getOrNull(0)?.oneTimePurchaseOfferDetails?.formattedPrice
            priceAmountMicros = productDetailsList.productDetailsList.getOrNull(0)?.oneTimePurchaseOfferDetails?.priceAmountMicros?.toString()
            priceCurrencyCode = productDetailsList.productDetailsList.getOrNull(0)?.oneTimePurchaseOfferDetails?.priceCurrencyCode
        }
    }

    /**
     * Handles in-app SKUs first, then subscription SKUs. An SKU listed in both ends up with the
     * flows created in the second pass.
     */
    private fun initializeFlows() {
        addSkuFlows(knownInappSKUs)
        addSkuFlows(knownSubscriptionSKUs)
    }

    private fun addSkuFlows(skuList: List<String>?) {
        // Callers always pass non-null lists here. Each SKU gets a state flow that starts at
        // UNPURCHASED and a details flow that starts at null.
        for (sku in skuList!!) {
            val state = MutableStateFlow(SkuState.SKU_STATE_UNPURCHASED)
            val details = MutableStateFlow<ProductDetails?>(null)
            // Re-query the product details when the details gain subscribers and are stale
            details.subscriptionCount.map { count -> count > 0 }
                .distinctUntilChanged()
                .onEach { isActive ->
                    if (isActive && SystemClock.elapsedRealtime() - skuDetailsResponseTime > 14400000L) {
                        // The time is stamped before the query, so other SKUs whose details flows
                        // gain subscribers right after do not send another one. The answer goes to
                        // ProductDetailsResponseListenerImpl, which leaves this time alone, so the
                        // next re-query waits 14400000 ms from this stamp.
                        this.skuDetailsResponseTime = SystemClock.elapsedRealtime()
                        Log.v(getTAG(this@BillingDataSource), "Skus not fresh, requerying")
                        querySkuDetailsAsync()
                    }
                }
                .launchIn(defaultScope)
            // The collector launched above watches this details flow on defaultScope for as long
            // as that scope lives.
            skuStateMap[sku] = state
            skuDetailsMap[sku] = details
        }
    }

    /**
     * Method goes through each SubscriptionOfferDetails and returns the token of the first one
     * that has the least-expensive price phase.
     */
    private fun leastPricedOfferToken(
        offerDetails: List<SubscriptionOfferDetails>
    ): String? {
        // Pools the phases of all offers, takes the phase with the smallest priceAmountMicros and
        // returns the first offer whose list contains it. Example: offer A with phases [4990000]
        // and offer B with phases [0, 4990000] give B's token, because B's 0 phase is the minimum.
        // An empty list gives null, and no flow is launched then.
        val pricingPhaseList: MutableList<ProductDetails.PricingPhase> = ArrayList()

        offerDetails.forEach { offerDetail: SubscriptionOfferDetails ->
            pricingPhaseList.addAll(offerDetail.pricingPhases.pricingPhaseList)
        }

        val leastPricedPhase = pricingPhaseList.minByOrNull {
            it.priceAmountMicros
        }

        val leastPricedOffer = offerDetails.firstOrNull { offer ->
            offer.pricingPhases.pricingPhaseList.contains(leastPricedPhase)
        }

        return leastPricedOffer?.offerToken
    }

    // Every offer currently counts as eligible.
    private fun retrieveEligibleOffers(offerDetails: List<SubscriptionOfferDetails>): List<SubscriptionOfferDetails> {
        return ArrayList(offerDetails)
    }

    private fun billingFlowParamsBuilder(productDetails: ProductDetails, offerToken: String): BillingFlowParams.Builder {
        // One product per flow. The offer token picks which subscription offer of that product is
        // bought.
        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            )
    }

    /**
     * Only logs when the SKU's details have not arrived. Otherwise it marks the button as clicked,
     * picks the cheapest offer token and, on defaultScope, looks for owned subscriptions among the
     * upgrade SKUs. A product without subscription offers gives a null token, so nothing is
     * launched. activity must be non-null when a flow launches, or the !! throws.
     */
    fun launchBillingFlow(
        localEmail: String?,
        activity: Activity?,
        sku: String,
        vararg upgradeSkusVarargs: String
    ) {
        // Stored before the details check, so a later connectAccount uses this email even when no
        // flow starts.
        email = localEmail
        val productDetails = skuDetailsMap[sku]?.value

        if (productDetails != null) {
            isSubscriptionButtonClicked = true
            val eligibleOffers = productDetails.subscriptionOfferDetails?.let{ subscriptionOfferDetails ->
                retrieveEligibleOffers(subscriptionOfferDetails)
            }
            val offerToken : String? = eligibleOffers?.let { leastPricedOfferToken(it) }
            val billingFlowParams = if (offerToken != null) { billingFlowParamsBuilder(productDetails, offerToken) } else null
            val upgradeSkus = arrayOf(*upgradeSkusVarargs)
            defaultScope.launch {
                val oldSubs = getPurchases(upgradeSkus, BillingClient.ProductType.SUBS)
                // One owned old subscription becomes the purchase token to replace. None starts a
                // fresh purchase. Several are logged, and the flow still launches without
                // replacement parameters.
                when (oldSubs.size) {
                    0 -> {}
                    1 -> {
                        val oldSubPurchaseToken = oldSubs[0].purchaseToken
                        billingFlowParams?.setSubscriptionUpdateParams(
                            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldPurchaseToken(oldSubPurchaseToken)
                                .build()
                        )
                    }
                    else -> {
                        Log.e(getTAG(this), "${oldSubs.size} subscriptions subscribed to. Upgrade not possible.")
                    }
                }
                if (billingFlowParams != null) {
                    val billingResult = billingClient.launchBillingFlow(activity!!, billingFlowParams.build())
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // The BillingFlow is in process.
                        _billingFlowInProcess.emit(true)
                    } else {
                        Log.e(getTAG(this), "Billing failed: + ${billingResult.debugMessage}")
                    }
                }
            }
        } else {
            Log.e(getTAG(this), "SkuDetails not found for: $sku")
        }
    }

    /**
     * Calls the billing client functions to query sku details for both the inapp and subscription
     * SKUs.
     */
    private fun querySkuDetailsAsync() {
        // An empty list is skipped, so no details query is sent with zero products.
        if (knownInappSKUs.isNotEmpty())
            queryProductDetails(knownInappSKUs, BillingClient.ProductType.INAPP)
        if (knownSubscriptionSKUs.isNotEmpty())
            queryProductDetails(knownSubscriptionSKUs, BillingClient.ProductType.SUBS)
    }

    /**
     * Calls queryProductDetailsAsync; the results go to [productDetailsResponseListener].
     */
    private fun queryProductDetails(skuList: List<String>, @BillingClient.ProductType skuType: String) {
        // Builds one Product entry per SKU, all of the same type. The answer arrives later on
        // productDetailsResponseListener, not on onSkuDetailsResponse.
        val params = QueryProductDetailsParams.newBuilder()

        val products = ArrayList<QueryProductDetailsParams.Product>()
        for (product in skuList) {
            products.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(product)
                    .setProductType(skuType)
                    .build()
            )
        }
        params.setProductList(products)
        
        Log.i(getTAG(this), "queryProductDetailsAsync")
        billingClient.queryProductDetailsAsync(
            params.build(), productDetailsResponseListener
        )
    }

    /**
     * Stores the received product details in [skuDetailsMap] and updates the time of the last
     * successful response.
     */
    private fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<ProductDetails>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.i(getTAG(this), "onSkuDetailsResponse: $responseCode $debugMessage")
                // An OK answer with no items leaves every details flow unchanged.
                if (skuDetailsList.isNullOrEmpty()) {
                    Log.e(
                        getTAG(this),
                        "onSkuDetailsResponse: " +
                                "Found null or empty SkuDetails. " +
                                "Check to see if the SKUs you requested are correctly published " +
                                "in the Google Play Console."
                    )
                } else {
                    skuDetailsList.forEach {
                        val sku = it.productId
                        // Products missing from skuDetailsMap are logged and skipped. Only SKUs
                        // created in addSkuFlows are updated.
                        val details = skuDetailsMap[sku]
                        if (details != null) {
                            details.value = it
                        } else {
                            Log.e(getTAG(this), "Unknown sku: $sku")
                        }
                    }
                }
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR -> {
                Log.e(getTAG(this), "onSkuDetailsResponse: $responseCode $debugMessage")
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.i(getTAG(this), "onSkuDetailsResponse: $responseCode $debugMessage")
            }
            // These response codes are not expected.
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED ->
                Log.wtf(getTAG(this), "onSkuDetailsResponse: $responseCode $debugMessage")
            else ->
                Log.wtf(getTAG(this), "onSkuDetailsResponse: $responseCode $debugMessage")
        }
        // OK stamps the current time, which delays the next staleness re-query by 14400000 ms. Any
        // other code resets the stamp so that the next subscriber triggers a re-query.
        skuDetailsResponseTime = when (responseCode) {
            BillingClient.BillingResponseCode.OK -> SystemClock.elapsedRealtime()
            else -> -1000L * 60L * 60L * 4L // Refresh time is 4 hours
        }
    }

    /**
     * Handles the purchases reported by the billing client.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchaseList: List<Purchase>?
    ) {
        // The billing client built here reports to PurchasesUpdatedListenerImpl, which has the
        // same body. Every outcome other than an OK with a non-null list tells all listeners
        // NOT_SUBSCRIBED.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchaseList != null) {
                    processPurchaseList(purchaseList, null)
                    // Returning here skips the final launch, so billingFlowInProcess is reset only
                    // on the non-OK paths and on the null-list path.
                    return
                }
                Log.d(getTAG(this), "Null Purchase List Returned from OK response!")
                subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.NOT_SUBSCRIBED) }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.i(getTAG(this), "onPurchasesUpdated: User canceled the purchase")
                subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.NOT_SUBSCRIBED) }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i(getTAG(this), "onPurchasesUpdated: The user already owns this item")
                subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.NOT_SUBSCRIBED) }
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Log.e(
                    getTAG(this), "onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The SKU product ID must match and the APK you " +
                            "are using must be signed with release keys."
                )
                subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.NOT_SUBSCRIBED) }
            }
            else -> {
                Log.d(
                    getTAG(this),
                    "BillingResult [" + billingResult.responseCode + "]: ${billingResult.debugMessage}"
                )
                subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.NOT_SUBSCRIBED) }
            }
        }
        defaultScope.launch {
            _billingFlowInProcess.emit(false)
        }
    }

    /**
     * Updates the SKU states from the given purchases. SKUs of [knownSubscriptionSKUs] that are
     * not among the purchases are set to unpurchased.
     */
    private fun processPurchaseList(purchases: List<Purchase>?, knownSubscriptionSKUs: List<String>?) {
        // activeSkusList collects every known SKU named by any purchase, whatever its state. The
        // last loop therefore resets only SKUs absent from all purchases. Each unknown SKU
        // occurrence sends NOT_SUBSCRIBED to all listeners and is left out. A null purchase list
        // also sends NOT_SUBSCRIBED.
        val activeSkusList = HashSet<String>()
        if (purchases != null) {
            for (purchase : Purchase in purchases){
                for (purchaseSku : String in purchase.products){
                    if (skuStateMap[purchaseSku] == null) {
                        Log.e(getTAG(this), "Unknown SKU ${purchaseSku}. Check to make sure " +
                                "SKU matches SKUS in the Play developer console.")
                        subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.NOT_SUBSCRIBED) }
                        continue
                    }
                    activeSkusList.add(purchaseSku)
                }
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // A PURCHASED purchase with a bad signature is not processed further: its
                    // state, emission and account link are all skipped.
                    if (!isSignatureValid(purchase)) {
                        Log.e(getTAG(this), "Invalid signature. Check to make sure your public key is correct.")
                        continue
                    }
                    // The state is set before the coroutine starts, so observers see PURCHASED or
                    // PURCHASED_AND_ACKNOWLEDGED before the purchase is emitted.
                    setSkuStateFromPurchase(purchase)
                    var accountId: String? = null
                    defaultScope.launch {
                        // When the purchase carries an account id, it replaces email for the
                        // coming connection.
                        accountId = purchase.accountIdentifiers?.obfuscatedAccountId
                        accountId?.let { setEmail(it) }
                        // A purchase not yet acknowledged is acknowledged (or consumed) first;
                        // processPurchase then publishes and connects it.
                        if (!purchase.isAcknowledged) {
                            processPurchase(this, purchase, Ref.BooleanRef())
                            return@launch
                        }
                        // Only acknowledged purchases reach this point. They are emitted to
                        // newPurchases and then linked through tryAccountConnect.
                        newPurchaseFlow.emit(purchase)
                        tryAccountConnect(purchase)
                    }
                    // Skips the setSkuStateFromPurchase below, which already ran for this
                    // purchase.
                    continue
                }
                // Pending and unspecified purchases only update their SKU state and never reach
                // account linking.
                setSkuStateFromPurchase(purchase)
            }
        } else {
            subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.NOT_SUBSCRIBED) }
            Log.d(getTAG(this), "Empty purchase list.")
        }

        // This is the parameter, which hides the property of the same name. refreshPurchases
        // passes the known list for each product type. onPurchasesUpdated passes null, so no reset
        // happens there.
        knownSubscriptionSKUs?.forEach {
            if (!activeSkusList.contains(it)) {
                setSkuState(it, SkuState.SKU_STATE_UNPURCHASED)
            }
        }
    }


    /**
     * Assumes that all signature checks have been completed and the purchase is ready to be
     * consumed. If the purchase is already being consumed, does nothing.
     */
    internal suspend fun consumePurchase(purchase: Purchase) {
        // The set stops a second consume of the same purchase while one is pending. The entry is
        // removed in the callback on success and on failure, so a failed consume can be tried
        // again.
        if (purchaseConsumptionInProcess.contains(purchase)) {
            // already consuming
            return
        }
        purchaseConsumptionInProcess.add(purchase)
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        val consumeListener = ConsumeResponseListener { billingResult, _ ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d(getTAG(this), "Consumption successful. Emitting sku.")
                // emit suspends, so the callback launches a coroutine to deliver the consumed
                // purchase.
                defaultScope.launch {
                    purchaseConsumedFlow.emit(purchase)
                }
                // Since we've consumed the purchase
                for (sku in purchase.products) {
                    // A consumed item can be bought again, so each of its SKUs returns to
                    // UNPURCHASED.
                    setSkuState(sku, SkuState.SKU_STATE_UNPURCHASED)
                }
            } else {
                Log.e(getTAG(this), "Error while consuming: ${billingResult.debugMessage}")
            }
            purchaseConsumptionInProcess.remove(purchase)
        }
        billingClient.consumeAsync(consumeParams, consumeListener)
    }

    /**
     * Consumes the in-app purchases that contain the given SKU.
     */
    suspend fun consumeInappPurchase(sku: String) {
        // Returns once the query is sent. The response code is not checked, and each purchase
        // holding the SKU is consumed in its own coroutine.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
            PurchasesResponseListener { _, purchases ->
                for (purchase in purchases) {
                    for (product in purchase.products) {
                        if (product == sku) {
                            defaultScope.launch {
                                consumePurchase(purchase)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Collects the purchases of the given product type that contain one of the [skus].
     * The returned list is filled when the asynchronous query answers.
     */
    private suspend fun getPurchases(skus: Array<String>, skuType: String) : List<Purchase> {
        // A purchase is added once for every matching pair of requested SKU and purchase product.
        // A purchase holding two requested SKUs is therefore added twice.
        val purchasesList = LinkedList<Purchase>()
        val params = QueryPurchasesParams.newBuilder().setProductType(skuType)

        billingClient.queryPurchasesAsync(params.build())
        { billingResult, purchases ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.e(getTAG(this), "Problem getting purchases: " + "${billingResult.debugMessage}")
            } else {
                for (purchase in purchases)
                {
                    for (sku in skus)
                    {
                        for (purchaseSku in purchase.products) {
                            if (purchaseSku == sku) {
                                purchasesList.add(purchase)
                            }
                        }

                    }
                }
            }}
        return purchasesList
    }

    /**
     * PURCHASED means bought but not yet acknowledged. PURCHASED_AND_ACKNOWLEDGED is the only
     * state counted by isPurchased.
     */
    enum class SkuState {
        SKU_STATE_UNPURCHASED, SKU_STATE_PENDING, SKU_STATE_PURCHASED, SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
    }

    internal fun setSkuState(sku: String, newSkuState: SkuState) {
        val skuStateFlow = skuStateMap[sku]
        if (skuStateFlow != null) {
            // tryEmit on a MutableStateFlow always succeeds. As with assigning value, an equal
            // state causes no new emission.
            skuStateFlow.tryEmit(newSkuState)
        } else {
            Log.e(getTAG(this), "Unknown SKU ${sku}. Check to make sure " +
                    "SKU matches SKUS in the Play developer console.")
        }
    }

    /**
     * Unknown SKUs are logged and skipped, so a purchase with several products updates only the
     * known ones.
     */
    private fun setSkuStateFromPurchase(purchase: Purchase) {
        for (purchaseSku in purchase.products) {
            val skuStateFlow = skuStateMap[purchaseSku]
            if (skuStateFlow == null) {
                Log.e(getTAG(this), "Unknown SKU ${purchaseSku}. Check to make sure " +
                        "SKU matches SKUS in the Play developer console.")
            } else {
                when {
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED ->
                    {
                        if (purchase.isAcknowledged) {
                            skuStateFlow.value = SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
                        } else {
                            skuStateFlow.value = SkuState.SKU_STATE_PURCHASED
                        }
                    }
                    purchase.purchaseState == Purchase.PurchaseState.PENDING ->
                    {
                        skuStateFlow.value = SkuState.SKU_STATE_PENDING
                    }
                    purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE ->
                    {
                        skuStateFlow.value = SkuState.SKU_STATE_UNPURCHASED
                    }
                    else ->
                    {
                        Log.e(getTAG(this), "Purchase in unknown state: ${purchase.purchaseState}")
                    }
                }
            }
        }
    }

    /**
     * Refresh all purchases for both in-app and subscription SKUs.
     */
    suspend fun refreshPurchases() {
        // Sends both queries and returns without waiting for them. Each callback passes its own
        // type's known SKUs, so SKUs missing from the answer go back to UNPURCHASED.
        Log.d(getTAG(this@BillingDataSource), "Refreshing purchases.")

        val inappParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        billingClient.queryPurchasesAsync(inappParams) { billingResult, purchaseList ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.e(getTAG(this), "Problem getting purchases: " + billingResult.debugMessage)
            } else {
                processPurchaseList(purchaseList, knownInappSKUs)
            }
        }

        val subsParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient.queryPurchasesAsync(subsParams) { billingResult, purchaseList ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.e(getTAG(this), "Problem getting purchases: " + billingResult.debugMessage)
            } else {
                processPurchaseList(purchaseList, knownSubscriptionSKUs)
            }
        }

        // Logged right after the requests are sent; the callbacks may still be pending.
        Log.d(getTAG(this), "Refreshing purchases finished.")
    }

    private fun retryBillingServiceConnectionWithExponentialBackoff() {
        // Schedules the retry with the current delay, then doubles the delay for the next failure:
        // 1000, 2000, 4000, and so on until 512000 becomes 900000 instead of 1024000.
        handler.postDelayed({
            billingClient.startConnection(this@BillingDataSource)
        }, reconnectMilliseconds)
        reconnectMilliseconds = (reconnectMilliseconds * 2).coerceAtMost(900_000L)
    }

    /**
     * Verifies that the purchase was signed with the key given as [base64Key].
     * @param purchase The purchase information retrieved from the Google Play Store.
     */
    private fun isSignatureValid(purchase: Purchase): Boolean {
        // Passes the purchase's original JSON and signature to Security.verifyPurchase with the
        // key given at construction.
        return Security.verifyPurchase(base64Key, purchase.originalJson, purchase.signature)
    }

    /**
     * This event is triggered when the Google Play Billing Library's startConnection finishes.
     * - Connection is successful
     *      Start querying sku details and purchases
     * - Connection is unsuccessful
     *      Call startConnection again after exponential backoff
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Log.d(getTAG(this), "onBillingSetupFinished: $responseCode $debugMessage")

        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A successful setup resets the backoff, so the next failure waits one second
                // again.
                reconnectMilliseconds = 1000L
                // Both calls only send requests, so their answers may arrive in either order.
                defaultScope.launch {
                    querySkuDetailsAsync()
                    refreshPurchases()
                }
            }
            else -> {
                retryBillingServiceConnectionWithExponentialBackoff()
            }
        }
    }

    /**
     * Retries the billing service connection with exponential backoff.
     */
    override fun onBillingServiceDisconnected() {
        // Shares the same backoff delay with failed setups, so repeated drops keep doubling it.
        retryBillingServiceConnectionWithExponentialBackoff()
    }

    /**
     * Runs on ON_RESUME when this object is registered with a lifecycle. The refresh happens only
     * when no billing flow is marked in process and the client reports ready.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        Log.d(getTAG(this), "ON_RESUME")
        if ((!_billingFlowInProcess.value) && billingClient.isReady) {
            defaultScope.launch {
                refreshPurchases()
            }
        }
    }

    /**
     * Returns false without a network call when email or purchase is missing, and the cached value
     * when one is set. Otherwise it fetches the receipt for the order id, using an empty string
     * when orderId is null. An empty receipt list caches false, and connectAccount may then change
     * the cache. A ReceiptServiceEndpointException sets true only for one specific message, and
     * any other exception sets false.
     */
    suspend fun checkIsConnected() : Boolean {
        if (email == null)
            return false
        if (currentValidPurchase == null)
            return false
        isConnected?.let {
            return it
        }
        try {
            val orderNo = currentValidPurchase?.orderId ?: ""
            val receipt = mosaicDataSource.getReceipt(orderNo)
            val payload = receipt?.attributes?.payload
            val receiptList = payload?.receipts
            if (receiptList.isNullOrEmpty()) {
                isConnected = false
            }
            connectAccount(email)
        } catch (exp : ReceiptServiceEndpointException) {
            isConnected = exp.message == "16045"
        } catch (exp : Exception) {
            isConnected = false
            Log.e(getTAG(this), exp.message.toString())
        }
        // Null, meaning connectAccount cached nothing, counts as not connected.
        return isConnected ?: false
    }

    /**
     * A missing purchase reports NOT_SUBSCRIBED, and a missing email reports
     * SUBSCRIBED_NOT_CONNECTED; both store not-connected in preference. Otherwise it uploads the
     * receipt and looks the user up by email. It publishes the account only when both userId and
     * thinkId exist. Each outcome writes the preference flag and notifies all listeners.
     */
    suspend fun connectAccount(email : String?) {
        if (currentValidPurchase == null){
            preference.setIsUserAccountConnected(false)
            subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.NOT_SUBSCRIBED) }
            return
        }
        if (email == null){
            preference.setIsUserAccountConnected(false)
            subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.SUBSCRIBED_NOT_CONNECTED) }
            return
        }
        try {
            setEmail(email)
            // Takes the purchase's text form with that prefix removed, and sends the rest to
            // addReceipt.
            val receipt = currentValidPurchase.toString().replace("Purchase. Json: ", "")
            mosaicDataSource.addReceipt(receipt)
            val userInfo = commerceDataSource.getUserInfo(email)
            val userId = userInfo?.userId
            val thinkId = userInfo?.thinkId

            if (userId == null || thinkId == null) {
                preference.setIsUserAccountConnected(false)
                subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.SUBSCRIBED_NOT_CONNECTED) }
                return
            }
            // Only starts the price query, so publisherAccount gets whatever price values are
            // stored at this moment.
            getSubscriptionPriceDetails()
            val accountPublishResult = commerceDataSource.publisherAccount(
                userId,
                thinkId,
                currentValidPurchase,
                formattedPrice,
                priceAmountMicros,
                priceCurrencyCode
            )
            // The cached result is what checkIsConnected returns next, because email and purchase
            // are both set at this point.
            isConnected = accountPublishResult
            if (checkIsConnected()) {
                preference.setIsUserAccountConnected(true)
                subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.SUBSCRIBED_CONNECTED) }
            } else {
                preference.setIsUserAccountConnected(false)
                subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.SUBSCRIBED_NOT_CONNECTED) }
            }
        } catch (exp : ReceiptServiceEndpointException) {
            // This message stores connected in preference, caches true and reports
            // SUBSCRIBED_CONNECTED.
            if (exp.message == "16045"){
                preference.setIsUserAccountConnected(true)
                isConnected  = true
                subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.SUBSCRIBED_CONNECTED) }
            }
            // Double connection
            else if (exp.message == "16044"){
                // Stores connected in preference but leaves isConnected as it was.
                preference.setIsUserAccountConnected(true)
                subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.DOUBLE_CONNECT) }
            }
            // Not Connected
            else {
                // Only ReceiptServiceEndpointException is caught by this try; other exceptions
                // from the data sources reach the caller.
                preference.setIsUserAccountConnected(false)
                subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.SUBSCRIBED_NOT_CONNECTED) }
            }
        }
    }

    /**
     * The listener the billing client actually calls. Its handling matches the outer
     * onPurchasesUpdated, including the early return on an OK result with a non-null list.
     */
    inner class PurchasesUpdatedListenerImpl : PurchasesUpdatedListener {
        override fun onPurchasesUpdated(
            billingResult: BillingResult,
            purchaseList: MutableList<Purchase>?,
        ) {

            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    if (purchaseList != null) {
                        processPurchaseList(purchaseList, null)
                        return
                    }
                    Log.d(getTAG(this), "Null Purchase List Returned from OK response!")
                    subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.NOT_SUBSCRIBED) }
                }
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    Log.i(getTAG(this), "onPurchasesUpdated: User canceled the purchase")
                    subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.NOT_SUBSCRIBED) }
                }
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    Log.i(getTAG(this), "onPurchasesUpdated: The user already owns this item")
                    subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.NOT_SUBSCRIBED) }
                }
                BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                    Log.e(
                        getTAG(this), "onPurchasesUpdated: Developer error means that Google Play " +
                                "does not recognize the configuration. If you are just getting started, " +
                                "make sure you have configured the application correctly in the " +
                                "Google Play Console. The SKU product ID must match and the APK you " +
                                "are using must be signed with release keys."
                    )
                    subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.NOT_SUBSCRIBED) }
                }
                else -> {
                    Log.d(
                        getTAG(this),
                        "BillingResult [" + billingResult.responseCode + "]: ${billingResult.debugMessage}"
                    )
                    subscriptionStatusListeners.forEach { it.onSubscriptionResult(SubscriptionStatus.NOT_SUBSCRIBED) }
                }
            }
            defaultScope.launch {
                _billingFlowInProcess.emit(false)
            }
        }
    }

    /**
     * Answers to queryProductDetails arrive here. On OK it writes each known product into its
     * details flow and republishes productWithProductDetails with every returned product. Non-OK
     * answers are only logged and keep the earlier details.
     */
    inner class ProductDetailsResponseListenerImpl: ProductDetailsResponseListener {
        override fun onProductDetailsResponse(
            billingResult: BillingResult,
            productDetailsList: QueryProductDetailsResult,
        ) {
            val responseCode = billingResult.responseCode
            val debugMessage = billingResult.debugMessage
            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    var productMap: Map<String, ProductDetails> = emptyMap()
                    if (productDetailsList.productDetailsList.isEmpty()) {
                        Log.e(
                            getTAG(this),
                            "onSkuDetailsResponse: " +
                                    "Found null or empty SkuDetails. " +
                                    "Check to see if the SKUs you requested are correctly published " +
                                    "in the Google Play Console."
                        )
                    } else {
                        productDetailsList.productDetailsList.forEach {
                            val sku = it.productId
                            val details = skuDetailsMap[sku]
                            if (details != null) {
                                details.value = it
                            } else {
                                Log.e(getTAG(this), "Unknown sku: $sku")
                            }
                        }
                        // associateBy keeps the last product when a productId repeats.
                        productMap = productDetailsList.productDetailsList.associateBy {
                            it.productId
                        }
                    }
                    // Also runs for an empty answer, which sets an empty map.
                    _productWithProductDetails.value = productMap
                }
                else -> {
                    Log.i(getTAG(this), "onProductDetailsResponse:, $responseCode, $debugMessage")
                }
            }
        }
    }

    /**
     * One result row of the public getSubscriptionPriceDetails: the product id and the first
     * offer's pricing phases.
     */
    data class SubscriptionPriceDetails(
        val productId: String?,
        val pricingPhases: List<ProductDetails.PricingPhase>?
    )
}
