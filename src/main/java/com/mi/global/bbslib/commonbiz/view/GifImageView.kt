/*
 * A FrameLayout that inflates a layout holding an image view and a tag view, then loads an image
 * URL into it with Coil, using rounded corners and a placeholder. On success it may resize itself
 * to fit the image. loadImageSized, and loadImageWithRadius with sized true, use a fixed cover
 * box: the screen width less 28dp on each side, with a height of 0.53 times that width.
 * loadImageWithRadius with sized false picks a width from fractions of the screen and the image's
 * aspect ratio, while loadImage leaves the size unchanged. getMemoryKey returns the Coil
 * memory-cache key of the last successful load.
 */
package com.mi.global.bbslib.commonbiz.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import coil.load
import coil.memory.MemoryCache
import coil.request.SuccessResult
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.utils.CornerUtils
import coil.util.CoilUtils

class GifImageView : FrameLayout {

    /**
     * Computed on first access and cached for this view's lifetime, so a later change in screen
     * width is not reflected.
     */
    private val coverWidthLazy = lazy { computeCoverWidth(this) }
    private val coverWidth: Int
        get() = coverWidthLazy.value

    private val tagView: ImageView
    private val imageView: ImageView

    constructor(context: Context) : super(context) {
        View.inflate(getContext(), LayoutIds.pd_gif_image_view, this)
        imageView = findViewById(ViewIds.gifImg)
        tagView = findViewById(ViewIds.gifTagView)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(getContext(), LayoutIds.pd_gif_image_view, this)
        imageView = findViewById(ViewIds.gifImg)
        tagView = findViewById(ViewIds.gifTagView)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        View.inflate(getContext(), LayoutIds.pd_gif_image_view, this)
        imageView = findViewById(ViewIds.gifImg)
        tagView = findViewById(ViewIds.gifTagView)
    }

    fun loadImageSized(w: Int, h: Int, imgUrl: String) {
        context.run {
            val radius = CommonUtils.dpToPx(this, 7f).toFloat()
            CornerUtils.setRadius(imageView, radius)
            // The requested size is applied before loading so the placeholder shows at w by h; on
            // success it is replaced by the cover size.
            imageView.layoutParams.width = w
            imageView.layoutParams.height = h
            imageView.load(imgUrl) {
                placeholder(DrawableResources.pd_ic_img_placeholder)
                listener(onSuccess = { _, result ->
                    updateLayoutSize(this@GifImageView, result, true)
                })
            }
        }
    }

    fun loadImageWithRadius(imgUrl: String, sized: Boolean, radius: Float?) {
        // Only this loader hides the tag view; the others leave its visibility as it is.
        tagView.visibility = View.GONE
        context.run {
            // A null radius falls back to 7dp, the value the other loaders always use.
            val cornerRadius = CommonUtils.dpToPx(this, radius ?: 7f).toFloat()
            CornerUtils.setRadius(imageView, cornerRadius)
            imageView.load(imgUrl) {
                placeholder(DrawableResources.pd_ic_img_placeholder)
                listener(onSuccess = { _, result ->
                    updateLayoutSize(this@GifImageView, result, sized)
                })
            }
        }
    }

    fun loadImage(imgUrl: String) {
        context.run {
            val radius = CommonUtils.dpToPx(this, 7f).toFloat()
            CornerUtils.setRadius(imageView, radius)
            imageView.load(imgUrl) {
                placeholder(DrawableResources.pd_ic_img_placeholder)
            }
        }
    }

    companion object {

        const val DEFAULT_TAG = 0

        fun computeCoverWidth(view: GifImageView): Int {
            // If 28dp converts to 84 px, a 1080-px-wide screen gives 1080 − 168 = 912.
            return view.context.getDisplayMetrics2().widthPixels - (CommonUtils.dpToPx(view.context, 28f) * 2)
        }

        private fun updateLayoutSize(view: GifImageView, result: SuccessResult, sized: Boolean) {

            val drawable = result.drawable
            val imgWidth = drawable.intrinsicWidth
            val imgHeight = drawable.intrinsicHeight
            val size = if (sized) {
                val width = view.coverWidth
                // For a 912-px cover, 912 × 0.53 = 483.36, so the height is 483.
                val height = (view.coverWidth * 0.53f).toInt()
                Point(width, height)
            } else {
                view.context.run {
                    // A drawable that reports zero width or height collapses the view to 0 by 0.
                    if (imgWidth == 0 || imgHeight == 0) {
                        Point(0, 0)
                    } else {
                        // 获取屏幕的宽度
                        val screenWidth = this.getDisplayMetrics2().widthPixels
                        // On a 1080-px screen a is 519 and b is 632; since a is always below b,
                        // both maxOf(minOf(...), b) forms below come out as b.
                        val a = (screenWidth * 0.48147222f).toInt()
                        val b = (screenWidth * 0.58519447f).toInt()
                        val c = 1f
                        val e = 16f / 9
                        val f = 9f / 16
                        val widthAdjust: Int
                        val heightAdjust: Int
                        val imgR = (imgHeight * 1f) / imgWidth //手机端宽高比
                        when {


                            imgR >= e -> { //当真实宽高比大于e时（图片的高和宽比越比较大时，比如宽高比为2:9）
                                // The image is at least 16:9 tall, so on a 1080-px screen the
                                // width is 632 and the height is 632 × 16/9 = 1123.
                                widthAdjust = maxOf(minOf(imgWidth, a), b)                      //1:强制宽度为a或b，2:高度=e * 宽度
                                heightAdjust = (widthAdjust * e).toInt()
                            }
                            // A 400 by 600 image (ratio 1.5) gets width 632 and is scaled by
                            // 632/400 = 1.58, giving height 948.
                            imgR >= c -> {//当真实宽高比大于c时，(比大于1:1)（1:1是方形，因为比大于1，所以比如比如宽高比为9:5,这种）
                                widthAdjust = maxOf(minOf(imgWidth, a), b)
                                val image_adapt_percentage = widthAdjust * 1.0f / imgWidth //图片自适应比例
                                heightAdjust = (image_adapt_percentage * imgHeight).toInt()  //自适应后的高度
                            }
                            // The ratio is between 9/16 and 1, so width b is multiplied by it; a
                            // 1000 by 750 image gives 632 × 0.75 = 474.
                            imgR >= f -> {//当真实宽高比大于f时
                                widthAdjust = maxOf(minOf(imgWidth, b), b)
                                heightAdjust = (widthAdjust * imgR).toInt()
                            }
                            else -> {//最终保持16:9的比例
                                // The image is wider than 16:9, so the height is fixed at width ×
                                // 9/16, giving 632 × 0.5625 = 355.
                                widthAdjust = maxOf(minOf(imgWidth, b), b)
                                heightAdjust = (widthAdjust * f).toInt()
                            }
                        }
                        Point(widthAdjust, heightAdjust)
                    }
                }
            }
            // The inner image always takes the computed size; this view itself takes it only when
            // it already has layout params, which it lacks before being added to a parent.
            view.imageView.layoutParams.width = size.x
            view.imageView.layoutParams.height = size.y
            view.layoutParams?.run {
                width = size.x
                height = size.y
            }
        }
    }


    fun getMemoryKey(): MemoryCache.Key? {
        // Returns null when no request has been made on imageView or the latest one did not
        // succeed.
        val successResult = CoilUtils.result(imageView) as? SuccessResult
        return successResult?.memoryCacheKey
    }
}
