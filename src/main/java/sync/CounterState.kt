package sync

/**
 * A count of pending units, guarded by lock, that settles once: complete() when the count reaches
 * zero, fail() when more units were released than were pending.
 */
interface CounterState {
    val lock: Any
    val released: Boolean
    var pendingCount: Long

    fun fail(e: Exception)

    fun complete()
}
