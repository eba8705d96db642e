package g00

/** Stands in for the analytics library's content access level. */
enum class AccessLevel(val value: String) {
    FREE("free"),
    RESTRICTED("restricted")
}
