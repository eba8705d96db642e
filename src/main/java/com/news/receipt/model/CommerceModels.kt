package com.news.receipt.model

/** A reader's account as the commerce API knows it. */
data class Auth0UserInfo(val userId: String?, val thinkId: String?, val username: String?)

/** The commerce API's error body. */
data class AccountOrderInfo(val code: Int?, val message: String?)

/** A store subscription published to a reader's account, with the site it is meant for. */
data class PublisherRequest(val googleSubscription: GoogleSubscription, val intendedOrder: List<IntendedOrder>) {
    data class GoogleSubscription(
        val autoRenewing: Boolean,
        val priceDisplayValue: String?,
        val orderId: String?,
        val packageName: String,
        val priceValue: String?,
        val priceCurrencyCode: String?,
        val productId: String,
        val productIds: List<String>,
        val purchaseState: Int,
        val purchaseToken: String,
        val purchaseTime: Long,
    )

    data class IntendedOrder(val primary: Boolean, val siteId: String)
}

/** A store receipt kept by the Mosaic receipt service. */
data class MosaicReceipt(val attributes: Attributes?) {
    data class Attributes(val payload: Payload?)
    data class Payload(val receipts: List<String>?)
}
