/*
 * Routes click events from many screens through one listener class, so each click site creates an
 * instance with a target object and an integer kind instead of its own listener. The kind is fixed
 * at construction, and onClick switches on it, casts target to the type that branch expects, and
 * runs one action on it. Actions include closing dialogs and activities, opening routes or system
 * settings, returning a selection result and sending a tracking event before login. A target of
 * the wrong type for its kind fails with a ClassCastException only when the click happens. Any
 * kind outside 0 to 28, including a negative one, runs the final branch and needs a
 * HeadlinesFeedAdapter target.
 */
package com.mi.global.bbslib.postdetail.adapter.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ForumMainBinding
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.TopicRecommendModel
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.forum.ui.EditJoinXfcInfoInflater
import com.mi.global.bbslib.forum.ui.ForumDetailSupplier
import com.mi.global.bbslib.forum.view.BottomListDialog
import com.mi.global.bbslib.postdetail.event.EventApplyUsersActivity
import com.mi.global.bbslib.postdetail.event.EventSignUpActivity
import com.mi.global.bbslib.postdetail.event.UserItemDiffModel
import com.mi.global.bbslib.postdetail.ui.search.SearchActivity
import com.mi.global.bbslib.postdetail.view.BanPostOrMessageDialog
import com.mi.global.bbslib.postdetail.view.DiscoverMIUICard
import com.mi.global.bbslib.postdetail.view.DragImageDialog
import com.mi.global.bbslib.postdetail.view.ExitConfirmDialog
import com.mi.global.bbslib.postdetail.view.ExpandableTextView
import com.mi.global.bbslib.postdetail.view.ImageryAwardsSwitchView
import com.mi.global.bbslib.postdetail.view.ImageryAwardsTCDialog
import com.mi.global.bbslib.postdetail.view.PhotoWallTipDialog
import com.mi.global.bbslib.postdetail.view.XfcEmailDialog
import com.mi.global.bbslib.selector.adapter.ImageGridAdapter
import com.mi.global.bbslib.selector.adapter.VideoGridAdapter
import com.mi.global.bbslib.selector.ui.ImagePreviewNewFragment
import com.mi.global.bbslib.selector.ui.VideoSelectorActivity
import com.mi.global.shop.web.WebActivity
import com.mi.global.shopcomponents.widget.EmptyLoadingView
import com.mi.global.shopcomponents.widget.dialog.EnergyDialog
import com.mi.global.store.ui.EfficiencyFragment
import com.mi.global.store.ui.NoOpLambdaC
import com.mi.global.store.viewmodel.StoreViewModel
import com.xiaomi.elementcell.bean.TrackEventBean
import com.mi.global.shop.font.CamphorTextView
import headlines.adapter.HeadlinesFeedAdapter
import router.RouteNavigator
import shopclient.ShopGlobalClient

/** Shared click listener; [kind] selects which handler runs on [target]. */
class DispatchClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    /**
     * The clicked view is only passed on by kinds 1, 10, 20 and 21, and kind 22 reads its context,
     * so for kind 22 a null view throws there.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> with(target as ResourceHost) { activity.toGooglePlay() }
            1 -> onApplyUserClick(target as UserItemDiffModel, v)
            2 -> (target as EventSignUpActivity).finish()
            // Kind 3 hides the top view and gives the content view fresh params, full width and
            // wrapping its height; the new params carry none of the constraints the old ones had.
            3 -> with(target as ForumMainBinding) {
                topView.visibility = View.GONE
                contentView.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
            }
            // The soft keyboard is hidden and onExit runs before finish, while the input view
            // still belongs to a live activity.
            4 -> with(target as SearchActivity) {
                SearchActivity.hideSoftInput(inputView)
                onExit()
                finish()
            }
            5 -> (target as ExitConfirmDialog).dismiss()
            6 -> (target as BanPostOrMessageDialog).dismissAllowingStateLoss()
            7 -> DiscoverMIUICard.inflateMIUICard(target as DiscoverMIUICard)
            // Opens the topic detail route, passing this item's topic_id under the "topicId" key.
            8 -> {
                with(target as TopicRecommendModel.Data) {
                    Bundle().putInt("topicId", topic_id)
                    RouteNavigator.getInstance()
                    RouteNavigator.build("/post/topicDetail").withInt("topicId", topic_id).navigation()
                }
            }
            9 -> (target as DragImageDialog).dismissAllowingStateLoss()
            10 -> ExpandableTextView.setSpan(target as ExpandableTextView, v)
            11 -> ImageryAwardsSwitchView.initAwardStyleAndListener(target as ImageryAwardsSwitchView)
            12 -> with(target as ImageryAwardsTCDialog) { dismissAllowingStateLoss() }
            13 -> (target as PhotoWallTipDialog).dismissAllowingStateLoss()
            14 -> with(target as XfcEmailDialog) {
                confirmListener?.invoke()
                dismissAllowingStateLoss()
            }
            // In single-select mode the camera opens and the old choice is cleared. For example,
            // with five images and selectedPosition 2, image 2 is unselected, its row is redrawn
            // and selectedPosition becomes -1. In multi-select mode the camera opens only while
            // canSelect allows more images; otherwise a limit hint is shown.
            15 -> with(target as ImageGridAdapter) {
                if (isSingleSelect()) {
                    activity.takePhoto()
                    // Clear the previously selected item, if any
                    if (selectedPosition >= 0 && selectedPosition < images.size) {
                        val model = images[selectedPosition] as ImageModel
                        model.selected = false
                        notifyItemChanged(selectedPosition, model)
                        selectedPosition = -1
                    }
                } else if (!activity.canSelect()) {
                    activity.toast(StringResourceIds.max_image_selected_hint)
                } else {
                    activity.takePhoto()
                }
            }
            // For kind 16 the target is the video path string itself, sent to the preview route as
            // "videoPath".
            16 -> {
                RouteNavigator.getInstance()
                RouteNavigator.build("/selector/videoPreview").withString("videoPath", target as String).navigation()
            }
            // Forwards this click to the given CheckBox, so its own toggle and listeners run.
            17 -> (target as CheckBox).performClick()
            // Going back through the host activity's dispatcher lets any registered back callbacks
            // handle it first.
            18 -> (target as ImagePreviewNewFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            // The selected video is returned only when selectedPosition falls inside the list.
            // With three videos and position 1, that model goes back under "data" with RESULT_OK.
            // With -1, no result is set, but the activity still finishes.
            19 -> with(target as VideoSelectorActivity) {
                val adapter = videoAdapter.value
                val videos = adapter.videos
                val position = adapter.selectedPosition
                val model = if (position >= 0 && position < videos.size) videos[position] as ImageModel else null
                if (model != null) {
                    val intent = Intent()
                    intent.putExtra("data", model)
                    setResult(Activity.RESULT_OK, intent)
                }
                finish()
            }
            20 -> EmptyLoadingView.show(target as EmptyLoadingView, v)
            21 -> EnergyDialog.onActionClick(target as EnergyDialog, v)
            22 -> {
                // Kind 22 forwards the click to the login button only while accessibility touch
                // exploration is enabled; otherwise nothing happens.
                val loginBtn = target as CamphorTextView
                val context = v!!.context
                val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                if (manager.isEnabled && manager.isTouchExplorationEnabled) {
                    loginBtn.performClick()
                }
            }
            // Nothing runs unless the fragment is attached to an activity, which the login call
            // below needs.
            23 -> with(target as EfficiencyFragment) {
                if (activity != null) {
                    // Fills the tracking bean for the store page's login guide element and sends
                    // it as a click event.
                    val bean = TrackEventBean()
                    bean.setGaEventName("click")
                    bean.setPageType("store")
                    bean.setB("store")
                    bean.setC("login-guide")
                    bean.setD(0)
                    bean.setE("16719")
                    bean.setElementName("login-guide")
                    viewModel
                    StoreViewModel.trackEvent2("click", bean)
                    // A missing initialization is only logged; the code still reads the config and
                    // starts login.
                    if (!ShopGlobalClient.initialized) {
                        LogUtil.e("ShopGlobalClient must be initialized first!")
                    }
                    val config = ShopGlobalClient.mConfig
                    config.accountProvider.login(NoOpLambdaC, activity)
                }
            }
            24 -> (target as EditJoinXfcInfoInflater).invoke()
            25 -> (target as EditJoinXfcInfoInflater).invoke()
            26 -> (target as ForumDetailSupplier).invoke()
            27 -> with(target as BottomListDialog) {
                onCancel?.invoke()
                dismissAllowingStateLoss()
            }
            28 -> {
                // The location settings screen opens only if some activity resolves the intent.
                // That avoids an ActivityNotFoundException, and otherwise the click does nothing.
                // Request code 112 identifies the result when it comes back to the WebActivity.
                val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                val activity = target as WebActivity
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivityForResult(intent, 112)
                }
            }
            else -> { with(target as HeadlinesFeedAdapter) { onViewMoreClick?.invoke() } }
        }
    }
}
