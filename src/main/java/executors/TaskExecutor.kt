package executors

/**
 * Runs tasks handed to it, on its own thread(s).
 */
interface TaskExecutor {
    fun execute(task: Runnable)
}
