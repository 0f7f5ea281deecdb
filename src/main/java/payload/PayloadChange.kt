package payload

/**
 * Partial-rebind payload of an event post row: the post, which action changed and the state it
 * had before the change (the row toggles it).
 */
data class PayloadChange(
    val aid: Long,
    val type: PayloadType,
    val state: Boolean
)
