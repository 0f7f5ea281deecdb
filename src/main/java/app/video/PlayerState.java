package app.video;

/**
 * The playback states a player controller reports to its listener.
 */
public enum PlayerState {
    PLAYING,
    PAUSED,
    ENDED
}
