/*
 * Routes clicks from many list items, dialogs and screens through one listener. The integer action
 * picks a branch of onClick, and the two untyped slots are cast to the objects that branch needs.
 * Branches either change selection state kept in an adapter and redraw it, pass the click to a
 * helper on an adapter, dialog or activity, or build a route and navigate. The dispatcher holds no
 * state of its own, so every change lands on the objects given at construction. Each action value
 * must come with first and second of the types its branch casts to, or the cast throws when the
 * view is clicked.
 */
package forum.adapter

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.IntentSenderRequest
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base2.BaseBinderAdapter
import com.chad.library.adapter.base2.BaseProviderMultiAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.common.mvvm.base.ButtonParams
import com.common.mvvm.base.SimpleDialog
import com.mi.global.bbs.BBSMainActivity
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.AppConfigModel
import com.mi.global.bbslib.commonbiz.model.GrowthTaskModel
import com.mi.global.bbslib.commonbiz.model.InterestModel
import com.mi.global.bbslib.commonbiz.model.JoinXfcFormListModel
import com.mi.global.bbslib.commonbiz.model.PostListItemWrapper
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.model.XfcActManagementListModel
import com.mi.global.bbslib.commonbiz.model.XfcActivityListModel
import com.mi.global.bbslib.commonbiz.model.XfcClubInfoModel
import com.mi.global.bbslib.commonbiz.model.XfcManagementListModel
import com.mi.global.bbslib.commonbiz.model.param.NicknameParam
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper
import com.mi.global.bbslib.commonbiz.utils.MimeTypeUtils
import com.mi.global.bbslib.commonbiz.utils.SmileyManager
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.view.CommonPopupAdapter
import com.mi.global.bbslib.commonbiz.viewmodel.UpdateNicknameContinuation
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.ListItemViewHolder
import com.mi.global.bbslib.commonui.ProcessDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.CommonListAdapter
import com.mi.global.bbslib.discover.ui.FollowingFragment
import com.mi.global.bbslib.discover.ui.NewDiscoverFragment
import com.mi.global.bbslib.forum.ui.MyForumFragment
import com.mi.global.bbslib.forum.ui.XfcAgreementActivity
import com.mi.global.bbslib.headlines.ui.SplashActivity
import com.mi.global.bbslib.headlines.ui.SplashCountDownTimer
import com.mi.global.bbslib.me.ui.AboutActivity
import com.mi.global.bbslib.me.ui.ActManagementAdapter
import com.mi.global.bbslib.me.ui.AvatarMyFrameFragment
import com.mi.global.bbslib.me.ui.EditNickNameActivity
import com.mi.global.bbslib.me.ui.FeedbackActivity
import com.mi.global.bbslib.me.ui.ManagementBoardAdapter
import com.mi.global.bbslib.me.ui.XfcActivityListAdapter
import com.mi.global.bbslib.me.ui.XfcProfileActivity
import com.mi.global.bbslib.me.view.ChattingPanel
import com.mi.global.bbslib.me.view.EmojiAdapter
import com.mi.global.bbslib.postdetail.adapter.DiscoverImageGridAdapter2
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.adapter.FeedbackImageAdapter
import com.mi.global.bbslib.postdetail.adapter.GrowthTaskAdapter
import com.mi.global.bbslib.postdetail.adapter.HistoryWordAdapter
import com.mi.global.bbslib.postdetail.adapter.UserInfoHeadProvider
import com.tencent.mmkv.MMKV
import app.binding.TitleBarBinding
import app.databinding.ContactEditBinding
import app.databinding.DetailPageBinding
import app.ui.binding.LineItemBinding
import app.ui.binding.PostDetailSettingsBinding
import router.RouteNavigator
import analytics.EventParams
import entity.SkinListItem
import kotlin.jvm.internal.Ref
import com.mi.global.bbslib.commonbiz.utils.LogUtil

/**
 * One click listener shared by many call sites: [action] picks the handler
 * that runs, [first] and [second] hold the values that handler works on.
 */
class ClickDispatcher(
    val action: Int,
    val first: Any?,
    val second: Any?,
) : android.view.View.OnClickListener {

    /**
     * Each branch casts first and second with unchecked `as`, so a mismatched pairing fails only
     * at click time with a ClassCastException. Any action outside 0 to 28 falls through to the
     * else branch, which treats the pair as short-content data and a user-info provider.
     */
    override fun onClick(view: android.view.View) {
        when (action) {

            0 -> {
        
            val adapter = second as DiscoverListAdapter
            val item = first as PostListItemWrapper

            // Compares the user id stored in the default MMKV instance with the post author's id;
            // the result decides whether a userId extra is attached below.
            val isMe = MMKV.defaultMMKV().decodeString("key_user_id", "") == item.itemData?.author?.author_id
            if (!isMe) {
                // 进入用户页面并传递数据
                val pageView = adapter.currentPage.let {
                    // Both arms build the same postcard for the user-center route, with the
                    // adapter's current page as the source. The only difference is the userId
                    // extra added for other users.
                    HomepageHelpers.buildBooleanPostcard(
                        it,
                        "currentPage",
                        "/me/userCenter",
                        "isFirstPage",
                        false
                    )
                        .withString("sourceLocation", adapter.currentPage)
                }
                pageView.withString("userId", item.itemData?.author?.author_id).navigation()
            } else {
                // 进入个人页面
                val pageView = adapter.currentPage.let {
                    HomepageHelpers.buildBooleanPostcard(
                        it,
                        "currentPage",
                        "/me/userCenter",
                        "isFirstPage",
                        false
                    )
                        .withString("sourceLocation", adapter.currentPage)
                }
                // For the current user no userId extra is set, so the user-center route opens
                // without a target id.
                pageView.navigation()
            }
        }
            1 -> {
        
            val adapter = first as JoinOptionAdapter
            val holder = second as JoinXfcFormListModel.FormData.Option

            // Multiple-choice mode toggles the tapped option but never lets the last selected one
            // go. With two options selected, tapping one of them gives a count of 2, the check 2
            // <= 1 is false, and it is deselected. With only that one selected, the count is 1,
            // the check is true, and it stays selected.
            if (adapter.multipleChoice) {
                val isSelect = if (holder.isSelect) {
                    adapter.options.filter { it.isSelect }.size <= 1
                } else {
                    true
                }
                holder.isSelect = isSelect
                adapter.notifyDataSetChanged()
            } else {
                // Single-choice mode acts only when an unselected option is tapped. It selects
                // that option and clears every other one, so tapping the current choice does
                // nothing.
                if (!holder.isSelect) {
                    holder.isSelect = true
                    adapter.options.filter { it != holder }.forEach {
                        it.isSelect = false
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
            2 -> {
        
            // Passes the holder, its adapter and the clicked view to the adapter class's static
            // helper.
            BaseBinderAdapter.j(first as BaseViewHolder, second as BaseBinderAdapter, view)
        }
            3 -> {
        
            // Same hand-off as action 2, but for the provider-based multi-type adapter.
            BaseProviderMultiAdapter.j(first as BaseViewHolder, second as BaseProviderMultiAdapter, view)
        }
            4 -> {
        
            // Lets the dialog handle the click for the given button's parameters.
            SimpleDialog.onButtonClick(first as SimpleDialog, second as ButtonParams, view)
        }
            5 -> {
        
            // The Ref.ObjectRef is Kotlin's box for a captured mutable local. It is passed through
            // as-is so the activity's handler can read the value it holds.
            BBSMainActivity.onRegionSwitchConfirm(first as BBSMainActivity, second as Ref.ObjectRef<*>, view)
        }
            6 -> {
        
            val context = first as Activity
            val block = second as () -> Unit
            var intent: Intent
            intent = Intent()
            // From API 26 the settings screen reads the package from the platform extra
            // android.provider.extra.APP_PACKAGE. Older releases are given the app_package and
            // app_uid extras instead.
            if (Build.VERSION.SDK_INT >= 26) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
            try {
                // 1008 is the request code the result comes back under in the activity's
                // onActivityResult.
                context.startActivityForResult(intent, 1008)
            } catch (e: ActivityNotFoundException) {
                LogUtil.e("PermissionUtil", "msg:" + e.message)
            }

            // Runs whether or not the settings screen could be started, because the
            // ActivityNotFoundException is only logged above.
            MimeTypeUtils.onSettingsOpened(context, block)
        }
            7 -> {
        
            val adapter = first as CommonPopupAdapter
            val holder = second as InterestModel
            // Caps favourites at five. At five or more, a selected item can still be turned off,
            // but selecting another only shows a toast. Below five, the tap simply toggles the
            // item.
            val selectSize = adapter.items.filter { it.isSelected }.size
            if (selectSize >= 5) {
                if (holder.isSelected) {
                    holder.isSelected = false
                    adapter.updateItem(holder)
                } else {
                    ToastUtils.postToast(adapter.context, adapter.context.getString(StringResourceIds.str_select_top_5_favorites))
                }
            } else {
                holder.isSelected = !holder.isSelected
                adapter.updateItem(holder)
            }
            // Reports the recounted selection size after the change. For example, five selected
            // and one tapped off gives 4.
            val countListener = adapter.countListener
            if (countListener != null) {
                countListener.invoke(adapter.items.filter { it.isSelected }.size)
            }
        }
            8 -> {
        
            val holder = second as ListItemViewHolder
            val adapter = first as CommonListAdapter
            // Records the tapped row as the single selected index and redraws every row so the old
            // highlight clears. If the holder is no longer bound, RecyclerView reports NO_POSITION
            // (-1), and that value is stored and passed to the listener.
            adapter.selectedIndex = holder.bindingAdapterPosition
            adapter.notifyDataSetChanged()
            adapter.itemClickListener?.invoke(adapter.selectedIndex)
        }
            9 -> {
        
            val listener = first as android.view.View.OnClickListener
            val dialog = second as ProcessDialog
            // The wrapped listener runs before the dialog is dismissed, so it still sees the
            // dialog open.
            listener.onClick(view)
            dialog.dismiss()
        }
            10 -> {
        
            val recyclerView = first as RecyclerView
            val fragment = second as FollowingFragment

            // Jumps to the top and shows the refresh spinner before reloading, so the user sees
            // the refresh happen. The binding!! throws if the fragment's view binding has already
            // been cleared.
            recyclerView.scrollToPosition(0)
            (fragment.binding!!.rootView as SwipeRefreshLayout).setRefreshing(true)
            fragment.onRefresh()
        }
            11 -> {
        
                val fragment = first as NewDiscoverFragment
                // Opens the fragment's sort popup under the tapped label, then announces it for
                // accessibility services.
                fragment.sortPopup.showAtAnchor(second as TextView)
                (second as TextView).announceForAccessibility(fragment.getString(StringResourceIds.str_des_popup_open))
        }
            12 -> {
        
                val fragment = first as MyForumFragment
                // Same as action 11, for the forum fragment's sort popup, which is read through
                // getSortPopup().
                fragment.getSortPopup().showAtAnchor(second as TextView)
                (second as TextView).announceForAccessibility(fragment.getString(StringResourceIds.str_des_popup_open))
        }
            13 -> {
        
            val binding = first as PostDetailSettingsBinding
            val activity = second as XfcAgreementActivity

            // All three agreement boxes must be ticked; otherwise only a toast appears and the
            // screen stays open.
            if (binding.firstCheckBox.isChecked && binding.secondCheckBox.isChecked && binding.thirdCheckBox.isChecked) {
                val xfcId = activity.xfcId
                // An xfcId of -1 skips navigation. The activity then neither moves on nor
                // finishes, even with every box ticked.
                if (xfcId != -1) {
                    activity.buildPostcard("/forum/xfcEditJoinInfo")
                        .withInt("xfcId", xfcId)
                        .navigation()
                    // Finishing after navigating removes the agreement screen from the back stack.
                    activity.finish()
                }
            } else {
                ToastUtils.postToast(activity, activity.getString(StringResourceIds.str_check_the_required_items))
            }
        }
            14 -> {
        
            val context = first as SplashActivity
            val item = second as AppConfigModel.Data.StartPage
            val url = item.url
            val params = EventParams(25)
            // Records the start page's url under the key open_url before the page is left.
            params.put(url, "open_url")
            AnalyticsTracker.trackEvent("ViewStartPage", params.build())

            (context.countdownLazy.value as SplashCountDownTimer).cancel()
            // The countdown is stopped first, then the next page opens with the tapped start-page
            // item and the flag true.
            context.openNextPage(true, item)
        }
            15 -> {
        
            val appUpdateInfo = first as com.google.android.play.core.appupdate.AppUpdateInfo
            val activity = second as AboutActivity
            // The update flow's result is delivered through this launcher registered on the
            // activity.
            val requestLauncher = activity.activityResultLauncher
            // An immediate update; Play starts the flow at most
            // once per info object.
            com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(activity).startUpdateFlowForResult(
                appUpdateInfo,
                requestLauncher,
                com.google.android.play.core.appupdate.AppUpdateOptions.newBuilder(
                    com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
                ).build()
            )
        }
            16 -> {
        
            val it = second as XfcActManagementListModel.XfcActivity
            val adapter = first as ActManagementAdapter

            // Nothing happens when no callback is set; otherwise the callback receives the
            // activity's id.
            adapter.adapterCallback?.invoke(it.activityId)
        }
            17 -> {
        
            val binding = first as LineItemBinding
            val fragment = second as AvatarMyFrameFragment

            (binding.firstView as ImageView).announceForAccessibility(fragment.requireContext().getString(StringResourceIds.str_des_refreshing))
            // Resets paging to the first page before fetching, so the reload starts from the top.
            // Passing true to fetchPendants together with updateWearButton(2) puts the screen into
            // its refreshed state.
            fragment.viewModel.page = 1
            fragment.viewModel.fetchPendants(true)
            fragment.updateWearButton(2)
        }
            18 -> {
        
            val activity = first as EditNickNameActivity
            val viewModel = second as NicknameParam

            val param =viewModel
            val nicknameViewModel = activity.viewModel
            // Runs the nickname update in the view model's coroutine scope. The continuation is
            // built from the view model, the current CSRF token from UserCache and the given
            // parameter.
            nicknameViewModel.launch {
                UpdateNicknameContinuation(
                    nicknameViewModel, UserCache.getCsrfToken(), param
                )
            }
        }
            19 -> {
        
            val activity = first as FeedbackActivity
            val binding = second as ContactEditBinding

            // The background is chosen from the value before the toggle, so it shows the new
            // state: a box that was agreed turns unchecked, and one that was not turns selected.
            if (activity.agreed) {
                binding.label3.setBackgroundResource(DrawableResources2.me_checkbox_uncheck)
            } else {
                binding.label3.setBackgroundResource(DrawableResources2.icon_confirm_selected)
            }
            // XOR with true flips the flag.
            activity.agreed = activity.agreed xor true
            val nicknameClear = binding.phoneEdit.text.isNullOrBlank()
            val avatarLinkClear = binding.addressEdit.text.isNullOrBlank()
            val sourceInfoClear = binding.nameEdit.text.isNullOrBlank()
            // Submit is enabled only when all three edit fields are non-blank, a type is selected
            // and the user has agreed. For example, with every field filled and agreed going from
            // false to true, the result becomes !(false) = true.
            activity.viewModel.submitEnabled.value = !(nicknameClear || avatarLinkClear || sourceInfoClear || activity.selectedType.isBlank() || !activity.agreed)
        }
            20 -> {
        
            val avatarUrl = first as String
            val binding = second as TitleBarBinding

            // Opens a one-image preview of the avatar, starting at index 0, with the title bar's
            // avatar view as the only source view.
            ImagePreviewHelper.showImagePreview(
                arrayListOf(avatarUrl),
                arrayListOf(binding.avatar),
                0,
                true
            )
        }
            21 -> {
        
            val adapter = first as XfcActivityListAdapter
            val model = second as XfcActivityListModel.XfcActivity


            model.let {
                with(adapter) {
                    // 进入二维码页面并传递数据
                    val pageView =
                        currentPage.let {
                            HomepageHelpers.buildBooleanPostcard(
                                it,
                                "currentPage",
                                "/me/xfcQRCode",
                                "isFirstPage",
                                false
                            ).withString("sourceLocation", adapter.currentPage)
                        }
                    // Safe calls skip navigation if no postcard was built. Otherwise the route
                    // carries the activity's id and name.
                    pageView
                        ?.withInt("activityId", it.id)
                        ?.withString("activityName", it.activityName)
                        ?.navigation()

                }
            }
        }
            22 -> {
        
            val adapter = first as ManagementBoardAdapter
            // The model may be null. In that case xfcId is sent as 0 and region as null.
            val model = second as XfcManagementListModel.ManagementBoard?

            val pageView =adapter.currentPage.let {
                HomepageHelpers.buildBooleanPostcard(
                    it,
                    "currentPage",
                    "/me/xfcManagementDetail",
                    "isFirstPage",
                    false
                ).withString("sourceLocation", adapter.currentPage)
            }
            pageView?.withInt("xfcId", model?.id ?: 0)
                ?.withString("region", model?.siteName)
                ?.navigation()
        }
            23 -> {
        
            val b = second as DetailPageBinding
            val activity = first as XfcProfileActivity

            // A positive lastTime is treated as a record id to preselect in the popup's list. With
            // zero or less, the popup opens without changing its selection.
            if (activity.lastTime > 0L) {
                val dialog = activity.loadingDialog
                val selectedIndex = activity.lastTime
                val list = dialog.sortAdapter.data as List<XfcClubInfoModel.Data.Item>
                var index = -1
                // Scans the whole list, so if several items share the record id the last one wins.
                // With no match, index stays -1.
                list.forEachIndexed { i, item ->
                    if (selectedIndex == item.record_id) {
                        index = i
                    }
                }
                val popupAdapter = dialog.sortAdapter
                popupAdapter.selectedPosition = index
                popupAdapter.notifyDataSetChanged()
            }
            // The popup is shown anchored to text3 whether or not a preselection was made.
            activity.loadingDialog.showAtView(b.text3)
        }
            24 -> {
        
            // Does nothing when the container has no smiley listener. Otherwise the listener must
            // be a ChattingPanel, or the cast throws.
            val listener = (first as EmojiAdapter).container.smileyListener
            if (listener != null) {
                val p = listener as ChattingPanel
                val s = second as SkinListItem

                // The delete entry sends a full DEL key press, down then up, to the input, so the
                // input's own key handling removes the character before the cursor.
                if ("DEL_SMILEY".equals(s.code)) {
                    val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                    val up = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                    p.inputText.onKeyDown(KeyEvent.KEYCODE_DEL, down)
                    p.inputText.onKeyUp(KeyEvent.KEYCODE_DEL, up)
                } else {
                    try {
                        // Wraps the smiley code text in an image span covering all of its
                        // characters, so the code is stored in the text and the picture is drawn
                        // in its place.
                        val ss = SpannableString(s.code)
                        val bitmap: Bitmap? = SmileyManager.getInstance().decodeBitmap(s.imagePath)
                        val drawable = BitmapDrawable(bitmap)
                        val dimension = ChattingPanel.PANEL_PADDING
                        // The drawable is a square whose side is PANEL_PADDING pixels.
                        drawable.setBounds(0, 0, dimension, dimension)
                        val imageSpan = ImageSpan(drawable)
                        ss.setSpan(imageSpan, 0, s.code.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        p.inputText.append(ss)
                    } catch (e: Exception) {
                        // Any failure while decoding or building the span is printed, and nothing
                        // is appended.
                        e.printStackTrace()
                    }
                }
            }
        }
            25 -> {
        
            val adapter = first as DiscoverImageGridAdapter2
            val holder = second as BaseViewHolder

            val urls = mutableListOf<String?>()
            adapter.images.forEach {
                urls.add(it.url)
            }

            // Null image urls become empty strings so the list matches the preview's String type.
            // The preview starts at the tapped cell's position.
            ImagePreviewHelper.showImagePreview(
                ArrayList(urls.map { it.orEmpty() }),
                adapter.imageViewsLazy.value as ArrayList<View>,
                holder.bindingAdapterPosition,
                true
            )
        }
            26 -> {
        
                val adapter = first as FeedbackImageAdapter
                val holder = second as BaseViewHolder


                // Removes the tapped photo at its layout position and animates only that row.
                val pos = holder.layoutPosition
                adapter.items.removeAt(pos)
                adapter.notifyItemRemoved(holder.layoutPosition)
                // 如果移除后没有类型为 0 的项且图片数量不足，则添加一项
                val hasAddImage = adapter.items.any { it.itemType == 0 }
                if (!hasAddImage && adapter.data.size < adapter.maxImages) {
                    adapter.items.add(adapter.addImageItem)
                    adapter.notifyItemInserted(adapter.data.size - 1)
                }
        }
            27 -> {
        
            val t = first as GrowthTaskModel.Data.ListBean
            val adapter = second as GrowthTaskAdapter


            // Navigation happens only while the task is unfinished. Once finish reaches total, or
            // for a task id not listed, the click only records selectedTaskId.
            if (t.total > t.finish){
                when(t.task_id){
                    // These task ids open the main page at sub-page position 2. That position is
                    // stored on the adapter first and then sent as selectPosition.
                    1, 4, 6, 7, 11 -> {
                        adapter.lastClickedPosition = 2
                        RouteNavigator.getInstance()

                        RouteNavigator.build("/app/mainPage")
                            .withAction("route.home.subfragment")
                            .withInt("selectPosition", adapter.lastClickedPosition)
                            .navigation()
                    }
                    // Task 5 goes to the same main-page route, but at position 1.
                    5->{
                        adapter.lastClickedPosition = 1
                        RouteNavigator.getInstance()

                        RouteNavigator.build("/app/mainPage")
                            .withAction("route.home.subfragment")
                            .withInt("selectPosition", adapter.lastClickedPosition)
                            .navigation()
                    }
                    // Tasks 2 and 3 open the short-content publishing route without extras, and
                    // lastClickedPosition is left as it was.
                    2,3->{
                        RouteNavigator.getInstance()
                        RouteNavigator.build("/post/publishShortContent")
                            .navigation()
                    }
                    10->{
                        RouteNavigator.getInstance()
                        RouteNavigator.build("/me/editProfile")
                            .navigation()
                    }
                    8->{
                        RouteNavigator.getInstance()
                        RouteNavigator.build("/headlines/checkIn").navigation()
                    }

                }
            }
            // Set on every click, whether or not any navigation happened.
            adapter.selectedTaskId = t.task_id
        }
            28 -> {
        
            val adapter = first as HistoryWordAdapter
            val word = second as String

            // Hands the tapped history word to the adapter's callback.
            adapter.onWordSelected.invoke(word)
        }
            else -> {
        
            val data = first as ShortContentDetailModel.Data
            val provider = second as UserInfoHeadProvider

            // Same user-center routing as action 0, but the user id comes from short-content data
            // and the current page from the provider's adapter.
            val isMe = MMKV.defaultMMKV().decodeString("key_user_id", "") == data.user_id
            if (!isMe){
                // 进入用户页面并传递数据
                val pageView = provider.adapter.currentPage.let {
                    HomepageHelpers.buildBooleanPostcard(
                        it,
                        "currentPage",
                        "/me/userCenter",
                        "isFirstPage",
                        false
                    )
                        .withString("sourceLocation", provider.adapter.currentPage)
                }
                pageView.withString("userId", data.user_id).navigation()
            }else{
                // 进入个人页面
                val pageView = provider.adapter.currentPage.let {
                    HomepageHelpers.buildBooleanPostcard(
                        it,
                        "currentPage",
                        "/me/userCenter",
                        "isFirstPage",
                        false
                    )
                        .withString("sourceLocation", provider.adapter.currentPage)
                }
                // When the stored id equals the content's user id, the route opens without a
                // userId extra.
                pageView.navigation()
            }
        }
        }
    }
}
