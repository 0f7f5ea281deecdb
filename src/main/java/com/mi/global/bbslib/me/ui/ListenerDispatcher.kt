/*
 * Routes callbacks from many libraries to the screen that owns them: the list adapter, image
 * picker, tab mediator, swipe refresh, photo view, nested scroll view and permission dialog. One
 * object implements all eight callback interfaces, so a screen hands it out in place of its own
 * listener. Each callback casts the stored target to the screen class it expects and, where
 * several screens share a callback, branches on the integer type code. Paging branches mostly
 * check a cursor and a has-more flag on the screen's view model before asking it for the next
 * page. The target and type must match the callback in use: a wrong pairing is only caught at
 * callback time, as a ClassCastException.
 */
package com.mi.global.bbslib.me.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.core.widget.NestedScrollView.OnScrollChangeListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.alibaba.android.arouter.facade.Postcard
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.listener.OnItemClickListener
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.google.android.material.tabs.TabLayout
import com.mi.global.bbs.NavigationClickListener
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.AppSettingsModel
import com.mi.global.bbslib.commonbiz.model.FunTabItem
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.PhotoWallItemWrapper
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.RecordCache
import com.mi.global.bbslib.commonbiz.viewmodel.CommentListViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel2
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.LoadPhotoWallTabBlock
import com.mi.global.bbslib.commonbiz.viewmodel.LoadXfcSuspend
import com.mi.global.bbslib.commonbiz.viewmodel.NotificationViewModel2
import com.mi.global.bbslib.commonbiz.viewmodel.SearchForums
import com.mi.global.bbslib.commonbiz.viewmodel.SearchTopicsContinuation
import com.mi.global.bbslib.commonbiz.viewmodel.SearchUsersSuspend
import com.mi.global.bbslib.commonbiz.viewmodel.ThreadListViewModel
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.ConfirmDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.commonui.skin.TabManager
import com.mi.global.bbslib.postdetail.event.EventApplyUsersActivity
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoWallAdapter
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoWallChildActionHandler
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoWallChildFragment
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoWallFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultAllFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultForumsFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultPostsFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultTopicsFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultUserFragment
import com.mi.global.bbslib.postdetail.view.MoveThreadDialog
import com.mi.global.bbslib.postdetail.vm.ActivityViewModel
import com.mi.global.shop.web.WebActivity
import com.mi.global.shopcomponents.widget.dialog.CommonSimpleDialog
import com.xiaomi.bbs.recruit.view.UserRecruitCenterActivity
import imagecompress.ImagePicker
import java.io.File
import models.PageConfig
import analytics.EventParams
import app.drawable.DrawableIds
import app.drawable.LayoutIds
import app.drawable.StringIds
import app.drawable.ViewIds
import com.google.android.material.tabs.TabLayoutMediator
import app.talvozo.TrackEvents
import app.talvozo.PageRegistry

// Shared listener; [type] selects which screen's callback runs on [target].
class ListenerDispatcher(@JvmField val target: Any, @JvmField val type: Int) :
        OnLoadMoreListener,
        ImagePicker.Callback,
        OnItemClickListener,
        TabLayoutMediator.TabConfigurationStrategy,
        SwipeRefreshLayout.OnRefreshListener,
        OnPhotoTapListener,
        OnScrollChangeListener,
        CommonSimpleDialog.InitContentViewCallback {

    /**
     * Ignores type and the tap coordinates; any tap on a photo goes to the adapter's optional
     * tapListener, and nothing happens when that listener is null.
     */
    override fun onPhotoTap(view: ImageView, x: Float, y: Float) {
        val adapter = target as PhotoWallAdapter
        adapter.tapListener?.invoke()
    }

    /**
     * Type 9 routes the picked image to WelcomeActivity's user view model; every other type
     * assumes XfcActEditActivity and its shared view model. Both branches upload the same way.
     */
    override fun onImagesSelected(result: ImagePicker.Result) {
        when (type) {
            9 -> {
                val activity = target as WelcomeActivity
                // The picker result is cast to a nullable list, and a null or empty list returns
                // without uploading anything.
                val paths = result.data as ArrayList<*>?
                if (paths != null && !paths.isEmpty()) {
                    // Only the first selected path is used, so any further selections are dropped.
                    val path = paths[0] as String?
                    CommonUtils.clearExifInfo(path)
                    // The File is built only to read the file name for the ImageModel, after EXIF
                    // clearing has run on the same path.
                    val file = File(path)
                    val value = activity.userViewModel
                    // path!! throws if the first entry was null. The model gets the full path, the
                    // file name, then 0L and false as its last two arguments, and it is wrapped in
                    // a one-item list.
                    value.uploadImages(listOf(ImageModel(path!!, file.name, 0L, false)))
                }
            }
            else -> {
                val activity = target as XfcActEditActivity
                val paths = result.data as ArrayList<*>?
                if (paths != null && !paths.isEmpty()) {
                    val path = paths[0] as String?
                    CommonUtils.clearExifInfo(path)
                    val file = File(path)
                    val value = activity.sharedViewModel
                    value.uploadImages(listOf(ImageModel(path!!, file.name, 0L, false)))
                }
            }
        }
    }

    /**
     * Tab titles come from tabFunItems by position. A position past the end of the list gives an
     * empty title instead of an exception. Only position 0 passes true to TabManager.initTab, so
     * only the first tab gets that flag.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = target as PointsFunctionActivity
        val item = activity.tabFunItems.getOrNull(position)
        val currentTitle = item?.title ?: ""
        TabManager.initTab(tab, currentTitle, position == 0)
    }

    /**
     * Loading starts only at the exact bottom, where scrollY equals the child height minus the
     * viewport height. For example, a 2400 px child in an 1800 px view triggers at scrollY 600. A
     * trending cursor and hasMoreTrending are also needed, and the view must have at least one
     * child.
     */
    override fun onScrollChange(nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val fragment = target as SearchResultAllFragment
        if (scrollY == nestedScrollView.getChildAt(0).measuredHeight - nestedScrollView.measuredHeight &&
            !TextUtils.isEmpty(fragment.searchViewModel.trendingAfterId) &&
            fragment.searchViewModel.hasMoreTrending
        ) {
            // The adapter's load-more footer is switched to loading before the request starts.
            // loadNextPage then works from the search view model's own paging state.
            fragment.postsAdapter.loadMoreModule.loadMoreToLoading()
            ThreadListViewModel.loadNextPage(fragment.searchViewModel)
        }
    }

    /**
     * Builds one explanation row for the location permission. It inflates with attachToRoot false
     * so the icon and text can be set before the row is added by hand at the end.
     */
    override fun initContentView(contentView: View) {
        // The target must be a WebActivity whatever the type, because it serves as the inflater's
        // context.
        val inflater = LayoutInflater.from(target as WebActivity)
        val group = contentView as ViewGroup?
        val view = inflater.inflate(LayoutIds.dialog_permission_apply_item, group, false)
        view.findViewById<ImageView>(ViewIds.iv_permission_apply)
                .setImageResource(DrawableIds.ic_permission_apply_location)
        view.findViewById<TextView>(ViewIds.tv_permission_apply_title)
                .setText(StringIds.explain_location_service)
        // group!! throws if the dialog passes a null content view.
        group!!.addView(view)
    }

    /**
     * Type 5 handles the privacy settings rows and type 17 handles the photo wall grid. Any other
     * type calls MoveThreadDialog.onItemSelected and ignores the position.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            5 -> {
                val activity = target as PrivacySettingsActivity
                // Rows are matched by comparing their title to localized strings. A title that
                // matches none of them, or an item that isn't an AppSettingsModel, does nothing.
                val item = adapter.data[position]
                if (item is AppSettingsModel) {
                    val title = item.title
                    if (title == activity.getString(StringResourceIds.str_blocked_account)) {
                        // The blocked-accounts row hands PrivacySettingsAction(5, activity) to
                        // mustLogin and opens no dialog here.
                        activity.mustLogin(PrivacySettingsAction(5, activity))
                    } else if (title == activity.getString(StringResourceIds.str_withdrawal_consent_title)) {
                        val currentPage = activity.getCurrentPage()
                        val pageInfo = PageConfig(currentPage, activity.getSourceLocationPage())
                        // The click event is sent only when TrackEvents has a config for this
                        // page, but the dialog below opens either way.
                        if (TrackEvents.hasPageConfig(pageInfo)) {
                            val pageId = PageRegistry.getPageId(currentPage)
                            val builder = EventParams(25)
                            // put takes the value first and the key second, as in every builder
                            // call here.
                            builder.put(pageInfo.currentPage, "page_type")
                            builder.put(pageInfo.sourceLocation, "source_location")
                            builder.put(pageInfo.openPage, "open_page")
                            builder.put("withdrawalconsent", "module_name")
                            builder.put("withdrawalconsent", "button_name")
                            // The tip id and page id are attached before the click event is sent.
                            AnalyticsTracker.addTipParams(builder, "1222.53.2.1.31307", null, pageId)
                            AnalyticsTracker.trackEvent("click", builder.build())
                        }
                        val dialogTitle = activity.resources.getString(StringResourceIds.str_withdrawal_consent_title)
                        val dialogDesc = activity.resources.getString(StringResourceIds.str_withdrawal_consent_desc)
                        val cancelListener = NavigationClickListener(8)
                        // showDialog takes the description before the title, then false, the
                        // cancel and withdraw label ids, and the cancel and confirm listeners in
                        // that order.
                        CommonDialog(activity, StyleResources.cuShareDialogStyle).showDialog(
                                dialogDesc,
                                dialogTitle,
                                false,
                                StringResourceIds.str_dialog_cancel,
                                StringResourceIds.str_withdraw,
                                cancelListener,
                                PrivacySettingsClickListener(activity, 1))
                    } else if (title == activity.getString(StringResourceIds.str_delete_account_title)) {
                        // This is the same analytics shape as the withdrawal branch, with the
                        // deleteaccount module and button names and its own tip id.
                        val currentPage = activity.getCurrentPage()
                        val pageInfo = PageConfig(currentPage, activity.getSourceLocationPage())
                        if (TrackEvents.hasPageConfig(pageInfo)) {
                            val pageId = PageRegistry.getPageId(currentPage)
                            val builder = EventParams(25)
                            builder.put(pageInfo.currentPage, "page_type")
                            builder.put(pageInfo.sourceLocation, "source_location")
                            builder.put(pageInfo.openPage, "open_page")
                            builder.put("deleteaccount", "module_name")
                            builder.put("deleteaccount", "button_name")
                            AnalyticsTracker.addTipParams(builder, "1222.53.1.1.31306", null, pageId)
                            AnalyticsTracker.trackEvent("click", builder.build())
                        }
                        val dialogTitle = activity.resources.getString(StringResourceIds.str_delete_account_title)
                        val dialogDesc = activity.resources.getString(StringResourceIds.str_delete_account_desc)
                        // The ConfirmDialog comes from a Lazy, so every tap reuses the same
                        // instance. That is why all of its text, buttons and countdown are set
                        // again below on each opening.
                        val dialogHelper = activity.clearDataDialogLazy.value as ConfirmDialog
                        val cancelRes = StringResourceIds.str_dialog_cancel
                        val deleteRes = StringResourceIds.str_delete
                        val onConfirm = PrivacySettingsAction(0, activity)
                        val context = dialogHelper.context
                        dialogHelper.confirmText = context.getString(deleteRes)
                        val dialog = dialogHelper.dialog
                        val cancelText = context.getString(cancelRes)
                        // The first confirm label formats str_count_down with the confirm text and
                        // the helper's current countdown value.
                        val countdownText = context.getString(StringResourceIds.str_count_down,
                                dialogHelper.confirmText, dialogHelper.countdown.toString())
                        // Confirming runs PrivacySettingsAction(0, activity), and the other
                        // listener slots are left null.
                        val clickListener = View.OnClickListener { onConfirm.invoke() }
                        dialog.contentView().text = dialogDesc
                        // A blank title hides the title view with GONE, so an empty heading takes
                        // no space.
                        if (!dialogTitle.isBlank()) {
                            dialog.titleView().text = dialogTitle
                            dialog.titleView().visibility = View.VISIBLE
                        } else {
                            dialog.titleView().visibility = View.GONE
                        }
                        // The countdown text goes in the confirm slot and the plain cancel text in
                        // the other, with two true flags and only the confirm listener set.
                        dialog.setupButtons(countdownText, cancelText, true, true, clickListener, null, null, null)
                        dialog.show()
                        // The confirm waits out its countdown (five seconds, on its label), then takes the tap;
                        // the screen stops it when it goes.
                        dialogHelper.countDownHelper.run {
                            // Clears ticks left over from an earlier opening of the same dialog,
                            // so reopening it never runs two countdowns at once.
                            handler.removeCallbacksAndMessages(null)
                            count = 5
                            isRunning = true
                            // While seconds remain, the button shows the count-down label; at zero
                            // it shows the plain confirm text. updateConfirmButton gets true only
                            // when zero is reached.
                            callback = { left ->
                                dialog.okButton().text = if (left > 0) context.getString(StringResourceIds.str_count_down, dialogHelper.confirmText, left.toString()) else dialogHelper.confirmText
                                dialogHelper.updateConfirmButton(left == 0)
                            }
                            // Draws the starting state (5) at once, before the first tick.
                            callback?.invoke(count)
                            // Trace: 5 is shown immediately, then 4, 3, 2, 1 and 0 at one-second
                            // intervals. At 0 nothing is reposted and isRunning becomes false, so
                            // there are five ticks in total.
                            handler.postDelayed(object : Runnable {
                                override fun run() {
                                    count--
                                    callback?.invoke(count)
                                    if (count > 0) handler.postDelayed(this, 1000) else isRunning = false
                                }
                            }, 1000)
                        }
                    }
                }
            }
            17 -> {
                val fragment = target as PhotoWallChildFragment
                // Each item is cast to PhotoWallItemWrapper, and a wrapper with no itemData is
                // ignored.
                val thread = (fragment.getPhotoAdapter().getItem(position) as PhotoWallItemWrapper).itemData
                if (thread != null) {
                    // Opens the photo detail route with isFirstPage false and sourceLocation
                    // home_photowall.
                    val postcard: Postcard = HomepageHelpers.buildPostcard("/post/photoDetails",
                            "isFirstPage",
                            false,
                            "sourceLocation",
                            "home_photowall")
                    // The thread is passed as the string returned by RecordCache.cacheRecord, not
                    // as the object itself.
                    postcard.withString("record", RecordCache.cacheRecord(thread)).navigation()
                    val sourceLocationPage = fragment.sourceLocationPage
                    val aid = thread.aid
                    val postTitle = thread.title
                    // A missing author sends empty strings for the author id and name.
                    val authorId = thread.author?.author_id ?: ""
                    val authorName = thread.author?.author_name ?: ""
                    if (!"home_photowall".isBlank()) {
                        // The sequence is one-based: position 0 is reported as 1. The same number
                        // is used as the tip parameter and as the sequence field.
                        val sequence = 1 + position
                        val builder = HomepageHelpers.pairParamMap(
                                "page_type", "home_photowall", "source_location", sourceLocationPage)
                        builder.put("photowall_details", "open_page")
                        builder.put("feed", "module_name")
                        builder.put("", "button_name")
                        AnalyticsTracker.addTipParams(builder,
                                "1222.83.feed.1.45504",
                                sequence.toString(),
                                null)
                        builder.put(sequence, "sequence")
                        builder.put(aid, "post_id")
                        builder.put(postTitle, "post_title")
                        builder.put(authorName, "post_author")
                        builder.put(authorId, "author_id")
                        AnalyticsTracker.trackEvent("click", builder.build())
                    }
                }
            }
            else -> (target as MoveThreadDialog).onItemSelected()
        }
    }

    /**
     * Most branches check a non-empty cursor and a has-more flag before fetching. Types 11 and 16
     * call their target's invoke with no check, and any type not listed falls through to the user
     * search fragment.
     */
    override fun onLoadMore() {
        when (type) {
            0 -> {
                val activity = target as MyFavoritesActivity
                if (!TextUtils.isEmpty(activity.viewModel.afterCursor) &&
                    activity.viewModel.hasMore) {
                    activity.viewModel.fetchNextPage()
                }
            }
            1 -> {
                val activity = target as MyPostListActivity
                if (!TextUtils.isEmpty(activity.viewModel.discoverAfter) &&
                    activity.viewModel.hasMoreDiscover) {
                    val after = activity.viewModel.discoverAfter
                    val viewModel = activity.viewModel
                    val userId = activity.pageIndex.value as String
                    // false and the current cursor go to loadDiscoverList along with the user id
                    // taken from pageIndex.
                    viewModel.loadDiscoverList(false, userId, after)
                }
            }
            2 -> {
                val activity = target as MyRepliesListActivity
                if (!TextUtils.isEmpty(activity.viewModel.repliesAfter) &&
                    activity.viewModel.hasMoreReplies) {
                    val after = activity.viewModel.repliesAfter
                    val viewModel = activity.viewModel
                    val pageId = activity.pageIdLazy as String
                    // Replies page the same way, using repliesAfter and hasMoreReplies with the
                    // page id string.
                    viewModel.loadReplies(false, pageId, after)
                }
            }
            3 -> {
                val activity = target as NotificationListActivity
                if (!TextUtils.isEmpty(activity.viewModel.afterCursor) && activity.viewModel.hasMore) {
                    // load receives the activity's own type field, not the dispatcher's type, and
                    // passes no cursor.
                    activity.viewModel.load(activity.type)
                }
            }
            6 -> {
                val fragment = target as PrivateMessagesFragment
                if (!TextUtils.isEmpty(fragment.viewModel.lastId) && fragment.viewModel.hasMore) {
                    // Paging calls refreshList(false), gated by lastId and hasMore.
                    fragment.viewModel.refreshList(false)
                }
            }
            7 -> {
                val fragment = target as UserCenterPostsFragment
                if (!TextUtils.isEmpty(fragment.postsViewModel.discoverAfter) &&
                    fragment.postsViewModel.hasMoreDiscover) {
                    val after = fragment.postsViewModel.discoverAfter
                    val viewModel = fragment.postsViewModel
                    val userId = fragment.userId
                    // userId!! throws if the fragment has no user id when paging begins.
                    viewModel.loadDiscoverList(false, userId!!, after)
                }
            }
            8 -> {
                val fragment = target as UserCenterRepliesFragment
                if (!TextUtils.isEmpty(fragment.repliesViewModel.repliesAfter) &&
                    fragment.repliesViewModel.hasMoreReplies) {
                    val after = fragment.repliesViewModel.repliesAfter
                    val viewModel = fragment.repliesViewModel
                    val userId = fragment.userId
                    // This mirrors type 7 for replies, with the same non-null requirement on
                    // userId.
                    viewModel.loadReplies(false, userId!!, after)
                }
            }
            11 -> (target as XfcManagementListFactory).invoke()
            12 -> {
                val activity = target as XfcActRecordListActivity
                // Only hasMore gates this branch. The fetch runs as a coroutine launched on the
                // view model with the activity's xfcId.
                if (activity.viewModel.hasMore) {
                    val viewModel = activity.viewModel
                    val xfcId = activity.xfcId
                    viewModel.launch { LoadXfcSuspend(viewModel, xfcId)() }
                }
            }
            13 -> {
                val activity = target as XfcManagementDetailActivity
                if (activity.getViewModel().hasMore) {
                    // Details are fetched with false, gated only by the view model's hasMore.
                    activity.fetchDetails(false)
                }
            }
            16 -> (target as PhotoWallChildActionHandler).invoke()
            20 -> {
                val fragment = target as SearchResultForumsFragment
                if (fragment.searchViewModel.isTrendingLoaded) {
                    // trendingPage is increased before it is read. With page 1 loaded, the request
                    // asks for page 2 at the view model's pageSize.
                    fragment.searchViewModel.trendingPage++
                    val viewModel = fragment.searchViewModel
                    val pageSize = viewModel.pageSize
                    val page = viewModel.trendingPage
                    if (viewModel.isTrendingLoaded) {
                        viewModel.launch { viewModel.SearchForums(pageSize, page) }
                    }
                }
            }
            21 -> {
                val fragment = target as SearchResultPostsFragment
                if (!TextUtils.isEmpty(fragment.viewModel.historyAfterId) && fragment.viewModel.hasMoreHistory) {
                    // Posts search pages through the history cursor, historyAfterId and
                    // hasMoreHistory, by calling loadPreviousPage.
                    ThreadListViewModel.loadPreviousPage(fragment.viewModel)
                }
            }
            22 -> {
                val fragment = target as SearchResultTopicsFragment
                // Topic search uses sortKey as its cursor and canLoadMore as its flag, and passes
                // both the cursor and pageSize to the continuation.
                if (!TextUtils.isEmpty(fragment.viewModel.sortKey) && fragment.viewModel.canLoadMore) {
                    val viewModel = fragment.viewModel
                    val pageSize = viewModel.pageSize
                    val afterId = viewModel.sortKey
                    if (viewModel.canLoadMore) {
                        viewModel.launch { SearchTopicsContinuation(viewModel, pageSize, afterId) }
                    }
                }
            }
            else -> {
                val fragment = target as SearchResultUserFragment
                if (fragment.viewModel.canRefresh) {
                    // This follows the same pattern as type 20, gated by canRefresh. historyPage
                    // is increased first, so after page 1 the request asks for page 2.
                    fragment.viewModel.historyPage++
                    val viewModel = fragment.viewModel
                    val pageSize = viewModel.pageSize
                    val page = viewModel.historyPage
                    if (viewModel.canRefresh) {
                        viewModel.launch { SearchUsersSuspend(viewModel, pageSize, page)() }
                    }
                }
            }
        }
    }

    /**
     * Type 14 reloads the event's applicants, type 18 reloads the photo wall tabs, and any other
     * type hands the refresh to UserRecruitCenterActivity.
     */
    override fun onRefresh() {
        when (type) {
            14 -> {
                val activity = target as EventApplyUsersActivity
                // An aid of 0 skips the reload.
                if (activity.aid != 0L) {
                    val viewModel = activity.viewModel
                    val aid = activity.aid
                    viewModel.loadEventUsers(aid)
                }
            }
            18 -> {
                val fragment = target as PhotoWallFragment
                val viewModel = fragment.photoWallViewModel
                // The photo wall reload runs as a coroutine launched on the fragment's view model.
                viewModel.launch { LoadPhotoWallTabBlock(viewModel).invoke() }
            }
            else -> UserRecruitCenterActivity.onRefreshRequested(target as UserRecruitCenterActivity)
        }
    }
}
