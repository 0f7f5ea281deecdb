/*
 * Handles clicks for many different list rows and buttons with one View.OnClickListener, choosing
 * what to do from the integer kind. The target and payload are held as Any? and cast with
 * unchecked `as` in each branch, so whoever creates the listener must pair each kind with the
 * exact object types that branch expects. Most branches build a route from the adapter's current
 * page and navigate to a user, forum, notification or chat screen. Others copy chat text, show
 * badge details, update selection highlights, open links with analytics, or switch the app
 * language and reset cached state.
 */
package headlines.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.mi.global.bbslib.commonui.BadgeDetailDialog
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.ChatHistoryListModel
import com.mi.global.bbslib.commonbiz.model.FollowerAndFollowingModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.MIUIRecommendUserListModel
import com.mi.global.bbslib.commonbiz.model.MediaListModel
import com.mi.global.bbslib.commonbiz.model.NickPendantItem
import com.mi.global.bbslib.commonbiz.model.NotificationModel
import com.mi.global.bbslib.commonbiz.model.PrivateMessagesModel
import com.mi.global.bbslib.commonbiz.model.SignBadgeModel
import com.mi.global.bbslib.commonbiz.model.XfcSyncModel
import com.mi.global.bbslib.commonbiz.model.XfcUserInfo
import com.mi.global.bbslib.commonbiz.network.ApiServices
import com.mi.global.bbslib.commonbiz.network.ServiceFactory
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.AppSettings
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.ShopSdkUtil
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.view.banner.BannerItem
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.fcm.net.FcmApiServices
import com.mi.global.bbslib.fcm.net.FcmServiceFactory
import com.mi.global.bbslib.headlines.ui.PendantViewModelCreationExtras
import com.mi.global.bbslib.me.view.LoadingImageView
import com.mi.global.product.viewholder.EfficiencyMenuViewHolder
import com.tencent.mmkv.MMKV
import com.xiaomi.elementcell.bean.ElementInfo
import com.xiaomi.elementcell.bean.week.TransferInfo
import adapter.CollectedBadgeAdapter
import app.adapter.ChangeLanguageAdapter
import app.adapter.ChatAdapter
import app.adapter.CharacterTokenAdapter
import app.adapter.ColorDotAdapter
import app.adapter.ContainerHolder
import app.adapter.ItemHolder
import app.adapter.MediaListAdapter
import app.adapter.NickPendantAdapter
import app.adapter.NotificationAdapter
import app.adapter.PrivateMessagesAdapter
import app.adapter.XfcSyncAdapter
import app.adapter.XfcUserInfoAdapter
import app.adapter.FollowerAndFollowingArgs
import app.headlines.ui.StartupViewModel
import app.discover.list.RecommendedSubforumAdapter
import app.discover.list.ForumGridAdapter
import app.discover.list.DiscoverPostAdapter
import app.discover.list.RecommendUserAdapter
import app.talvozo.TrackEvents
import app.evranor.EvraNorItem
import feed.FeedSignal
import router.RouteNavigator
import text.TextConverter
import viewholder.SelectableItem

class HeadlinesClickListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Kinds 0 to 21 have their own branches; any other value falls to the final branch, which
        // casts target to RecommendUserAdapter.
        when (kind) {
            0 -> {
                val author = target as HeadlinesModel.Data.Thread.Author
                val adapter = payload as HeadlineListAdapter
                // Reads the logged-in user id from the default MMKV store, with "" when none is
                // stored.
                val userId = MMKV.defaultMMKV().decodeString("key_user_id", "")
                // An author with a null or empty id is ignored, so an empty stored id can never be
                // treated as a match.
                if (author.author_id.isNullOrEmpty()) {
                    return
                }
                // For another user's post the user center gets that author's userId; for the
                // viewer's own post it is opened without a userId extra.
                if (!(userId == author.author_id)) {
                    val sourceLocation = adapter.currentPage
                    HomepageHelpers.buildBooleanPostcard(sourceLocation, "currentPage", "/me/userCenter", "isFirstPage", false)
                        .withString(
                            "sourceLocation",
                            sourceLocation
                        ).withString("userId", author.author_id).navigation()
                } else {
                    val sourceLocation = adapter.currentPage
                    HomepageHelpers.buildBooleanPostcard(sourceLocation, "currentPage", "/me/userCenter", "isFirstPage", false)
                        .withString(
                            "sourceLocation",
                            sourceLocation
                        ).navigation()
                }
            }

            1 -> {
                // Kind 1 returns quietly when the menu has no clickInfo; the holder cast below
                // assumes the element was bound by an EfficiencyMenuViewHolder.
                val sourceElement = (target as EvraNorItem).menu.clickInfo ?: return
                val holder = sourceElement.viewHolder as EfficiencyMenuViewHolder
                // The click is tracked only when a view was passed, a callback is set and the
                // payload is a non-null TransferInfo; trackClick always receives 1 and null for
                // its last two arguments.
                if (v != null && sourceElement.callback != null) {
                    val transformWeek = payload as TransferInfo?
                    if (transformWeek != null) {
                        holder.trackClick(
                            v,
                            sourceElement.elementInfo as ElementInfo,
                            transformWeek,
                            1,
                            null
                        )
                    }
                }
            }

            2 -> {
                // Switches the app language, clears cached data and restarts from the splash page
                val startup = target as StartupViewModel
                val onLanguageChanged = payload as PendantViewModelCreationExtras
                // A cleared selection, or a selectedIndex outside the items (getOrNull gives
                // null), returns before the dismiss call below, so the dialog stays open.
                val selectedItem = startup.dialog().getSelectionState().let { itemsModel ->
                    if (itemsModel.cleared) {
                        null
                    } else {
                        itemsModel.items.getOrNull(itemsModel.selectedIndex) as SelectableItem?
                    }
                } ?: return
                val language = startup.language
                val newLanguage = selectedItem.code
                // Picking the language already in use skips all resetting, so for example "en" to
                // "en" only dismisses the dialog.
                if (language != newLanguage) {
                    val context = startup.context
                    // The new language is saved first, then cached values and pending network
                    // items are dropped, settings are refreshed, the shop region is switched, the
                    // splash page is opened and finally the callback gets the new code.
                    AppSettings.saveLanguage(context, newLanguage)
                    val mmkvWith = MMKV.defaultMMKV()
                    // The key list is built at each click, so the app config key is whatever
                    // UserCache returns at that moment.
                    val deleteSharedPreferences = arrayOf(
                        "pref_key_history_word",
                        UserCache.getAppConfigKey(),
                        "topicHistory",
                        "shop_switch_info",
                        "linkInfo",
                        "short_link",
                        "drag_dialog",
                        "imagery_submit_info",
                        "photo_wall_tab"
                    )
                    // All listed keys are removed from the default MMKV instance in a single call.
                    mmkvWith.removeValuesForKeys(deleteSharedPreferences)
                    val feedSignal = FeedSignal.dismissSignal()
                    feedSignal.postCleared()
                    // Pending items are cleared in both the main and the FCM Retrofit and service
                    // caches.
                    ServiceFactory.retrofitCache.clearPendingItems()
                    ApiServices.serviceCache.clearPendingItems()
                    FcmServiceFactory.retrofitCache.clearPendingItems()
                    FcmApiServices.serviceCache.clearPendingItems()
                    AppSettings.refresh(context)
                    ShopSdkUtil.switchRegion(startup.language)
                    RouteNavigator.getInstance().build("/headlines/splash").navigation()
                    onLanguageChanged.invoke(newLanguage)
                }
                // Reached both after a language change and when the same language was picked.
                startup.dialog().dismiss()
            }

            3 -> {
                val holder = target as ItemHolder
                val adapter = payload as CharacterTokenAdapter
                // A position of -1 means the holder is no longer bound to an adapter row, so the
                // click is dropped before the adapter listener sees it.
                val itemPosition = holder.bindingAdapterPosition.takeUnless { it == -1 } ?: return
                adapter.listener?.invoke(itemPosition)
            }

            4 -> {
                // The preview gets a single URL and its matching image view, and starts at index
                // 0.
                val urls = ArrayList<String>().apply { add(target as String) }
                val views = ArrayList<LoadingImageView>().apply { add(payload as LoadingImageView) }
                ArrayList<Any>()
                ImagePreviewHelper.showImagePreview(urls, views, 0, true)
            }

            5 -> {
                val adapter = target as ChatAdapter
                val msgItem = payload as ChatHistoryListModel.Data.MsgItem
                val activity = adapter.activity
                // The clipboard service is looked up once and stored on the adapter, so later
                // copies reuse it; the `!!` below assumes the lookup returned a manager.
                if (adapter.clipboardManager == null) {
                    adapter.clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                }
                // The message text is passed through TextConverter before being copied under the
                // "chatting_label" label.
                val clipData = ClipData.newPlainText("chatting_label", TextConverter.convert(msgItem.msg))
                adapter.clipboardManager!!.setPrimaryClip(clipData)
                // The popup is closed after copying, and the success toast appears only when the
                // activity is a CommonBaseActivity.
                adapter.popupWindow.dismiss()
                if (activity is CommonBaseActivity) {
                    activity.toast(StringResourceIds.str_copy_successful)
                }
            }

            6, 7 -> {
                // Kind 6 takes its context from a CollectedBadgeAdapter and kind 7 from a plain View. After
                // that, both show the same badge details.
                val resources = if (kind == 6) {
                    val adapter = target as CollectedBadgeAdapter
                    adapter.context to adapter.context.resources
                } else {
                    val view = target as View
                    view.context to view.resources
                }
                val badge = payload as SignBadgeModel.Data.SignBadge
                BadgeDetailDialog.show(
                    resources.first,
                    badge.name,
                    badge.image,
                    badge.description,
                    if (badge.expire_type == 0) {
                        resources.second.getString(StringResourceIds.str_permanent)
                    } else {
                        badge.expiration_time
                    }
                )
            }

            8 -> {
                val holder = target as ContainerHolder
                val adapter = payload as ColorDotAdapter
                val position = holder.bindingAdapterPosition
                // Clicks on an unbound holder or on a position outside the palette are ignored.
                if (position == -1 || position < 0 || position >= adapter.palette.size) {
                    return
                }
                // Example: with 2 selected and 5 clicked, selectedPosition becomes 5 and rows 2
                // and 5 are redrawn; with -1 (nothing selected) only row 5 is redrawn.
                val prevSelected = adapter.selectedPosition
                if (prevSelected != position) {
                    adapter.selectedPosition = position
                    if (prevSelected in 0 until adapter.palette.size) {
                        adapter.notifyItemChanged(prevSelected)
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }
                // The listener is called even when the already selected dot is clicked again.
                adapter.listener?.invoke(position)
            }

            9 -> {
                val item = target as FollowerAndFollowingModel.Data.Item
                val args = payload as FollowerAndFollowingArgs
                // The source location records which of the two lists the user was opened from.
                RouteNavigator.getInstance().build("/me/userCenter").withString("userId", item.user_id)
                    .withString("sourceLocation", if (args.isFollowerList) "follower" else "following")
                    .navigation()
            }

            10 -> {
                val code = target as String
                val adapter = payload as ChangeLanguageAdapter
                // Looks up the language name whose code matches the clicked item
                val language = if (!code.isEmpty()) {
                    var found: String? = null
                    var index = 0

                    // The first 32 rows of countryLanguageNames are scanned; column 2 is compared
                    // with the code and column 1 is taken as the name, and the first match wins.
                    val totalArrays = 32
                    while (index < totalArrays) {
                        val row = CommonUtils.countryLanguageNames[index]
                        if (code == row[2]) {
                            found = row[1]
                            break
                        }
                        index++
                    }
                    found
                } else {
                    null
                }
                // The activity is called only when a non-empty name was found.
                if (!TextUtils.isEmpty(language)) {
                    adapter.activity.languageItemClick(language!!)
                }
            }

            11 -> {
                val item = target as MediaListModel.MediaItem
                val adapter = payload as MediaListAdapter
                val link = item.link
                // A null or blank link does nothing: no event is tracked and no page opens.
                if (link != null && !link.isBlank()) {
                    val commonParams = TrackEvents
                    val activity = adapter.activity
                    val curPage = activity.getCurPage()
                    val sourcePage = activity.getSourcePage()
                    // The link itself is reported as the button name.
                    val buttonName = item.link ?: ""
                    // The sequence is 3; it goes to addTipParams as the string "3" and to params
                    // as a number.
                    val sequence = 1 + 2
                    val params = HomepageHelpers.createTrackParams("page_type", curPage, "source_location", sourcePage)
                    // As the other calls here show, add takes the value first and the key second.
                    params.add("", "open_page")
                    params.add("contact", "module_name")
                    params.add(buttonName, "button_name")
                    AnalyticsTracker.addTipParams(params, "1222.25.contact.1.34882", sequence.toString())
                    params.add(sequence, "sequence")
                    // The click event is sent before the link is opened.
                    AnalyticsTracker.trackEvent("click", params.build())
                    LinkManager.openLink(adapter.context, item.link, activity.getCurPage(), false)
                }
            }

            12 -> {
                val data = target as NotificationModel.Data
                val adapter = payload as NotificationAdapter
                // The notification type is passed to the list screen as a string.
                HomepageHelpers.buildBooleanPostcard(adapter.currentPage, "currentPage", "/me/notificationList", "isFirstPage", false)
                    .withString("sourceLocation", adapter.currentPage)
                    .withString("type", data.type.toString()).navigation()
            }

            13 -> {
                val conversation = target as PrivateMessagesModel.Data.Conversation
                val adapter = payload as PrivateMessagesAdapter
                // The chat screen gets the other user's id, name and avatar from the conversation
                // author.
                HomepageHelpers.buildBooleanPostcard(adapter.currentPage, "currentPage", "/me/chatting", "isFirstPage", false)
                    .withString("sourceLocation", adapter.currentPage)
                    .withString("chattingUID", conversation.author.user_id)
                    .withString("chattingName", conversation.author.user_name)
                    .withString("chattingAvatar", conversation.author.head_url).navigation()
            }

            14 -> {
                val nickPendantAdapter = target as NickPendantAdapter
                val itemData = payload as NickPendantItem
                // Nothing happens when the adapter has no onItemClick set.
                nickPendantAdapter.onItemClick?.invoke(itemData)
            }

            15 -> {
                val adapter = target as XfcUserInfoAdapter
                val info = payload as XfcUserInfo.UserInfo
                adapter.listener?.invoke(info)
            }

            16 -> {
                val model = target as XfcSyncModel
                val adapter = payload as XfcSyncAdapter
                // The model's check state is flipped in place, then its row is found by xfcId;
                // when no item matches, indexOfFirst gives -1 and no row is redrawn.
                model.isCheck = !model.isCheck
                val index = adapter.items.indexOfFirst { it.xfcId == model.xfcId }
                if (index in adapter.items.indices) {
                    adapter.notifyItemChanged(index)
                }
                // The listener still receives the toggled model even when no row was found.
                adapter.listener?.invoke(model)
            }

            17 -> {
                val viewType = BannerItem.VIEW_TYPE
                // The target must be a Context and the payload the link string; the link is opened
                // with "banner" as its source.
                LinkManager.openLink(
                    target as Context,
                    payload as String,
                    "banner",
                    false
                )
            }

            18 -> {
                val adapter = target as RecommendedSubforumAdapter
                // The board may be null here and is passed to withParcelable as it is.
                val board = payload as ForumListModel.Data.ForumListItem.Board?
                val currentPage = adapter.currentPage
                HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/forum/forumDetail", "isFirstPage", false)
                    .withString(
                        "sourceLocation",
                        currentPage
                    ).withParcelable("board", board).navigation()
            }

            19 -> {
                val adapter = target as ForumGridAdapter
                val board = payload as ForumListModel.Data.ForumListItem.Board
                val currentPage = adapter.currentPage
                // Same route as kind 18, except the board is cast as non-null.
                HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/forum/forumDetail", "isFirstPage", false)
                    .withString(
                        "sourceLocation",
                        currentPage
                    ).withParcelable("board", board).navigation()
            }

            20 -> {
                val adapter = target as DiscoverPostAdapter
                val bannerUrl = payload as String
                // The banner link is opened with the adapter's sourceLocation as its source.
                LinkManager.openLink(adapter.activity, bannerUrl, adapter.sourceLocation, false)
            }

            21 -> {
                val adapter = target as DiscoverPostAdapter
                val board = payload as ForumListModel.Data.ForumListItem.Board?
                val currentPage = adapter.sourceLocation
                HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/forum/forumDetail", "isFirstPage", false)
                    .withString(
                        "sourceLocation",
                        currentPage
                    ).withParcelable("board", board).navigation()
            }

            else -> {
                val adapter = target as RecommendUserAdapter
                val data = payload as MIUIRecommendUserListModel.Data
                val currentPage = adapter.currentPage
                // The recommended user's author_id is passed as the userId to open.
                HomepageHelpers.buildBooleanPostcard(currentPage, "currentPage", "/me/userCenter", "isFirstPage", false)
                    .withString(
                        "sourceLocation",
                        currentPage
                    ).withString("userId", data.author_id).navigation()
            }
        }
    }
}
