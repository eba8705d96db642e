package trackingevents

import trackingdata.InteractionData

/** Stands in for the analytics library's interaction event, which carries its data to the tracking context. */
data class InteractionEvent(val data: InteractionData)
