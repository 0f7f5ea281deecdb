package playback

/**
 * Whether a playback session has run out.
 */
interface SessionState {
    var expired: Boolean
}
