/*
 * Shows recommended users as a full-height bottom sheet with a pull-to-refresh list, where the
 * user can check rows, follow them, select all or skip. Taps on rows toggle single items here,
 * while the skip, follow and select-all controls go to RecUserClickListener, and view-model
 * results come back through RecUserDialogCallback observers. The fragment's allSelected flag and
 * the adapter's rows are the selection state that both sides read and write. updateSelectState and
 * updateCheckIcon keep the icon in step with that state.
 */
package com.mi.global.bbslib.commonbiz.view

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapter.RecUserAdapter
import com.mi.global.bbslib.commonbiz.R
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.viewmodel.RecommendViewModel
import statusbar.StatusBarHelper
import viewbinding.SwipeLayoutBinding
import com.mi.global.bbslib.commonui.R as CommonUiR
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class RecUserDialogFragment : Hilt_RecUserDialogFragment(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onCreateView and cleared in onDestroy; initView and updateCheckIcon read it with !!,
     * so they throw if run outside that span.
     */
    var binding: SwipeLayoutBinding? = null
    var refreshing = false
    /**
     * Run from onDestroyView before the superclass call, and dropped in onDestroy so the owner's
     * lambda is not kept.
     */
    var destroyViewCallback: (() -> Any)? = null
    var allSelected = false
    val viewModel by viewModels<RecommendViewModel>()
    val adapter by lazy {
        RecUserAdapter()
    }
    var curPage = ""
    val sourceTag = "user_onboarding"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, getTheme())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.rec_user_dialog_fragment, container, false)
        binding = SwipeLayoutBinding.bind(rootView)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        destroyViewCallback = null
    }

    override fun onDestroyView() {
        destroyViewCallback?.invoke()
        super.onDestroyView()
    }

    override fun onRefresh() {
        // Marks the reload as started by a swipe before asking the view model for the list again.
        refreshing = true
        viewModel.followAll()
    }

    override fun onStart() {
        super.onStart()
        // On each start, makes the dialog window transparent, padding-free, full width and height
        // and anchored to the bottom; a tap outside cancels it.
        dialog?.run {
            setCanceledOnTouchOutside(true)
            window?.run {
                setBackgroundDrawableResource(CommonUiR.color.cuTransparent)
                decorView.setPadding(0, 0, 0, 0)
                attributes = attributes.apply {
                    gravity = Gravity.BOTTOM
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarHelper.with(this).run {
            lightStatusBar(true)
            init()
        }
        initView()
        initObserver()
        viewModel.followAll()
        // curPage stays empty unless the host is a CommonBaseActivity; only then does the adapter
        // get the page and source tag.
        if (activity is CommonBaseActivity) {
            curPage = (activity as CommonBaseActivity).curPage
            adapter.curPage = curPage
            adapter.sourceTag = sourceTag
        }
    }

    private fun initView() {
        binding!!.run {
            refreshLayout.setColorSchemeResources(CommonUiR.color.cuColorAccent, CommonUiR.color.cuColorPrimary)
            refreshLayout.setOnRefreshListener(this@RecUserDialogFragment)
            itemList.layoutManager = LinearLayoutManager(requireActivity())
            itemList.adapter = adapter
            AccessibilityUtils.setButtonRole(emptyText)
            emptyText.setOnClickListener(RecUserClickListener(this@RecUserDialogFragment, 0))
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                // Only rows of itemType 0 toggle, and a null isChecked becomes true.
                if (item.itemType == 0) {
                    item.isChecked = item.isChecked != true
                    adapter.notifyItemChanged(position)
                    updateSelectState()
                }
            }
            AccessibilityUtils.setButtonRole(rootLayout)
            rootLayout.setOnClickListener(RecUserClickListener(this@RecUserDialogFragment, 1))
            // Type 2 reaches the listener's else branch, which is the select-all toggle.
            iconImage.setOnClickListener(RecUserClickListener(this@RecUserDialogFragment, 2))
            // Underlines the whole current skip label, from index 0 to its length.
            val txtLength = emptyText.text.length
            val skipText = emptyText.text
            val spannableBuilder = SpannableStringBuilder(skipText)
            spannableBuilder.setSpan(
                UnderlineSpan(),
                0,
                txtLength,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            emptyText.text = spannableBuilder
            // Accessibility reports the icon as a checkbox whose checked state is read from
            // allSelected.
            AccessibilityUtils.setRole(iconImage, CheckBox::class.java) {
                allSelected
            }
        }
    }

    private fun initObserver() {
        viewModel.refreshList.observe(viewLifecycleOwner, RecUserDialogCallback(this, 0))
        viewModel.selectAll.observe(viewLifecycleOwner, RecUserDialogCallback(this, 1))
        viewModel.updateView.observe(viewLifecycleOwner, RecUserDialogCallback(this, 2))
    }

    fun updateSelectState() {
        val selectedCache = adapter.getSelectedList()
        // selectAll turns true as soon as any row is picked, while allSelected needs every user
        // row: with 4 rows of itemType 0 and 3 picked, selectAll is true and allSelected false.
        viewModel.selectAll.value = selectedCache.isNotEmpty()
        if (selectedCache.isNotEmpty()) {
            val selectedCount = selectedCache.size
            val realCount = adapter.data.filter {
                it.itemType == 0
            }.size
            allSelected = selectedCount == realCount
        } else {
            allSelected = false
        }
        updateCheckIcon()
    }

    fun updateCheckIcon() {
        if (allSelected) {
            binding!!.iconImage.setImageResource(CommonUiR.mipmap.icon_confirm_selected)
        } else {
            binding!!.iconImage.setImageResource(CommonUiR.mipmap.me_checkbox_uncheck)
        }
    }
}
