/*
 * The screen keeps its binding, view model and adapter in lazies, so each is made on first use.
 * onCreate wires the views, the back callback and three view-model observers before it asks for
 * the form. The form list reaches the adapter through the joinFormList observer. submitForm reads
 * the rows back from that same adapter, checks them, turns them into form entries and hands them
 * to the view model, gated by isSubmitting and lastSubmitTime. buildItemWrappers turns the
 * server's form items into adapter rows.
 */
package com.mi.global.bbslib.forum.ui

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerScreenBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.model.ForumEditJoinXfcItemWrapper
import com.mi.global.bbslib.commonbiz.model.JoinXfcFormListModel
import com.mi.global.bbslib.commonbiz.model.SubmitXfcFormInfoModel
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonbiz.viewmodel.XfcViewModel
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import forum.adapter.ForumEditJoinAdapter

/**
 * Fan-club join form, opened from the agreement screen with "xfcId": loads the club's form
 * (choice rows and text rows, then the sensitive ones under their title), and submits the
 * answers from the title bar's submit button. Back asks first.
 */
@Route(path = "/forum/xfcEditJoinInfo")
class EditJoinXfcInfoActivity : Hilt_EditJoinXfcInfoActivity() {

    /**
     * Created on the first read of binding, which happens in onCreate's setContentView; each read
     * casts the value to RecyclerScreenBinding.
     */
    private val bindingLazy = lazy(EditJoinXfcInfoInflater(this, 0))
    val binding: RecyclerScreenBinding
        get() = bindingLazy.value as RecyclerScreenBinding

    val viewModelLazy = viewModels<XfcViewModel>()
    val adapterLazy = lazy { ForumEditJoinAdapter(mutableListOf()) }
    val listAdapter: ForumEditJoinAdapter
        get() = adapterLazy.value

    /** The fan club (the "xfcId" extra) the form is sent for; -1 when missing. */
    var forumId: Int = -1
    var formId: Int = -1
    /**
     * Together with lastSubmitTime, this decides in submitForm whether a tap reaches the view
     * model; while it is true, every later tap is dropped.
     */
    var isSubmitting: Boolean = false
    var lastSubmitTime: Long = 0L
    var quitDialog: CommonDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        forumId = intent.getIntExtra("xfcId", -1)
        binding.titleBar.setSubmitButton(StringResourceIds.str_submit) { submitForm() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = listAdapter
        // Back presses go to the handler in mode 0; the callback follows this activity's lifecycle
        // and is enabled from the start.
        onBackPressedDispatcher.addCallback(this, true, EditJoinXfcInfoHandler(this, 0))

        val viewModel = viewModelLazy.value
        // Each observer builds a fresh handler with its own mode: 1 for the loading state, 2 for
        // the form list and 3 for the submit result.
        viewModel.loadingState.observe(this) { EditJoinXfcInfoHandler(this, 1).invoke(it) }
        viewModel.joinFormList.observe(this) { EditJoinXfcInfoHandler(this, 2).invoke(it) }
        viewModel.submitResult.observe(this) { EditJoinXfcInfoHandler(this, 3).invoke(it) }
        // Without an "xfcId" extra no form is requested, so the list stays empty and submitForm
        // stops at its completeness check.
        if (forumId != -1) {
            viewModel.getJoinXfcFormList(forumId)
        }
    }

    /** Checks that every row is answered, then sends the answers once (taps within 500 ms are dropped). */
    fun submitForm() {
        val data = adapterLazy.value.data
        // A text row (itemType 2) counts as answered when its content is non-empty. Any other row
        // without options passes, and a row with options needs at least one option selected.
        val all = data.all { wrapper ->

            if (wrapper.itemType == 2) {

                val content = wrapper.editItem?.content

                return@all content.isNullOrEmpty().not()
            }

            val options = wrapper.selItem?.options ?: return@all true

            return@all options.any {
                it.isSelect
            }
        }
        // all() returns true on an empty list, so this emptiness check is what stops a form with
        // no rows: with no rows loaded, the user gets the toast instead of an empty submission.
        if (data.isEmpty() || !all) {
            ToastUtils.postToast(
                this,
                getString(StringResourceIds.str_please_complete_all_sections)
            )
            return
        }
        val fs = mutableListOf<SubmitXfcFormInfoModel.Form>()
        data.forEach { wrapper ->

            if (wrapper.itemType == 1) {

                // For a choice row, only the content of the last selected option is sent. If
                // options two and four are both selected, option four is the answer; the sensitive
                // flag is sent as 1, otherwise 2.
                fs.add(
                    SubmitXfcFormInfoModel.Form(
                        wrapper.selItem?.title ?: "",
                        wrapper.selItem?.options?.lastOrNull {
                            it.isSelect
                        }?.optionContent ?: "",
                        if (wrapper.selItem?.isSensitive == true) 1 else 2
                    )
                )
            } else if (wrapper.itemType == 2) {

                fs.add(
                    SubmitXfcFormInfoModel.Form(
                        wrapper.editItem?.title ?: "",
                        wrapper.editItem?.content ?: "",
                        if (wrapper.editItem?.isSensitive == true) 1 else 2
                    )
                )
            }
        }

        // If the club id or form id is missing, or there are no entries, model is null and the tap
        // ends with no toast and no dialog.
        val model = if (forumId == -1 || formId == -1 || fs.isEmpty()) null
        else {
            SubmitXfcFormInfoModel(forumId, formId, fs)
        }
        if (model != null) {
            showLoadingDialog()
            val time = System.currentTimeMillis()

            // Ignore repeated taps within 500 ms or while a submission is pending
            if (!isSubmitting && time - lastSubmitTime >= 500L) {
                // Example: a first tap at 10000 ms sends the answers and records about 10000. A
                // tap at 10300 gives 300 < 500 and is dropped; isSubmitting also blocks it.
                viewModelLazy.value.submitXfcFormInfo(model)
                lastSubmitTime = System.currentTimeMillis()
                isSubmitting = true
            }
        }
    }

    companion object {
        /**
         * One row per form item: an item with options is a choice row (several answers when its
         * form_type is 2), one without is a text row. Null for a null or empty list.
         */
        @JvmStatic
        fun buildItemWrappers(
            items: List<JoinXfcFormListModel.FormData.Item>?,
            isSensitive: Boolean
        ): List<ForumEditJoinXfcItemWrapper>? {
            if (items.isNullOrEmpty()) return null
            // Order is kept, so the n-th item becomes the n-th row, and every row carries the one
            // isSensitive flag given for the whole list.
            return items.map { item ->
                val options = item.optionList
                if (options.isNullOrEmpty()) {
                    ForumEditJoinXfcItemWrapper(
                        ForumEditJoinXfcItemWrapper.EDIT_TYPE_INPUT,
                        editItem = ForumEditJoinXfcItemWrapper.EditItem(
                            item.formTitle, null, item.titleId, item.pformId, item.formType,
                            item.displayOrder, isSensitive
                        )
                    )
                } else {
                    // A row with options is a choice row, and its multi-answer flag is formType ==
                    // 2; formType 1, for example, gives a single-answer row.
                    ForumEditJoinXfcItemWrapper(
                        ForumEditJoinXfcItemWrapper.EDIT_TYPE_SELECT,
                        selItem = ForumEditJoinXfcItemWrapper.SelectItem(
                            item.formTitle, item.titleId, item.pformId, item.formType,
                            item.displayOrder, item.formType == 2, options, isSensitive
                        )
                    )
                }
            }
        }
    }
}
