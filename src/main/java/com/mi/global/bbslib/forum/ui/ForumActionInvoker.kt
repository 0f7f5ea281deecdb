/*
 * Runs one of two actions, chosen by caseIndex. With 0 it treats target as a ForumDetailActivity
 * and handles the board header action. For an XFC board, a joined member gets a bottom list dialog
 * that leads to a confirm dialog cached on the activity, and join status 3 opens the XFC agreement
 * page and logs a click. For an ordinary board, it asks the detail view model to join or unjoin
 * and logs the click. Any other index treats target as an ImageGridAdapter and returns the side
 * length of one grid cell in pixels.
 */
package com.mi.global.bbslib.forum.ui

import android.os.Bundle
import app.talvozo.TrackEvents
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.extentions.showDialogSafely
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.forum.view.BottomListDialog
import com.mi.global.bbslib.selector.adapter.ImageGridAdapter
import android.view.View
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StyleResources
import models.PageConfig
import analytics.EventParams

// case 0: 版块加入/退出操作；其余: 计算图片网格单元格边长
class ForumActionInvoker(
    val spanCount: Int,
    val target: Any,
    val spacing: Int,
    val caseIndex: Int
) : Function0<Any> {

    /**
     * Case 0 returns Unit after its side effects. Every other case returns the computed cell size,
     * so callers must cast the result according to the case they asked for.
     */
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                val activity = (target as ForumDetailActivity)
                // The board must already be loaded; a null board throws here before any dialog,
                // request or tracking happens.
                val board = activity.board!!

                // For XFC boards, join status values other than 1 and 3 fall through with nothing
                // done.
                if (activity.isXfc) {
                    // XFC 逻辑
                    when (board.join_status) {
                        1 -> { // Joined -> Log Out
                            val dialogTitle = activity.getString(StringResourceIds.str_log_out_of_xfc, board.board_name)
                            val list = ArrayList<String>()
                            val bundle = Bundle().apply {
                                putStringArrayList("List", ArrayList(list))
                                putString("title", dialogTitle)
                            }
                            // The list and title reach the dialog only through its arguments
                            // bundle, under the keys List and title.
                            val dialog = BottomListDialog().apply { arguments = bundle }
                            val manager = activity.supportFragmentManager
                            dialog.showDialogSafely(manager, "BottomListDialog")
                            // The listener is attached after showDialogSafely. It runs when the
                            // user picks from the bottom list, and it shows the confirm dialog
                            // whose confirm button invokes ForumDetailSupplier with 9.
                            dialog.countrySelectListener = {
                                // The quit dialog is built once and cached on the activity, so later
                                // taps reuse it instead of stacking new dialogs.
                                val quitDialog = activity.dialog
                                if (quitDialog != null) {
                                    quitDialog.show()
                                } else {
                                    val commonDialog = CommonDialog(activity, StyleResources.cuShareDialogStyle)
                                    commonDialog.showDialog(
                                        activity.getString(StringResourceIds.str_unjoin_xfc_dialog_text, board.board_name ?: ""),
                                        null,
                                        true,
                                        0,
                                        StringResourceIds.str_dialog_confirm_btn_text,
                                        null,
                                        View.OnClickListener { ForumDetailSupplier(activity, 9)() }
                                    )
                                    activity.dialog = commonDialog
                                }
                            }
                        }

                        3 -> { // Agreement -> XFC Agreement
                            // Navigation passes the board's xfc_id under the key xfcId, and the
                            // click below is logged with the same id.
                            activity.buildPostcard("/forum/xfcAgreement")
                                .withInt("xfcId", board.xfc_id)
                                .navigation()

                            val pageConfig = PageConfig(activity.currentPage, activity.sourceLocation)
                            val xfcId = board.xfc_id
                            // The click is logged only when TrackEvents knows this page config;
                            // navigation above has already happened either way.
                            if (TrackEvents.hasPageConfig(pageConfig)) {
                                val eventParams = EventParams(25)
                                eventParams.put(pageConfig.currentPage, "page_type")
                                eventParams.put(pageConfig.sourceLocation, "source_location")
                                eventParams.put(pageConfig.openPage, "open_page")
                                eventParams.put("joinsubforum", "module_name")
                                eventParams.put("", "button_name")
                                AnalyticsTracker.addTipParams(eventParams, "1222.4.joinsubforum.1.28182")
                                eventParams.put(xfcId, "xfc_id")
                                AnalyticsTracker.trackEvent("click", eventParams.build())
                            }
                        }
                    }
                } else {
                    // 普通版块 join/unjoin 逻辑
                    // 触发 join/unjoin 的 ViewModel 操作
                    activity.detailViewModel.collectBoard(spanCount, spacing, board)

                    // The action name is read from the header title after collectBoard is called.
                    // If the title shows the joined text the tap counts as unjoin, otherwise as
                    // join.
                    val actionType = if (activity.binding.headerBinding.titleText.text == activity.getString(StringResourceIds.str_joined)) "unjoin" else "join"

                    // Unlike the XFC branch, this branch uses sourceLocationPage as the source
                    // location.
                    val pageConfig = PageConfig(activity.currentPage, activity.sourceLocationPage)
                    val boardId = board.board_id
                    val subforumTitle = board.board_name ?: ""

                    if (TrackEvents.hasPageConfig(pageConfig)) {
                        val eventParams = EventParams(25)
                        eventParams.put(pageConfig.currentPage, "page_type")
                        eventParams.put(pageConfig.sourceLocation, "source_location")
                        eventParams.put(pageConfig.openPage, "open_page")
                        eventParams.put("joinsubforum", "module_name")
                        eventParams.put(actionType, "button_name")
                        // The extra tip value is 1 for join and 2 for unjoin.
                        AnalyticsTracker.addTipParams(eventParams, "1222.4.1.1.28184", if (actionType == "join") "1" else if (actionType == "unjoin") "2" else "0")
                        eventParams.put(boardId, "subforum_id")
                        eventParams.put(subforumTitle, "subforum_title")
                        AnalyticsTracker.trackEvent("click", eventParams.build())
                    }
                }
                return Unit
            }

            else -> {
                // Any caseIndex other than 0 requires target to be an ImageGridAdapter, whose
                // activity supplies the display metrics.
                val adapter = target as ImageGridAdapter
                val context = adapter.activity
                // 根据屏幕宽度动态计算每个格子的边长
                val width = getDisplayMetrics2(context).widthPixels// 获取屏幕实际像素宽度
                val totalSpacing = spacing * (spanCount - 1)//计算所有间隙的总宽度
                val padding = CommonUtils.dpToPx(context, 14f) * 2//计算左右两侧的边距总宽度
                // Example: a 1080 px wide screen with spacing 8 and spanCount 4 gives 24 px of
                // gaps. If 14 dp converts to 42 px, the side padding is 84, so each cell is (1080
                // - 24 - 84) / 4 = 243 px. spanCount must not be 0.
                return (width - totalSpacing - padding) / spanCount//计算最终单个格子的边长
            }
        }
    }
}
