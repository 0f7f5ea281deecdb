package playback

/**
 * Time a playback session has run (elapsedMs) and the session it belongs to (handle).
 */
interface SessionTimer {
    var elapsedMs: Long
    val handle: SessionHandle
}
