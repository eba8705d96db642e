/*
 * Asks the billing client for subscription details of the given product ids. It then suspends
 * until SubscriptionPriceDetailsCallback resumes with each product's id and pricing phases. Every
 * id is queried as a SUBS product, and a failed query yields an empty list.
 */
package com.news.receipt.datasource

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import kotlin.coroutines.suspendCoroutine

suspend fun BillingDataSource.querySubscriptionPriceDetails(productIds: List<String>): List<BillingDataSource.SubscriptionPriceDetails> {
    val products = productIds.map {
        QueryProductDetailsParams.Product
            .newBuilder()
            .setProductId(it)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
    }

    val params = QueryProductDetailsParams.newBuilder()
        .setProductList(products)
        .build()

    return suspendCoroutine { continuation ->
        billingClient.queryProductDetailsAsync(params, SubscriptionPriceDetailsCallback(continuation))
    }
}
