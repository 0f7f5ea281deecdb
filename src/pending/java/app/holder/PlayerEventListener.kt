package app.holder

import androidx.media3.common.b0
import androidx.media3.common.d0_2
import androidx.media3.common.d1_2
import androidx.media3.common.i0_2
import androidx.media3.common.j0_2
import androidx.media3.common.k0_2
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.x0_2
import androidx.media3.common.MediaItem
import androidx.media3.common.z0_2
import androidx.media3.common.PlaybackException
import app.playback.PlaybackListener
import app.video.PlayerState

internal class PlayerEventListener(
    val controller: ExoPlayerController,
    val listener: PlaybackListener,
): Player.Listener {
    override fun onCues(value: CueGroup) {
    }

    override fun t(value: x0_2?) {
    }

    override fun f(flag: Boolean) {
    }

    override fun b(value: Int) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun h(value: Int, flag: Boolean) {
    }

    override fun B(value: Int, flag: Boolean) {
    }

    /**
     * Every non-playing transition, including buffering stalls and end of media, is reported as
     * PAUSED here.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            this.listener.onPlayerStateChanged(PlayerState.PLAYING)
        } else {
            this.listener.onPlayerStateChanged(PlayerState.PAUSED)
        }
    }

    override fun m(flag: Boolean) {
    }

    override fun onPositionDiscontinuity(first: Player.PositionInfo, second: Player.PositionInfo, value: Int) {
    }

    /**
     * State 3 enables the on-screen controls once ready; state 4 reports ENDED, so an end may
     * arrive after a PAUSED report.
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

    /**
     * The message is read and discarded; errors never reach the playback listener.
     */
    override fun onPlayerError(error: PlaybackException) {
        error.message
    }

    override fun onMediaItemTransition(item: MediaItem?, value: Int) {
    }

    override fun x(flag: Boolean) {
    }

    override fun i(value: Int) {
    }

    override fun E(value: j0_2?) {
    }

    override fun r(value: Int) {
    }

    override fun onCues(list: MutableList<Cue>) {
    }

    override fun s(value: b0?) {
    }

    override fun n(value: i0_2?) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun e(value: k0_2?) {
    }

    override fun u(value: d0_2?) {
    }

    override fun y(value: z0_2?) {
    }

    override fun onSurfaceSizeChanged(first: Int, second: Int) {
    }

    override fun k(value: d1_2?) {
    }

    override fun onRenderedFirstFrame() {
    }
}
