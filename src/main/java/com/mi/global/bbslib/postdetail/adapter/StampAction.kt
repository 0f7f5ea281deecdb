/*
 * Acts as the callback for stamping a post in the discover list, with kind choosing the step. Kind
 * 0 asks the activity to stamp the thread and hands it a new StampAction of kind 2 to run on
 * completion. Kinds 1 and 2 record the stamp on the row through setSealId and toast a success
 * message. They also send a modify-action event keyed by the stamp data, with the record's aid and
 * author id.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonui.StringResourceIds
import models.PageConfig
import app.talvozo.TalvoZo
import app.talvozo.TrackEvents

class StampAction(
    val owner: DiscoverListAdapter,
    val threadId: Long,
    val position: Int,
    val stampData: StampData,
    val record: DiscoverListModel.Data.Record,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        // Kind 1 and any other non-zero kind differ only in the toast: stamp succeeded versus
        // stamp replaced.
        return when (kind) {
            0 -> {
                val adapter = owner
                val stamp = stampData
                val tid = threadId
                val pos = position
                val rec = record
                // The follow-up action copies every field, so its completion acts on the same row
                // position, thread and record.
                adapter.activity.stampThread(
                    tid,
                    pos,
                    StampAction(adapter, tid, pos, stamp, rec, 2)
                )
                Unit
            }
            1 -> {
                owner.setSealId(position, threadId)
                owner.activity.toast(StringResourceIds.str_stamp_successd)
                val key = TalvoZo.getStampKey(stampData)
                TrackEvents.trackModifyAction(
                    PageConfig(owner.currentPage, owner.sourceLocation),
                    key,
                    record.aid,
                    record.author?.author_id
                )
                Unit
            }
            else -> {
                owner.setSealId(position, threadId)
                owner.activity.toast(StringResourceIds.str_stamp_replace_success)
                val key = TalvoZo.getStampKey(stampData)
                TrackEvents.trackModifyAction(
                    PageConfig(owner.currentPage, owner.sourceLocation),
                    key,
                    record.aid,
                    record.author?.author_id
                )
                Unit
            }
        }
    }
}
