/*
 * Collects a feedback form from nameEdit, phoneEdit, addressEdit and any attached pictures, and
 * sends it as a ReportParams together with the routed reason. The submit button is enabled only
 * while nameEdit and phoneEdit both hold non-blank text, and it is disabled while a submission
 * loads. Tapping it submits at once when no pictures are attached. Otherwise it uploads them
 * first, and the upload observer calls submitFeedback with the returned URLs. A zero-code answer
 * on draftListLive returns data=true to the caller and finishes the screen.
 */
package com.mi.global.bbslib.me.ui

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.ReportParams
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.MediaUploadUtils
import com.mi.global.bbslib.commonbiz.viewmodel.DraftEditViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.postdetail.adapter.FeedbackImageAdapter
import com.mi.global.bbslib.postdetail.view.CharCountWatcher
import com.tencent.mmkv.MMKV
import app.databinding.ContactEditBinding
import router.RouteNavigator
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@Route(path = "/me/feedback")
class FeedbackActivity : Hilt_FeedbackActivity() {

    override fun initCurrentPage() = "user_setup_feedback"

    var unusedFlag = false
    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding by lazy { ContactEditBinding.inflate(layoutInflater) }

    private val userViewModel: ImageViewModel by viewModels()
    /** The image upload the compressed feedback pictures go to (the picker's listener in MultiActionClickListener kind 10). */
    val uploadViewModel: ImageViewModel get() = userViewModel

    private val feedbackViewModel by viewModels<DraftEditViewModel>()

    /**
     * Holds the attached pictures. The submit listener accepts both ImageModel and
     * ImagesUploadModel.Data.Image entries from its data and skips anything else.
     */
    val imageAdapter by lazy { FeedbackImageAdapter() }

    /**
     * Limit shown in phoneEdit's counter (phoneText), for example "12/500" after twelve
     * characters.
     */
    private val maxDescriptionLength = 500
    /**
     * Limit shown in nameEdit's counter (label1).
     */
    private val maxContactLength = 50
    /**
     * Limit shown in addressEdit's counter (label2).
     */
    private val maxReasonLength = 20

    /**
     * User id read from MMKV in onCreate and shown in saveText; it is empty when none is stored.
     */
    private var userMid = ""

    /**
     * Set by RouteNavigator.inject in onCreate. It is sent as feedBackOption and compared with the
     * last feedBackTexts entry to choose phoneEdit's hint; it can become null when the route
     * passes no reason.
     */
    @JvmField
    @Autowired
    var reason: String? = ""

    /**
     * Reads the three text fields at call time and keeps only non-blank image URLs, in their
     * order, so [a, "", null] becomes [a]. A null list sends no images. articleId 0 and an empty
     * cancellationReasons are fixed, and the server's answer arrives on draftListLive.
     */
    fun submitFeedback(imageUrls: List<ImagesUploadModel.Data.Image>?) = binding.run {
        val address = addressEdit.text.toString()
        val phone = phoneEdit.text.toString()
        val contactName = nameEdit.text.toString()
        val list = mutableListOf<String>()
        imageUrls?.forEach {
            val url = it.url ?: ""
            if (url.isNotBlank()) {
                list.add(url)
            }
        }
        val feedback = ReportParams(
            address = address,
            articleId = 0,
            cancellationReasons = "",
            feedBackOption = reason,
            phone = phone,
            contactName = contactName,
            images = list
        )
        feedbackViewModel.submitFeedback(feedback)
    }

    /** The picked pictures are on the server: the feedback goes out with them. */
    fun onImagesUploaded(images: List<ImagesUploadModel.Data.Image>) = submitFeedback(images)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 9999 that carries a "data" list touches the
        // pictures; a cancelled pick leaves them as they are.
        if (resultCode == RESULT_OK && requestCode == 9999) {
            data?.getParcelableArrayListExtra<ImageModel>("data")?.let {
                // Orders the pictures by ascending ts, so ts 30, 10, 20 becomes 10, 20, 30.
                if (it.size > 1) {
                    it.sortBy { item -> item.ts }
                }
                imageAdapter.setData(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        // Injects the @Autowired fields
        RouteNavigator.getInstance()
        RouteNavigator.inject(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        binding.titleBar.apply {
            setLeftTitle(R.string.str_setting_feedback)
            // Starts disabled; the text watchers and the loading observer enable it once nameEdit
            // and phoneEdit are non-blank.
            rightSubmitButton.isEnabled = false
            setSubmitButton(R.string.str_submit, listener = {
                val list: MutableList<ImagesUploadModel.Data.Image> = mutableListOf()
                imageAdapter.data.forEach print@{ any ->
                    if (any is ImageModel) {
                        // A picker entry becomes an upload request for its local path. One with a
                        // null path is skipped, because return@print only ends this item's lambda,
                        // so the other pictures still go.
                        list.add(ImagesUploadModel.Data.Image(any.path ?: return@print, true, "gif"))
                    } else if (any is ImagesUploadModel.Data.Image) {
                        // An entry that is already an uploaded Image is passed on as it is.
                        list.add(any)
                    }
                }
                if (list.isEmpty()) {
                    // No pictures: the feedback is submitted straight away without an upload.
                    submitFeedback(null)
                } else {
                    // The answer arrives on shareImageLiveData, whose observer then calls
                    // submitFeedback.
                    userViewModel.uploadImage(list)
                }
            })
        }

        binding.listView.apply {
            // 防止嵌套滑动
            isNestedScrollingEnabled = false
            // Three pictures per row.
            val layoutManager = GridLayoutManager(context, 3)
            this.layoutManager = layoutManager
            this.adapter = imageAdapter
        }

        userMid = MMKV.defaultMMKV().decodeString("key_user_mid", "").orEmpty()
        binding.saveText.text = userMid

        // Each counter shows "current/limit" and is set once here from the initial text; configure
        // then hands the same label and limit to the CharCountWatcher.
        val phoneCountFormat = "%s/$maxDescriptionLength"
        binding.phoneEdit.run {
            binding.phoneText.text = String.format(phoneCountFormat, binding.phoneEdit.length())
            val phoneTextWatcher = CharCountWatcher().apply {
                // On each change the button state is recomputed from nameEdit and the new
                // phoneEdit content, and the block returns true.
                configure(binding.phoneText, maxDescriptionLength) { _, phoneContent ->
                    binding.run {
                        titleBar.rightSubmitButton.isEnabled =
                            nameEdit.text.toString().isNotBlank() && phoneContent.toString().isNotBlank()
                    }
                    return@configure true
                }
            }
            addTextChangedListener(phoneTextWatcher)
        }

        val addressCountFormat = "%s/$maxReasonLength"
        binding.addressEdit.run {
            binding.label2.text = String.format(addressCountFormat, binding.addressEdit.length())
            val addressTextWatcher = CharCountWatcher().apply {
                // addressEdit is not part of the enable rule; its watcher only recomputes the rule
                // from nameEdit and phoneEdit.
                configure(binding.label2, maxReasonLength) { _, _ ->
                    binding.run {
                        titleBar.rightSubmitButton.isEnabled =
                            nameEdit.text.toString().isNotBlank() && phoneEdit.text.toString().isNotBlank()
                    }
                    return@configure true
                }
            }
            addTextChangedListener(addressTextWatcher)
        }

        val nameCountFormat = "%s/$maxContactLength"
        binding.nameEdit.run {
            binding.label1.text = String.format(nameCountFormat, binding.nameEdit.length())
            val nameTextWatcher = CharCountWatcher().apply {
                configure(binding.label1, maxContactLength) { _, contactContent ->
                    binding.run {
                        titleBar.rightSubmitButton.isEnabled =
                            contactContent.toString().isNotBlank() && phoneEdit.text.toString().isNotBlank()
                    }
                    return@configure true
                }
            }
            addTextChangedListener(nameTextWatcher)
        }

        binding.cancelText.run {
            val label = text.toString()
            // RequiredLabel.tint receives the cuStrongTipText color and the label's current text,
            // and its result replaces the text.
            text = RequiredLabel.tint(ContextCompat.getColor(this@FeedbackActivity, R.color.cuStrongTipText), label)
        }
        binding.emailText.run {
            val label = text.toString()
            text = RequiredLabel.tint(ContextCompat.getColor(this@FeedbackActivity, R.color.cuStrongTipText), label)
            // Accessibility services read this label as str_form_required formatted with its
            // tinted text.
            contentDescription = getString(R.string.str_form_required, this.text)
        }
        binding.hintText.run {
            val label = text.toString()
            text = RequiredLabel.tint(ContextCompat.getColor(this@FeedbackActivity, R.color.cuStrongTipText), label)
            contentDescription = getString(R.string.str_form_required, this.text)
        }
        binding.nameText.run {
            val label = text.toString()
            text = RequiredLabel.tint(ContextCompat.getColor(this@FeedbackActivity, R.color.cuStrongTipText), label)
            contentDescription = getString(R.string.str_form_required, this.text)
        }
        // label3 starts with the unchecked background, and a tap on buttonRow only flips its
        // selected state.
        binding.label3.setBackgroundResource(R.drawable.me_checkbox_uncheck)
        binding.buttonRow.setOnClickListener {
            binding.label3.isSelected = !binding.label3.isSelected
        }
        val feedBackTexts = resources.getStringArray(R.array.feedBackTexts)
        // True only when reason equals the last entry of feedBackTexts; an empty array or a null
        // reason gives false.
        val isPrivacy = if (feedBackTexts.isNotEmpty()) {
            feedBackTexts.last() == reason
        } else {
            false
        }
        binding.phoneEdit.hint = if (isPrivacy) {
            getString(R.string.str_explanation_content_illegal)
        } else {
            getString(R.string.str_explain_report_hint)
        }

        // Re-checks the submit button whenever a checkbox in the row changes
        AccessibilityUtils.setRole(binding.buttonRow, CheckBox::class.java) {
            binding.run {
                titleBar.rightSubmitButton.isEnabled =
                    nameEdit.text.toString().isNotBlank() && phoneEdit.text.toString().isNotBlank()
                // The block's last value, label3's selected state, is its result.
                label3.isSelected
            }
        }
        feedbackViewModel.loadingLive.observe(this) {
            val nameText = binding.nameEdit.text.toString()
            val phoneText = binding.phoneEdit.text.toString()
            // Disabled whenever loading is true. Once loading ends, it is re-enabled only if both
            // required fields are non-blank.
            binding.titleBar.setSubmitButtonEnable(!it && nameText.isNotBlank() && phoneText.isNotBlank())
        }
        // Only a zero code with an image list submits, with those images; any other result sends
        // nothing, and a failed code shows its upload error.
        userViewModel.shareImageLiveData.observe(this) {
            if (it != null && it.code == 0 && it.data?.image_list != null) {
                submitFeedback(it.data?.image_list)
            } else {
                MediaUploadUtils.toastImageUploadError(this, it)
            }
        }
        // draftListLive brings the server's answer. A zero code returns data=true to the caller and
        // closes; a refusal shows the server's message and keeps the form.
        feedbackViewModel.draftListLive.observe(this) {
            // The value is cast to BasicModel; a non-zero code shows msg and stops here.
            if ((it as BasicModel).code != 0) {
                toast(it.msg)
                return@observe
            }
            setActivityResult(bundleOf("data" to true))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CommonUtils.clearImageCompressCache(this)
    }
}
