package com.google.firebase.analytics

import com.google.firebase.Firebase
import java.util.Collections

/** Stands in for Firebase Analytics: it keeps each event it is sent, with its parameters, in order. */
class FirebaseAnalytics private constructor() {

    data class Event(val name: String, val params: Map<String, String>)

    val events: MutableList<Event> = Collections.synchronizedList(mutableListOf())

    class ParametersBuilder {
        internal val params = LinkedHashMap<String, String>()

        fun param(key: String, value: String) {
            params[key] = value
        }
    }

    companion object {
        internal val instance = FirebaseAnalytics()
    }
}

val Firebase.analytics: FirebaseAnalytics get() = FirebaseAnalytics.instance

fun FirebaseAnalytics.logEvent(name: String, block: FirebaseAnalytics.ParametersBuilder.() -> Unit) {
    // The event only joins the in-memory list here, whereas Firebase Analytics uploads events to
    // its service.
    events.add(FirebaseAnalytics.Event(name, FirebaseAnalytics.ParametersBuilder().apply(block).params.toMap()))
}
