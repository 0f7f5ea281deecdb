/*
 * Bottom-anchored full-screen dialog listing recommended forums that the user can follow one by
 * one or all at once. NotificationViewModel drives it: loadFeed runs on view creation and on
 * pull-to-refresh, forumData results go to createRecForumData, and notificationData refills the
 * RecForumAdapter and recomputes the follow-all state. The checkbox state lives in allChecked and
 * is mirrored into its image by updateCheckbox, while the view model's isLoading flag is reused to
 * enable the follow button whenever some rows are selected. The follow button submits the
 * adapter's selection and closes the dialog when the returned result is true.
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
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.viewmodel.NotificationViewModel
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import recforum.RecForumAdapter
import statusbar.StatusBarHelper
import viewbinding.SwipeLayoutBinding
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class RecForumDialogFragment : Hilt_RecForumDialogFragment(), SwipeRefreshLayout.OnRefreshListener {

    var binding: SwipeLayoutBinding? = null
    /**
     * Set true when a refresh or new forumData starts a rebuild, and false once notificationData
     * arrives.
     */
    var refreshing = false

    /**
     * Dereferences binding, so it works only between onCreateView and onDestroy.
     */
    fun updateCheckbox() {
        if (allChecked) {
            binding!!.followAllCheckbox.setImageResource(DrawableResources.icon_confirm_selected)
        } else {
            binding!!.followAllCheckbox.setImageResource(DrawableResources.me_checkbox_uncheck)
        }
    }

    /**
     * With 5 rows of item type 0 and 5 selected, allChecked becomes true; with 3 selected it is
     * false, and with none selected it is false without counting rows.
     */
    fun updateFollowAllState() {
        val followNum = adapter.getSelectedItems().size
        // The isLoading observer turns this into the follow button's enabled state, so the button
        // is enabled exactly when something is selected.
        viewModel.isLoading.value = followNum != 0
        if (followNum != 0) {
            // followable forum rows have item type 0
            val allNum = adapter.data.filter { it.itemType == 0 }.size

            allChecked = followNum == allNum
        } else {
            allChecked = false
        }
        updateCheckbox()
    }
    var allChecked: Boolean = false
    /**
     * Invoked at the start of onDestroyView, before the base class tears the view down, and
     * dropped in onDestroy.
     */
    var destroyCallback: (() -> Any)? = null

    val viewModel: NotificationViewModel by viewModels()

    val adapter by lazy {
        RecForumAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the current theme but removes the dialog title.
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutIds.rec_forum_dialog_fragment, container, false).let {
            binding = SwipeLayoutBinding.bind(it)
            binding!!.root
        }

    override fun onDestroyView() {
        destroyCallback?.invoke()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding outlives the view until here, so calls between onDestroyView and onDestroy still
        // reach the old views.
        binding = null
        destroyCallback = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Unlike the window in the button paths, a touch outside the content dismisses this
            // dialog.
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
        StatusBarHelper.with(this).apply {
            darkFont(true)
            init()
        }
        with(binding!!) {
            swipeRefreshLayout.apply {
                setColorSchemeResources(CommonUiColors.cuColorAccent, CommonUiColors.cuColorPrimary)
                setOnRefreshListener(this@RecForumDialogFragment)
            }

            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            recyclerView.adapter = adapter

            AccessibilityUtils.setButtonRole(textSkip)
            textSkip.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // Only rows of item type 1 respond to taps, and each tap asks the view model to flip
            // that forum's follow state.
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.getItem(position)
                if (item.itemType == 1) {
                    if (item.isFollow) {
                        // cancel follow
                        viewModel.changeForumStatus(item, false)
                    } else {
                        // follow
                        viewModel.changeForumStatus(item, true)
                    }
                }
            }

            // Flips allChecked and toggles every row through the adapter in the same step, then
            // redraws the image.
            followAllCheckbox.setOnClickListener {
                if (allChecked) {
                    allChecked = false
                    adapter.cancelFollowAll()
                } else {
                    allChecked = true
                    adapter.followAll()
                }
                updateCheckbox()
            }


            // Underlines the whole skip label; SPAN_INCLUSIVE_INCLUSIVE also covers text later
            // inserted at either end.
            val spannable = SpannableStringBuilder(textSkip.text)
            spannable.setSpan(
                    UnderlineSpan(),
                    0, textSkip.text.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            textSkip.text = spannable

            // The lambda reads allChecked when called, so the reported state follows later
            // toggles.
            AccessibilityUtils.setRole(followAllCheckbox, CheckBox::class.java) { allChecked }

            AccessibilityUtils.setButtonRole(btnFollow)
            btnFollow.setOnClickListener {
                // A true result dismisses the dialog; any other value leaves it open.
                viewModel.followForums(adapter).observe(viewLifecycleOwner) {
                    if (it) {
                        dismissAllowingStateLoss()
                    }
                }
            }

        }


        // The spinner stops and the follow-all state is recomputed even when the value is null.
        viewModel.notificationData.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter.setList(it)
                binding!!.recyclerView.scrollToPosition(0)
            }
            binding!!.swipeRefreshLayout.isRefreshing = false
            refreshing = false
            updateFollowAllState()
        }
        // Enabled only when isLoading is exactly true; null or false disables the button.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding?.btnFollow?.isEnabled = isLoading == true
        }
        viewModel.forumData.observe(viewLifecycleOwner) {
            if (it != null) {
                refreshing = true
                // Marks a rebuild in progress and hands non-null forum data back to the view
                // model.
                viewModel.createRecForumData(it)
            }
        }
        viewModel.loadFeed()
        // Only a CommonBaseActivity host supplies a page name; otherwise curPage stays empty and
        // the adapter's page fields stay unset.
        if(activity is CommonBaseActivity){
            curPage = (activity as CommonBaseActivity).curPage
            adapter.curPage = curPage
            adapter.sourcePage = onboardingPage
        }
    }
    var curPage = ""
    val onboardingPage = "user_onboarding"

    /**
     * Called by the swipe gesture; the notificationData observer turns the spinner off.
     */
    override fun onRefresh() {
        refreshing = true
        viewModel.loadFeed()
    }
}
