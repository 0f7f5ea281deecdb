/*
 * Collects a report of a post, comment or user and sends it. Each edit of the three text fields
 * and each tap on the promise box recompute whether the form is complete, and store that in
 * feedbackViewModel.isSubmitted, whose observer reacts to it. Screenshots come back from the
 * picker through onActivityResult into the grid adapter. The upload result and the report result
 * are handed to PostFeedbackCallback kinds 0 and 1, and submitReport builds the request from the
 * current field values.
 */
package com.mi.global.bbslib.postdetail.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.model.ContentReason
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.model.ReportData
import com.mi.global.bbslib.commonbiz.model.ReportParams
import com.mi.global.bbslib.commonbiz.viewmodel.CommentPostViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.SubmitReportContinuation
import com.mi.global.bbslib.commonui.LoadingDialog2
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.postdetail.adapter.FeedbackImageAdapter
import com.mi.global.bbslib.postdetail.vm.FeedbackViewModel
import app.binding.PublishPostBinding
import router.RouteNavigator

/**
 * The report/feedback form ("/post/feedBack"): the reason picked on the screen before, a DSA
 * category, name, email, description and up to three screenshots, sent as one report of the
 * post (aid), comment (commentId) or user (userId, a private message).
 */
@Route(path = "/post/feedBack")
class PostFeedbackActivity : Hilt_PostFeedbackActivity() {
    companion object {
        const val defaultValue = 0
    }

    /** "REPORT", "MESSAGE", or else deleting: picks the DSA categories offered. */
    @Autowired
    @JvmField
    var actionType: String? = ""

    @Autowired
    @JvmField
    var reason: String? = ""

    @Autowired
    @JvmField
    var reasonCode = 0

    @Autowired
    @JvmField
    var aid = 0L

    @Autowired
    @JvmField
    var commentId: String? = ""

    @Autowired
    @JvmField
    var userId: String? = ""

    @Autowired
    @JvmField
    var isPrivateMessage = false

    /** The promise box's state; the form can be sent only while it is ticked. */
    var isSubmitted = false

    /**
     * True when actionType maps to at least one DSA category; when false, the category row is
     * hidden and no category can be picked.
     */
    val requireSpecificContent: Boolean
        get() = ContentReason.getDsaCategories(actionType).isNotEmpty()

    /**
     * The form's views by their place in the binding: editContainer the DSA category row, hintText
     * its text, extraEdit the name, titleText the email, contentEdit the description, labelNine the
     * promise box, listView the screenshots.
     */
    val binding by lazy { FeedbackViewFactory(this, 0)() as PublishPostBinding }
    /**
     * Built by factory kind 1 on first use; the success and failure dialogs of showReportResult
     * are shown through it.
     */
    val loadingDialog by lazy { FeedbackViewFactory(this, 1)() as LoadingDialog2 }
    /**
     * A Lazy held as the value rather than a delegate, so callers read it through .value; it is
     * created when onCreate sets the list's adapter.
     */
    val imageAdapter = lazy { FeedbackImageAdapter() }
    /**
     * Also a Lazy read through .value; its uploadResult is observed in onCreate.
     */
    val reportViewModel = viewModels<ImageViewModel>()
    /**
     * Holds the completeness flag that isSubmitted exposes and selectedReason, whose code is sent
     * as dsaCategoryCode.
     */
    val feedbackViewModel by viewModels<FeedbackViewModel>()
    private val commentViewModel by viewModels<CommentPostViewModel>()

    override fun initCurrentPage(): String {
        return "feedback"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must run before the category row's visibility is set, because
        // requireSpecificContent reads actionType.
        RouteNavigator.getInstance().inject(this)
        with(binding) {
            titleBar.setLeftTitle(R.string.str_report)
            titleBar.setSubmitButton(R.string.str_submit, PostFeedbackClickListener(this@PostFeedbackActivity, 0))
            // Stays disabled until updateSubmitState finds every field filled and the promise
            // ticked.
            titleBar.rightSubmitButton.isEnabled = false
            editContainer.visibility = if (requireSpecificContent) View.VISIBLE else View.GONE
            editContainer.setOnClickListener(PostFeedbackClickListener(this@PostFeedbackActivity, 1))
            listView.layoutManager = GridLayoutManager(this@PostFeedbackActivity, 3)
            listView.adapter = imageAdapter.value
            // One watcher is shared by the name, email and description fields, so editing any of
            // them re-checks the whole form.
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitState()
                }
            }
            extraEdit.addTextChangedListener(watcher)
            titleText.addTextChangedListener(watcher)
            contentEdit.addTextChangedListener(watcher)
            // Each tap flips the flag, mirrors it in the box's selected state and re-checks the
            // form.
            labelNine.setOnClickListener {
                isSubmitted = !isSubmitted
                labelNine.isSelected = isSubmitted
                updateSubmitState()
            }
        }
        feedbackViewModel.isSubmitted.observe(this) { PostFeedbackCallback(this, 5)(it) }
        reportViewModel.value.uploadResult.observe(this) { PostFeedbackCallback(this, 0)(it) }
        commentViewModel.reportResultData.observe(this) { PostFeedbackCallback(this, 1)(it) }
    }

    private fun updateSubmitState() {
        feedbackViewModel.isSubmitted.value = binding.extraEdit.text.toString().isNotBlank() &&
            binding.titleText.text.toString().isNotBlank() &&
            binding.contentEdit.text.toString().isNotBlank() &&
            isSubmitted
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker's results come back under request code 9999. A missing "data" list leaves the
        // adapter untouched, while a returned list goes to setData.
        if (resultCode == RESULT_OK && requestCode == 9999) {
            data?.getParcelableArrayListExtra<ImageModel>("data")?.let {
                imageAdapter.value.setData(it)
            }
        }
    }

    /** Sends the form with the screenshots already uploaded (null: none). */
    fun submitReport(images: List<ImagesUploadModel.Data.Image>?) {
        // The same email text is sent both as contactInfo and as email.
        val email = binding.titleText.text.toString()
        // imageList is null when no images were uploaded. dsaCategoryCode is null when no category
        // was picked.
        val params = ReportParams(
            name = binding.extraEdit.text.toString(),
            aid = aid,
            commentId = commentId,
            reason = reason,
            description = binding.contentEdit.text.toString(),
            contactInfo = email,
            imageList = images?.map { it.url },
            email = email,
            userId = userId,
            isPrivateMessage = isPrivateMessage,
            dsaCategoryCode = feedbackViewModel.selectedReason.value?.code,
        )
        // The request runs through SubmitReportContinuation on the comment view model, and its
        // outcome arrives through reportResultData.
        commentViewModel.launch { SubmitReportContinuation(commentViewModel, params) }
    }

    fun showReportResult(code: Int, data: ReportData?) {
        // Code 0 shows the success dialog and any other code shows the failure dialog. They differ
        // in tag and in their positive click (listener kinds 2 and 3).
        if (code == 0) {
            loadingDialog.showDialog(
                getString(R.string.str_report_success_content),
                getString(R.string.str_report_success_title),
                false,
                positiveTextRes = R.string.str_txt_done,
                tag = "submitSuccess",
                onPositiveClick = PostFeedbackClickListener(this, 2)
            )
        } else {
            loadingDialog.showDialog(
                getString(R.string.str_report_fail_content),
                getString(R.string.str_report_fail_title),
                false,
                positiveTextRes = R.string.str_txt_done,
                tag = "submitFail",
                onPositiveClick = PostFeedbackClickListener(this, 3)
            )
        }
    }
}
