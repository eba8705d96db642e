/*
 * Bridges the billing library's product details callback to a suspended coroutine. Each response
 * resumes the continuation once: with one price entry per returned product when the response code
 * is OK, and with an empty list otherwise.
 */
package com.news.receipt.datasource

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SubscriptionPriceDetailsCallback(
    private val continuation: Continuation<List<BillingDataSource.SubscriptionPriceDetails>>
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: QueryProductDetailsResult
    ) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            continuation.resume(productDetailsList.productDetailsList.map { productDetails ->
                val pricingPhases = productDetails.subscriptionOfferDetails?.flatMap {
                    it.pricingPhases.pricingPhaseList
                } ?: emptyList()

                BillingDataSource.SubscriptionPriceDetails(
                    productDetails.productId,
                    pricingPhases
                )
            })
        } else {
            println("Error querying product details: ${billingResult.debugMessage}")
            // A failed query and an empty result both give an empty list, so callers cannot tell
            // them apart.
            continuation.resume(emptyList())
        }
    }
}
