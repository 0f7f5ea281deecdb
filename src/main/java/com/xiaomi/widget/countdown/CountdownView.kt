/*
 * Counts down in one-second ticks from the start value and shows the time left as hh:mm:ss. Only
 * one CountDownTimer runs at a time: start stops the old one first, and detaching from the window
 * stops it too. Each tick updates the text and may call the interval listener. At the end the text
 * shows zero and the end listener is called.
 */
package com.xiaomi.widget.countdown

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale

/**
 * Counts down to zero and shows the time left as hh:mm:ss; tells its end listener when it reaches
 * zero and its interval listener every interval while it runs.
 */
class CountdownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun interface OnCountdownEndListener {
        fun onEnd(cv: CountdownView)
    }

    fun interface OnCountdownIntervalListener {
        fun onInterval(cv: CountdownView, remainTime: Long)
    }

    private var timer: CountDownTimer? = null
    /**
     * Holds the last value passed to updateShow, so getRemainTime reports the last shown time
     * rather than the exact time left.
     */
    private var remainTime = 0L
    private var endListener: OnCountdownEndListener? = null
    private var intervalListener: OnCountdownIntervalListener? = null
    private var interval = 0L
    /**
     * Holds the milliseconds left at the last interval report. 0 means no reference tick has been
     * taken yet.
     */
    private var lastIntervalTime = 0L

    fun setOnCountdownEndListener(listener: OnCountdownEndListener?) {
        endListener = listener
    }

    fun setOnCountdownIntervalListener(interval: Long, listener: OnCountdownIntervalListener?) {
        this.interval = interval
        intervalListener = listener
    }

    fun getRemainTime(): Long = remainTime

    /** Starts counting down from millis in place of any countdown running; 0 or less does nothing. */
    fun start(millis: Long) {
        // Cancelling first keeps a restarted countdown from ticking alongside the old one.
        stop()
        if (millis <= 0) {
            return
        }
        lastIntervalTime = 0L
        updateShow(millis)
        timer = object : CountDownTimer(millis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                updateShow(millisUntilFinished)
                val listener = intervalListener ?: return
                // The first tick only records a reference, with no call. Example: with interval
                // 5000, a first tick near 9000 left becomes the reference, and the tick near 4000
                // left fires the listener.
                if (lastIntervalTime == 0L) {
                    lastIntervalTime = millisUntilFinished
                } else if (lastIntervalTime - millisUntilFinished >= interval) {
                    lastIntervalTime = millisUntilFinished
                    listener.onInterval(this@CountdownView, millisUntilFinished)
                }
            }

            override fun onFinish() {
                // The timer's last tick can leave a second or so on screen, so the end explicitly
                // shows 00:00:00.
                updateShow(0L)
                endListener?.onEnd(this@CountdownView)
            }
        }.start()
    }

    fun stop() {
        timer?.cancel()
        timer = null
    }

    /** Shows ms as hh:mm:ss. */
    fun updateShow(ms: Long) {
        remainTime = ms
        val seconds = ms / 1000L
        // Example: 3725000 ms is 3725 s, shown as 01:02:05. Past 99 hours the hour field grows
        // beyond two digits.
        text = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600L, seconds % 3600L / 60L, seconds % 60L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping here keeps a detached view from being updated and keeps the end listener from
        // being called afterwards.
        stop()
    }
}
