/*
 * Implements EfficiencyCallback for EfficiencyFragment, turning list-cell events into view-model
 * calls, navigation, a confirm dialog and toolbar styling. Daily-pick refresh takes one of three
 * routes: a reload at a position, a first fetch through launchForResult, or cached data pushed to
 * the adapter as a partial-update payload. Flash-sale follows go straight to the view model when a
 * reminder exists, and otherwise only after the dialog's confirm button runs ProductClickListener.
 * Link and button taps are handed to OpenUrlAction and QuickLinkClickAction. All state is read
 * from the fragment, and onStatusBarTheme also writes its titleBarMode.
 */
package com.mi.global.store.ui

import com.mi.global.store.viewmodel.StoreViewModel
import android.view.Gravity
import callback.EfficiencyCallback
import com.mi.global.shop.app.RegionHelper
import app.ids.LayoutIds
import app.ids.StringIds
import android.view.View
import com.xiaomi.elementcell.bean.ButtonInfo
import com.xiaomi.elementcell.bean.ElementInfo
import com.xiaomi.elementcell.bean.week.TransferInfo
import com.mi.global.shopcomponents.newmodel.storelayout.EvraNorBean
import com.mi.global.shopcomponents.util.StatusBarUtil
import com.mi.global.shopcomponents.vm.SerializeType
import com.mi.global.shopcomponents.widget.dialog.CommonSimpleDialog
import com.mi.global.store.viewmodel.EvraNorAssignCallback
import com.xiaomi.elementcell.bean.TrackEventBean
import pricing.PriceFormatter
import shopclient.ShopGlobalClient
import widget.ServerClock
import com.mi.global.shop.app.ShopStrings

class EfficiencyActions(
    private val fragment: EfficiencyFragment,
) : EfficiencyCallback() {

    /**
     * 是否需要刷新daily pick数据
     * @param evraNorPosition daily pick数据模型在recycler view中的位置
     * @param needRequest 是否需要net request 请求 daily pick数据
     * @param needUpdate 是否需要更新已有的daily pick数据
     */
    fun refreshEvraNor(evraNorPosition: Int, needRequest: Boolean, needUpdate: Boolean) {
        // With both flags set, the list is reloaded at the given position whether or not data is
        // already cached.
        if (needRequest && needUpdate) {
            fragment.viewModel.loadEvraNor(evraNorPosition)
        } else if (needRequest) {
            val viewModel = fragment.viewModel
            val evraNorList = viewModel.evraNorList
            // 只有在还没有daily pick数据时才发起请求
            if (evraNorList == null || evraNorList.size <= 0) {
                val url = StoreViewModel.getEvraNorUrl()
                // The callback is built around the same view model, so the parsed EvraNorBean
                // response is delivered back to it.
                val callback = EvraNorAssignCallback(viewModel)
                // Protobuf is used only when locale formatting is off and RegionHelper.isIndia() holds;
                // otherwise JSON.
                val type = if (!PriceFormatter.useLocaleFormat && RegionHelper.isIndia()) SerializeType.PROTOBUF else SerializeType.JSON
                viewModel.launchForResult(url, callback, EvraNorBean::class.java, type)
            }
        } else if (needUpdate) {
            val oldData = fragment.viewModel.consumeEvraNorList()
            // A non-empty cached list goes to the adapter as a partial update, while an empty one
            // falls back to a full reload at the same position.
            if (oldData.isNotEmpty()) {
                ServerClock.getInstance()
                // The "daily_pick_update" key lets the bound holder tell this payload apart from
                // others, such as the "daily_pick_is_follow" payload sent by
                // FollowChangeToastConsumer.
                val payloadT = "daily_pick_update" to oldData
                fragment.adapter?.notifyItemChanged(evraNorPosition, payloadT)
            } else {
                fragment.viewModel.loadEvraNor(evraNorPosition)
            }
        }
    }

    fun onStatusBarTheme(isLight: String) {
        // Only the exact string "light" selects mode 1; any other value, for example "dark", gives
        // mode 0.
        val lightMode = isLight == "light"

        // titleBarMode is stored even when the styling below is skipped, so later readers see the
        // latest theme.
        fragment.titleBarMode = if (lightMode) 1 else 0
        // Styling needs a live activity, the fragment visible (the visible flag counts only in
        // locale-format mode, since && binds tighter than ||), and a header offset below 0.5. For
        // example, an offset of 0.7 leaves the bars unchanged.
        if(fragment.isActivityAlive() && (fragment.userVisible || PriceFormatter.useLocaleFormat && fragment.visible) && fragment.headerOffset < 0.5f){
            // 确保ShopGlobalClient已初始化
            ShopGlobalClient.getInstance()
            if(PriceFormatter.useLocaleFormat){
                // The pairing is inverted: mode 1 gets the dark toolbar style and mode 0 gets the
                // light one.
                if(fragment.titleBarMode == 1){
                    fragment.setDarkToolBarStyle()
                } else {
                    fragment.setLightToolBarStyle()
                }
            } else {
                ShopGlobalClient.getInstance()
            }

            // The status-bar text colour follows the same mode: true for mode 1 and false for mode
            // 0.
            if(fragment.titleBarMode == 1){
                StatusBarUtil.setStatusTextColor(fragment.activity!!.window, true)
            } else {
                StatusBarUtil.setStatusTextColor(fragment.activity!!.window, false)
            }
        }
    }

    fun followOrConfirm(
        viewType: Int,
        layoutPosition: Int,
        childrenPosition: Int,
        hasReminder: Boolean,
        blockCode: Int,
        activityId: Long,
    ) {
        // With a reminder the follow happens at once; without one the user must first confirm in a
        // dialog.
        if (hasReminder) {
            fragment.viewModel.followFlashSaleRemind(viewType, layoutPosition, childrenPosition, blockCode, activityId)
        } else {
            // No dialog is shown when the fragment has no activity.
            fragment.activity?.let {
                // The right button repeats the direct followFlashSaleRemind call through
                // ProductClickListener. The left button has an empty listener, and tapping outside
                // cannot cancel the dialog.
                CommonSimpleDialog.Builder(it)
                    .setRootLayoutId(LayoutIds.common_simple_dialog)
                    .setContent(ShopStrings.getString(it, StringIds.store_daily_pick_dialog_msg))
                    .setContentGravity(Gravity.CENTER_HORIZONTAL)
                    .setRightButtonText(
                        ShopStrings.getString(it, StringIds.store_daily_pick_dialog_confirm))
                    .setRightButtonClickListener(ProductClickListener(fragment,viewType,layoutPosition,childrenPosition,blockCode,activityId))
                    .setLeftButtonText(
                        ShopStrings.getString(it, StringIds.store_daily_pick_dialog_not_now)
                    )
                    .setLeftButtonClickListener(View.OnClickListener { })
                    .setButtonSize(12f)
                    .setCanceledOnTouchOutside(false)
                    .build()
                    .show()
            }
        }
    }

    /**
     * 确保已登录，未登录去登录
     *
     * @return  是否已登录
     */
    fun ensureLoggedIn():Boolean{
        // When logged out, this starts login with NoOpLambdaB, whose invoke does nothing, and
        // returns false. The caller must then act again once login is done.
        return if (!ShopGlobalClient.getInstance().accountProvider.isLoggedIn()) {
            ShopGlobalClient.getInstance().accountProvider.login(NoOpLambdaB, fragment.activity)
            false
        } else {
            true
        }
    }

    fun trackEvent(bean: TrackEventBean) {
        with(fragment) {
            // Passes the bean's event name together with the whole bean.
            StoreViewModel.trackEvent2(bean.eventName, bean)
        }
    }

    /** Opens the link of a tapped cell. */
    fun bindUrlClick(view: View?, link: String?) {
        // The view is not used, and a null link is passed through as it is.
        OpenUrlAction(fragment, link).invoke()
    }

    /** A tapped button of a row (a quick link): its product list, product page or web link. */
    fun onButtonClick(view: View?, element: ElementInfo?, button: ButtonInfo?) {
        QuickLinkClickAction(element, button, fragment).invoke()
    }

    /** A tapped cell opens the page its entry points to. */
    fun trackClickPhone(view: View, item: ElementInfo, element: TransferInfo) {
        // Only element.gotoUrl is used; view and item play no part beyond being forwarded.
        bindUrlClick(view, element.gotoUrl)
    }
}
