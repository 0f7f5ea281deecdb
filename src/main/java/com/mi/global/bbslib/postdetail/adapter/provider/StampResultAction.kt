/*
 * A no-argument callback for the steps of stamping a post. Type 0 sends the stamp request itself
 * and passes a new type 2 instance as the result handler. Types 1 and 2 are result handlers: each
 * updates the adapter's seal info, shows a toast and tracks a modify action named by
 * getStampKey(data). They differ only in the toast text. The replace chain runs StampAction, then
 * the dialog, then type 0, then stampThread, then type 2.
 */
package com.mi.global.bbslib.postdetail.adapter.provider

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonui.StringResourceIds
import models.PageConfig
import app.talvozo.TrackEvents
import app.talvozo.TalvoZo.getStampKey

class StampResultAction(
    val callback: PostDetailItemProvider,
    val data: StampData,
    val record: DiscoverListModel.Data.Record,
    val type: Int
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                // Type 0 is reached only after the user confirms a replacement, and it repeats the
                // same aid and stampId that the dialog was built for.
                callback.activity.stampThread(data.aid, data.stampId, StampResultAction(
                    callback,
                    data,
                    record,
                    2
                ))
            }

            1 -> {
                // The seal is updated using the stampId and aid from the StampData, not the
                // record's aid.
                callback.adapter.updateSealInfo(data.stampId, data.aid)
                callback.activity.toast(StringResourceIds.str_stamp_successd)
                val stampKey = getStampKey(data)
                TrackEvents.trackModifyAction(
                    PageConfig(callback.curPage ?: "", callback.sourcePage),
                    stampKey,
                    record.aid,record.author?.author_id
                )
            }

            else -> {
                callback.adapter.updateSealInfo(data.stampId, data.aid)
                callback.activity.toast(StringResourceIds.str_stamp_replace_success)
                val stampKey = getStampKey(data)
                TrackEvents.trackModifyAction(
                    PageConfig(callback.curPage ?: "", callback.sourcePage),
                    stampKey,
                    record.aid,record.author?.author_id
                )
            }
        }
    }
}
