/*
 * Sort order; value is sent as the comment request's order parameter.
 */
package query

enum class SortDirection(val value: String) {
    ASC("asc"),
    DESC("desc"),
}
