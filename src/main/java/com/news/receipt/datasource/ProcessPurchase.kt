/*
 * Settles one Play purchase. It decides from the purchase's products whether it is consumable,
 * then either acknowledges or consumes it, and in both cases publishes it on newPurchaseFlow and
 * calls tryAccountConnect. The decision is written into the caller's isConsumable reference, so
 * the caller can read it afterwards.
 */
package com.news.receipt.datasource

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.news.receipt.getTAG
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal suspend fun BillingDataSource.processPurchase(scope: CoroutineScope, purchase: Purchase, isConsumable: Ref.BooleanRef) {
    // A product in knownAutoConsumeSKUs marks the purchase consumable. A product outside that set,
    // met once the flag is true, is logged as a mix; the flag is reset to false and the scan
    // stops. For example, products [c, n] with only c auto-consumed end false, while [n, c]
    // starting from false end true.
    for (sku in purchase.products) {
        if (knownAutoConsumeSKUs.contains(sku)) {
            isConsumable.element = true
        } else {
            if (isConsumable.element) {
                Log.e(getTAG(scope), "Purchase cannot contain a mixture of consumable" +
                    "and non-consumable items: ${purchase.products}"
                )
                isConsumable.element = false
                break
            }
        }
    }
    if (!isConsumable.element) {
        // An already acknowledged non-consumable purchase is neither published nor connected here.
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            // Acknowledge the purchase.
            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // Purchase acknowledged
                    for (sku in purchase.products) {
                        setSkuState(sku, BillingDataSource.SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)
                    }
                } else {
                    Log.e(getTAG(scope), "Error acknowledging purchase: ${purchase.products}")
                }
                // Publish the purchase.
                newPurchaseFlow.tryEmit(purchase)
                tryAccountConnect(purchase)
            }
        }
    } else {
        consumePurchase(purchase)
        newPurchaseFlow.tryEmit(purchase)
        tryAccountConnect(purchase)
    }
}
