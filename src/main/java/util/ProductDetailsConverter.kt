package util

import android.content.Context
import com.news.receipt.datasource.BillingDataSource.SubscriptionPriceDetails
import com.sylavel.couriermail.R

/** The store's price details of this app's subscriptions (R.array.sku_product_ids), in that order; null when there are none. */
object ProductDetailsConverter {
    @JvmStatic
    fun convert(details: List<SubscriptionPriceDetails>?, context: Context): List<SubscriptionPriceDetails>? {
        val skus = context.resources.getStringArray(R.array.sku_product_ids)
        return details?.filter { it.productId in skus }?.sortedBy { skus.indexOf(it.productId) }?.ifEmpty { null }
    }
}
