package com.news.receipt

import android.app.Activity
import android.content.Context
import com.news.receipt.datasource.BillingDataSource
import com.news.receipt.utils.ReceiptServicePreference
import com.news.receipt.utils.SubscriptionStatusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The app's way to the store: the subscription products' prices, the purchase flow and the
 * subscription status, through [BillingDataSource], set up by its [Builder].
 */
class ReceiptService private constructor(builder: Builder) {

    private val subscriptionSkus: Array<String> = builder.allSubscriptionSkus

    val billingDataSource: BillingDataSource = BillingDataSource.getInstance(
        builder.base64EncodedPublicKey.orEmpty(),
        builder.context.applicationContext,
        CoroutineScope(SupervisorJob() + Dispatchers.Default),
        null,
        subscriptionSkus,
        null,
        builder.mosaicApiKey,
        builder.commerceApiKey,
        builder.auth0ClientId,
        builder.auth0ClientSecret,
        builder.mosaicClientId,
        builder.mosaicClientSecret
    )

    /** The pricing phases of each given product, or null when the store gave none. */
    suspend fun getPriceDetails(productIds: List<String>): List<BillingDataSource.SubscriptionPriceDetails>? =
        billingDataSource.getSubscriptionPriceDetails(productIds).ifEmpty { null }

    /** Starts the store's purchase flow for the product (the first subscription when none is named). */
    fun subscribe(activity: Activity, email: String?, sku: String? = null) =
        billingDataSource.launchBillingFlow(email, activity, sku ?: subscriptionSkus.first())

    val isPurchased: Boolean get() = billingDataSource.isPurchased

    /** Whether the store holds the reader's subscription (the analytics' is_playstore_subscriber). */
    fun isPlayStoreSubscribed(): Boolean = isPurchased

    fun addSubscriptionListener(listener: SubscriptionStatusListener) = billingDataSource.addSubscriptionListener(listener)

    fun removeSubscriptionListener(listener: SubscriptionStatusListener) = billingDataSource.removeSubscriptionListener(listener)

    private var userId: String? = null

    /** The signed-in user whose account the store's purchases are connected to. */
    fun setUserId(userId: String?) {
        this.userId = userId
    }

    /** Reads the store's purchases again and connects a valid one to the signed-in account. */
    fun syncReceipts(userId: String?) {
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            billingDataSource.refreshPurchases()
            billingDataSource.connectAccount(userId ?: this@ReceiptService.userId)
        }
    }

    class Builder(internal val context: Context) {
        internal var originApplicationName: String? = null
        internal var sourceApplicationName: String? = null
        internal var appId: String? = null
        internal var allSubscriptionSkus: Array<String> = emptyArray()
        internal var base64EncodedPublicKey: String? = null
        internal var mosaicClientId: String? = null
        internal var mosaicClientSecret: String? = null
        internal var mosaicApiKey: String? = null
        internal var auth0ClientId: String? = null
        internal var auth0ClientSecret: String? = null
        internal var commerceApiKey: String? = null
        internal var siteId: String? = null
        internal var dataSource: DataSource = DataSource.PROD

        fun setOriginApplicationName(name: String) = apply { originApplicationName = name }
        fun setSourceApplicationName(name: String) = apply { sourceApplicationName = name }
        fun setAppId(id: String) = apply { appId = id }
        fun setAllSubscriptionSkus(skus: Array<String>) = apply { allSubscriptionSkus = skus }
        fun setBase64EncodedPublicKey(key: String) = apply { base64EncodedPublicKey = key }
        fun setMosaicClientId(id: String) = apply { mosaicClientId = id }
        fun setMosaicClientSecret(secret: String) = apply { mosaicClientSecret = secret }
        fun setMosaicApiKey(key: String) = apply { mosaicApiKey = key }
        fun setAuth0ClientId(id: String) = apply { auth0ClientId = id }
        fun setAuth0ClientSecret(secret: String) = apply { auth0ClientSecret = secret }
        fun setCommerceApiKey(key: String) = apply { commerceApiKey = key }
        fun setSiteId(id: String) = apply { siteId = id }
        fun setDatasource(source: DataSource) = apply { dataSource = source }

        /** Keeps the settings the data sources read back (environment, app, site, product), then connects. */
        fun build(): ReceiptService {
            ReceiptServicePreference(context).apply {
                dataSource = this@Builder.dataSource
                setAppId(appId)
                setSiteId(siteId)
                setProductId(allSubscriptionSkus.firstOrNull())
            }
            return ReceiptService(this)
        }
    }
}
