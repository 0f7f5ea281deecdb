/*
 * Stacks a centred spinner and a centred error block, a message over a reload button, in one frame
 * and switches between them. startLoading shows the frame with the spinner, while stopLoading and
 * onError end the spinner and then either hide the frame or reveal the error block. The reload
 * button goes through show, which covers the page with loading again and only then calls the
 * registered listener. The frame's own visibility and background are shared by all these calls, so
 * the most recent call decides what is seen.
 */
package com.mi.global.shopcomponents.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import app.drawable.StringIds
import com.mi.global.shopcomponents.loader.BaseResult

/**
 * Loading and error page over a shop list. hasContent true keeps the list's content in view: the
 * loading spinner is shown over it and an error is only toasted; false covers the page.
 */
class EmptyLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnErrorReloadButtonClick {
        fun onErrorButtonClick()
    }

    private val progressBar = ProgressBar(context)
    private val errorLayout = LinearLayout(context)
    /**
     * Null until set; while it is null the reload button still brings back the covering spinner,
     * but no listener runs.
     */
    private var reloadListener: OnErrorReloadButtonClick? = null

    init {
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        errorLayout.orientation = LinearLayout.VERTICAL
        errorLayout.gravity = Gravity.CENTER_HORIZONTAL
        val message = TextView(context)
        message.setText(StringIds.network_unavaliable)
        errorLayout.addView(message)
        val reload = Button(context)
        reload.setText(StringIds.try_again)
        reload.setOnClickListener { show(this, it) }
        errorLayout.addView(reload)
        // Starts hidden, so a new view shows only the spinner.
        errorLayout.visibility = View.GONE
        addView(errorLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setOnErrorReloadButtonClick(listener: OnErrorReloadButtonClick?) {
        reloadListener = listener
    }

    fun startLoading(hasContent: Boolean) {
        visibility = View.VISIBLE
        setBackgroundColor(if (hasContent) Color.TRANSPARENT else Color.WHITE)
        // Clears an error left from an earlier failure, so a retry does not show the spinner
        // beside an old error.
        errorLayout.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
    }

    fun startLoadingPlus(hasContent: Boolean) = startLoading(hasContent)

    /** success false (nothing to show) leaves the reload button on the page. */
    fun stopLoading(success: Boolean) {
        progressBar.visibility = View.GONE
        if (success) {
            visibility = View.GONE
        } else {
            // The background stays as the last startLoading set it, e.g. transparent after
            // startLoading(true).
            errorLayout.visibility = View.VISIBLE
        }
    }

    fun onError(hasContent: Boolean, status: BaseResult.ResultStatus) {
        progressBar.visibility = View.GONE
        if (hasContent) {
            visibility = View.GONE
            Toast.makeText(context, StringIds.network_unavaliable, Toast.LENGTH_SHORT).show()
        } else {
            visibility = View.VISIBLE
            setBackgroundColor(Color.WHITE)
            errorLayout.visibility = View.VISIBLE
        }
    }

    companion object {
        /** The reload button: loads again over a covered page. */
        @JvmStatic
        fun show(view: EmptyLoadingView, v: View?) {
            view.startLoading(false)
            view.reloadListener?.onErrorButtonClick()
        }
    }
}
