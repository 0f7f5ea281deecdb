/*
 * Wraps a media3 ExoPlayer behind the app's Player interface and binds it to the given PlayerView.
 * initialize must run first. Before it, the player field is null, so every other call does
 * nothing. Sources arrive as URLs, become MediaItems and are prepared. Playback events reach the
 * caller through PlayerEventListener.
 */
package app.holder

import android.content.Context
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.playback.PlaybackListener
import app.video.PlayerConfig
import app.video.VideoInfo
import player.Player

internal class ExoPlayerController(

    val playerView: PlayerView,

    ): Player {

    private var player: ExoPlayer? = null
    /**
     * Resolved on first access only. ViewSupplier kind 0 returns the player view's context, and
     * kind 1 its fullscreen button.
     */
    private val contextLazy = lazy(ViewSupplier(this, 0))
    private val fullscreenButtonLazy = lazy(ViewSupplier(this, 1))

    override fun setVideoSource(videoInfo: VideoInfo) {
        val p = player?: return
        val item: MediaItem? = try {
            MediaItem.fromUri(videoInfo.url)
        } catch (ex: Exception) {
            Log.e("ExoPlayerImpl", "err:" + ex.message)
            null
        }
        if (item == null) return
        p.stop()
        p.addMediaItem(item)
        p.prepare()
    }

    override fun setListener(listener: PlaybackListener) {
        val l = PlayerEventListener(this, listener)
        player?.addListener(l)
    }

    override fun pause() {
        player?.pause()
    }

    override fun play() {
        player?.play()
    }

    override fun initialize(context: Context, config: PlayerConfig) {
        val builder = ExoPlayer.Builder(context)
        // The builder may be built only once.
        this.player = builder.build()
        // Sets play-when-ready before any source exists, so each item prepared later starts on its
        // own.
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
