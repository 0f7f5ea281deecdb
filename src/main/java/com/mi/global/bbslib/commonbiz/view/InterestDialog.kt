/*
 * Shows a full-screen bottom dialog where the user picks hobbies and products as two tag clouds,
 * each shown only when its argument flag is set. onCreate reads the flags, and onViewCreated asks
 * the view model for each visible list. The view model's rankData and tagData then fill the two
 * adapters. Tapping a tag toggles its pick within a per-list cap and refreshes both counters and
 * the save button. Save results arrive on replyData and likeData, and handleSaveResult reports the
 * picked items, shows a toast and dismisses the dialog once, guarded by isDismissing.
 */
package com.mi.global.bbslib.commonbiz.view

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.extentions.DateFormatUtils
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.InterestModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.postToast
import com.mi.global.bbslib.commonbiz.utils.putTrackId
import com.mi.global.bbslib.commonbiz.utils.trackEvent
import com.mi.global.bbslib.commonbiz.viewmodel.HomeViewModel
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import models.PageConfig
import app.talvozo.TrackEvents
import compat.ResourceColors
import statusbar.StatusBarHelper
import viewbinding.ListLayoutBinding
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class InterestDialog : Hilt_InterestDialog() {
    var showHobby: Boolean = false
    var showProduct: Boolean = false
    /**
     * The caps count per list, so up to seven hobbies and seven products can be picked;
     * onInterestTapped enforces them.
     */
    val hobbyMaxCount: Int by lazy { 7 }

    val interestMaxCount: Int by lazy { 7 }


    /**
     * Both adapters are lazy and get curPage's value when built. Their first use is at setup in
     * onViewCreated, after curPage is read from the activity, so touching them earlier would fix
     * an empty page into them.
     */
    val interestAdapter: InterestAdapter by lazy { InterestAdapter(curPage, pageName, "product") }
    val hobbyAdapter: InterestAdapter by lazy { InterestAdapter(curPage, pageName, "hobby") }
    var binding: ListLayoutBinding? = null
    var dismissCallback: (() -> Unit)? = null
    /**
     * The first save result to arrive sets this. Any later result still runs its tracking but
     * neither shows a toast nor dismisses again.
     */
    var isDismissing = false
    /** Whether the picks are still unsaved: the save clears it once both lists are sent. */
    var selectionPending = true
    var maxSelectCount = 0
    var topMarginPx: Int = 0
    val pageName = "user_onboarding"
    val viewModel by viewModels<HomeViewModel>()

    var curPage = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, both flags stay false, which hides both sections and selects
        // the general intro text.
        arguments?.let {
            showHobby = it.getBoolean("isShowHobby", false)
            showProduct = it.getBoolean("isShowProduct", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListLayoutBinding.bind(inflater.inflate(LayoutIds.dialog_interest, container, false))
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroyView has already fired the callback by the time this runs, so clearing it here
        // only drops the fragment's reference to the caller.
        dismissCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This fires on every teardown of the view, whether it comes from the close link, a save
        // result or a touch outside.
        dismissCallback?.invoke()
        // After this, the binding!! reads in the update helpers would throw, so they may only run
        // while the view exists.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched over the whole screen with bottom gravity, a transparent
        // background and no decor padding, so the layout draws edge to edge; a touch outside it
        // cancels the dialog.
        dialog?.apply {
            setCanceledOnTouchOutside(true)
            window?.apply {
                setBackgroundDrawableResource(CommonUiColors.cuTransparent)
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
        // Outside a CommonBaseActivity, curPage stays empty, and tracking then reports an empty
        // source location.
        if (activity is CommonBaseActivity) {
            curPage = (activity as CommonBaseActivity).curPage
        }
        val statusBarHelper = StatusBarHelper.with(this)
        statusBarHelper.setDarkFont(true)
        statusBarHelper.init()
        val statusBarHeight = StatusBarHelper.getStatusBarHeight(this)
        binding!!.let {
            // The intro text depends on which sections are shown
            if (showHobby && !showProduct) {
                it.titleText.text = CommonUtils.buildPrivacyLinkText(
                    requireContext(), getString(
                        StringResourceIds.str_select_hobby_introduce
                    )
                )
            } else if (!showHobby && showProduct) {
                it.titleText.text = CommonUtils.buildPrivacyLinkText(
                    requireContext(), getString(
                        StringResourceIds.str_select_interested_introduce
                    )
                )
            } else {
                // Showing both sections, or neither, falls through to the general text.
                it.titleText.text =
                    CommonUtils.buildPrivacyLinkText(
                        requireContext(),
                        getString(StringResourceIds.str_interest_content)
                    )
            }

            // A transparent highlight keeps tapped links from flashing, and LinkMovementMethod
            // lets clickable spans in the built text receive taps.
            it.titleText.highlightColor = Color.TRANSPARENT
            it.titleText.movementMethod = LinkMovementMethod.getInstance()
            it.timeText.apply {
                // OR-ing in the flag underlines the text without clearing the paint's other flags.
                paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
                (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                    DpLazyHolder.getDp14() + statusBarHeight
                // The top margin is 14dp plus the status bar height, which keeps the link below
                // the status bar in the full-screen window. Assigning the same params back makes
                // the view request a layout so the new margin takes effect.
                layoutParams = layoutParams
                setOnClickListener {
                    // Closing here saves nothing.
                    dismiss()
                }
                AccessibilityUtils.setButtonRole(this)
            }
            it.countText.apply {
                AccessibilityUtils.setButtonRole(this)
                // The save button saves the picks of both sections.
                setOnClickListener(InterestDialogClickListener(this@InterestDialog, 1))
            }
            // The hobbies and the products as tag clouds, each section shown when asked for.
            it.authorText.visibility = if (showHobby) View.VISIBLE else View.GONE
            it.replyList.visibility = if (showHobby) View.VISIBLE else View.GONE
            it.subtitleText.visibility = if (showProduct) View.VISIBLE else View.GONE
            it.commentList.visibility = if (showProduct) View.VISIBLE else View.GONE
            it.replyList.layoutManager = FlexboxLayoutManager(requireContext()).apply {
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            it.replyList.adapter = hobbyAdapter
            it.commentList.layoutManager = FlexboxLayoutManager(requireContext()).apply {
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
            it.commentList.adapter = interestAdapter
            // Both callbacks share onInterestTapped, each bound to its own adapter and its own
            // cap.
            hobbyAdapter.selectionCallback = { item -> onInterestTapped(item, hobbyAdapter, hobbyMaxCount) }
            interestAdapter.selectionCallback = { item -> onInterestTapped(item, interestAdapter, interestMaxCount) }
            // The button starts disabled, and only a tap enables it. Lists that arrive with tags
            // already picked update the counters but leave the button disabled.
            setSaveButtonEnabled(false)
            // Only visible sections are loaded, so a hidden section's adapter stays empty and
            // gives no picks at save time.
            if (showHobby) {
                viewModel.getHotLabel()
            }
            if (showProduct) {
                viewModel.showProductData()
            }
        }
        viewModel.rankData.observe(this) {
            hobbyAdapter.setList(it as List<InterestModel>)
            // Counting after setList makes tags that arrive already picked show up in the counter.
            updateTopicCount(hobbyAdapter.getSelectedItems().size)
        }

        viewModel.tagData.observe(this) {
            interestAdapter.setList(it as List<InterestModel>)
            updateInterestCount(interestAdapter.getSelectedItems().size)
        }
        viewModel.replyData.observe(viewLifecycleOwner) {
            handleSaveResult(it as BasicModel, "hobby")
        }
        viewModel.likeData.observe(viewLifecycleOwner) {
            handleSaveResult(it as BasicModel, "product")
        }
    }

    /**
     * A tapped tag is picked or dropped (no more than [max] picked in its list); the counts and the
     * save button follow. The picks live in the tags themselves, which the save reads.
     */
    private fun onInterestTapped(item: InterestModel, adapter: InterestAdapter, max: Int) {
        // The cap blocks only new picks, so dropping a pick always works. For example, with seven
        // hobbies picked, tapping an unpicked eighth returns with no change, while tapping a
        // picked one drops the count to six.
        if (!item.isSelected && adapter.getSelectedItems().size >= max) {
            return
        }
        item.isSelected = !item.isSelected
        adapter.replaceItem(item)
        // Both counters and the button are refreshed because one handler serves both lists.
        updateTopicCount(hobbyAdapter.getSelectedItems().size)
        updateInterestCount(interestAdapter.getSelectedItems().size)
        setSaveButtonEnabled(hobbyAdapter.getSelectedItems().isNotEmpty() || interestAdapter.getSelectedItems().isNotEmpty())
    }

    fun updateTopicCount(count: Int) {
        // Zero, or anything below it, uses the unselected color; any positive count uses the
        // selected color.
        val color = if (count <= 0) CommonUiColors.interestUnSelColor else CommonUiColors.interestSelColor
        binding!!.authorText.text = getString(StringResourceIds.str_favourite_topics_0_5, count.toString())
        binding!!.authorText.setTextColor(
            ResourceColors.colorOf(resources, color)
        )
    }
    /**
     * The save button is enabled while at least one list has a pick, and its text color follows
     * that state.
     */
    fun setSaveButtonEnabled(enabled: Boolean) {
        binding!!.let {
            it.countText.isEnabled = enabled
            val color = if (enabled) CommonUiColors.interestClickColor else CommonUiColors.interestUnClickColor
            it.countText.setTextColor(ResourceColors.colorOf(resources, color))
        }
    }

    fun updateInterestCount(count: Int) {
        val color = if (count <= 0) CommonUiColors.interestUnSelColor else CommonUiColors.interestSelColor
        binding!!.subtitleText.text = getString(StringResourceIds.str_interested_products, count.toString())
        binding!!.subtitleText.setTextColor(
            ResourceColors.colorOf(
                resources,
                color
            )
        )
    }

    companion object {
        // Animates the list's height from one value to another
        @JvmStatic
        fun RecyclerView.animateRecyclerHeight(from: Int, to: Int) {
            // Each frame writes the animated value into layoutParams.height and requests a layout,
            // taking the list from the from height to the to height over 200 ms.
            ValueAnimator.ofInt(from, to).apply {
                duration = 200
                addUpdateListener { animator -> layoutParams.height = animator.animatedValue as Int; requestLayout() }
                start()
            }
        }
    }

    fun handleSaveResult(model: BasicModel, market: String) {
        // Code 0 means success; any other code maps to an error message below.
        val message = when (model.code) {
            0 -> {
                // The time is formatted once, so every row reported for this save carries the same
                // event time.
                val currentTimeFormatted = DateFormatUtils.formatDate.format(System.currentTimeMillis())

                // Report every selected item of the saved section
                val selectedList = if (market == "hobby") hobbyAdapter.getSelectedItems() else interestAdapter.getSelectedItems()
                // The picks are read from the adapter when the response arrives, so they reflect
                // the tags' state at that moment, not when save was tapped.
                selectedList.forEachIndexed { index, interestModel ->
                    if (market == "hobby") {
                        val params = HomepageHelpers.buildParams(
                            "page_type", pageName, "source_location", curPage
                        )
                        params.put("", "open_page")
                        params.put("hobby", "module_name")
                        // A null name is reported as an empty string.
                        params.put(interestModel.name ?: "", "button_name")
                        // Hobby rows carry a 1-based position in both the track id and the
                        // sequence, so the third pick reports 3.
                        params.putTrackId("1222.60.3.1.36366", (index + 1).toString())
                        params.put(index + 1, "sequence")
                        params.put(currentTimeFormatted, "event_time")
                        trackEvent("click", params.build())
                    } else {
                        val pageConfig = PageConfig(pageName, curPage)
                        // Product rows pass the 0-based index, so the third pick reports 2.
                        TrackEvents.trackInterestedProduct(
                            pageConfig,
                            index,
                            interestModel.name ?: "",
                            currentTimeFormatted
                        )
                    }

                }
                getString(StringResourceIds.str_successfully_saved)
            }

            // Each of these two codes has its own message; any other nonzero code gets the generic
            // failure message.
            600054 -> getString(StringResourceIds.str_hobby_modify_times)
            600057 -> getString(StringResourceIds.str_interested_modify_times)
            else -> getString(StringResourceIds.str_failed_to_save)
        }

        // When both sections are saved, two results can arrive. Only the first shows its message
        // and dismisses the dialog; dismissing while allowing state loss lets it close even after
        // state has been saved.
        if (!isDismissing) {
            isDismissing = true
            requireContext().postToast(message)
            dismissAllowingStateLoss()
        }
    }
}
