/*
 * Edits a poll inside a bottom-sheet styled dialog: a title field, a list of vote options, a count
 * control and an end time picked in a popup date-time picker. The state lives in the
 * activity-scoped PublishPostViewModel. onDismiss copies the dialog's state into it and sets
 * isPublishing. onViewCreated and show read that state back when isPublishing or isEditMode is
 * set, and otherwise start with an empty title and the current time. The picker writes its
 * millisecond into boardIdLiveData, whose observer renders the deadline text. isShowing stops show
 * from adding the fragment twice and turns a repeat call into an in-place refresh.
 */
package com.mi.global.bbslib.postdetail.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.loper7.date_time_picker.DateTimePicker
import com.mi.global.bbslib.commonbiz.model.VoteOptionItem
import com.mi.global.bbslib.commonbiz.viewmodel.PublishPostViewModel
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.view.ObserverFunctionWrapper
import com.mi.global.bbslib.postdetail.adapter.VoteOptionAdapter
import app.binding.PollDialogBinding
import app.res3.LayoutIds
import app.res3.StyleIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * isEditMode makes a fresh instance load the title, deadline and count from the view model, the
 * same way a previously dismissed dialog does.
 */
class PollDialogFragment(val isEditMode: Boolean = false) : Hilt_PollDialogFragment() {
    /**
     * Set in show before the first super.show and cleared in onDismiss and onDestroy. While it is
     * true, show only refreshes the existing views.
     */
    var isShowing = false
    var binding: PollDialogBinding? = null
    val viewModel: PublishPostViewModel by activityViewModels()
    /**
     * pendingScroll and pendingPosition hold a target that lay beyond the last visible item until
     * the list stops scrolling.
     */
    var pendingScroll = false
    var pendingPosition = 0
    /**
     * With this zero offset, the default end time for a new poll is simply the current moment.
     */
    val defaultOffset: Long by lazy { 0L }

    lateinit var menuPop: PopupWindow
    /**
     * Chooses how to scroll based on where the target lies relative to the attached children.
     * Example: children show positions 3 to 7. Target 5 is child index 2, and the list scrolls by
     * that child's top so the item lands at the top edge. Target 1 only smooth-scrolls. Target 10
     * smooth-scrolls and is stored as pending; the idle callback then calls this again, the target
     * now falls in the visible range, and it is aligned.
     */
    fun scrollToPosition(position: Int, recyclerView: RecyclerView) {
        val firstVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0)) // 获取第一个可见列表项
        val lastVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1)) // 获取最后一个可见列表项
        when {
            position < firstVisibleItem -> {
                recyclerView.smoothScrollToPosition(position)
            }
            position in firstVisibleItem..lastVisibleItem -> {
                val targetChild = recyclerView.getChildAt(position - firstVisibleItem)
                targetChild?.let {
                    recyclerView.smoothScrollBy(0, it.top)
                }
            }
            else -> {
                recyclerView.smoothScrollToPosition(position)
                pendingPosition = position
                pendingScroll = true
            }
        }
    }
    /**
     * Created on first use through requireContext, so it must not be touched before the fragment
     * is attached.
     */
    val adapter: VoteOptionAdapter by lazy { VoteOptionAdapter(requireContext()) }
    override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(DialogFragment.STYLE_NORMAL, StyleIds.CustomBottomSheetDialogTheme)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = PollDialogBinding.inflate(inflater, container, false)
        // Kept for later use: onDismiss, show and the popup's dismiss listener dereference it with
        // !!, so they rely on the view having been created.
        binding = viewBinding

        return viewBinding.root

    }
    override fun onDestroy() {
        super.onDestroy()
        isShowing=false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // voteDismissLiveData and errorLiveData are set on every dismissal. errorLiveData goes
        // back to true in onViewCreated.
        viewModel.voteDismissLiveData.value=true
        // Setting isPublishing selects the restore path, so the next onViewCreated or show reloads
        // the values saved below.
        viewModel.isPublishing=true
        viewModel.pageCount= binding!!.addNumberVoteView.count
        viewModel.lastTitle=binding!!.etVotePamel.text.toString()
        viewModel.voteOptions=(adapter.data)
        // voteOptions keeps every adapter row, while voteOptionList keeps only the rows of
        // itemType 0.
        viewModel.voteOptionList= ArrayList(adapter.data.filter { it.itemType==0 })
        viewModel.isAnonymous= binding!!.addNumberVoteView.count==1
        viewModel.voteType= adapter.countOptionItems()
        isShowing=false
        viewModel.errorLiveData.value=false
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            // Builds the end-time popup once per view. Its content is the inflated picker panel,
            // and the cast fails if that panel is not a DateTimePicker.
            menuPop = PopupWindow()
            val contentView = layoutInflater.inflate(LayoutIds.pd_datetime_picker_panel,null,false)
                ?: throw NullPointerException("rootView")
            menuPop.contentView = contentView as DateTimePicker
            val pop=menuPop.contentView as DateTimePicker
            pop.apply {
                // The earliest selectable time is now.
                setMinMillisecond(System.currentTimeMillis())
                val cuColorPrimary = this@PollDialogFragment.resources.getColor(CommonUiColors.cuColorPrimary)
                setThemeColor(cuColorPrimary)
                setDisplayType(intArrayOf(1, 2, 3, 4))
                setWrapSelectorWheel(true)
            }
            context?.also {
                pop.setLabelText(
                    month = it.getString(StringResourceIds.month),
                    day = it.getString(StringResourceIds.day),
                    hour = it.getString(StringResourceIds.hour),
                    min = it.getString(StringResourceIds.minute)
                )
            }
            // In both the restore and edit cases, the stored millisecond is reused, or 0 when
            // nothing was stored. It is written back so the observer registered below receives it.
            // Otherwise the picker starts at now plus defaultOffset.
            val boardId = viewModel.boardIdLiveData.value ?: 0L
            if (viewModel.isPublishing) {
                pop.setDefaultMillisecond(boardId)
                viewModel.boardIdLiveData.value = boardId
            } else if (isEditMode) {
                pop.setDefaultMillisecond(boardId)
                viewModel.boardIdLiveData.value = boardId
            } else {
                pop.setDefaultMillisecond(System.currentTimeMillis() + defaultOffset)
            }
            // Each picker change replaces the stored end time, and the boardIdLiveData observer
            // turns it into the deadline text.
            pop.setOnDateTimeChangedListener { millisecond ->
                viewModel.boardIdLiveData.value = millisecond
            }
            menuPop.isOutsideTouchable = true
            menuPop.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            menuPop.setBackgroundDrawable(ColorDrawable(0x00000000))
            menuPop.width= ViewGroup.LayoutParams.MATCH_PARENT
            menuPop.height= ViewGroup.LayoutParams.WRAP_CONTENT
            menuPop.isFocusable = true
            // Closing the picker while the title is still empty clears the shown deadline text but
            // leaves the stored millisecond as it is.
            menuPop.setOnDismissListener {
                if (this.binding!!.etVotePamel.text.toString().isEmpty()){
                    this.binding!!.tvVoteEnddateContent.text = null
                }
            }
            val binding = this.binding!!
            AccessibilityUtils.setButtonRole(binding.ivVoteEnddateIcon)
            // The end-date icon and the options icon both open the same picker popup at the bottom
            // of the dialog.
            binding.ivVoteEnddateIcon.setOnClickListener {
                menuPop.showAtLocation(this.binding!!.root, Gravity.BOTTOM, 0, 0)
            }
            AccessibilityUtils.setButtonRole(binding.ivVoteOptions)
            binding.ivVoteOptions.setOnClickListener {
                menuPop.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
            }
            // The title is restored under the same conditions as the end time, and is left empty
            // otherwise.
            val titleContent=if (viewModel.isPublishing){
                viewModel.lastTitle
            }else if (isEditMode){
                viewModel.lastTitle
            }else{
                ""
            }
            titleContent?.also {
                binding.etVotePamel.setText(it)
            }
            // A target that was below the visible range is aligned once the scroll towards it stops.
            val onGlobalLayoutListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        pendingScroll = false
                        scrollToPosition(pendingPosition, recyclerView)
                    }
                }
            }
            binding.rvVotePanel.apply {
                addOnScrollListener(onGlobalLayoutListener)
                adapter =this@PollDialogFragment.adapter
                layoutManager=LinearLayoutManager(requireContext())
            }
            // Saved options replace the adapter rows only when the list is non-empty, so an empty
            // or null list leaves the adapter's current rows in place.
            adapter.let {
                    adapter ->
                viewModel.voteOptions?.apply {
                    if (isNotEmpty()){
                        adapter.data.clear()
                        adapter.data.addAll(this)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        // Appends a vote item and scrolls to the new last index. When that index is below the
        // visible rows, the scroll goes through the pending-scroll path.
        adapter.onAddOption = {
            adapter.addData(VoteOptionItem(VoteOptionItem.TYPE_VOTE_ITEM))
            scrollToPosition(adapter.data.lastIndex, binding.rvVotePanel)
        }
        // Keeps voteType in step with the option rows as their text changes, so onDismiss and show
        // pass the current value to setVoteItemCount.
        adapter.onOptionTextChanged = {
            viewModel.voteType = adapter.countOptionItems()
        }
        binding.addNumberVoteView.apply {
            // When restoring after a dismissal, the count view is force-updated with the saved
            // count. In edit mode it is reset to the saved count. A fresh poll leaves it
            // unchanged.
            if (viewModel.isPublishing) setVoteItemCount(viewModel.voteType, forceUpdate = viewModel.isPublishing, count = viewModel.pageCount)
            else if (this@PollDialogFragment.isEditMode) {
                setVoteItemCount(viewModel.voteType, resetCount = true, count = viewModel.pageCount)
            }
        }
        // Renders the deadline text from the view model whenever the stored end time changes,
        // including the value restored above.
        viewModel.boardIdLiveData.observe(this, ObserverFunctionWrapper(12, {
            binding.tvVoteEnddateContent.text = viewModel.voteDeadlineText()
        }))
        viewModel.errorLiveData.value=true
    }

    /**
     * The first call sets isShowing and shows the dialog normally. Later calls while it is showing
     * re-apply the saved title, options, end time and count to the existing views, and do nothing
     * when the fragment is not added.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (isShowing){
            if (isAdded){//判断是否被加入
                binding!!.etVotePamel.setText(if (viewModel.isPublishing || isEditMode) viewModel.lastTitle?:"" else "")
                adapter.let {
                    adapter ->
                    viewModel.voteOptions?.apply {
                        if (isNotEmpty()){
                            adapter.data.clear()
                            adapter.data.addAll(this)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
                menuPop.contentView.apply {
                    val picker = this as DateTimePicker
                    picker.setMinMillisecond(System.currentTimeMillis())
                    // Unlike onViewCreated, the stored end time is applied only when it is
                    // non-null, so a missing value keeps the picker's current selection.
                    if (viewModel.isPublishing || isEditMode) {
                        viewModel.boardIdLiveData.value?.let {
                            picker.setDefaultMillisecond(it)
                        }

                    }else{
                        picker.setDefaultMillisecond(System.currentTimeMillis()+defaultOffset)
                    }
                }

                // Passes the forceUpdate and resetCount flags together, whereas onViewCreated
                // chooses one of them case by case.
                binding!!.addNumberVoteView.setVoteItemCount(viewModel.voteType, forceUpdate = viewModel.isPublishing, resetCount = isEditMode, count = viewModel.pageCount)
            }
        }else{
            isShowing=true
            super.show(manager, tag)
        }

    }
}
