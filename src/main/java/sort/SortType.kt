package sort

/** The comment sorts the screen offers, by the code the tracking data and the sort event carry. */
enum class SortType(val code: Int) {
    NEWEST(0),
    OLDEST(1),
    MOST_LIKED(2),
}
