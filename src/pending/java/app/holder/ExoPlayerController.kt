package app.holder

import android.content.Context
import android.util.Log
import androidx.media3.common.y_2
import androidx.media3.exoplayer.e0_2
import androidx.media3.exoplayer.p_2
import androidx.media3.ui.PlayerView
import app.playback.PlaybackListener
import app.video.PlayerConfig
import app.video.VideoInfo2
import j1.a_2
import player.Player

internal class ExoPlayerController(

    val playerView: PlayerView,

    ): Player {

    private var player: e0_2? = null
    private val contextLazy = lazy(ViewSupplier(this, 0))
    private val fullscreenButtonLazy = lazy(ViewSupplier(this, 1))

    override fun setVideoSource(videoInfo: VideoInfo2) {
        // Does nothing until initialize has created the player.
        val p = player?: return
        // A source that fails to parse is logged and skipped, leaving the current item playing.
        val item: y_2? = try {
            y_2.a(videoInfo.url)
        } catch (ex: Exception) {
            Log.e("ExoPlayerImpl", "err:" + ex.message)
            null
        }
        if (item == null) return
        // Stop first so the new item is prepared from a clean state; items are added, never
        // replaced, so earlier ones stay in the playlist.
        p.stop()
        p.addMediaItem(item)
        p.prepare()
    }

    override fun setListener(listener: PlaybackListener) {
        val l = PlayerEventListener(this, listener)
        // Listeners registered before initialize are dropped because player is still null.
        player?.addListener(l)
    }

    override fun pause() {
        player?.pause()
    }

    override fun play() {
        player?.play()
    }

    override fun initialize(context: Context, config: PlayerConfig) {
        val builder = p_2(context)
        // The builder may be built only once.
        a_2.i(!builder.t)
        // Marking the builder consumed before construction makes a second build on it fail the
        // check.
        builder.t = true
        this.player = e0_2(builder)
        // Playback is requested immediately; it starts once a source is set and prepared.
        this.player?.play()
        playerView.player = this.player

        playerView.setFullscreenButtonClickListener {
            Log.i("ExoPlayerImpl", "go to fullscreen in-page")
        }
    }

    override fun release() {
        this.player?.release()
    }
}
