package com.algolia.instantsearch.searchbox

import com.algolia.instantsearch.core.subscription.SubscriptionEvent
import com.algolia.instantsearch.core.subscription.SubscriptionValue

/** Stands in for InstantSearch's SearchBoxViewModel: the query text and its submissions. */
class SearchBoxViewModel {
    val text = SubscriptionValue<String?>(null)
    val eventSubmit = SubscriptionEvent<String?>()
}
