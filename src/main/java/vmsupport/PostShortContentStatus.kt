package vmsupport

/** The state of the short post being composed; NONE before any action. */
enum class PostShortContentStatus {
    NONE
}
