package app.holder

import androidx.media3.common.b0
import androidx.media3.common.d0_2
import androidx.media3.common.d1_2
import androidx.media3.common.i0_2
import androidx.media3.common.j0_2
import androidx.media3.common.k0_2
import androidx.media3.common.l0_2
import androidx.media3.common.m0_2
import androidx.media3.common.x0_2
import androidx.media3.common.y_2
import androidx.media3.common.z0_2
import androidx.media3.exoplayer.n_2
import app.playback.PlaybackListener
import app.video.PlayerState

internal class PlayerEventListener(
    val controller: ExoPlayerController,
    val listener: PlaybackListener,
): l0_2 {
    override fun p(value: i1.c?) {
    }

    override fun t(value: x0_2?) {
    }

    override fun f(flag: Boolean) {
    }

    override fun b(value: Int) {
    }

    override fun g(error: n_2?) {
    }

    override fun h(value: Int, flag: Boolean) {
    }

    override fun B(value: Int, flag: Boolean) {
    }

    /**
     * Every non-playing transition, including buffering stalls and end of media, is reported as
     * PAUSED here.
     */
    override fun F(isPlaying: Boolean) {
        if (isPlaying) {
            this.listener.onPlayerStateChanged(PlayerState.PLAYING)
        } else {
            this.listener.onPlayerStateChanged(PlayerState.PAUSED)
        }
    }

    override fun m(flag: Boolean) {
    }

    override fun c(value: Int, first: m0_2?, second: m0_2?) {
    }

    /**
     * State 3 enables the on-screen controls once ready; state 4 reports ENDED, so an end may
     * arrive after a PAUSED report.
     */
    override fun j(state: Int) {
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
    override fun o(error: n_2) {
        error.message
    }

    override fun A(item: y_2?, value: Int) {
    }

    override fun x(flag: Boolean) {
    }

    override fun i(value: Int) {
    }

    override fun E(value: j0_2?) {
    }

    override fun r(value: Int) {
    }

    override fun z(list: MutableList<*>?) {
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

    override fun D(first: Int, second: Int) {
    }

    override fun k(value: d1_2?) {
    }

    override fun w() {
    }
}
