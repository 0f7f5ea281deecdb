/*
 * Forwards state changes from the android-youtube-player library to the app's PlaybackListener.
 * onStateChange maps the library's PLAYING, PAUSED and ENDED to the app states of the same names,
 * and other states are not forwarded. onError and onReady pass nothing to the listener.
 * YouTubePlayerController.setListener registers one instance on the player view.
 */
package app.holder

import app.playback.PlaybackListener
import app.video.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

internal class YouTubeStateListener(
    val listener: PlaybackListener,
): AbstractYouTubePlayerListener() {
    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        super.onError(youTubePlayer, error)
        error.toString()
    }

    override fun onReady(youTubePlayer: YouTubePlayer) {
        super.onReady(youTubePlayer)
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        super.onStateChange(youTubePlayer, state)
        if (state == PlayerConstants.PlayerState.PLAYING) {
            listener.onPlayerStateChanged(PlayerState.PLAYING)
        } else if (state == PlayerConstants.PlayerState.PAUSED) {
            listener.onPlayerStateChanged(PlayerState.PAUSED)
        } else if (state == PlayerConstants.PlayerState.ENDED) {
            listener.onPlayerStateChanged(PlayerState.ENDED)
        }
    }
}
