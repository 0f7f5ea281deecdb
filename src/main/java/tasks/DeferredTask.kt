package tasks

import scheduling.TaskScheduler

/**
 * One deferred step of a scheduler, run wherever it is handed (e.g. the scheduler's executor).
 */
class DeferredTask(private val scheduler: TaskScheduler, private val kind: Int) : Runnable {
    override fun run() {
        scheduler.runDeferred(kind)
    }
}
