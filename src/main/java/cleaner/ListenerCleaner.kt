package cleaner

import android.os.CountDownTimer
import widget.ServerClock

/**
 * Lets go of what the store page left running beyond itself: the server clock's countdown, whose
 * tick listener belongs to the page.
 */
object ListenerCleaner {
    @JvmStatic
    fun clear() {
        val holder = ServerClock.timerHolder ?: return
        (holder.value as CountDownTimer?)?.cancel()
        holder.value = null
    }
}
