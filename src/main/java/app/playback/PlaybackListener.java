package app.playback;

import app.video.PlayerState;

/**
 * Told by a player controller (ExoPlayer or YouTube) whenever its playback state changes.
 */
public interface PlaybackListener {
    void onPlayerStateChanged(PlayerState state);
}
