package app.evranor

/**
 * Where a daily pick stands in time, from its start and end (server seconds): 1 not started yet
 * (the bell to be reminded shows), 3 running (the countdown shows), 2 over.
 */
object EvraNorTimeState {

    @JvmStatic
    fun of(startTime: Long, endTime: Long): Int {
        val now = System.currentTimeMillis() / 1000
        return when {
            now < startTime -> 1
            now < endTime -> 3
            else -> 2
        }
    }
}
