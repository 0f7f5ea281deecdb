package notifications

/** Opens the post of a notification by its article id (LinkClickHandler's kinds 1 and 2). */
fun interface OpenPostAction {
    operator fun invoke(aid: Long)
}
