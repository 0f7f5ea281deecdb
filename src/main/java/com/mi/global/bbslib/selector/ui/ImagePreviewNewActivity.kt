/*
 * Shows a swipeable full-screen preview of images that the caller placed in ImagePreviewNewHolder
 * before starting it. It opens at the page given by EXTRA_INDEX and shows EXTRA_TITLE in the app
 * bar. The Done button returns the page on screen as CHOOSE_INDEX, together with the
 * IS_SINGLE_CHECK flag it was given, while back leaves without setting a result. The holder's list
 * is shared state: it must be filled before launch, and onDestroy empties and drops it.
 */
package com.mi.global.bbslib.selector.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.ui.EdgeToEdgeHelper
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.selector.adapter.ImagePreviewAdapter
import databinding.ActivityImagePreviewNewBinding

@Route(path = "/selector/imageNewPreview")
class ImagePreviewNewActivity : Hilt_ImagePreviewNewActivity() {
    /**
     * Pads the window for edge-to-edge drawing and paints behind the system bars with the preview
     * background colour.
     */
    override fun applyEdgeToEdge() {
        EdgeToEdgeHelper.applyWithBackground(this, com.mi.global.bbslib.commonui.R.color.cuImagePreviewBg)
    }


    @JvmField
    val bindingLazy = lazy { ActivityImagePreviewNewBinding.inflate(layoutInflater) }

    lateinit var adapter: ImagePreviewAdapter

    companion object {

        const val EXTRA_IMAGES = "imageList"
        const val EXTRA_INDEX = "showIndex"
        const val EXTRA_TITLE = "title"
        const val IS_SINGLE_CHECK = "isSingleCheck"

        const val CHOOSE_INDEX = "chooseIndex"

        const val MAX_COUNT = 9

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView((bindingLazy.value as ActivityImagePreviewNewBinding).root)
        // If the holder was not filled, the pager gets an empty list and shows no pages.
        val images = ImagePreviewNewHolder.images ?: emptyList()
        val position = intent.getIntExtra(EXTRA_INDEX, 0)
        val title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        val isSingleCheck = intent.getBooleanExtra(IS_SINGLE_CHECK, false)
        adapter = ImagePreviewAdapter(this) { }
        adapter.submitList(images)

        (bindingLazy.value as ActivityImagePreviewNewBinding).apply {
            appBar.setLeftTitle(title)
            viewPager.adapter = adapter
            viewPager.offscreenPageLimit = 1
            // Passing false jumps straight to the start page instead of animating a scroll to it.
            viewPager.setCurrentItem(position, false)
            AccessibilityUtils.setButtonRole(ivBack, null)
            AccessibilityUtils.setButtonRole(tvDone, null)
            ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            tvDone.setOnClickListener {
                // The page shown is the choice; with single check it is the only one.
                setResult(RESULT_OK, Intent().putExtra(CHOOSE_INDEX, viewPager.currentItem).putExtra(IS_SINGLE_CHECK, isSingleCheck))
                finish()
            }
        }
    }


    /**
     * Empties the shared list and drops the reference, so the images are released and each later
     * launch needs the holder filled again.
     */
    override fun onDestroy() {
        super.onDestroy()
        ImagePreviewNewHolder.images?.clear()
        ImagePreviewNewHolder.images = null
    }
}
