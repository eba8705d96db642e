package query

/** What a report is about: a comment or a commenter. */
enum class ItemType(val value: String) {
    COMMENTS("comments"),
    USERS("users"),
}
