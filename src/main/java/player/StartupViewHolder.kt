/*
 * Builds one ExoPlayer and its PlayerView inside the caller's container and plays a url with the
 * stored config. bind must run first: play, like forceDisableControl, acts only once bind has
 * built the player and view.
 */
package player

import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.video.PlayerConfig
import app.video.VideoInfo

/**
 * Plays the startup intro video inside [container]. A blank source shows nothing; a source that
 * fails to load hides the container, and the player is released when the container leaves the
 * window.
 */
class StartupViewHolder(val container: ViewGroup) {
    /**
     * Replaced by each bind before its early return, so a repeated bind still updates the repeat
     * mode and autoplay that the next play uses.
     */
    private var config = PlayerConfig()
    private var player: ExoPlayer? = null
    private var playerView: PlayerView? = null

    fun bind(videoInfo: VideoInfo, config: PlayerConfig) {
        this.config = config
        // A set playerView means the player was already built, so later binds only refresh config;
        // a blank url builds nothing and play stays a no-op.
        if (videoInfo.url.isBlank() || playerView != null) return
        val exoPlayer = ExoPlayer.Builder(container.context).build()
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                container.visibility = View.GONE
            }
        })
        player = exoPlayer
        playerView = PlayerView(container.context).also {
            it.player = exoPlayer
            container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            // player becomes null, so play returns at once, while playerView stays set, so a later
            // bind does not build another player.
            override fun onViewDetachedFromWindow(v: View) {
                player?.release()
                player = null
            }
        })
    }

    fun setPlayerLayoutParams(params: ViewGroup.LayoutParams) {
        container.layoutParams = params
    }

    fun forceDisableControl() {
        playerView?.useController = false
    }

    fun play(videoInfo: VideoInfo) {
        val p = player ?: return
        if (videoInfo.url.isBlank()) return
        p.setMediaItem(MediaItem.fromUri(videoInfo.url))
        p.repeatMode = config.repeatMode
        p.playWhenReady = config.playWhenReady
        p.prepare()
    }
}
