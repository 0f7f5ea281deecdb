/*
 * Translates media3 player callbacks into the app's PlaybackListener states and adjusts the
 * controller's view. Only onIsPlayingChanged and onPlaybackStateChanged pass anything on. A change
 * in whether the player is playing becomes PLAYING or PAUSED. A playback state change either
 * enables the PlayerView's built-in controls or reports ENDED. ExoPlayerController.setListener
 * creates one instance per PlaybackListener and registers it on the player. Every other override
 * forwards nothing to the listener.
 */
package app.holder

import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.VideoSize
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Tracks
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import app.playback.PlaybackListener
import app.video.PlayerState

internal class PlayerEventListener(
    val controller: ExoPlayerController,
    val listener: PlaybackListener,
): Player.Listener {
    override fun onCues(value: CueGroup) {
    }

    override fun onTrackSelectionParametersChanged(value: TrackSelectionParameters) {
    }

    override fun onIsLoadingChanged(flag: Boolean) {
    }

    override fun onPlaybackSuppressionReasonChanged(value: Int) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlayerStateChanged(flag: Boolean, value: Int) {
    }

    override fun onPlayWhenReadyChanged(flag: Boolean, value: Int) {
    }

    /**
     * Any false value is reported as PAUSED, whatever stopped playback, for example buffering or
     * reaching the end. So the listener can receive PAUSED alongside ENDED.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            this.listener.onPlayerStateChanged(PlayerState.PLAYING)
        } else {
            this.listener.onPlayerStateChanged(PlayerState.PAUSED)
        }
    }

    override fun onLoadingChanged(flag: Boolean) {
    }

    override fun onPositionDiscontinuity(first: Player.PositionInfo, second: Player.PositionInfo, value: Int) {
    }

    /**
     * The raw state ints are compared directly. 3 turns on the PlayerView's controls, and 4 is
     * reported as ENDED. Any other value falls through and does nothing. useController is never
     * reset here, so the controls stay enabled for later items too.
     */
    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            3 -> {
                this.controller.playerView.useController = true
            }
            4 -> {
                this.listener.onPlayerStateChanged(PlayerState.ENDED)
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        error.message
    }

    override fun onMediaItemTransition(item: MediaItem?, value: Int) {
    }

    override fun onShuffleModeEnabledChanged(flag: Boolean) {
    }

    override fun onPositionDiscontinuity(value: Int) {
    }

    override fun onAvailableCommandsChanged(value: Player.Commands) {
    }

    override fun onAudioSessionIdChanged(value: Int) {
    }

    override fun onCues(list: MutableList<Cue>) {
    }

    override fun onMediaMetadataChanged(value: MediaMetadata) {
    }

    override fun onPlaybackParametersChanged(value: PlaybackParameters) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    /**
     * Empty, so the batched onEvents path adds nothing beyond the individual callbacks above.
     */
    override fun onEvents(player: Player, value: Player.Events) {
    }

    override fun onMetadata(value: Metadata) {
    }

    override fun onTracksChanged(value: Tracks) {
    }

    override fun onSurfaceSizeChanged(first: Int, second: Int) {
    }

    override fun onVideoSizeChanged(value: VideoSize) {
    }

    override fun onRenderedFirstFrame() {
    }
}
