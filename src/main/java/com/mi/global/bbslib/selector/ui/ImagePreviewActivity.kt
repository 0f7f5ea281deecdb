/*
 * Shows a list of image paths or URLs in a full-screen ViewPager2, opened through a route whose
 * extras fill the @Autowired fields. When isShowAnim is set and the memory cache holds a bitmap
 * with positive-size params for the shown index, it grows the cached bitmap from its recorded
 * screen spot to full screen. On finish it shrinks the bitmap back to the spot recorded for the
 * current page; otherwise the activity opens and closes with no window animation. hasPreviewBitmap
 * fills previewBitmap as a side effect, so it runs before every use of that field.
 * updateBackground switches between the overlay state and the normal pager state, and the save
 * button writes the current page to MediaStore.
 */
package com.mi.global.bbslib.selector.ui

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import androidx.lifecycle.lifecycleScope
import coil.request.ImageRequest
import com.mi.global.bbslib.commonui.StringResourceIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnNextLayout
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewpager2.widget.ViewPager2

import coil.imageLoader
import coil.load
import coil.memory.MemoryCache
import coil.size.Scale

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.ui.EdgeToEdgeHelper
import com.mi.global.bbslib.commonbiz.model.ImagePreviewParams
import com.mi.global.bbslib.commonbiz.extentions.getCompatColor
import com.mi.global.bbslib.commonbiz.extentions.throttleClick
import com.mi.global.bbslib.commonbiz.utils.DimensionUtils
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.selector.adapter.PathPreviewAdapter
import imageselector.res.StyleRes
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import router.RouteNavigator
import selectorbinding.ImagePreviewBinding
import systembar.SystemBarConfig

/**
 * 图片预览页面
 */
@Route(path = "/selector/imagePreview")
class ImagePreviewActivity : Hilt_ImagePreviewActivity() {

    companion object {
        /**
         * Page used when the route passes no showIndex.
         */
        private const val DEFAULT_INDEX = 0
    }

    // 当前要展示的链接列表
    @Autowired
    @JvmField
    var imageList: ArrayList<String> = ArrayList()

    // 当前要展示位置
    @Autowired
    @JvmField
    var showIndex: Int = DEFAULT_INDEX

    // 是否展示动画
    @Autowired
    @JvmField
    var isShowAnim: Boolean = false

    // 动画需要的参数
    @Autowired
    @JvmField
    var imageParamsList: ArrayList<ImagePreviewParams>? = null

    /**
     * Inflated on first access, which happens in onCreate at setContentView.
     */
    private val binding by lazy { ImagePreviewBinding.inflate(layoutInflater) }
    /**
     * The adapter's lambda calls the overridden finish, so it goes through the same exit-animation
     * choice as the back action.
     */
    val adapterLazy = lazy { PathPreviewAdapter(this) { finish() } }
    /**
     * Holds the cached bitmap for the index last passed to hasPreviewBitmap; it is overwritten on
     * each check and dropped in onDestroy.
     */
    private var previewBitmap: Bitmap? = null

    /**
     * Milliseconds used by both transitions; the enter path also posts a background reset at this
     * value plus 50.
     */
    private val transitionDuration = 200L

    // page监听
    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Each page change forces the normal background, for example when the user swipes
            // before the enter transition has finished.
            updateBackground(true)
        }
    }

    override fun finish() {
        // The current page decides the exit: hasPreviewBitmap refreshes previewBitmap for that
        // page before showBackTransition uses it.
        val currentItem = binding.viewPager.currentItem
        // 判断当前位置有没有bitmap
        if (hasPreviewBitmap(currentItem)) {
            showBackTransition(currentItem)
        } else {
            super.finish()
            // Passing 0, 0 removes the system window animation, so the close looks instant.
            overridePendingTransition(0, 0)
        }
    }

    /**
     * 页面返回动画
     */
    private fun showBackTransition(currentItem: Int) {
        val binding = binding
        // Repeats the check and also bounds currentItem by the params list before indexing it.
        if (hasPreviewBitmap(currentItem) && !imageParamsList.isNullOrEmpty()
            && (imageParamsList?.size ?: 0) > currentItem && previewBitmap != null
        ) {
            val imageParams = imageParamsList!![currentItem]
            // 加载本地预览图，加载完成后执行缩小图片放回列表的动画
            binding.ivShowWebp.scaleType = ImageView.ScaleType.FIT_CENTER
            // The cached bitmap is loaded into the overlay with FIT_CENTER so it matches the
            // full-screen page. Only after a successful load does the shrink transition start.
            binding.ivShowWebp.load(previewBitmap) {
                scale(Scale.FILL)
                listener(onSuccess = { _, _ ->
                    startExitTransition(imageParams, binding.ivShowLocWebp, binding.ivShowWebp)
                }, onError = { _, _ ->
                    // 本地图加载出错、直接finish
                    closeActivity()
                })
            }
        } else {
            super.finish()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Calls super.finish directly rather than the overridden finish. Going through the override
     * would run hasPreviewBitmap again and restart the exit transition, which itself ends here.
     */
    fun closeActivity() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * 获取图片在ImageView中实际显示的宽高
     */
    private fun getImageActualSize(view: ImageView?, size: FloatArray) {
        // Result is the drawable's bounds times the matrix scale. For example, 100x50 bounds with
        // scale 2 give 200x100; the result stays 0, 0 when the view or its drawable is null.
        val values = FloatArray(9)
        size[0] = 0f
        size[1] = 0f
        if (view != null && view.drawable != null) {
            val drawable = view.drawable
            val width = drawable.bounds.width()
            val height = drawable.bounds.height()
            view.imageMatrix.getValues(values)
            size[0] = width * values[Matrix.MSCALE_X]
            size[1] = height * values[Matrix.MSCALE_Y]
        }
    }

    /**
     * Moves the view by translation rather than layout position, and writes the size into
     * layoutParams, where -1 means MATCH_PARENT.
     */
    private fun View.setViewLocationAndSize(locX: Float, locY: Float, width: Int, height: Int) {
        translationX = locX
        translationY = locY
        layoutParams.width = width
        layoutParams.height = height
    }

    /**
     * 进入动画：图片从列表位置放大至全屏
     */
    private fun startEnterTransition(layout: FrameLayout, view: ImageView) {
        // beginDelayedTransition records the current bounds before the size and position changes
        // below, and then animates toward them. Making those changes first would skip the
        // animation.
        val set = TransitionSet()
        val duration = transitionDuration
        set.setDuration(duration)
        set.setInterpolator(FastOutSlowInInterpolator())
        set.addTransition(ChangeBounds())
        set.addTransition(ChangeTransform())
        set.addTransition(Fade())
        // ChangeImageTransform is limited to the image view, so its matrix animates from the
        // recorded scaleType to FIT_CENTER.
        set.addTransition(ChangeImageTransform().addTarget(view))
        set.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                updateBackground(true)
            }
        })
        TransitionManager.beginDelayedTransition(layout.parent as ViewGroup, set)
        // Both the frame and the image expand to fill the parent from the top-left corner.
        layout.setViewLocationAndSize(0f, 0f, -1, -1)
        view.setViewLocationAndSize(0f, 0f, -1, -1)
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        // 动画结束后确保展示正常背景
        layout.postDelayed({ updateBackground(true) }, duration + 50)
    }

    /**
     * 退出动画：图片缩小放回列表位置
     */
    private fun startExitTransition(params: ImagePreviewParams, layout: FrameLayout, view: ImageView) {
        // Mirrors the enter transition without Fade; its end closes the activity through
        // closeActivity.
        val set = TransitionSet()
        set.setDuration(transitionDuration)
        set.setInterpolator(FastOutSlowInInterpolator())
        set.addTransition(ChangeBounds())
        set.addTransition(ChangeTransform())
        set.addTransition(ChangeImageTransform().addTarget(view))
        set.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                closeActivity()
            }
        })
        TransitionManager.beginDelayedTransition(layout.parent as ViewGroup, set)
        val locX = params.locX
        val locY = params.locY
        val width = params.imageWidth
        val height = params.imageHeight
        // A null scaleType defaults to CENTER_CROP, the same default that onCreate uses.
        val scaleType = params.scaleType ?: ImageView.ScaleType.CENTER_CROP
        // The frame returns to the recorded screen position, and the image fills that frame at its
        // own origin.
        layout.setViewLocationAndSize(locX.toFloat(), locY.toFloat(), width, height)
        view.setViewLocationAndSize(0f, 0f, width, height)
        view.scaleType = scaleType
    }

    /**
     * 当前位置有无预览图
     */
    private fun hasPreviewBitmap(currentItem: Int): Boolean {
        // The index must lie within both lists; for example, with 3 paths and 2 params, index 2
        // returns false.
        if (currentItem < imageList.size && currentItem < (imageParamsList?.size ?: 0)) {
            val imagePath = imageList[currentItem]
            val imagePreviewParams = imageParamsList?.get(currentItem)
            val width = imagePreviewParams?.imageWidth ?: 0
            val height = imagePreviewParams?.imageHeight ?: 0
            // Uses the params' cache key when present, and otherwise a key built from the image
            // path. A missing memory cache leaves previewBitmap null.
            val key = imagePreviewParams?.memoryCacheKey ?: MemoryCache.Key(imagePath)
            val cacheValue = imageLoader.memoryCache?.get(key)
            previewBitmap = cacheValue?.bitmap
            // previewBitmap is stored even when the result is false because isShowAnim is off or a
            // size is 0.
            return isShowAnim && previewBitmap != null && width > 0 && height > 0
        }
        return false
    }

    /**
     * Saves the picture of the page shown to the phone's pictures (MediaStore), then says whether it worked.
     */
    private fun saveFileToAlbum(viewPager: ViewPager2) {
        // An out-of-range current page returns without saving or showing a toast.
        val path = imageList.getOrNull(viewPager.currentItem) ?: return
        lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) {
                // runCatching turns any exception thrown during loading or writing into a false
                // result.
                runCatching {
                    val request = ImageRequest.Builder(this@ImagePreviewActivity)
                        .data(if (path.startsWith("http")) path else File(path))
                        .allowHardware(false)
                        .build()
                    // A drawable that is not a BitmapDrawable counts as a failed save.
                    val bitmap = (imageLoader.execute(request).drawable as? BitmapDrawable)?.bitmap
                        ?: return@runCatching false
                    val values = ContentValues().apply {
                        // The display name comes from the current time in milliseconds.
                        put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
                        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    }
                    val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        ?: return@runCatching false
                    // Compresses as a JPEG at quality 100; a null output stream counts as a
                    // failure.
                    contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
                }.getOrDefault(false)
            }
            // Runs back on the main thread after withContext returns.
            toast(if (saved) StringResourceIds.str_image_saved else StringResourceIds.str_failed_to_save)
        }
    }

    override fun applyEdgeToEdge() {
        EdgeToEdgeHelper.applyFullScreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first, because the theme choice below reads the injected fields.
        RouteNavigator.getInstance().inject(this)

        // 配置主题
        val hasBitmap = hasPreviewBitmap(showIndex)

        // The style is applied before super.onCreate so the window uses it from the start.
        if (hasBitmap) {
            theme.applyStyle(StyleRes.ImagePreviewTheme, true)
        } else {
            theme.applyStyle(StyleRes.ImagePreviewThemeNormal, true)
        }

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // With an empty list, no adapter is attached and the save button is not wired.
        if (imageList.isNotEmpty()) {
            with(binding) {
                viewPager.adapter = adapterLazy.value
                viewPager.offscreenPageLimit = 1
                // setCurrentItem waits for the next layout after the list is submitted, so the
                // pager already has the pages when it jumps, with no smooth scroll.
                adapterLazy.value.submitList(imageList) {
                    viewPager.doOnNextLayout { viewPager.setCurrentItem(showIndex, false) }
                }
                // 监听pager切换
                viewPager.registerOnPageChangeCallback(pageChangeCallback)
                // 点击保存图片到相册
                ivSave.throttleClick {
                    saveFileToAlbum(viewPager)
                }
            }
        }

        // Checked again so previewBitmap holds the bitmap for showIndex.
        if (hasPreviewBitmap(showIndex)) {
            // 思路：将本地缓存的图片放于指定位置和大小，
            // 等待本地图加载成功后、动画展示至全屏

            // 窗口铺满全屏
            val windowParam = window.attributes
            // On API 30 and above the window size comes from currentWindowMetrics; older versions
            // use DimensionUtils.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val bounds = windowManager.currentWindowMetrics.bounds
                windowParam.width = bounds.width()
                windowParam.height = bounds.height()
            } else {
                val outMetrics = DimensionUtils.getScreen(this)
                windowParam.width = outMetrics.widthPixels
                windowParam.height = outMetrics.heightPixels
            }
            window.attributes = windowParam

            // 保存按钮避开虚拟键高度
            val screenExtraBottomHeight = SystemBarConfig(this).navigationBarHeight
            // Adds the navigation bar height to the save button's bottom margin only when that
            // height is positive.
            if (screenExtraBottomHeight > 0) {
                val lp = binding.ivSave.layoutParams as ConstraintLayout.LayoutParams
                lp.bottomMargin += screenExtraBottomHeight
                binding.ivSave.layoutParams = lp
            }

            // 1、背景预设
            updateBackground(false)
            // 2、记录加载图的参数
            val index = showIndex
            val binding = binding
            val imageParamsList = imageParamsList
            // Guards the index before reading params; otherwise the page shows normally with no
            // animation.
            if (!imageParamsList.isNullOrEmpty() &&
                (imageParamsList.size) > index && previewBitmap != null
            ) {
                val imageParams = imageParamsList[index]
                val locX = imageParams.locX
                val locY = imageParams.locY
                val width = imageParams.imageWidth
                val height = imageParams.imageHeight
                // 加载指定ScaleType、加载完成后，在动画执行时可平稳过渡
                binding.ivShowWebp.scaleType = imageParams.scaleType ?: ImageView.ScaleType.CENTER_CROP
                // 3、将要展示的图放至指定位置
                binding.ivShowLocWebp.setViewLocationAndSize(locX.toFloat(), locY.toFloat(), width, height)
                binding.ivShowWebp.setViewLocationAndSize(0f, 0f, width, height)
                // 4、加载本地预览图，加载完成后，执行页面动画开启流程
                binding.ivShowWebp.load(previewBitmap) {
                    // FIT scaling is used while the recorded scaleType crops the bitmap in its
                    // small starting frame.
                    scale(Scale.FIT)
                    // If the load fails, the pager shows with the normal background and no
                    // animation.
                    listener(onSuccess = { _, _ ->
                        startEnterTransition(binding.ivShowLocWebp, binding.ivShowWebp)
                    }, onError = { _, _ ->
                        updateBackground(true)
                    })
                }
            } else {
                updateBackground(true)
            }
        } else {
            // 5、展示背景图
            updateBackground(true)
        }
    }

    /**
     * 改变背景色，isTransparent => true：展示正常背景、false：展示图片背景
     */
    fun updateBackground(isTransparent: Boolean) {
        // It writes only when visibility differs from the target, so repeated calls from the page
        // callback, the transition end and the delayed post are cheap.
        if (isTransparent) {
            if (binding.clParent.visibility != View.VISIBLE
                || binding.ivShowLocWebp.visibility != View.INVISIBLE
            ) {
                binding.clParent.visibility = View.VISIBLE
                binding.ivShowLocWebp.visibility = View.INVISIBLE
                binding.clParent.setBackgroundColor(
                    getCompatColor(CommonUiColors.imagePreviewShowBg)
                )
            }
        } else {
            if (binding.clParent.visibility != View.INVISIBLE
                || binding.ivShowLocWebp.visibility != View.VISIBLE
            ) {
                binding.clParent.visibility = View.INVISIBLE
                binding.ivShowLocWebp.visibility = View.VISIBLE
                binding.clParent.setBackgroundColor(
                    getCompatColor(CommonUiColors.imagePreviewHideBg)
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is removed here and the cached bitmap reference is dropped.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        previewBitmap = null
    }
}
