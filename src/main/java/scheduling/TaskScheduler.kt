package scheduling

/**
 * Runs deferred steps on its executor; runDeferred(kind) is the step of that kind.
 */
interface TaskScheduler {
    val executor: Any

    fun runDeferred(kind: Int)
}
