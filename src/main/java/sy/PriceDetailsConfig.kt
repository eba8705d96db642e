package sy

import com.news.receipt.datasource.BillingDataSource

/** The prices the breach page offers: the named product's when the store has it, else all it gave. */
fun List<BillingDataSource.SubscriptionPriceDetails>.toPriceDetailsConfig(productId: String): List<BillingDataSource.SubscriptionPriceDetails> =
    filter { it.productId == productId }.ifEmpty { this }
