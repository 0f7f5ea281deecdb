package payload

/** Which action of an event (activity) post changed, for a partial row rebind. */
enum class PayloadType {
    LIKE,
    WANT_GO
}
