/*
 * Shows the result page after imagery photos were uploaded for an awards entry. It reads the saved
 * upload info from MMKV, lists the pictures whose upload failed, and logs a page_view event
 * labelled by how many uploads failed. Submit clicks go to ActionClickListener and back presses to
 * PublishAwardsHandler. The view model's loadState and errorMessage streams drive the loading
 * dialog, the isPublishing flag and the further PublishAwardsHandler steps. submitImageryAwards
 * keeps the photos that uploaded and calls PostPublishViewModel.publish with the cached
 * description, nickname, email and locale.
 */
package com.mi.global.bbslib.postdetail.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import analytics.EventParams
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.extentions.ImageSaveHelper
import com.mi.global.bbslib.commonbiz.model.SubmitImageryResultModel
import com.mi.global.bbslib.commonbiz.model.UploadResult
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.viewmodel.PostPublishViewModel
import com.tencent.mmkv.MMKV
import com.mi.global.bbslib.postdetail.databinding.PdActivityPublishImageryAwardsBinding
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@Route(path = "/post/publishImageryAwards")
class PublishImageryAwardsActivity : Hilt_PublishImageryAwardsActivity() {
    private val bindingLazy = lazy {
        PdActivityPublishImageryAwardsBinding.inflate(layoutInflater)
    }
    val binding get() = bindingLazy.value

    /**
     * An entry whose result is null counts as a failed upload; the grid and the analytics label
     * are both built from that test.
     */
    var uploadResults: MutableList<UploadResult>? = null
    private var description: String? = null
    private var themeId: Int = 0

    var isPreview = false
    /**
     * Set while loadState is LOADING and cleared on the next state, or when submitImageryAwards
     * ends early.
     */
    var isPublishing = false

    private val viewModel by viewModels<PostPublishViewModel>()

    private val adapter by lazy {
        FinishImageAdapter()
    }

    /**
     * Example: a 1080-pixel-wide screen gives (1080 * 0.84).toInt() = 907, times 5 = 4535, divided
     * by 11.0 ≈ 412.3 pixels.
     */
    private val imageWidth by lazy {
        (getDisplayMetrics2(this).widthPixels.let { (it * 0.84).toInt() * 5 / 11.0 })
    }

    private val imageHeight by lazy {
        // Keeps a 293:344 width-to-height ratio; for the 412.3 width above this comes to about
        // 484.0.
        imageWidth * 344 / 293.0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        // With no saved record, uploadResults and description stay null and themeId is 0, which
        // the rest of onCreate treats as no failed uploads.
        val submitInfo = ImageSaveHelper.getImageryUploadInfo(MMKV.defaultMMKV())
        uploadResults = submitInfo?.getUploadResultInfo()?.toMutableList()
        themeId = submitInfo?.getThemeId() ?: 0
        description = submitInfo?.getDescription()

        binding.imageView.layoutParams =
            (binding.imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                // toInt truncates, so 412.3 becomes 412 and 484.0 becomes 484.
                width = imageWidth.toInt()
                height = imageHeight.toInt()
            }

        binding.listView.layoutManager = GridLayoutManager(this, 3)
        binding.listView.adapter = adapter
        // Null when there is no upload info; otherwise the images of the failed uploads, in their
        // original order.
        val uploadFailed = uploadResults?.filter { it.result == null }?.map { it.image }
        val noAwards =
            uploadFailed.isNullOrEmpty()
        // The grid, its title and the divider are hidden together when nothing failed or no info
        // was saved.
        binding.listView.visibility = if (noAwards) View.GONE else View.VISIBLE
        binding.titleText.visibility = if (noAwards) View.GONE else View.VISIBLE
        binding.divider.visibility = if (noAwards) View.GONE else View.VISIBLE

        // Only null is skipped here; an empty list still reaches setList.
        if (uploadFailed != null){
            adapter.setList(uploadFailed)
        }
        binding.cancelButton.run {
            setOnClickListener {
                finish()
            }
            AccessibilityUtils.setButtonRole(this, null)
        }
        // Sends the entry with the typed description, uploading the pictures that failed first.
        binding.submitButton.setOnClickListener(ActionClickListener(10, this, binding))

        // Leaving without a submission tells the imagery page (ImageryEvent), which reloads.
        onBackPressedDispatcher.addCallback(this){
            PublishAwardsHandler(this@PublishImageryAwardsActivity, 0)(this)
        }

        initSubmitShowEvent()

        viewModel.loadState.observe(this) {
            if (it == AppStatus.LOADING) {
                isPublishing = true
                showLoadingDialog()
            } else {
                hideLoadingDialog()
                isPublishing = false
                // The pictures sent again are uploaded: the entry goes out with them (PublishAwardsHandler kind 1).
                if (it is List<*>) PublishAwardsHandler(this, 1)(it)
            }
        }
        viewModel.errorMessage.observe(this) {
            // The entry's answer closes the page (kind 2); another message shows.
            if (it is SubmitImageryResultModel) PublishAwardsHandler(this, 2)(it) else it?.let { msg -> toast(msg.toString()) }
        }
    }

    private fun initSubmitShowEvent() {
        // Nothing is logged when no upload info was saved. Example: 3 results with 1 null result
        // gives submit_partial_fail, 3 of 3 null gives submit_fail, and an empty list has no
        // failures, so it gives submit_success.
        uploadResults?.let { results ->
            val failList = results.filter { it.result == null }
            val shareType =
                if (failList.isEmpty()) {
                    "submit_success"
                } else if (failList.size == results.size) {
                    "submit_fail"
                } else {
                    "submit_partial_fail"
                }
            val sourceLocationPage = getSourceLocationPage()
            val params = EventParams(25)
            AnalyticsTracker.addPageType(params, "post_xia_success")
            AnalyticsTracker.addTipParams(params, "1222.82.0.1.45493")
            params.put(sourceLocationPage, "source_location")
            params.put(shareType, "button_name")
            AnalyticsTracker.trackEvent("page_view", params.build())
        }
    }

    override fun initCurrentPage(): String {
        return "post_xia_success"
    }

    /**
     * publishPost calls this. With no uploaded photo (null results or every result null), it hides
     * the loading state, clears isPublishing and finishes without publishing.
     */
    fun submitImageryAwards(
        topic: String?,
        sourceLocation: String,
        uploadResult: List<UploadResult>?
    ) {
        // 筛选出上传成功的图片
        val photoList = uploadResult?.let {
            it.filter { it.result != null }
                .mapNotNull { it.result?.photoInfo }
        }
        if (photoList.isNullOrEmpty()) {
            hideLoadingDialog()
            isPublishing = false
            finish()
            return
        }
        val submitInfo = UserCache.getImagerySubmitInfo()
        // A blank cached nickname falls back to the user name stored under key_user_name, and then
        // to an empty string.
        val nickName = if (submitInfo?.nickName.isNullOrBlank()) {
            MMKV.defaultMMKV().getString("key_user_name", "") ?: ""
        } else {
            submitInfo?.nickName ?: ""
        }
        // Each nullable argument becomes an empty string when missing, so publish receives
        // non-null text and a non-empty photo list.
        viewModel.publish(
            photoList,
            topic ?: "",
            description ?: "",
            nickName,
            submitInfo?.email ?: "",
            LocaleHelper.APP_LOCALE ?: "",
            sourceLocation
        )
    }

    /** The screen's view model, lazily, as the publish click reads it. */
    val publishViewModel: Lazy<PostPublishViewModel> get() = lazyOf(viewModel)

    /** The entry's theme (the photo category it was uploaded under). */
    val selectedCategory: Int get() = themeId

    /** Publishes the typed text as the entry's description with the pictures that uploaded (the view model reads the token itself). */
    fun publishPost(content: String, token: String, uploadResults: List<UploadResult>?) {
        // Replaces the description loaded from MMKV, so the text passed in here is what gets
        // published.
        description = content
        // topic is passed as null, which reaches publish as an empty string.
        submitImageryAwards(null, getSourceLocationPage(), uploadResults)
    }

    companion object {
        const val initialState = 0
    }
}
