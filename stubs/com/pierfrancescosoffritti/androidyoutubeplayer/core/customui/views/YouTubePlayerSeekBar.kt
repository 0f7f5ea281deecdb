// Stand-in for the YouTube player's custom-ui seek bar (…core.customui.views, not in the served
// core artifact): the played time, a seek bar and the video length in a row; as a player listener
// it follows the playback, and moving the bar seeks the player.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import java.util.Locale

/**
 * Moving the bar here seeks the player directly. It uses the player kept from onReady or
 * onStateChange, so a release before either call seeks nothing. In the library, the seek is
 * instead handed to a YouTubePlayerSeekBarListener that the app sets.
 */
class YouTubePlayerSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), YouTubePlayerListener, SeekBar.OnSeekBarChangeListener {

    val videoCurrentTimeTextView = TextView(context)
    val seekBar = SeekBar(context)
    val videoDurationTextView = TextView(context)

    private var player: YouTubePlayer? = null
    private var seeking = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        videoCurrentTimeTextView.text = formatTime(0f)
        videoDurationTextView.text = formatTime(0f)
        addView(videoCurrentTimeTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(videoDurationTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(this)
    }

    private fun formatTime(seconds: Float): String {
        val total = seconds.toInt()
        return String.format(Locale.US, "%d:%02d", total / 60, total % 60)
    }

    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        videoCurrentTimeTextView.text = formatTime(progress.toFloat())
    }

    override fun onStartTrackingTouch(bar: SeekBar) {
        seeking = true
    }

    override fun onStopTrackingTouch(bar: SeekBar) {
        seeking = false
        player?.seekTo(bar.progress.toFloat())
    }

    override fun onReady(youTubePlayer: YouTubePlayer) {
        player = youTubePlayer
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        player = youTubePlayer
        if (state == PlayerConstants.PlayerState.ENDED) {
            seekBar.progress = 0
        }
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        if (!seeking) seekBar.progress = second.toInt()
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        videoDurationTextView.text = formatTime(duration)
        seekBar.max = duration.toInt()
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
        seekBar.secondaryProgress = (loadedFraction * seekBar.max).toInt()
    }

    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {}

    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {}

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {}

    override fun onApiChange(youTubePlayer: YouTubePlayer) {}

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        seekBar.progress = 0
        seekBar.max = 0
    }
}
