package playback

/**
 * Reaches the state of one playback session.
 */
interface SessionHandle {
    val state: Any
}
