package ib

import com.algolia.instantsearch.core.subscription.SubscriptionEvent
import com.algolia.instantsearch.core.subscription.SubscriptionValue

/** Minified name of InstantSearch Compose's SearchBoxState (stand-in): the text typed and its submissions. */
class b_2 {
    val changes = SubscriptionValue("")
    val submits = SubscriptionEvent<String>()

    fun a(): String = changes.value

    fun a(query: String) {
        changes.value = query
    }

    /** Sets the text; with submit, also submits it. */
    fun d(query: String, submit: Boolean) {
        a(query)
        if (submit) submits.send(query)
    }

    companion object {
        @JvmStatic
        fun b(): b_2 = b_2()
    }
}
