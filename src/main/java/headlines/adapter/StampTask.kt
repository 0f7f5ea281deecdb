/*
 * Callback that runs one step of stamping a thread in a DiscoverPostAdapter row, chosen by type.
 * Type 0 asks the activity to stamp the thread and hands it a new StampTask of type 2 to run
 * afterwards. Type 1 and every other type mark the stamp on the row at position, show a success
 * toast (new for 1, replaced otherwise), and report the stamp key for the record's aid and author.
 */
package headlines.adapter

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonui.StringResourceIds
import models.PageConfig
import app.talvozo.TalvoZo
import app.talvozo.TrackEvents

class StampTask(
    private val adapter: DiscoverPostAdapter,
    private val aid: Long,
    private val position: Int,
    private val stampData: StampData,
    private val record: DiscoverListModel.Data.Record,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                // Type 2 falls into the else branch, so a stamp started from type 0 finishes with
                // the replace-success toast, not the new-stamp one.
                adapter.activity.stampThread(aid, position, StampTask(adapter, aid, position, stampData, record, 2))
            }
            1 -> {
                adapter.onStampSuccess(position, aid)
                adapter.activity.toast(StringResourceIds.str_stamp_successd)
                val stampKey = TalvoZo.getStampKey(stampData)
                TrackEvents.trackModifyAction(
                    PageConfig(adapter.currentPage, adapter.sourceLocation),
                    stampKey,
                    record.aid,
                    record.author?.author_id
                )
            }
            else -> {
                adapter.onStampSuccess(position, aid)
                adapter.activity.toast(StringResourceIds.str_stamp_replace_success)
                val stampKey = TalvoZo.getStampKey(stampData)
                TrackEvents.trackModifyAction(
                    PageConfig(adapter.currentPage, adapter.sourceLocation),
                    stampKey,
                    record.aid,
                    record.author?.author_id
                )
            }
        }
    }
}
