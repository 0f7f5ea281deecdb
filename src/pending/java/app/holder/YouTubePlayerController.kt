/*
 * Drives a YouTubePlayerView through the app's Player interface for one VideoInfo. initialize ties
 * the view to the hosting lifecycle, when there is one, and starts the view with the IFrame
 * controls hidden. YouTubeReadyListener later fills youTubePlayer and loads the constructor's
 * video. Until then, play, pause and setVideoSource do nothing.
 */
package app.holder

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.playback.PlaybackListener
import app.video.PlayerConfig
import app.video.VideoInfo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import player.Player

internal class YouTubePlayerController(
    val playerView: YouTubePlayerView,
    val videoInfo: VideoInfo,
): Player {
    /**
     * Computed once. A context that is not a LifecycleOwner leaves lifecycle null, which disables
     * every video load.
     */
    private val lifecycleLazy = lazy {
        (playerView.context as? LifecycleOwner)?.lifecycle
    }
    val lifecycle: Lifecycle?
        get() = lifecycleLazy.value

    var youTubePlayer: YouTubePlayer? = null

    override fun setVideoSource(videoInfo: VideoInfo) {
        val id = videoInfo.id
        if(!id.isNullOrBlank() && lifecycle != null && this.youTubePlayer != null) {
            this.youTubePlayer?.loadOrCueVideo(lifecycle!!, id, 0f)
        }
    }

    override fun setListener(listener: PlaybackListener) {
        this.playerView.addYouTubePlayerListener(YouTubeStateListener(listener))
    }

    override fun pause() {
        this.youTubePlayer?.pause()
    }

    override fun play() {
        this.youTubePlayer?.play()
    }

    override fun initialize(context: Context, config: PlayerConfig) {
        if (lifecycle != null)
            lifecycle!!.addObserver(this.playerView)

        val options = IFramePlayerOptions.Builder(context.applicationContext).controls(0).build()
        // Must be off before the manual initialize call below, which supplies the custom options
        // and the ready listener.
        this.playerView.enableAutomaticInitialization = false
        val yc = YouTubeReadyListener(this)
        this.playerView.initialize(yc, options)
    }

    override fun release() {
        this.youTubePlayer?.pause()
        this.playerView.release()
    }
}
