/*
 * Custom card that shows a rounded preview image for a video URL and loads that image
 * asynchronously. Every constructor builds its own exception-handling coroutine context and then
 * calls init, which inflates the layout into this view and styles the image. setData resets the
 * image and hides the title, then starts VideoLoadCoroutine in the hosting context's lifecycle
 * scope. The coroutine reaches the private views through the companion accessors. Only one load is
 * tracked in loadJob, and it is cancelled when new data arrives or the view leaves the window.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.mi.global.bbslib.commonui.utils.CornerUtils
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import kotlinx.coroutines.launch
import com.mi.global.bbslib.account.util.LoggingExceptionHandler
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.postdetail.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import com.mi.global.bbslib.commonbiz.utils.lifecycleScopeOf
import kotlin.math.roundToInt

class DiscoverVideoView : ConstraintLayout {

    /**
     * The load started by the latest setData; null before any call, after detach, or when the
     * context offered no lifecycle scope.
     */
    @JvmField
    var loadJob: Job? = null

    @JvmField
    val topMargin14Lazy = lazy {
        CommonUtils.dpToPx(
            this@DiscoverVideoView.getContext(),
            14f
        )
    }

    /**
     * The lookup is deferred and must not run before init has inflated the layout, since the image
     * view would not exist yet.
     */
    @JvmField
    val videoImgLazy = lazy {
        this@DiscoverVideoView.findViewById<ImageView>(R.id.iv_discover_video)
    }

    @JvmField
    val videoTitleLazy = lazy {
        this@DiscoverVideoView.findViewById<CommonTextView>(R.id.tv_video_title)
    }

    private val videoImg: ImageView
        get() = videoImgLazy.value as ImageView

    private val videoTitle: CommonTextView
        get() = videoTitleLazy.value as CommonTextView

    private val topMargin14: Int
        get() = topMargin14Lazy.value as Int

    /**
     * Passed as the coroutine context of each load launched from setData.
     */
    @JvmField
    val scopeContext: LoggingExceptionHandler

    public constructor(context: Context) : super(context) {
        scopeContext = LoggingExceptionHandler(kotlinx.coroutines.CoroutineExceptionHandler.Key, 3)
        init()
    }

    public constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        scopeContext = LoggingExceptionHandler(kotlinx.coroutines.CoroutineExceptionHandler.Key, 4)
        init()
    }

    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        scopeContext = LoggingExceptionHandler(kotlinx.coroutines.CoroutineExceptionHandler.Key, 5)
        init()
    }

    private fun init() {
        View.inflate(getContext(), R.layout.pd_discover_video_view, this)
        setLayoutParams(ConstraintLayout.LayoutParams(-1, -2))

        // Runs after the inflate above, so the lazy lookup finds the inflated image.
        val layoutParams = videoImg.layoutParams
        if (layoutParams != null) {
            (layoutParams as ConstraintLayout.LayoutParams).bottomMargin = topMargin14
        }
        CornerUtils.setRadius(videoImg, CommonUtils.dpToPx(getContext(), 11f))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        loadJob?.cancel(null as CancellationException?)
        loadJob = null as Job?
    }

    fun setData(videoUrl: String) {
        videoImg.setTag(videoUrl)

        // Stops the previous URL's load before starting this one, so two loads do not both write
        // to the same image.
        loadJob?.cancel(null as CancellationException?)

        // 8 is View.GONE; the title and bitmap are cleared so a reused view shows no old content
        // while the new image loads.
        videoTitle.setVisibility(8)
        videoImg.setImageBitmap(null as Bitmap?)

        val lifecycleScope: LifecycleCoroutineScope? = lifecycleScopeOf(getContext())
        // Only starts loading when the hosting context has a lifecycle scope
        loadJob =
            lifecycleScope?.let { scope ->
                scope.launch(
                    scopeContext,
                    block = VideoLoadCoroutine(videoUrl, this, null)
                )
            }
    }

    public companion object {
        const val INITIAL_STATE = 0

        // Give VideoLoadCoroutine access to the private view getters
        @JvmStatic
        fun videoImgOf(view: DiscoverVideoView): ImageView =
            (view.videoImg as ImageView)

        @JvmStatic
        fun videoTitleOf(view: DiscoverVideoView): CommonTextView =
            (view.videoTitle as CommonTextView)
    }
}
