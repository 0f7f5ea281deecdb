/*
 * A no-argument callback that either handles a post delete locally or hands the post to the
 * provider's actionHandler. Both public constructors take the same three types, and only the
 * argument order picks the behaviour. The local path sends tracking and analytics first, then
 * removes the row from the adapter's data. It uses the holder's position as it stands when
 * invoked, not when the action was built.
 */
package com.mi.global.bbslib.postdetail.adapter.provider

import analytics.EventParams
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.tencent.mmkv.MMKV
import models.PageConfig
import app.talvozo.TrackEvents

class DeletePostAction private constructor(
    val callback: PostDetailItemProvider,
    val record: DiscoverListModel.Data.Record,
    val holder: BaseViewHolder,
    private val type: Int
) : () -> Unit {

    /**
     * Record-first argument order builds type 0, the local delete path that tracks the delete and
     * removes the row.
     */
    constructor(record: DiscoverListModel.Data.Record, callback: PostDetailItemProvider, holder: BaseViewHolder) : this(
        callback,
        record,
        holder,
        0
    )
    /**
     * Callback-first argument order builds type 1, which only forwards the record and the holder's
     * bindingAdapterPosition to callback.actionHandler.
     */
    constructor(callback: PostDetailItemProvider, record: DiscoverListModel.Data.Record, holder: BaseViewHolder) : this(
        callback,
        record,
        holder,
        1
    )

    override fun invoke() {
        when (type) {
            0 -> {
                // The stored user id is compared as a string with author_id. When no id is stored,
                // the default "0" is used, so isAuthor is true only for an author whose id is also
                // "0".
                val currentUserId = MMKV.defaultMMKV().getString("key_user_id", "0")
                val author_id = record.author?.author_id
                val isAuthor = currentUserId == author_id
                TrackEvents.trackModifyAction(
                    PageConfig(callback.curPage ?: "", callback.sourcePage),
                    "post-delete",
                    record.aid,
                    record.author?.author_id
                )
                // Authors get a DeletePost event with is_author plus a delete tracking call.
                // Anyone else, such as a moderator, gets a ModifyPost event with Mod_type
                // "delete". Both events send an empty reason.
                if (isAuthor) {
                    val eventParams = EventParams(25)
                    AnalyticsTracker.addRecordParams(eventParams, record)
                    eventParams.put(isAuthor, "is_author")
                    eventParams.put("", "reason")
                    AnalyticsTracker.trackEvent("DeletePost", eventParams.build())

                    TrackEvents.trackDeletePost(PageConfig(callback.curPage ?: "", callback.sourcePage), record.aid)
                } else {
                    val eventParams = EventParams(25)
                    AnalyticsTracker.addRecordParams(eventParams, record)
                    eventParams.put("", "reason")
                    eventParams.put("delete", "Mod_type")
                    AnalyticsTracker.trackEvent("ModifyPost", eventParams.build())
                }
                // layoutPosition is read at invoke time. removeAt and notifyItemRemoved must use
                // the same index so that the adapter's data and its displayed rows stay in step.
                val position = holder.layoutPosition
                val adapter = callback.adapter
                val data = adapter.data
                data.removeAt(position)
                adapter.notifyItemRemoved(position)
            }

            else -> callback.actionHandler(record, holder.bindingAdapterPosition)
        }
    }
}
