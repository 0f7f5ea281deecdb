/*
 * Dispatches many small callbacks through a single class: each ActionHandler binds a target object
 * to a numeric case id and runs that case's code when invoked with two arguments. Most cases fill
 * in an accessibility node for a checkable view from the target's current selection state. Others
 * record a selected post or item on a screen and start a view-model request, open a menu dialog
 * with its callbacks, or route a delete or report outcome. One case checks that a flow emission
 * comes from the collecting coroutine.
 */
package forum.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import ak.ActivityCallback
import com.mi.global.bbs.BBSMainActivity
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbs.view.BottomNavBarItem
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.model.AppSettingsModel
import com.mi.global.bbslib.commonbiz.model.BlockUserListModel
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.GrowthTaskModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.InterestModel
import com.mi.global.bbslib.commonbiz.model.InterestedItemNode
import com.mi.global.bbslib.commonbiz.model.JoinXfcFormListModel
import com.mi.global.bbslib.commonbiz.model.NotifyListModel
import com.mi.global.bbslib.commonbiz.model.Topic
import com.mi.global.bbslib.commonbiz.ui.CommonActionCallback
import com.mi.global.bbslib.commonbiz.utils.AppSettings
import com.mi.global.bbslib.commonbiz.utils.NotificationUtils
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.view.RecForumDialogFragment
import com.mi.global.bbslib.commonbiz.view.RecUserDialogFragment
import com.mi.global.bbslib.commonbiz.viewmodel.BlockActionTask
import com.mi.global.bbslib.commonbiz.viewmodel.PostActionViewModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.discover.ui.FollowingFragment
import com.mi.global.bbslib.discover.ui.MiuiFragment
import com.mi.global.bbslib.forum.ui.XfcActDetailActivity
import com.mi.global.bbslib.headlines.ui.HeadLineMoreActivity
import com.mi.global.bbslib.headlines.ui.HeadLineMoreCallback
import com.mi.global.bbslib.headlines.ui.HeadlinesActionFunction
import com.mi.global.bbslib.headlines.ui.SignActivity
import com.mi.global.bbslib.me.ui.InterestedActivity
import com.mi.global.bbslib.me.ui.MyBlockListActivity
import com.mi.global.bbslib.me.ui.MyFavoritesActivity
import com.mi.global.bbslib.me.ui.MyPostListActivity
import com.mi.global.bbslib.me.ui.NotifyItemClickHandler
import com.mi.global.bbslib.me.ui.PushNotificationActivity
import com.mi.global.bbslib.me.ui.PushNotificationItemCallback
import com.mi.global.bbslib.me.ui.UserCenterPostsFragment
import com.mi.global.bbslib.me.view.ContentReasonCallback
import com.mi.global.bbslib.me.view.MeBannerView
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.ui.search.SearchResultForumsFragment
import com.mi.global.bbslib.postdetail.view.ImageryAwardsSwitchView
import com.mi.global.bbslib.postdetail.view.MoreDialog
import com.mi.global.bbslib.postdetail.view.ShareDialog
import com.mi.global.bbslib.selector.adapter.ImageGridAdapter
import com.mi.global.bbslib.selector.ui.ImageFolderListFragment
import de.ColorDotBinding
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as ItemInfoHolder
import app.databinding.FormEditBinding
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import org.json.JSONObject

/**
 * A two-argument function whose behaviour is fixed at construction by caseId, so one class can
 * serve as many different listeners; target is cast to the type each case expects.
 */
class ActionHandler(val target: Any, val caseId: Int) : Function2<Any, Any?, Any> {

    /**
     * Selects a branch by caseId and casts target, p0 and p1 to that branch's types; a mismatch
     * throws ClassCastException. Most branches return Unit, case 2 returns whatever onTabSelected
     * returns, case 28 returns an Int, and any id not listed falls to the final branch, which
     * expects an AppSettingsModel.
     */
    override fun invoke(p0: Any, p1: Any?): Any {
        return when (caseId) {
            0 -> {
                val temp = target as JoinXfcFormListModel.FormData.Option
                val view = p0 as View
                val holder = p1 as ItemInfoHolder
                // prepareCheckable is called first so the node is set up as checkable before the
                // checked state is written on the next line; the same pairing recurs in the other
                // accessibility cases.
                HomepageHelpers.prepareCheckable(view, "<unused var>", holder, "info", true)
                holder.setChecked(temp.isSelect)
                Unit
            }

            1 -> {
                val temp = target as ColorDotBinding
                val view = p0 as View
                val holder = p1 as ItemInfoHolder
                HomepageHelpers.prepareCheckable(view, "<unused var>", holder, "info", true)
                // The node is given the opposite of the checkbox's current isChecked, so a box
                // that is checked now is announced as unchecked.
                holder.setChecked(!(temp.contentView as CheckBox).isChecked)
                Unit
            }

            2 -> {
                val temp = target as BBSMainActivity
                val index = p0 as Int
                val item = p1 as BottomNavBarItem
                // The only branch that returns the callee's result instead of Unit.
                BBSMainActivity.onTabSelected(temp, index, item)
            }

            3 -> {
                val temp = target as InterestModel
                val view = p0 as View
                val holder = p1 as ItemInfoHolder
                HomepageHelpers.prepareCheckable(view, "<unused var>", holder, "info", true)
                holder.setChecked(temp.isSelected)
                Unit
            }

            4 -> {
                val temp = target as RecForumDialogFragment
                val view = p0 as View
                val holder = p1 as ItemInfoHolder
                HomepageHelpers.prepareCheckable(view, "<unused var>", holder, "info", true)
                // The node's checked state and label describe the dialog's "follow all" control,
                // not a single row.
                holder.setChecked(temp.allChecked)
                holder.setText(temp.getString(StringResourceIds.str_following_all))
                Unit
            }

            5 -> {
                val temp = target as RecUserDialogFragment
                val view = p0 as View
                val holder = p1 as ItemInfoHolder
                HomepageHelpers.prepareCheckable(view, "<unused var>", holder, "info", true)
                holder.setChecked(temp.allSelected)
                holder.setText(temp.getString(StringResourceIds.str_following_all))
                Unit
            }

            6 -> {
                val temp = target as FollowingFragment
                val data = p0 as DiscoverListModel.Data.Record
                // The record's aid is stored on the fragment before editContent is called, so the
                // selected id is already set when the request starts; cases 7, 14, 15 and 17
                // follow the same order.
                temp.lastRequestId = data.aid
                temp.followViewModel.editContent(data.aid, UserCache.getCsrfToken())
                Unit
            }

            7 -> {
                val temp = target as MiuiFragment
                val data = p0 as DiscoverListModel.Data.Record
                temp.selectedId = data.aid
                temp.actionViewModel.editContent(data.aid, UserCache.getCsrfToken())
                Unit
            }

            8 -> {
                val temp = target as XfcActDetailActivity
                val obj = p0 as JSONObject
                @Suppress("UNCHECKED_CAST")
                val editor = p1 as List<Nothing>
                // getString throws JSONException when the object has no "text" key; surrounding
                // whitespace is trimmed before use.
                val text = obj.getString("text").trim()
                val activityViewModel = temp.activityViewModel
                activityViewModel.afterCursor = text
                val items = activityViewModel.items
                // The list is cleared and then filled from p1, so the view model holds exactly the
                // supplied items and nothing from earlier calls.
                items.clear()
                items.addAll(editor)
                val tv: TextView = temp.activityBinding.itemBinding.fourthView as CommonTextView
                var hintText = text
                // Falls back to the default prompt when the trimmed text is empty, so input of "
                // " shows the str_on_your_mind hint instead of a blank one.
                if (text.isEmpty()) {
                    hintText = temp.resources.getString(StringResourceIds.str_on_your_mind)
                }
                tv.hint = hintText
                Unit
            }

            9 -> {
                val temp = target as HeadLineMoreActivity
                val data1 = p0 as HeadlinesModel.Data.Thread
                // The thread is stored on the activity before the dialog is built, so the
                // callbacks created below see the same thread.
                temp.thread = data1
                // region is null when it equals the default region. For example, a thread with
                // region "FR" and a different default keeps "FR"; a thread whose region matches
                // the default gets null here.
                val region = data1.region_info?.region.takeIf { it != AppSettings.defaultRegion }
                val region_info = data1.region_info
                // The region is lowercased with Locale.ROOT and dropped when it is blank or equal
                // to the default; otherwise it is mapped to a display name, so "FR" becomes
                // getCountryName("fr").
                val country = region_info?.region
                    ?.lowercase(Locale.ROOT)
                    ?.takeIf { it.isNotBlank() && AppSettings.defaultRegion != it }
                    ?.let(AppSettings::getCountryName)
                val moreDialog = MoreDialog(
                    temp.getCurrentPage(),
                    temp.getSourceLocationPage()
                )
                moreDialog.startTime = data1.aid
                moreDialog.parseData(data1)
                // The second argument is true when region is null or blank, which includes every
                // thread whose region equals the default.
                moreDialog.updateMenu(data1.announce_type, region.isNullOrBlank())
                // All callbacks are attached before show, so the dialog holds them from the moment
                // it appears; each wrapper carries the activity and the thread it acts on.
                moreDialog.onLoginCallback = UiAction(8, temp, data1)
                moreDialog.onSuccessCallback = HeadlinesActionFunction(country, region, temp, data1, 0)
                moreDialog.onShareCallback = DownloadListenerImpl(4, data1, temp)
                moreDialog.onReportCallback = ActivityCallback(temp, 3)
                moreDialog.onHideClick = HeadLineMoreCallback(temp, 3)
                moreDialog.onEditClick = HeadLineMoreCallback(temp, 4)
                moreDialog.onStampClick = HeadLineMoreCallback(temp, 5)
                moreDialog.show(temp.supportFragmentManager, "moreDialog")
                Unit
            }

            10 -> {
                val temp = target as SignActivity
                val data1 = p0 as View
                val data2 = p1 as ItemInfoHolder
                HomepageHelpers.prepareCheckable(data1, "<unused var>", data2, "info", true)
                // Checked only when signStatus is exactly 1; any other value reads as unchecked.
                data2.setChecked(temp.getViewModel().signStatus == 1)
                Unit
            }

            11 -> {
                val temp = target as FormEditBinding
                val data1 = p0 as View
                val data2 = p1 as ItemInfoHolder
                HomepageHelpers.prepareCheckable(data1, "<unused var>", data2, "info", true)
                // The checked state and label both come from the first checkbox and text in the
                // form binding.
                data2.setChecked(temp.checkBoxFirst.isChecked)
                data2.setText(temp.textFirst.text.toString())
                Unit
            }

            12 -> {
                val temp = target as InterestedActivity
                val data1 = p0 as InterestedItemNode
                // Sets interestsChanged to true whatever node is passed.
                temp.getViewModel().interestsChanged = true
                Unit
            }

            13 -> {
                val temp = target as MyBlockListActivity
                val data1 = p1 as BlockUserListModel.Data.UserItem
                val viewModel = temp.getViewModel()
                // Starts a block action for the row's user_id under the view model's loading
                // wrapper, then records that id as currentQuery on the activity.
                viewModel.launchWithLoading(BlockActionTask(viewModel, data1.user_id, null))
                temp.currentQuery = data1.user_id
                Unit
            }

            14 -> {
                val temp = target as MyFavoritesActivity
                val data1 = p0 as DiscoverListModel.Data.Record
                temp.selectedAid = data1.aid
                temp.getCommonViewModel().editContent(data1.aid, UserCache.getCsrfToken())
                Unit
            }

            15 -> {
                val temp = target as MyPostListActivity
                val data1 = p0 as DiscoverListModel.Data.Record
                temp.selectedAid = data1.aid
                temp.getCommonViewModel().editContent(data1.aid, UserCache.getCsrfToken())
                Unit
            }

            16 -> {
                val temp = target as PushNotificationActivity
                val index = p0 as Int
                val item = p1 as NotifyListModel.Data.NotifyItem
                // The item and its index are stored before any dialog opens, so later callbacks
                // can read which row was acted on.
                temp.selectedItem = item
                temp.lastIndex = index
                // The status is flipped in its lowest bit: status 0 gives sub_type 1, status 1
                // gives 0, and status 2 gives 3.
                val sub_type = item.status xor 1
                // Logged-in users get the permission dialog with handler variant 0. Logged-out
                // users get it only for items whose type is "opx", with variant 1. Everyone else
                // is sent to login.
                if (AccountSessionManager.isLoggedIn()) {
                    NotificationUtils.showNotifyPermissionDialog(
                        item.status,
                        item.title,
                        temp,
                        NotifyItemClickHandler(temp, item, sub_type, 0),
                        PushNotificationItemCallback(temp, item, sub_type, 0)
                    )
                } else if (item.type == "opx") {
                    NotificationUtils.showNotifyPermissionDialog(
                        item.status,
                        item.title,
                        temp,
                        NotifyItemClickHandler(temp, item, sub_type, 1),
                        PushNotificationItemCallback(temp, item, sub_type, 1)
                    )
                } else {
                    // No dialog is shown here, and the item and index stored above stay set.
                    temp.toLogin()
                }
                Unit
            }

            17 -> {
                val temp = target as UserCenterPostsFragment
                val v = p0 as DiscoverListModel.Data.Record
                // The view model comes from a lazy holder and is cast to PostActionViewModel;
                // reading value creates it on first use.
                temp.selectedPostId = v.aid
                (temp.profileViewModelLazy.value as PostActionViewModel).editContent(v.aid, UserCache.getCsrfToken())
                Unit
            }

            18 -> {
                val bV: MeBannerView = target as MeBannerView
                val position = p0 as Boolean
                val text = p1 as String
                // Passes the boolean flag and the text unchanged to the static banner helper.
                MeBannerView.markBannerClicked(bV, position, text)
                Unit
            }

            19 -> {
                val data1 = target as GrowthTaskModel.Data.ListBean
                val view = p0 as View
                val info = p1 as ItemInfoHolder
                // The node is marked visible only while total exceeds finish: total 5 with finish
                // 3 is visible, and total 5 with finish 5 is not. The node is not made checkable
                // here.
                info.isVisibleToUser = data1.total > data1.finish
                Unit
            }

            20 -> {
                val it = target as ContentReasonCallback
                val sync = p0 as Boolean
                val reasonData = p1 as ContentReasonData
                // Forwards both arguments unchanged to the callback held as target; case 22 does
                // the same.
                it.invoke(sync, reasonData)
                Unit
            }

            21 -> {
                val temp = target as Topic
                val data1 = p0 as View
                val data2 = p1 as ItemInfoHolder
                HomepageHelpers.prepareCheckable(data1, "<unused var>", data2, "info", true)
                // is_top may be null, so comparing with true treats null as unchecked.
                data2.setChecked(temp.is_top == true)
                Unit
            }

            22 -> {
                val temp = target as ContentReasonCallback
                val prefs = p0 as Boolean
                val contentReasonData = p1 as ContentReasonData
                temp.invoke(prefs, contentReasonData)
                Unit
            }

            23 -> {
                val temp = target as SearchResultForumsFragment
                val data1 = p0 as ForumListModel.Data.ForumListItem.Board
                val currentTime = p1 as Int
                // The click runs only through mustLogin, wrapped in a callback that carries the
                // board, the integer argument and selector 8.
                temp.mustLogin(CommonActionCallback(temp, currentTime, data1, 8))
                Unit
            }

            24 -> {
                val temp = target as ImageryAwardsSwitchView
                val data1 = p0 as View
                val data2 = p1 as ItemInfoHolder
                // Node setup is delegated entirely to the view's own static helper.
                ImageryAwardsSwitchView.initAccessibilityInfo(temp, data1, data2)
                Unit
            }

            25 -> {
                val contentReasonData = target as ShareDialog
                val anim = p0 as Boolean
                val info = p1 as ContentReasonData?
                val manage = contentReasonData.canDelete
                val edit = contentReasonData.canManage
                // When the dialog is hosted by a post detail screen, the delete or offline
                // decision goes to that activity with the dialog's startTime, both permission
                // flags and the reason. All other hosts are handled locally below.
                val host = contentReasonData.getHostActivity()
                if (host is PostDetailActivity) {
                    host.deleteOrOfflineThread(
                        contentReasonData.startTime,
                        manage,
                        edit,
                        info,
                        androidx.room.coroutines.e(2, contentReasonData, anim)
                    )
                } else {
                    // reportDelete runs first for every non-detail host, before either callback is
                    // considered.
                    contentReasonData.reportDelete(anim)
                    // Dialogs shown under the "moreDialog" tag pass the result to onShareCallback,
                    // which may be null and is then skipped.
                    if ("moreDialog" == contentReasonData.dialogTag) {
                        contentReasonData.onShareCallback?.invoke(anim, info)
                    } else {
                        val fromLocation = contentReasonData.fromLocation
                        // Only these two source locations reach onDeleteClick; any other
                        // fromLocation does nothing after reportDelete.
                        if (fromLocation == "PostListAdapter" || fromLocation == "PostDetailListAdapter") {
                            contentReasonData.onDeleteClick.invoke(anim, info)
                        }
                    }
                }
                Unit
            }

            26 -> {
                val data1 = target as ImageGridAdapter
                val view = p0 as View
                val info = p1 as ItemInfoHolder
                // The node's text is taken from the adapter's context, so it follows that
                // context's locale.
                info.setText(data1.context.getString(StringResourceIds.str_des_take_photo))
                Unit
            }

            27 -> {
                val temp = target as ImageFolderListFragment
                val data1 = p0 as View
                val data2 = p1 as ItemInfoHolder
                // binding!! throws if the fragment's binding is null; the node text is copied from
                // the inner text view.
                data2.setText(((temp.binding!!.content as databinding.SelectorBinding).content as CommonTextView).text)
                Unit
            }

            28 -> {
                val temp = target as SafeCollector<*>
                val count = p0 as Int
                val element = p1 as CoroutineContext.Element
                // Each context element is compared with the element stored under the same key in
                // the collector's own context.
                val key = element.key
                val collectJob = temp.collectContext[key]
                // The Job needs a looser match than other elements, because emissions may come
                // from scoped coroutines nested under the collector's job.
                if (key === Job) {
                    val result = element as Job
                    val collectParent = collectJob as Job?
                    var current: Job? = result
                    var firstChild: Job? = null
                    // Walk up through scoped coroutines until a non-scoped job or the collector's job is reached
                    while (current != null) {
                        firstChild = current
                        if (current === collectParent || current !is ScopeCoroutine<*>) { // 检查嵌套
                            break
                        }
                        current = current.parent
                        // Clearing firstChild after each step means a walk that runs off the top
                        // of the hierarchy ends with null rather than the last job visited.
                        firstChild = null
                    }
                    // Emission is allowed only when the walk stopped at the collector's job, or
                    // when both are null. A non-scoped job anywhere else makes the two differ.
                    if (firstChild !== collectParent) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $firstChild, expected child of $collectParent.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A matching Job counts as one more element when the collector has a job; when
                    // both sides are null the count is unchanged.
                    if (collectParent != null) count + 1 else count
                } else {
                    // Any other element must be the identical instance: with count 2, a match
                    // returns 3 and a different instance returns Int.MIN_VALUE.
                    if (element !== collectJob) Int.MIN_VALUE else count + 1
                }
            }

            else -> {
                val temp = target as AppSettingsModel
                val view = p0 as View
                val holder = p1 as ItemInfoHolder
                HomepageHelpers.prepareCheckable(view, "<unused var>", holder, "info", true)
                // Reached for every caseId not matched above; the node's checked state mirrors
                // checkStatus.
                holder.setChecked(temp.checkStatus)
                Unit
            }
        }
    }
}
