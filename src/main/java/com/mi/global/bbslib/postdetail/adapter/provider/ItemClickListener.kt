/*
 * A click listener that opens the post detail for its holder and record through the provider. Type
 * 0 only opens the detail. Any other type first posts a ShareEvent on the default EventBus when
 * the hosting activity's local class name contains "SearchActivity". The match is case-sensitive,
 * because ignoreCase is false. The detail is opened after the event is posted.
 */
package com.mi.global.bbslib.postdetail.adapter.provider

import android.text.TextUtils
import android.view.View
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import app.event.ShareEvent

class ItemClickListener constructor(
    val callback: PostDetailItemProvider,
    val holder: BaseViewHolder,
    val record: DiscoverListModel.Data.Record?,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                callback.openPostDetail(holder, record)
            }

            else -> {
                val simpleName = callback.activity.localClassName
                if (!TextUtils.isEmpty(simpleName) && simpleName.contains(
                        "SearchActivity",
                        false
                    )
                ) {
                    EventBus.getDefault()
                        .post(ShareEvent())
                }
                callback.openPostDetail(holder, record)
            }
        }
    }
}
