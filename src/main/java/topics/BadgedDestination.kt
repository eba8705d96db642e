package topics

import app.cricket.DestinationItem

/** A bottom bar destination that shows a badge with the given text. */
data class BadgedDestination(val destination: DestinationItem?, val badgeText: String?)
