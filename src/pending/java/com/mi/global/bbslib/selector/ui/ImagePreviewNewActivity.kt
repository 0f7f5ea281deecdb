package com.mi.global.bbslib.selector.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.f_2
import com.google.android.gms.internal.mlkit_code_scanner.l8_2
import com.google.android.gms.internal.mlkit_code_scanner.la_2
import com.google.android.gms.internal.mlkit_code_scanner.ya_2
import com.mi.global.bbslib.postdetail.adapter.BindingLazyInitializer
import com.mi.global.bbslib.postdetail.adapter.ConfirmClickListener
import com.mi.global.bbslib.postdetail.view.BackClickListener
import com.mi.global.bbslib.selector.adapter.ImagePreviewAdapter
import databinding.ActivityImagePreviewNewBinding
import router.Router

@Route(path = "/selector/imageNewPreview")
class ImagePreviewNewActivity : Hilt_ImagePreviewNewActivity() {
    override fun applyEdgeToEdge() {
        la_2.c(this, com.mi.global.bbslib.commonui.R.color.cuImagePreviewBg)
    }


    @JvmField
    val bindingLazy = ya_2.b(BindingLazyInitializer(this, 20))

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
        Router.getInstance()
        Router.inject(this)
        setContentView((bindingLazy.value as ActivityImagePreviewNewBinding).root)
        // Images come from a shared static holder, not the intent; a null holder gives an empty
        // preview instead of a crash.
        val images = f_2.b ?: emptyList()
        val position = intent.getIntExtra(EXTRA_INDEX, 0)
        // A missing title extra gives an empty left title rather than null.
        val title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        val isSingleCheck = intent.getBooleanExtra(IS_SINGLE_CHECK, false)
        adapter = ImagePreviewAdapter(images)

        (bindingLazy.value as ActivityImagePreviewNewBinding).apply {
            appBar.setLeftTitle(title)
            viewPager.adapter = adapter
            // Keeps one page on each side of the current one loaded for smoother swiping.
            viewPager.offscreenPageLimit = 1
            // Jumps to the requested page without animation; position defaults to 0 when the extra
            // is absent.
            viewPager.setCurrentItem(position, false)
            l8_2.b(ivBack, null)
            l8_2.b(tvDone, null)
            ivBack.setOnClickListener(BackClickListener(this@ImagePreviewNewActivity, 9))
            // Confirm receives the same image list and the single-check flag read from the intent,
            // which defaults to false.
            tvDone.setOnClickListener(
                ConfirmClickListener(6, this, images, this@ImagePreviewNewActivity, isSingleCheck)
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The shared image list is cleared and released on destroy, so the next preview never sees
        // this screen's images.
        f_2.b?.clear()
        f_2.b = null
    }
}
