package com.mi.global.bbslib.forum.ui

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerScreenBinding
import app.ui.callbacks.ClickActionListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.model.ForumEditJoinXfcItemWrapper
import com.mi.global.bbslib.commonbiz.model.JoinXfcFormListModel
import com.mi.global.bbslib.commonbiz.viewmodel.XfcViewModel
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import forum.adapter.ForumEditJoinAdapter

/**
 * Fan-club join form, opened from the agreement screen with "xfcId": loads the club's form
 * (choice rows and text rows, then the sensitive ones under their title), and submits the
 * answers from the title bar's submit button (ClickActionListener kind 24). Back asks first.
 */
@Route(path = "/forum/xfcEditJoinInfo")
class EditJoinXfcInfoActivity : Hilt_EditJoinXfcInfoActivity() {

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
    var isSubmitting: Boolean = false
    var lastSubmitTime: Long = 0L
    var quitDialog: CommonDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        forumId = intent.getIntExtra("xfcId", -1)
        binding.titleBar.setSubmitButton(StringResourceIds.str_submit, ClickActionListener(this, 24))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = listAdapter
        onBackPressedDispatcher.addCallback(this, true, EditJoinXfcInfoHandler(this, 0))

        val viewModel = viewModelLazy.value
        viewModel.loadingState.observe(this) { EditJoinXfcInfoHandler(this, 1).invoke(it) }
        viewModel.joinFormList.observe(this) { EditJoinXfcInfoHandler(this, 2).invoke(it) }
        viewModel.submitResult.observe(this) { EditJoinXfcInfoHandler(this, 3).invoke(it) }
        if (forumId != -1) {
            viewModel.getJoinXfcFormList(forumId)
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
