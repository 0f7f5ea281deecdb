package events

/** Posted on EventBus when a help post (a question) has been published, so that the help lists reload. */
data class HelpPostEvent(val published: Boolean)
