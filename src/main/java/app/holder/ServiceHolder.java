/*
 * Keeps a PlaybackListener as a final delegate, fixed at construction.
 */
package app.holder;

import app.playback.PlaybackListener;

public final class ServiceHolder {
    public final PlaybackListener delegate;

    public ServiceHolder(PlaybackListener playbackListener) {
        this.delegate = playbackListener;
    }
}
