/*
 * Maps each emitted value to true when it equals the purchased-and-acknowledged SKU state, and to
 * false otherwise.
 */
package com.news.receipt.datasource

import kotlinx.coroutines.flow.FlowCollector

class IsPurchasedMapCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value == BillingDataSource.SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED))
    }
}
