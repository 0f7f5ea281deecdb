package app.timeline

/** State of one step of a timeline: the reached step is ACTIVE, the others INACTIVE. */
enum class TimelineStatus {
    ACTIVE,
    INACTIVE
}
