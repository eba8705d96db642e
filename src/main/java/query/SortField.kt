package query

/** What comments are ordered by. */
enum class SortField(val value: String) {
    CREATED_AT("createdAt"),
    LIKES("likes"),
}
