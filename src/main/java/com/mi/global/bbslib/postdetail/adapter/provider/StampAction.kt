/*
 * A one-argument callback whose argument is read according to type. Types 0 and 1 expect a post id
 * (Long) and ask the activity to suppress or unsuppress that thread, passing a SuppressAction to
 * handle the result. Any other type expects StampData: it tracks a stamp interaction, then stamps
 * the post directly or, when the stamp replaces an existing one, asks for confirmation first. The
 * numbering is crossed: suppress passes SuppressAction type 1 and unsuppress passes type 0,
 * matching that class's branches.
 */
package com.mi.global.bbslib.postdetail.adapter.provider

import android.text.SpannableStringBuilder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonbiz.utils.ClickDispatcher
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.StyleResources
import models.PageConfig
import app.talvozo.TrackEvents

class StampAction(
    private val callback: PostDetailItemProvider,
    private val record: DiscoverListModel.Data.Record,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(pr: Any?) {
        when (type) {
            0 -> {
                // The nullable cast lets null through, and a null aid skips the request. A
                // non-Long argument throws ClassCastException.
                val aid = pr as Long?
                if (aid != null) {
                    // SuppressAction type 1 is its suppress branch, so the result marks the record
                    // suppressed.
                    callback.activity.suppressThread(aid, SuppressAction(callback,aid,record,1))
                }
            }

            1 -> {
                val aid = pr as Long?
                if (aid != null) {
                    // SuppressAction type 0 is its unsuppress branch.
                    callback.activity.unSuppressThread(aid, SuppressAction(callback, aid, record, 0))
                }
            }

            else -> {
                // This cast is non-nullable, so a null or non-StampData argument throws here
                // before anything is tracked.
                val stampData: StampData = pr as StampData
                TrackEvents.trackInteraction(
                    PageConfig(callback.curPage ?: "", callback.sourcePage),
                    "stamp",
                    record.aid,
                    record.author?.author_id ?: "",
                    record.index
                )
                val isReplace = stampData.isReplace
                val activity = callback.activity
                // isReplace is nullable, and only an explicit true shows the dialog. Both null and
                // false stamp immediately.
                if (isReplace == true) {
                    val action = StampResultAction(
                        callback,
                        stampData,
                        record,
                        0
                    )
                    // The dialog carries StampResultAction type 0. When that action runs, it calls
                    // stampThread and reports with the replace-success toast through a type 2
                    // result action.
                    CommonDialog(activity, StyleResources.cuShareDialogStyle)
                        .showAlert(
                            SpannableStringBuilder(
                                activity.getString(
                                    StringResourceIds.str_stamp_dialog_content
                                )
                            ),
                            activity.getString(StringResourceIds.str_stamp_dialog_title),
                            true,
                            StringResourceIds.str_cancel,
                            StringResourceIds.str_stamp_dialog_stamp,
                            null,
                            ClickDispatcher(0, action)
                        )
                } else {
                    // For a direct stamp, result action type 1 updates the seal info and shows the
                    // plain success toast.
                    activity.stampThread(stampData.aid, stampData.stampId, StampResultAction(
                        callback,
                        stampData,
                        record,
                        1
                    ))
                }
            }
        }
    }
}
