/*
 * Wraps one action on a discover-list post as a no-argument function, chosen by mode through three
 * constructors that differ only in argument order. Mode 0 tracks a delete and removes the post
 * from the adapter. Mode 1 forwards it to the adapter's item click callback. Every other mode may
 * post a ShareEvent and then opens the post detail. Record, adapter and holder are captured at
 * construction, but positions are read from the holder only when invoked, and invoke always
 * returns Unit.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.text.TextUtils
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.tencent.mmkv.MMKV
import app.event.ShareEvent
import models.PageConfig
import analytics.EventParams
import app.talvozo.TrackEvents

class PostActionLambda constructor(
    val mode: Int,
    val record: DiscoverListModel.Data.Record,
    val adapter: DiscoverListAdapter,
    val holder: BaseViewHolder
) : () -> Any {

    // Mode 0: deletes the post
    constructor(
        record: DiscoverListModel.Data.Record,
        adapter: DiscoverListAdapter,
        holder: BaseViewHolder
    ) : this(0, record, adapter, holder)

    // Mode 1: forwards the item to the adapter's action listener
    constructor(
        adapter: DiscoverListAdapter,
        record: DiscoverListModel.Data.Record,
        holder: BaseViewHolder
    ) : this(1, record, adapter, holder)

    // Mode 2: handles a click on the item
    constructor(
        adapter: DiscoverListAdapter,
        holder: BaseViewHolder,
        record: DiscoverListModel.Data.Record
    ) : this(2, record, adapter, holder)

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // The stored user id defaults to "0" when absent. A null author yields null, which
                // never equals a String, so such posts count as not the user's own.
                val isMyPost = MMKV.defaultMMKV().getString("key_user_id", "0") == record.author?.author_id
                TrackEvents.trackInteraction(
                    PageConfig(
                        adapter.currentPage,
                        adapter.sourceLocation
                    ), "post-delete", record.aid, record.author?.author_id, record.index
                )
                var eventParams: EventParams
                // Own posts are logged as DeletePost with is_author plus a delete-post track.
                // Other users' posts are logged as ModifyPost with Mod_type set to delete.
                if (isMyPost) {
                    eventParams = EventParams(25)
                    AnalyticsTracker.addRecordParams(eventParams, record)
                    eventParams.put(isMyPost, "is_author")
                    eventParams.put("", "reason")
                    AnalyticsTracker.trackEvent("DeletePost", eventParams.build())
                    TrackEvents.trackDeletePost(
                        PageConfig(
                            adapter.currentPage,
                            adapter.sourceLocation
                        ), record.aid
                    )
                } else {
                    eventParams = EventParams(25)
                    AnalyticsTracker.addRecordParams(eventParams, record)
                    eventParams.put("", "reason")
                    eventParams.put("delete", "Mod_type")
                    AnalyticsTracker.trackEvent("ModifyPost", eventParams.build())
                }
                // The position is read at invoke time. For example, a holder at 3 removes item 3,
                // rows below shift up by one, and the listener receives 3.
                val i = holder.layoutPosition
                adapter.items.removeAt(i)
                adapter.notifyItemRemoved(i)
                // The headlines listener is optional and runs only after the list has been
                // updated.
                adapter.headlinesListener?.invoke(record, i)
            }
            1 -> {
                // Unlike mode 0, this uses bindingAdapterPosition, which is the position within
                // this adapter and can differ from layoutPosition while updates are pending.
                adapter.onItemClickCallback.invoke(record, holder.bindingAdapterPosition)
            }
            else -> {
                val localClassName = adapter.activity.localClassName
                // A ShareEvent is posted only when the host class name passes the check
                // against "SearchActivity". openPostDetail runs either way.
                if (!TextUtils.isEmpty(localClassName) && localClassName.contains("SearchActivity", false)) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(ShareEvent())
                }
                adapter.openPostDetail(holder, record)
            }
        }
        return Unit
    }
}
