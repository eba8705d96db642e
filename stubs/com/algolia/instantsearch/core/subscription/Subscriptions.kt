package com.algolia.instantsearch.core.subscription

/** Stands in for InstantSearch's SubscriptionValue: a value that tells its subscribers each change. */
class SubscriptionValue<T>(initial: T) {
    private val subscribers = mutableListOf<(T) -> Unit>()

    var value: T = initial
        set(value) {
            field = value
            subscribers.toList().forEach { it(value) }
        }

    fun subscribe(subscriber: (T) -> Unit) {
        subscribers += subscriber
    }

    fun unsubscribe(subscriber: (T) -> Unit) {
        subscribers -= subscriber
    }
}

/** Stands in for InstantSearch's SubscriptionEvent: events sent to its subscribers. */
class SubscriptionEvent<T> {
    private val subscribers = mutableListOf<(T) -> Unit>()

    fun send(event: T) = subscribers.toList().forEach { it(event) }

    fun subscribe(subscriber: (T) -> Unit) {
        subscribers += subscriber
    }

    fun unsubscribe(subscriber: (T) -> Unit) {
        subscribers -= subscriber
    }
}
