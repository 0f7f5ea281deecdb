/*
 * Completes YouTubePlayerController setup once the embedded player is ready. It stores the player
 * on the controller, which enables the controller's play, pause and setVideoSource. It also swaps
 * in a DefaultPlayerUiController and loads or cues the initial video from 0 seconds. A blank id or
 * a missing lifecycle skips that load.
 */
package app.holder

import androidx.lifecycle.Lifecycle
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo

internal class YouTubeReadyListener(
    val adapter: YouTubePlayerController
): AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        adapter.youTubePlayer = youTubePlayer

        // Sets the custom player UI.
        val controller = DefaultPlayerUiController(adapter.playerView, youTubePlayer)
        adapter.playerView.setCustomPlayerUi(controller.rootView)

        val id = adapter.videoInfo.id
        if(!id.isNullOrBlank() && adapter.lifecycle != null) {
            val lifecycle: Lifecycle = adapter.lifecycle!!
            youTubePlayer.loadOrCueVideo(lifecycle, id, 0f)
        }
    }
}
