package events

/** A destination a feed block asks the host to open by kind rather than by section: the video hub (DTTV). */
enum class SectionTarget {
    DTTV
}
