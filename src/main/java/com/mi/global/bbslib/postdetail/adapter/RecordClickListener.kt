/*
 * Handles taps on discover records for DiscoverListAdapter. Mode 0 opens the post detail directly.
 * Any other mode first posts a ShareEvent on the default EventBus when the hosting activity's
 * local class name contains SearchActivity, and then opens the same detail.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import app.event.ShareEvent
import org.greenrobot.eventbus.EventBus

class RecordClickListener(
    private val owner: DiscoverListAdapter,
    private val holder: BaseViewHolder,
    private val record: DiscoverListModel.Data.Record?,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> owner.openPostDetail(holder, record)
            else -> {
                val classname = owner.activity.localClassName
                if (!TextUtils.isEmpty(classname) && classname.contains("SearchActivity")) {
                    EventBus.getDefault().post(ShareEvent())
                }
                owner.openPostDetail(holder, record)
            }

        }
    }
}
