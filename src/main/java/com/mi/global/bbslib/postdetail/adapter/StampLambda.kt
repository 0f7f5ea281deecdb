/*
 * Handles one stamp-related action on a discover-list post, chosen by mode. Modes 0 and 1 take a
 * thread id and ask the activity to suppress or unsuppress that thread. The score result then goes
 * to a SuppressToggleCallback in mode 1 after a suppress and mode 0 after an unsuppress. Other
 * modes take StampData and either confirm a replacement in a dialog or stamp directly through
 * StampAction. invoke always returns Unit.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.text.SpannableStringBuilder
import com.mi.global.bbs.NavigationClickListener
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.ClickDispatcher
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.StyleResources

class StampLambda(
    val adapter: DiscoverListAdapter,
    val record: DiscoverListModel.Data.Record,
    val mode: Int
) : (Any?) -> Any {

    /**
     * Same fields in a different order, which selects mode 2, the stamp path.
     */
    constructor(record: DiscoverListModel.Data.Record, adapter: DiscoverListAdapter) : this(adapter, record, 2)

    override fun invoke(value: Any?): Any {
        when (mode) {
            0 -> {
                // A null id makes the call do nothing. A value that is not a Long fails this cast.
                val threadId = value as Long?
                if (threadId != null) {
                    adapter.activity.suppressThread(threadId) { score -> SuppressToggleCallback(adapter, threadId, record, 1)(score as Double?) }
                }
            }
            1 -> {
                val threadId = value as Long?
                if (threadId != null) {
                    adapter.activity.unSuppressThread(threadId) { score -> SuppressToggleCallback(adapter, threadId, record, 0)(score as Double?) }
                }
            }
            else -> {
                // In this branch value must be StampData, or the cast throws.
                val data = value as StampData
                val aid = record.aid
                val stampId = data.stampId
                // isReplace may be null, and only true counts as a replacement, so null stamps
                // directly.
                val isReplace = data.isReplace == true
                val activity: CommonBaseActivity = adapter.activity
                if (isReplace) {
                    // Replacing an existing stamp asks for confirmation first
                    val stampAction = StampAction(adapter, aid, stampId, data, record, 0)
                    val title = activity.getString(StringResourceIds.str_stamp_dialog_title)
                    val content = activity.getString(StringResourceIds.str_stamp_dialog_content)
                    val cancelText = StringResourceIds.str_cancel
                    val confirmText = StringResourceIds.str_stamp_dialog_stamp
                    val dialog = CommonDialog(activity, StyleResources.cuShareDialogStyle)
                    val cancelListener = NavigationClickListener(1)
                    val confirmListener = ClickDispatcher(0, stampAction)
                    dialog.showAlert(
                        SpannableStringBuilder(content), title, true, cancelText, confirmText,
                        cancelListener, confirmListener
                    )
                } else {
                    // No dialog here: the thread is stamped at once, and StampAction mode 1
                    // handles the result.
                    activity.stampThread(aid, stampId, StampAction(adapter, aid, stampId, data, record, 1))
                }
            }
        }
        return Unit
    }
}
