/*
 * Exposes a Boolean flow that is true only while the source SKU state is purchased and
 * acknowledged.
 */
package com.news.receipt.datasource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsPurchasedFlow(
    private val source: Flow<BillingDataSource.SkuState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(IsPurchasedMapCollector(collector))
    }
}
