package tracking

/** Stands in for the analytics library's TrackingContext singleton: the clock its events are stamped by. */
class TrackingContext private constructor() {

    fun currentTimeMillis(): Long = System.currentTimeMillis()

    companion object {
        private val instance = TrackingContext()

        @JvmStatic
        fun getInstance() = instance
    }
}
