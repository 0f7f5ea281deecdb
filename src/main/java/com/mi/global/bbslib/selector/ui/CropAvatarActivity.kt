/*
 * Shows the image at the intent's source path inside a crop frame whose aspect ratio comes from
 * the crop type, and lets the user zoom it by pinching, by zoom buttons in 0.5 steps, or by a
 * 0..100 slider. Coil loads the file into the gesture image view asynchronously, and load failures
 * are logged and sent to Crashlytics. Every zoom path goes through the controller's state:
 * calculateProgress turns a zoom into a slider position and applyZoomState turns a position back
 * into a zoom. Both use the range from the zoom captured in onCreate up to the settings' maximum
 * zoom. The confirm tap is handled by CropAvatarClickListener.
 */
package com.mi.global.bbslib.selector.ui

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.alexvasilkov.gestures.GestureController
import com.alexvasilkov.gestures.State
import com.alexvasilkov.gestures.utils.GravityUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.ui.EdgeToEdgeHelper
import statusbar.StatusBarHelper
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.utils.CrashlyticsUserKeys
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import databinding.CropAvatarBinding
import java.io.File
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * ARouter opens this screen by this path; the inject call in onCreate depends on the route
 * annotation.
 */
@Route(path = "/selector/cropAvatar")
class CropAvatarActivity : Hilt_CropAvatarActivity() {
    /**
     * CROP_TYPE selects one of the ratios below, and a missing or unknown type falls back to
     * DEFAULT_ASPECT_RATIO; the ratios are width over height, so 1.87 gives a wide frame and 0.917
     * a slightly tall one.
     */
    companion object {
        const val SOURCE_PATH = "sourcePath"
        const val RESULT_PATH = "resultPath"
        const val CROP_TYPE = "crop_type"
        const val CROP_FOR_XFC = "crop_xfc"
        const val CROP_FOR_XFC_ASPECT_RATIO = 1.87F
        const val CROP_FOR_USER_BACKGROUND = "crop_background"
        const val CROP_FOR_USER_BACKGROUND_ASPECT_RATIO = 0.917F
        const val THREAD_FOR_XFC = "crop_thread"
        const val THREAD_FOR_XFC_ASPECT_RATIO = 1.42F
        const val DEFAULT_ASPECT_RATIO = 1.0F
        const val REQUEST_CROP_CODE = 101010
    }

    val binding by lazy { CropAvatarBinding.inflate(layoutInflater) }
    /**
     * When this is null, no image is loaded and no crop frame is set up, but the zoom controls are
     * still wired.
     */
    var sourcePath: String? = null
    private var isLoaded = false

    /**
     * Uses light status and navigation bar icons, to match the video background colour drawn
     * behind the bars.
     */
    override fun applyEdgeToEdge() {
        StatusBarHelper.with(this).apply {
            statusBarDarkFont(false)
            navigationBarDarkIcon(false)
        }.init()
        EdgeToEdgeHelper.applyWithBackground(this, CommonUiColors.videoBackground)
    }

    /**
     * These stay -1 until getImageRatio has read the file's bounds; the load-error report includes
     * them.
     */
    private var imageWidth = -1
    private var imageHeight = -1
    var isExtremeRatio = false
    /** True while the confirm's crop is being saved. */
    var isCropping = false

    /**
     * A small GIF's crop on a device that can afford it: the GIF library isn't in the build
     * (CropGifCoroutine waits), so the GIF goes up whole, as on a low-memory device.
     */
    fun cropGifImageToFile(file: File): File = file

    /**
     * Decodes only the bounds, so no pixel memory is allocated, and returns width over height, for
     * example 4000x600 gives about 6.67. A null or empty path returns 0.
     */
    private fun getImageRatio(path: String?): Float {
        var width = 0.0f
        try {
            if (!TextUtils.isEmpty(path)) {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                imageWidth = options.outWidth
                imageHeight = options.outHeight
                width = imageWidth.toFloat() / imageHeight.toFloat()
            }
        } catch (e: Exception) {
            LogUtil.d("Crop Image", "Get Image Width Or Height Error,msg is " + e.message)
        }
        return width
    }

    // Maps the current zoom to a 0..100 slider position
    fun calculateProgress(current: Float, minScale: Float, maxScale: Float): Float {
        // Linear mapping, for example min 1, max 3 and current 2 give 50. Results at or above 99
        // snap to 100 so the slider can reach its end.
        var progress = (current - minScale) * 100 / (maxScale - minScale)
        if (progress <= 0F) {
            progress = 0F
        } else if (progress >= 99F) {
            progress = 100F
        }
        return progress
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ARouter.getInstance().inject(this)
        sourcePath = intent.getStringExtra(SOURCE_PATH)
        sourcePath?.let {
            val widthPixels = getDisplayMetrics2().widthPixels
            val heightPixels = getDisplayMetrics2().heightPixels
            val ratio = when (intent.getStringExtra(CROP_TYPE)) {
                CROP_FOR_XFC -> CROP_FOR_XFC_ASPECT_RATIO
                CROP_FOR_USER_BACKGROUND -> CROP_FOR_USER_BACKGROUND_ASPECT_RATIO
                THREAD_FOR_XFC -> THREAD_FOR_XFC_ASPECT_RATIO
                else -> DEFAULT_ASPECT_RATIO
            }

            binding.cropAreaView.apply {
                setImageView(binding.imageView)
                setBorderColor(Color.TRANSPARENT)
                setAspect(ratio)
                // Only the square default frame is drawn rounded.
                setRounded(ratio == DEFAULT_ASPECT_RATIO)
                update(true)
                setRulesWidth(0f)
            }

            val imageRatio = getImageRatio(it)
            // Images more than 5 times wider than tall, or more than 5 times taller than wide,
            // count as extreme; an empty path yields a ratio of 0 and counts as extreme too.
            isExtremeRatio = imageRatio > 5 || imageRatio < 0.2
            try {
                val file = File(it)
                val imageLoader = Coil.imageLoader(binding.imageView.context)
                val request = ImageRequest.Builder(binding.imageView.context).apply {
                    data(file)
                    target(binding.imageView)
                    // Files of at least 1048576 bytes, and extreme-ratio images, get a
                    // rounded-corner transformation with a 2dp radius on every corner.
                    if (File(it).length() >= 1048576 || isExtremeRatio) { // 1MB
                        val cornerRadius = (DpLazyHolder.dp2.value as Number).toFloat()
                        transformations(RoundedCornersTransformation(cornerRadius, cornerRadius, cornerRadius, cornerRadius))
                    }
                    if (isExtremeRatio) {
                        // Extreme-ratio images are decoded no larger than the screen instead of at
                        // their natural size.
                        size(widthPixels, heightPixels)
                    }
                    scale(Scale.FIT)
                    // Keeps the result a software bitmap, so its pixels can be read and drawn on
                    // any canvas.
                    allowHardware(false)
                }.build()
                imageLoader.enqueue(request)
            } catch (e: Exception) {
                // Calls getImageRatio again so that the recorded width and height are current when
                // the message is built.
                val cropMessage = "CropAvatar load image error,msg is : ${e.message} \n Image Ratio is: ${getImageRatio(it)} \n Image Size is: ${File(it).length()} \n Image Width andHeight is: $imageWidth $imageHeight "
                val cautiousException = Throwable(
                    cropMessage, e
                )
                CrashlyticsUserKeys.firebaseCrashlytics?.recordException(cautiousException)
                LogUtil.d("Crop Image Load Error", cropMessage)
            }
        }

        // 设置缩放最小值
        val minState = binding.imageView.controller.state.copy()
        val minScale = minState.zoom
        var imageCurrentScale = -1F
        val maxScale = binding.imageView.controller.settings.maxZoom
        binding.imageView.controller.addOnStateChangeListener(object : GestureController.OnStateChangeListener {
            override fun onStateChanged(state: State) {
                val position = calculateProgress(state.zoom, minScale, maxScale)
                // Writes to the slider only when the position really changes. updateProgress
                // stores the slider's own value here first, so a zoom the slider started is not
                // written back to it.
                if (imageCurrentScale != position) {
                    imageCurrentScale = position
                    binding.seekBar.value = position
                }
            }

            override fun onStateReset(oldState: State, newState: State) {
            }
        })

        //裁剪
        binding.cropView.setOnClickListener(CropAvatarClickListener(this, 1))
        binding.backView.setOnClickListener {
            finish()
        }

        binding.zoomInView.apply {
            AccessibilityUtils.setDescription(this, StringResourceIds.str_des_zoom_in_on_the_image)
            setOnClickListener {
                val zoom = binding.imageView.controller.state.zoom + 0.5F
                // A step that would go past maxScale is ignored rather than clamped, for example
                // with max 3 a zoom of 2.8 stays at 2.8.
                if (zoom <= maxScale) {
                    applyZoomState(calculateProgress(zoom, minScale, maxScale), minScale, maxScale, minState.copy())
                }
            }
        }

        binding.zoomOutView.apply {
            AccessibilityUtils.setDescription(this, StringResourceIds.str_des_zoom_in_out_the_image)
            setOnClickListener {
                val zoom = binding.imageView.controller.state.zoom - 0.5F
                if (zoom >= minScale) {
                    applyZoomState(calculateProgress(zoom, minScale, maxScale), minScale, maxScale, minState.copy())
                }
            }
        }

        binding.seekBar.setOnSeekingListener(object : OnSeekingListener {
            override fun onStopSeeking() {}

            override fun onStartSeeking() {}

            override fun onProgressChanged(seekBar: BubbleSeekBar?, progress: Int) {
            }

            override fun updateProgress(progress: Float) {
                imageCurrentScale = progress
                applyZoomState(progress, minScale, maxScale, minState.copy())
            }
        })
    }

    private fun applyZoomState(progress: Float, minScale: Float, maxScale: Float, state: State) {
        // The ends map exactly to the bounds, which avoids float rounding; otherwise the zoom is
        // interpolated, for example progress 25 with min 1 and max 3 gives 1.5.
        val scaleTarget = if (progress == 100f) {
            maxScale
        } else if (progress == 0F) {
            minScale
        } else {
            (maxScale - minScale) * (progress / 100) + minScale
        }
        val imagePoint = Point()
        // The zoom centres on the settings' default pivot, applied to the captured baseline state,
        // so the resulting state replaces the current pan as well as the zoom.
        GravityUtils.getDefaultPivot(binding.imageView.controller.settings, imagePoint)
        state.zoomTo(scaleTarget, imagePoint.x.toFloat(), imagePoint.y.toFloat())
        binding.imageView.controller.state.set(state)
        // Applies the new state and notifies the state listener, which keeps the slider in step.
        binding.imageView.controller.updateState()
    }
}
