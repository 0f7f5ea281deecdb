/*
 * Routes list clicks, load-more, pull-to-refresh, tab setup, image-picker results, activity
 * results and task successes from many screens into one class. Each callback method switches on
 * the integer kind, casts target to the screen type that kind expects, and calls that screen's
 * adapter or view model, so the kind and target given at construction must agree or the cast
 * throws ClassCastException. A kind number only has meaning within one method, and every when has
 * an else branch that takes all unlisted kinds for one fallback screen. onActivityResult and
 * onSuccess ignore kind entirely. Paging branches usually check a cursor and hasMore before asking
 * for the next page, and some then log a page-number event.
 */
package com.mi.global.bbslib.commonbiz.view

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultCallback
import imagecompress.ImagePicker
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.listener.OnItemClickListener
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mi.global.bbs.homepage.createTrackParams
import com.mi.global.bbslib.commonbiz.model.AboutSettingsModel
import com.mi.global.bbslib.commonbiz.model.HelpTabListModel
import com.mi.global.bbslib.commonbiz.model.HobbyListModel
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.viewmodel.ChatHistoryLoadCoroutine
import com.mi.global.bbslib.commonbiz.model.RecFourmModel
import com.mi.global.bbslib.commonbiz.model.RecUserModel
import com.mi.global.bbslib.commonbiz.utils.addSpmInfo
import com.mi.global.bbslib.commonbiz.utils.appUpdateManager
import com.mi.global.bbslib.commonbiz.utils.CommonUtils.clearExifInfo
import com.mi.global.bbslib.commonbiz.utils.trackEvent
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.commonui.skin.TabManager
import com.mi.global.bbslib.discover.ui.FollowingFragment
import com.mi.global.bbslib.discover.ui.MIUIActivity
import com.mi.global.bbslib.discover.ui.MiuiFragment
import com.mi.global.bbslib.discover.ui.NewDiscoverFragment
import com.mi.global.bbslib.discover.ui.SquareFragment
import com.mi.global.bbslib.forum.ui.ForumDetailViewPagerFragment
import com.mi.global.bbslib.forum.ui.HomeForumFragment
import com.mi.global.bbslib.forum.ui.MyForumFragment
import com.mi.global.bbslib.headlines.ui.HeadLineMoreActivity
import com.mi.global.bbslib.headlines.ui.HeadlinesFragment
import com.mi.global.bbslib.headlines.ui.HelpChildFragment
import com.mi.global.bbslib.headlines.ui.HelpFragment
import com.mi.global.bbslib.headlines.ui.ProposalListFragment
import com.mi.global.bbslib.headlines.ui.TopicFragment
import com.mi.global.bbslib.me.ui.AboutActivity
import com.mi.global.bbslib.me.ui.AvatarSquareFrameFragment
import com.mi.global.bbslib.me.ui.ChangeBackgroundActivity
import com.mi.global.bbslib.me.ui.EditAvatarActivity
import com.mi.global.bbslib.me.ui.EditNickPendantActivity
import com.mi.global.bbslib.me.ui.EditProfileActivity
import com.mi.global.bbslib.me.ui.FeedbackActivity
import com.mi.global.bbslib.me.ui.FollowerAndFollowingActivity
import com.mi.global.bbslib.me.ui.HobbyActivity
import com.mi.global.bbslib.me.ui.InterestedActivity
import com.mi.global.bbslib.me.ui.MyBlockListActivity
import com.mi.global.bbslib.me.ui.UpdateCheckCallback
import java.io.File
import analytics.EventParams as TrackParams
import com.mi.global.bbslib.commonbiz.utils.LogUtil

// Shared callback object; kind selects which screen's handler runs and target is that screen (or its data).
class ViewEventHandler(val target: Any, val kind: Int) : OnItemClickListener, OnLoadMoreListener,
    TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback<String?>, OnSuccessListener<Any?>,
    com.scwang.smart.refresh.layout.listener.OnRefreshListener, ImagePicker.Callback {

    /**
     * This runs for any kind, so target must be a ProposalListFragment whenever this handler is
     * registered for activity results. The cast happens before the string check, so even a null
     * result with another target throws.
     */
    override fun onActivityResult(result: String?) {
        val fragment = target as ProposalListFragment
        // Only the exact string "proposal.info.updated" triggers a reload, and null or any other
        // result is ignored. Putting the literal first keeps the comparison null-safe.
        if ("proposal.info.updated" == result) {
            fragment.refreshData()
        }
    }

    /**
     * Kinds 20, 22 and 24 use only the first picked path, and every other kind is treated as the
     * feedback screen, which uploads all paths. A null or empty path list does nothing in any
     * branch.
     */
    override fun onImagesSelected(requestResult: ImagePicker.Result) {
        when (kind) {
            20 -> {
                val activity = target as ChangeBackgroundActivity
                // The picker data is cast unchecked to a nullable string list, so a null result is
                // tolerated, but elements of another type would only fail when one is read.
                val paths = requestResult.data as ArrayList<String>?
                if (paths != null && !paths.isEmpty()) {
                    val path = paths[0]
                    val viewModel = activity.viewModel
                    val file = File(path)
                    // The background branch passes the file to the view model without calling
                    // clearExifInfo, unlike the avatar, profile and feedback branches.
                    viewModel.updateBackgroundImage(file)
                }
            }
            22 -> {
                val activity = target as EditAvatarActivity
                val paths = requestResult.data as ArrayList<String>?
                if (paths != null && !paths.isEmpty()) {
                    val path = paths[0]
                    // clearExifInfo is given the path before the ImageModel is built, and the
                    // upload then reads from that same path.
                    clearExifInfo(path)
                    val file = File(path)
                    val viewModel = activity.uploadViewModel
                    val name = file.name
                    // Each upload holds one ImageModel, built from the path and file name with 0L
                    // and false as its other arguments. With picked paths ["/a/x.jpg",
                    // "/a/y.jpg"], only x.jpg is uploaded.
                    viewModel.uploadImages(listOf(ImageModel(path, name, 0L, false)))
                }
            }
            24 -> {
                val activity = target as EditProfileActivity
                val paths = requestResult.data as ArrayList<String>?
                if (paths != null && !paths.isEmpty()) {
                    val path = paths[0]
                    clearExifInfo(path)
                    val file = File(path)
                    val viewModel = activity.uploadViewModel
                    val name = file.name
                    // These are the same steps as kind 22, but they go through
                    // EditProfileActivity's uploadViewModel.
                    viewModel.uploadImages(listOf(ImageModel(path, name, 0L, false)))
                }
            }
            else -> {
                val activity = target as FeedbackActivity
                val paths = requestResult.data as ArrayList<String>?
                if (paths != null && !paths.isEmpty()) {
                    // Each picked path gets clearExifInfo and becomes one ImageModel, and the
                    // whole list is sent in a single uploadImages call. For three paths, that call
                    // carries three models in pick order.
                    val list = ArrayList<ImageModel>()
                    val successPaths = requestResult.data as ArrayList<String>
                    for (path in successPaths) {
                        clearExifInfo(path)
                        val name = File(path).name
                        list.add(ImageModel(path, name, 0L, false))
                    }
                    activity.uploadViewModel.uploadImages(list)
                }
            }
        }
    }

    /**
     * TabLayoutMediator calls this once per tab position, and the position indexes into the title
     * source. That source must therefore have at least as many entries as the pager has pages.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            7 -> {
                // For kind 7 the target is the title array itself rather than a screen, and the
                // last argument is true only for the first tab.
                val tabTitles = target as Array<String>
                val title = tabTitles[position]
                TabManager.initTab(tab, title, position == 0)
            }
            9 -> {
                val fragment = target as HomeForumFragment
                // Here the flag is true for position 1 rather than 0, so the home forum tabs mark
                // the second tab.
                TabManager.initTab(tab, fragment.tabTitles[position], position == 1)
            }
            else -> {
                val fragment = target as HelpFragment
                // This is the fallback for every other kind. Each tabList element must be a
                // HelpTabListModel.Data.ListBean, and this overload also supplies the custom tab
                // layout and its title view id.
                val name = (fragment.tabList[position] as HelpTabListModel.Data.ListBean).name
                TabManager.initTab(tab, R.layout.tab_layout_item, R.id.tvTabTitle, name, position == 0)
            }
        }
    }

    /**
     * Positions come from the click listener and index straight into the screen's adapter data, so
     * they are taken to be within the list.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                val fragment = target as RecForumDialogFragment
                val item = fragment.forumAdapter.data[position] as RecFourmModel.Item
                // Only items with itemType 0 toggle, and other item types ignore clicks. The
                // toggle treats null as unchecked: null or false becomes true, and true becomes
                // false.
                if (item.itemType == 0) {
                    item.isChecked = item.isChecked != true
                    // notifyItemChanged redraws only this row, and updateSelectedState lets the
                    // dialog refresh whatever depends on the current selection.
                    fragment.forumAdapter.notifyItemChanged(position)
                    fragment.updateSelectedState()
                }
            }
            1 -> {
                val fragment = target as RecUserDialogFragment
                val item = fragment.userAdapter.data[position] as RecUserModel.Item
                // The same toggle rule as kind 0 applies here, to the recommended-user dialog.
                if (item.itemType == 0) {
                    item.isChecked = item.isChecked != true
                    fragment.userAdapter.notifyItemChanged(position)
                    fragment.updateSelectedState()
                }
            }
            18 -> {
                val activity = target as AboutActivity
                // The clicked row is identified by comparing its title with localized string
                // resources. A title that matches none of the three does nothing, and rows that
                // are not AboutSettingsModel are skipped.
                val settings = adapter.data[position]
                if (settings is AboutSettingsModel) {
                    val title = settings.title
                    if (title == activity.getString(R.string.str_check_updates)) {
                        // One UpdateCheckCallback instance receives either the AppUpdateInfo on
                        // success or the exception on failure, so it must accept both argument
                        // kinds.
                        val onUpdateChecked = UpdateCheckCallback(activity, 1)
                        val appUpdateInfo = appUpdateManager.appUpdateInfo
                        appUpdateInfo.addOnSuccessListener { info -> onUpdateChecked(info) }
                        appUpdateInfo.addOnFailureListener { e -> onUpdateChecked(e) }
                    } else if (title == activity.getString(R.string.str_contact_us)) {
                        val currentPage = activity.currentPage
                        val sourceLocationPage = activity.sourceLocationPage
                        // The sequence is fixed per row, 1 for contact-us and 2 for rate-us, and
                        // it is reported both in the spm info and as the sequence field.
                        val sequence = 0 + 1
                        val params: TrackParams = createTrackParams("page_type", currentPage, "source_location",
                            sourceLocationPage)
                        params.put("", "open_page")
                        params.put("contact", "module_name")
                        params.put("email", "button_name")
                        params.addSpmInfo("1222.25.contact.1.34882", sequence.toString())
                        params.put(sequence, "sequence")
                        // The click event is sent before the mail intent starts, so it is recorded
                        // even if no app can handle the intent.
                        trackEvent("click", params.build())
                        activity.getString(R.string.str_contact_us)
                        try {
                            // ACTION_SENDTO with a mailto: URI limits matching apps to email
                            // clients. If none is installed, startActivity throws, and the catch
                            // only logs the message, so the user sees nothing.
                            val intent = Intent("android.intent.action.SENDTO")
                            intent.data = Uri.parse("mailto:")
                            intent.putExtra("android.intent.extra.EMAIL", arrayOf("contact@app.example"))
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                            LogUtil.d("AppUtil", "msg:" + e.message)
                        }
                    } else if (title == activity.getString(R.string.str_rate_store)) {
                        val currentPage = activity.currentPage
                        val sourceLocationPage = activity.sourceLocationPage
                        val sequence = 1 + 1
                        val params: TrackParams = createTrackParams("page_type", currentPage, "source_location",
                            sourceLocationPage)
                        params.put("", "open_page")
                        params.put("contact", "module_name")
                        params.put("rateus", "button_name")
                        params.addSpmInfo("1222.25.contact.1.34882", sequence.toString())
                        params.put(sequence, "sequence")
                        trackEvent("click", params.build())
                        // The rate-us click is tracked with the same fields as contact-us,
                        // differing only in button name and sequence, and then the activity opens
                        // Google Play.
                        activity.toGooglePlay()
                    }
                }
            }
            27 -> {
                val activity = target as HobbyActivity
                // hasChanged is set before the limit check, so even a rejected tap marks the hobby
                // list as changed.
                activity.hobbyViewModel.hasChanged = true
                val item = activity.hobbyAdapter.data[position] as HobbyListModel.HobbyItem
                val selected = activity.hobbyAdapter.getSelectedItems()
                val checked = item.isChecked ?: false
                // At most 10 hobbies can be selected. With 10 selected, tapping an unchecked item
                // shows a toast and changes nothing, while tapping a checked one still unchecks it
                // and brings the count to 9.
                if (selected.size >= 10 && !checked) {
                    activity.toast(R.string.str_select_hobby_limit)
                } else {
                    item.isChecked = !checked
                    activity.hobbyAdapter.notifyItemChanged(position)
                }
            }
            else -> {
                // Every kind not listed above is handled as the interests screen, where a tap
                // expands or collapses the group at that position.
                val activity = target as InterestedActivity
                activity.interestAdapter.expandOrCollapse(position)
            }
        }
    }

    /**
     * Kind 21: pulling down the chat loads its next (older) history page.
     */
    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // Only kind 21 reacts, so a refresh for any other kind is silently ignored.
        when (kind) {
            21 -> {
                val viewModel = (target as com.mi.global.bbslib.me.ui.ChattingActivity).viewModel
                // The history load runs as a coroutine launched through the chat view model, so
                // onRefresh returns at once and the results arrive asynchronously.
                viewModel.launch { viewModel.ChatHistoryLoadCoroutine() }
            }
        }
    }

    /**
     * Each branch asks for the next page only when the screen reports more data, and most also
     * need a non-empty cursor. TextUtils.isEmpty treats null and "" the same way.
     */
    override fun onLoadMore() {
        when (kind) {
            2 -> {
                val fragment = target as FollowingFragment
                if (!TextUtils.isEmpty(fragment.followingViewModel.after) && fragment.followingViewModel.hasMore) {
                    // The page number is increased before tracking, so the first load-more from
                    // page 1 is reported as page 2. The load itself uses the view model's current
                    // feed type and cursor.
                    fragment.pageNumber++
                    val params = TrackParams(25)
                    params.put(fragment.pageNumber, "page_number")
                    trackEvent("ContinueViewFollow", params.build())
                    val viewModel = fragment.followingViewModel
                    viewModel.loadData(viewModel.feedType, viewModel.after, false)
                }
            }
            3 -> {
                val activity = target as MIUIActivity
                if (!TextUtils.isEmpty(activity.viewModel.afterCursor) && activity.viewModel.hasMore) {
                    // Unlike kind 4, this branch only loads, with no page counter and no tracking
                    // event.
                    activity.viewModel.loadDiscover(false)
                }
            }
            4 -> {
                val fragment = target as MiuiFragment
                if (!TextUtils.isEmpty(fragment.homeViewModel.afterCursor) && fragment.homeViewModel.hasMore) {
                    fragment.homeViewModel.loadDiscover(false)
                    // Here the load is requested before the counter is increased, but the event
                    // still reports the new value.
                    fragment.page++
                    val params = TrackParams(25)
                    params.put(fragment.page, "page_number")
                    trackEvent("ContinueViewMiui", params.build())
                }
            }
            5 -> {
                val fragment = target as NewDiscoverFragment
                // Only hasMore is checked, so loadNextPage must keep track of its own cursor.
                if (fragment.discoverViewModel.hasMore) {
                    fragment.discoverViewModel.loadNextPage()
                }
            }
            6 -> {
                val fragment = target as SquareFragment
                if (!TextUtils.isEmpty(fragment.squareViewModel.cursor) && fragment.squareViewModel.hasMore) {
                    // The square screen loads its next page through a static helper on
                    // SquareFragment, passing false.
                    SquareFragment.refreshSquare(fragment, false)
                }
            }
            8 -> {
                val fragment = target as ForumDetailViewPagerFragment
                if (fragment.hasMore) {
                    // This branch reads hasMore and after from the fragment itself rather than
                    // from a view model.
                    fragment.loadData(fragment.after, false, false)
                }
            }
            10 -> {
                val fragment = target as MyForumFragment
                if (!TextUtils.isEmpty(fragment.myForumViewModel.after) && fragment.myForumViewModel.hasMore) {
                    fragment.myForumViewModel.loadData()
                }
            }
            11 -> {
                val activity = target as HeadLineMoreActivity
                if (!TextUtils.isEmpty(activity.headlineViewModel.after) && activity.headlineViewModel.hasMore) {
                    activity.headlineViewModel.loadData(false, activity.headlineViewModel.after, 2)
                }
            }
            12 -> {
                val fragment = target as HeadlinesFragment
                if (!TextUtils.isEmpty(fragment.headlinesViewModel.after) && fragment.headlinesViewModel.hasMore) {
                    val after = fragment.headlinesViewModel.after
                    val isRecommend = fragment.headlinesViewModel.isRecommend
                    fragment.headlinesViewModel.loadMore(after, isRecommend)
                    fragment.pageNumber++
                    val params = TrackParams(25)
                    params.put(fragment.pageNumber, "page_number")
                    trackEvent("ContinueViewHeadines", params.build())
                }
            }
            13 -> {
                val fragment = target as HelpChildFragment
                if (!TextUtils.isEmpty(fragment.helpViewModel.after) && fragment.helpViewModel.hasMore) {
                    val after = fragment.helpViewModel.after
                    // typeId and subTypeId are copied from the fragment into the view model before
                    // loading. The request then reads viewModel.typeId, so it carries this
                    // fragment's current filter.
                    fragment.helpViewModel.typeId = fragment.typeId
                    fragment.helpViewModel.subTypeId = fragment.subTypeId
                    val viewModel = fragment.helpViewModel
                    val filterFlag = fragment.filterFlag
                    viewModel.loadData(after, viewModel.typeId, viewModel.sortType, false, filterFlag)
                    fragment.pageNumber++
                    val params = TrackParams(25)
                    params.put(fragment.pageNumber, "page_number")
                    trackEvent("ContinueViewRequest", params.build())
                }
            }
            17 -> {
                val fragment = target as TopicFragment
                if (!TextUtils.isEmpty(fragment.topicViewModel.after) && fragment.topicViewModel.hasMore) {
                    val after = fragment.topicViewModel.after
                    // The topic request passes false with the cursor, and then the page counter
                    // and the ContinueViewTopic event follow, as in the headlines branch.
                    fragment.topicViewModel.loadTopics(false, after)
                    fragment.pageNumber++
                    val params = TrackParams(25)
                    params.put(fragment.pageNumber, "page_number")
                    trackEvent("ContinueViewTopic", params.build())
                }
            }
            19 -> {
                val fragment = target as AvatarSquareFrameFragment
                if (fragment.viewModel.hasMore) {
                    // Pendant frames have no cursor check, so refreshPendants(false) must continue
                    // from the view model's own position.
                    fragment.viewModel.refreshPendants(false)
                }
            }
            23 -> {
                val activity = target as EditNickPendantActivity
                if (activity.viewModel.hasMore) {
                    // The same refresh method is called here, guarded only by hasMore.
                    activity.viewModel.refresh()
                }
            }
            26 -> {
                val activity = target as FollowerAndFollowingActivity
                // hasMore already requires a next cursor; the view model keeps its paging position.
                if (activity.followViewModel.hasMore) {
                    activity.followViewModel.loadMore(activity.userId, activity.fromType)
                }
            }
            else -> {
                val activity = target as MyBlockListActivity
                if (activity.viewModel.hasMore) {
                    // This is the fallback for all other kinds: the block list loads its next page
                    // with getBlockedList(false) when hasMore is true.
                    activity.viewModel.getBlockedList(false)
                }
            }
        }
    }

    /**
     * This ignores kind, so target must be a one-argument function, and each success result is
     * passed to it unchanged. Because of type erasure, the cast does not check the function's
     * parameter and return types, so only a target that is not a function fails here.
     */
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Unit).invoke(result)
    }
}
