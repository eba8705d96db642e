package app.eventmodels

/** Stands in for the analytics library's custom event model: an event's name and its numbered content properties. */
data class CustomEvent(
    val eventName: String? = null,
    val contentP2: String? = null,
    val contentP6: String? = null,
    val contentP31: String? = null,
    val contentP32: String? = null,
    val contentP37: String? = null,
    val contentP39: String? = null,
    val contentP42: String? = null,
    val contentP56: String? = null,
)
