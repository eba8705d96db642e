package com.news.receipt.utils

/** Where the store's subscription stands against the reader's account. */
enum class SubscriptionStatus { NOT_SUBSCRIBED, SUBSCRIBED_CONNECTED, SUBSCRIBED_NOT_CONNECTED, DOUBLE_CONNECT }

/** Told each time the subscription status is worked out. */
fun interface SubscriptionStatusListener {
    fun onSubscriptionResult(status: SubscriptionStatus)
}
