package widget

/**
 * Holds one running timer (value, e.g. a CountDownTimer) and the handler of the thread it must be
 * started and cancelled on, so the timer can be replaced from anywhere.
 */
class TimerHolder(@JvmField val kind: Int, @JvmField val started: Boolean) {
    @JvmField
    var value: Any? = null

    @JvmField
    var handler: Any? = null
}
