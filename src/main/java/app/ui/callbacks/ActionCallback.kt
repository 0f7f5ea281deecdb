/*
 * ActionCallback is one function object that stands in for many small handlers: the integer label
 * picks a branch, and each branch casts captured0, captured1 and the invoked value to the types it
 * expects. Labels 0 to 22 each have their own branch, and any other label falls to the hot-topic
 * branch at the end. The work varies by branch: opening links, applying paged list results to
 * refresh layouts and adapters, choosing between a dialog, a snackbar and an image picker,
 * routing, sending click events, saving an image, batch database inserts and removing handler
 * callbacks. Whoever builds an instance must pair the label with captured values of the matching
 * types, or the casts throw ClassCastException. Nothing is kept between calls except the two
 * captured fields.
 */
package app.ui.callbacks

import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.sqlite.SQLiteConnection
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import analytics.EventParams
import app.async.ErrorReporter
import app.binding.PathPageBinding
import app.databinding.ActivityChangeBackgroundBinding
import app.databinding.LoadingListBinding
import vb.HtmlDocDao_Impl
import vb.LinkDocDao_Impl
import vb.SmileyDao_Impl
import entity.CacheEntry
import entity.LinkPreview
import entity.SkinListItem
import parser.QueryParser
import app.dispatch.HandlerHolder
import app.talvozo.TrackEvents
import app.discover.list.PostListHeaderAdapter
import app.ui.binding.LineItemBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.utils.RegionLinks
import com.mi.global.bbs.NavigationClickListener
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.extentions.showDialogSafely
import com.mi.global.bbslib.commonbiz.extentions.SaveImageWithTipLambda
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.DsvHotTopicListModel
import com.mi.global.bbslib.commonbiz.model.LevelDetails
import com.mi.global.bbslib.commonbiz.model.MeBannerDataModel
import com.mi.global.bbslib.commonbiz.model.PendantModel
import com.mi.global.bbslib.commonbiz.model.PhotoWallTabInfoModel
import com.mi.global.bbslib.commonbiz.model.PrivateMessagesModel
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonbiz.model.VideoInfo
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.ClickDispatcher
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.GradientStrokeSpan
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonbiz.utils.MimeTypeUtils
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.headlines.ui.HeadlinesFragment
import com.mi.global.bbslib.headlines.ui.ProposalListFragment
import com.mi.global.bbslib.headlines.ui.SplashActivity
import com.mi.global.bbslib.me.ui.AvatarMyFrameFragment
import com.mi.global.bbslib.me.ui.AvatarSquareFrameFragment
import com.mi.global.bbslib.me.ui.ChangeBackgroundActivity
import com.mi.global.bbslib.me.ui.EditProfileActivity
import com.mi.global.bbslib.me.ui.PrivateMessagesFragment
import com.mi.global.bbslib.me.ui.UserCenterCallback
import com.mi.global.bbslib.me.view.MeBannerItem
import com.mi.global.bbslib.postdetail.adapter.LevelDetailsAdapter
import com.mi.global.bbslib.postdetail.adapter.LevelDetailsTaskAdapter
import com.mi.global.bbslib.postdetail.ui.PublishActivity
import com.mi.global.bbslib.postdetail.ui.growth.GrowthPlanNewActivity
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoWallFragment
import com.mi.global.bbslib.selector.ui.ImagePreviewActivity
import headlines.adapter.DiscoverPostAdapter
import headlines.adapter.StampTask
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import models.PageConfig

/**
 * Shared single-argument callback; [label] selects which of the bundled handlers runs
 * and [captured0]/[captured1] hold the values it closes over.
 */
class ActionCallback(
    @JvmField val label: Int,
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?
) : (Any?) -> Any {

    /**
     * The casts to List<Any>, Ref.ObjectRef<String?> and Array<out ...> cannot check element types
     * at run time, so a wrong element type only fails later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any {
        // Every branch falls through to the single return Unit below, so no branch passes a result
        // back to the caller.
        when (label) {
            0 -> {
                // Label 0 expects a String link as value. captured0 serves as the context for
                // opening it and captured1 supplies curPage, although both are cast to
                // PublishActivity.
                val activity = captured0 as PublishActivity
                val self = captured1 as PublishActivity
                LinkManager.openLink(
                    activity,
                    value as String,
                    self.curPage,
                    false
                )
            }
            // Label 1 ignores the invoked value and always dispatches null.
            1 -> {
                (captured0 as ErrorReporter).dispatch(null)
            }
            2 -> {
                val self = captured0 as CommonBaseActivity
                val fragment = captured1 as HeadlinesFragment
                // Label 2 expects an Int. Only a positive count produces a toast. For example, 3
                // gives the first text, then 3, then the second text, joined by concatWithInt.
                // Zero or a negative count does nothing.
                val count = value as Int
                if (count > 0) {
                    // If the fragment has no activity, both texts stay null, and toString() below
                    // then turns each into the four letters null instead of skipping the toast.
                    val textBefore = fragment.activity
                        ?.let { it.resources }
                        ?.let { res -> res.getString(R.string.str_growth_finish_text1) }
                    val textAfter = fragment.activity
                        ?.let { it.resources }
                        ?.let { res -> res.getString(R.string.str_growth_finish_text2) }
                    self.toast(HomepageHelpers.concatWithInt(count, textBefore.toString(), textAfter.toString()))
                }
            }
            3 -> {
                // Label 3 replaces the adapter items with the value list only when the adapter is
                // non-null, but it stops the refresh spinner in either case.
                val adapterField = (captured0 as ProposalListFragment).adapter
                adapterField?.setItems(value as List<Any>)
                (captured1 as SwipeRefreshLayout).isRefreshing = false
            }
            4 -> {
                // Ref.ObjectRef is Kotlin's box for a captured var, so writing element here
                // changes the variable seen by the code that created this callback.
                val ref = captured1 as Ref.ObjectRef<String?>
                val splash = captured0 as SplashActivity
                // Label 4: a null deep link leaves both the pending flag and the shared reference
                // untouched.
                val deeplink = value as String?
                if (deeplink != null) {
                    splash.isDeepLinkPending = true
                    QueryParser.parse(deeplink)
                    ref.element = deeplink
                }
            }
            5 -> {
                // Label 5 applies one page of frame results. It stops the spinner and announces
                // completion for accessibility. A first page replaces the list, and a later page
                // appends to it.
                val fragment = captured1 as AvatarMyFrameFragment
                val binding = captured0 as LineItemBinding
                val model = value as PendantModel
                val refreshLayout = binding.fourthView as SwipeRefreshLayout
                if (refreshLayout.isRefreshing) {
                    refreshLayout.isRefreshing = false
                }
                (fragment.binding!!.fourthView as View).announceForAccessibility(
                    fragment.requireContext().getString(
                        R.string.str_des_refresh_complete
                    )
                )
                val list = model.data?.list
                // Example: page 1 with an empty or null list hides the refresh layout and shows
                // the empty image. Page 3 with a null list changes nothing in the adapter.
                if (fragment.viewModel.page <= 1) {
                    // The selection is cleared on every first-page load, before the new list is
                    // set or the empty view is chosen.
                    fragment.selectedPendant = null
                    fragment.pendantAdapter.selectedPosition = -1
                    val emptyView = binding.firstView as ImageView
                    if (list.isNullOrEmpty()) {
                        refreshLayout.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                    } else {
                        refreshLayout.visibility = View.VISIBLE
                        emptyView.visibility = View.GONE
                        fragment.pendantAdapter.setList(list)
                    }
                } else {
                    if (list != null) {
                        // loadMoreComplete is called only when a later page brings a non-null
                        // list. A null list leaves the load-more state alone until
                        // isEnableLoadMore is set below.
                        fragment.pendantAdapter.loadMoreModule.loadMoreComplete()
                        fragment.pendantAdapter.addData(list)
                    }
                }
                // hasMore is read only after handleResult, so any change handleResult makes to it
                // decides whether load-more stays enabled.
                fragment.viewModel.handleResult(model)
                fragment.pendantAdapter.loadMoreModule.isEnableLoadMore = fragment.viewModel.hasMore
            }
            6 -> {
                // Label 6 follows the same paging flow as label 5, but without the accessibility
                // announcement and without resetting the selection.
                val fragment = captured1 as AvatarSquareFrameFragment
                val binding = captured0 as LoadingListBinding
                val model = value as PendantModel
                val refreshLayout = binding.refreshLayout
                if (refreshLayout.isRefreshing) {
                    refreshLayout.isRefreshing = false
                }
                val list = model.data?.list
                if (fragment.viewModel.page <= 1) {
                    val emptyView = binding.imageView
                    if (list.isNullOrEmpty()) {
                        refreshLayout.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                    } else {
                        refreshLayout.visibility = View.VISIBLE
                        emptyView.visibility = View.GONE
                        fragment.pendantAdapter.setList(list)
                    }
                } else {
                    if (list != null) {
                        fragment.pendantAdapter.loadMoreModule.loadMoreComplete()
                        fragment.pendantAdapter.addData(list)
                    }
                }
                fragment.viewModel.handleResult(model)
                fragment.pendantAdapter.loadMoreModule.isEnableLoadMore = fragment.viewModel.hasMore
            }
            // Label 7 handles the change-background click. If userData is null, nothing runs,
            // including the click tracking at the end.
            7 -> {
                val activity = captured0 as ChangeBackgroundActivity
                val binding = captured1 as ActivityChangeBackgroundBinding
                val userData = activity.userData
                userData?.let { user ->
                    if (user.level < 2) {
                        val strokeColor = ContextCompat.getColor(activity, R.color.levelStrokeColor)
                        val text = activity.getString(
                            R.string.str_level_title,
                            2
                        )
                        val colors = activity.levelColors
                        val gradient = GradientStrokeSpan(colors, strokeColor)
                        // The span carries the level colors as a gradient with a separate stroke
                        // color.
                        val span = SpannableString(text)
                        // The gradient covers the whole title, 0 to text.length.
                        span.setSpan(gradient, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        val dialog = activity.levelDialog
                        dialog.titleText = span
                        dialog.contentText = activity.getString(
                            R.string.str_dialog_color_full_check_content,
                            "2"
                        )
                        val okText = activity.getString(
                            R.string.str_view_task
                        )
                        dialog.okText = okText
                        // A button label longer than 10 characters switches the dialog to the
                        // alternate layout. Either label can trigger it, for example a
                        // 12-character OK text. Nothing here sets the flag back to false, so a
                        // true set earlier on this shared dialog stays.
                        if (okText.length > 10) {
                            dialog.showAlternateLayout = true
                        }
                        val cancelText = activity.getString(
                            R.string.str_cancel
                        )
                        dialog.cancelText = cancelText
                        if (cancelText.length > 10) {
                            dialog.showAlternateLayout = true
                        }
                        val fragmentManager = activity.supportFragmentManager
                        // The tag given here names the dialog in the activity's fragment manager.
                        dialog.showDialogSafely(
                            fragmentManager,
                            "LevelDialog"
                        )
                    } else {
                        val bgInfo = activity.userData?.background_image_info
                        // When background uploads are limited, a tip snackbar is shown in place of
                        // the image picker.
                        if (bgInfo != null && bgInfo.isLimit) {
                            val tipView = binding.tipView
                            val tipText = activity.getString(
                                R.string.str_upload_limit_four
                            )
                            val textColor = R.color.cuMainTextColor
                            val bgColor = R.color.snackBarBg
                            // A blank tip text shows nothing at all.
                            if (!tipText.isNullOrBlank()) {
                                // Show the tip on the UI thread of the hosting activity, or via the main handler
                                val hostActivity = ToastUtils.findActivity(tipView.context)
                                if (hostActivity != null) {
                                    hostActivity.runOnUiThread { ToastUtils.showSnackbar(tipView, tipText, textColor, bgColor) }
                                } else {
                                    // Without a hosting activity, the snackbar is posted through
                                    // the lazily created main handler, which is what .value reads.
                                    ToastUtils.mainHandler.value.post { ToastUtils.showSnackbar(tipView, tipText, textColor, bgColor) }
                                }
                            }
                        } else {
                            val helper = ImagePreviewHelper()
                            // The picker is limited to a single image.
                            helper.setMaxCount(1)
                            helper.showMediaPermissionDialog(activity, false, true, null, null)
                        }
                    }
                    // Tracking runs after any of the three outcomes above, as long as userData was
                    // non-null.
                    val config = PageConfig(
                        activity.getCurrentPage(),
                        activity.getSourceLocationPage()
                    )
                    if (TrackEvents.hasPageConfig(config)) {
                        // put takes the value first and the key second. The same page_type,
                        // source_location, open_page, module_name and button_name layout recurs in
                        // each tracked branch.
                        val params = EventParams(25)
                        params.put(config.currentPage, "page_type")
                        params.put(config.sourceLocation, "source_location")
                        params.put(config.openPage, "open_page")
                        params.put("set_button", "module_name")
                        params.put("", "button_name")
                        AnalyticsTracker.addTipParams(params, "1222.90.1.1.49292")
                        AnalyticsTracker.trackEvent("click", params.build())
                    }
                }
            }
            8 -> {
                val activity = captured0 as EditProfileActivity
                // Label 8 ignores the value and opens the change-background route, passing the
                // captured user id.
                val userId = captured1 as String
                activity.buildPostcard(
                    "/me/changeBackground"
                ).withString("userId", userId).navigation()
            }
            9 -> {
                // Label 9 pages private messages by cursor. An empty lastId marks a first load,
                // which replaces the list, and any other lastId appends.
                val fragment = captured1 as PrivateMessagesFragment
                val binding = captured0 as LoadingListBinding
                val model = value as PrivateMessagesModel
                val refreshLayout = binding.refreshLayout
                if (refreshLayout.isRefreshing) {
                    refreshLayout.isRefreshing = false
                }
                val list = model.data?.list
                if (TextUtils.isEmpty(fragment.viewModel.lastId)) {
                    val emptyView = binding.imageView
                    if (list.isNullOrEmpty()) {
                        refreshLayout.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                    } else {
                        refreshLayout.visibility = View.VISIBLE
                        emptyView.visibility = View.GONE
                        val adapter = fragment.adapter
                        if (!list.isEmpty()) {
                            // The adapter's own list is cleared and refilled in place, then the
                            // whole adapter is notified.
                            val items = adapter.conversations
                            items.clear()
                            items.addAll(list)
                            adapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    // Unlike labels 5 and 6, a later page always completes load-more, even when
                    // its list is null or empty.
                    fragment.adapter.loadMoreModule.loadMoreComplete()
                    val adapter = fragment.adapter
                    if (!list.isNullOrEmpty()) {
                        val items = adapter.conversations
                        // The insert range starts at the old size. For example, 20 existing rows
                        // plus 10 new ones gives notifyItemRangeInserted(20, 10).
                        val start = items.size
                        items.addAll(list)
                        adapter.notifyItemRangeInserted(start, list.size)
                    }
                }
                val vm = fragment.viewModel
                // hasMore stays true only when the list is non-empty and after_id is non-empty and
                // differs from lastId. For example, lastId "a" with after_id "b" moves lastId to
                // "b". A repeat of "b" ends paging.
                if (!list.isNullOrEmpty()) {
                    if (!TextUtils.isEmpty(model.data!!.after_id) &&
                        vm.lastId != model.data!!.after_id
                    ) {
                        // Updating lastId here sends the next result down the append path above.
                        vm.lastId = model.data!!.after_id
                        vm.hasMore = true
                    } else {
                        vm.hasMore = false
                    }
                } else {
                    vm.hasMore = false
                }
                fragment.adapter.loadMoreModule.isEnableLoadMore = fragment.viewModel.hasMore
            }
            10 -> {
                // Label 10 runs the first callback only for value 1. Any other Int, including 0,
                // runs the second.
                val callback = captured0 as UserCenterCallback
                val fallback = captured1 as UserCenterCallback
                val action = value as Int
                if (action == 1) {
                    callback.invoke()
                } else {
                    fallback.invoke()
                }
            }
            11 -> {
                val item = captured0 as MeBannerItem
                // Label 11 handles a banner click. A null banner info does nothing, not even
                // tracking.
                val info = captured1 as MeBannerDataModel.BannerInfo?
                if (info != null) {
                    val regionLang = RegionLinks.regionCode(info.regionInfo)
                    val regionCode = RegionLinks.regionName(info.regionInfo)
                    val link = info.link
                    val landingPage: String
                    // The region-specific opener is used only when both region values are
                    // non-blank. That path leaves landingPage empty, so open_page is sent empty.
                    // Otherwise openLink's return value becomes the open page.
                    if (!regionCode.isNullOrBlank() && !regionLang.isNullOrBlank()) {
                        RegionLinks.openInRegion(
                            item.context,
                            regionLang,
                            regionCode,
                            link
                        )
                        landingPage = ""
                    } else {
                        landingPage = LinkManager.openLink(
                            item.context,
                            link,
                            info.page.orEmpty(),
                            false
                        )
                    }
                    val config = PageConfig(
                        info.page ?: "",
                        info.sourceLocationPage ?: "",
                        landingPage
                    )
                    val url = info.url ?: ""
                    val openUrl = info.link
                    if (TrackEvents.hasPageConfig(config)) {
                        // The sequence is 1-based, so the item at position 0 reports 1. The same
                        // number goes to addTipParams as text and into params under sequence.
                        val index = item.position + 1
                        val params = EventParams(25)
                        params.put(config.currentPage, "page_type")
                        params.put(config.sourceLocation, "source_location")
                        params.put(config.openPage, "open_page")
                        params.put("profilebanner", "module_name")
                        params.put(url, "button_name")
                        AnalyticsTracker.addTipParams(
                            params,
                            "1222.21.3.1.48469",
                            index.toString()
                        )
                        params.put(index, "sequence")
                        // open_url is added last, and this branch serializes with toJson instead
                        // of build.
                        AnalyticsTracker.trackEvent("click", params.put(openUrl ?: "", "open_url").toJson())
                    }
                }
            }
            12 -> {
                val task = captured0 as LevelDetails.Task
                val adapterRef = captured1 as LevelDetailsTaskAdapter
                // Label 12 acts only on unfinished tasks. With total 5 and finish 5, nothing
                // happens, not even tracking.
                if (task.total > task.finish) {
                    val taskId = task.taskId
                    val currentPage = adapterRef.currentPage
                    // Task ids 1, 4, 6, 7 and 11 open main-page tab 2, and id 5 opens tab 1. Ids 2
                    // and 3 open short-content publishing, 8 opens check-in and 10 opens profile
                    // editing. Any other id, such as 9, navigates nowhere but is still tracked
                    // below.
                    when (taskId) {
                        1, 4, 6, 7, 11 -> {
                            ARouter.getInstance().build("/app/mainPage")
                                .withAction("route.home.subfragment")
                                .withInt("selectPosition", 2)
                                .withString("sourceLocation", currentPage)
                                .navigation()
                        }
                        2, 3 -> {
                            ARouter.getInstance().build("/post/publishShortContent")
                                .withString("sourceLocation", currentPage)
                                .navigation()
                        }
                        5 -> {
                            ARouter.getInstance().build("/app/mainPage")
                                .withAction("route.home.subfragment")
                                .withInt("selectPosition", 1)
                                .withString("sourceLocation", currentPage)
                                .navigation()
                        }
                        8 -> {
                            ARouter.getInstance().build("/headlines/checkIn")
                                .withString("sourceLocation", currentPage)
                                .navigation()
                        }
                        10 -> {
                            ARouter.getInstance().build("/me/editProfile")
                                .withString("sourceLocation", currentPage)
                                .navigation()
                        }
                    }
                    // Every unfinished task is tracked, with its id as the button name, whether or
                    // not a route matched.
                    val config = PageConfig(currentPage, adapterRef.sourceLocation)
                    val taskIdStr = task.taskId.toString()
                    if (TrackEvents.hasPageConfig(config)) {
                        val params = EventParams(25)
                        params.put(config.currentPage, "page_type")
                        params.put(config.sourceLocation, "source_location")
                        params.put(config.openPage, "open_page")
                        params.put("go_button", "module_name")
                        params.put(taskIdStr, "button_name")
                        AnalyticsTracker.addTipParams(params, "1222.29.2.1.49274")
                        AnalyticsTracker.trackEvent("click", params.build())
                    }
                }
            }
            13 -> {
                val adapterRef = captured0 as LevelDetailsAdapter
                val details = captured1 as LevelDetails.UnlockDetails
                // Label 13 calls the popup only when the adapter holds one. A null popup makes
                // this a no-op.
                adapterRef.growthPopup?.invoke(details)
            }
            14 -> {
                val binding = captured0 as PathPageBinding
                val activity = captured1 as GrowthPlanNewActivity
                val index = value as Int
                val recycler = binding.recyclerView
                // Label 14 scrolls first. post then defers selectPage until after the current
                // message, so the scroll request is handled before the page is selected.
                recycler.scrollToPosition(index)
                recycler.post { activity.selectPage(index) }
            }
            15 -> {
                val fragment = captured0 as PhotoWallFragment
                val tabInfo = captured1 as PhotoWallTabInfoModel.TabInfo
                val activity = fragment.requireActivity()
                // Label 15 opens the tab's banner link and then sends the banner click event.
                LinkManager.openLink(activity, tabInfo.bannerUrl, fragment.currentPage, false)
                val config = PageConfig(fragment.currentPage, fragment.sourceLocationPage)
                if (TrackEvents.hasPageConfig(config)) {
                    val params = EventParams(25)
                    params.put(config.currentPage, "page_type")
                    params.put(config.sourceLocation, "source_location")
                    params.put(config.openPage, "open_page")
                    params.put("banner", "module_name")
                    params.put("", "button_name")
                    AnalyticsTracker.addTipParams(params, "1222.83.2.1.45506")
                    AnalyticsTracker.trackEvent("click", params.build())
                }
            }
            16 -> {
                val pager = captured0 as ViewPager2
                val activity = captured1 as ImagePreviewActivity
                val position = pager.currentItem
                // Label 16 saves the image on the pager's current page. getOrNull turns a position
                // outside the list into the failure toast instead of an exception.
                val url = activity.adapterLazy.value.currentList.getOrNull(position)
                if (url != null) {
                    val fileName = CommonUtils.getFileName(url)
                    // From Android Q on, the save starts at once. Older versions first ask for the
                    // storage permissions and save only in onGranted, so a refusal saves nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        activity.lifecycleScope.launch { SaveImageWithTipLambda(activity, url, fileName)(this) }
                    } else {
                        MimeTypeUtils.requestPermissionsWithDialog(
                            context = activity,
                            rationaleTip = activity.getString(R.string.str_permission_save_image),
                            onGranted = {
                                activity.lifecycleScope.launch { SaveImageWithTipLambda(activity, url, fileName)(this) }
                            },
                            permissions = *MimeTypeUtils.storagePermissions
                        )
                    }
                } else {
                    activity.toast(R.string.str_failed_to_save)
                }
            }
            17 -> {
                val item = captured0 as DiscoverListModel.Data.Record
                val adapter = captured1 as DiscoverPostAdapter
                val stampItem = value as StampData
                val aid = item.aid
                val stampId = stampItem.stampId
                // Label 17: a null isReplace counts as false. Replace stamps first ask for
                // confirmation, and the confirm button runs a task built with 0. Other stamps run
                // stampThread at once with a task built with 1.
                val isAlternative = stampItem.isReplace == true
                val activity = adapter.activity
                if (isAlternative) {
                    val task = StampTask(adapter, aid, stampId, stampItem, item, 0)
                    CommonDialog(
                        activity,
                        R.style.cuShareDialogStyle
                    ).showAlert(
                        SpannableStringBuilder(
                            activity.getString(
                                R.string.str_stamp_dialog_content
                            )
                        ),
                        activity.getString(
                            R.string.str_stamp_dialog_title
                        ),
                        true,
                        R.string.str_cancel,
                        R.string.str_stamp_dialog_stamp,
                        NavigationClickListener(1),
                        ClickDispatcher(0, task)
                    )
                } else {
                    val task = StampTask(adapter, aid, stampId, stampItem, item, 1)
                    activity.stampThread(aid, stampId, task)
                }
            }
            18 -> {
                val videoInfos = captured1 as List<VideoInfo>
                val videoTitle = captured0 as CommonTextView
                val title = value as String
                // Label 18 ignores a null or empty title. A non-empty title updates the view and
                // the first video's title, which needs videoInfos to hold at least one element.
                if (!TextUtils.isEmpty(title)) {
                    videoTitle.text = title
                    videoInfos[0].title = title
                    videoTitle.visibility = View.VISIBLE
                }
            }
            19 -> {
                val entries = captured1 as Array<out CacheEntry>
                val dao = captured0 as HtmlDocDao_Impl
                // Labels 19 to 21 all expect an open SQLiteConnection as value and insert the
                // whole captured array through the DAO's insert adapter for that entity type.
                val connection = value as SQLiteConnection
                dao.__insertAdapterOfCacheEntry.insert(connection, entries)
            }
            20 -> {
                val previews = captured1 as Array<out LinkPreview>
                val dao = captured0 as LinkDocDao_Impl
                val connection = value as SQLiteConnection
                dao.__insertAdapterOfLinkPreview.insert(connection, previews)
            }
            21 -> {
                val skins = captured1 as Array<out SkinListItem>
                val dao = captured0 as SmileyDao_Impl
                val connection = value as SQLiteConnection
                dao.__insertAdapterOfSkinListItem.insert(connection, skins)
            }
            22 -> {
                val taskRef = captured1 as Runnable
                val holder = captured0 as HandlerHolder
                // Label 22 ignores the value and removes any pending posts of the captured
                // Runnable from the holder's handler.
                holder.handler.removeCallbacks(taskRef)
            }
            else -> {
                // The captured list must hold the clicked position, otherwise the index throws.
                val lastHotTopicList = captured1 as List<DsvHotTopicListModel.Data>
                val adapter = captured0 as PostListHeaderAdapter
                val position = value as Int
                // The adapter's current page is sent both as currentPage and as sourceLocation,
                // with isFirstPage fixed to false.
                val page = adapter.currentPage
                HomepageHelpers.buildBooleanPostcard(
                    page,
                    "currentPage",
                    "/post/topicDetail",
                    "isFirstPage",
                    false
                ).withString("sourceLocation", page).withInt(
                    "topicId",
                    lastHotTopicList[position].topic_id
                ).navigation()
            }
        }
        // The return is always Unit, as the (Any?) -> Any signature requires some value even
        // though no branch produces one.
        return Unit
    }
}
