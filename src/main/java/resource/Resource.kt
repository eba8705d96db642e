package resource

/** One loaded item and how its load ended. */
data class Resource<out T>(val status: ResourceStatus, val data: T? = null) {
    enum class ResourceStatus { SUCCESS, ERROR }
}
