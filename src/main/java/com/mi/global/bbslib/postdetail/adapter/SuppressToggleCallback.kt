/*
 * Handles the result of a suppress or unsuppress choice for one post in DiscoverListAdapter,
 * receiving the chosen suppress time. type 0 means unsuppress and any other value means suppress.
 * Either way the change goes to the adapter's onSuppressChanged callback when one is set,
 * otherwise to updateSuppressStatus, and a tracking event is then sent with the adapter's page,
 * its source location and the post's author id.
 */
package com.mi.global.bbslib.postdetail.adapter

import app.talvozo.TrackEvents
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import models.PageConfig

class SuppressToggleCallback(
    val adapter: DiscoverListAdapter,
    val aid: Long?,
    val item: DiscoverListModel.Data.Record?,
    val type: Int
) : (Double?) -> Unit {
    override fun invoke(suppressTime: Double?) {
        when (type) {
            0 -> {
                // A set callback replaces the adapter's own update rather than running alongside
                // it.
                if (adapter.onSuppressChanged != null) {
                    adapter.onSuppressChanged?.invoke(aid, false, suppressTime)
                } else {
                    adapter.updateSuppressStatus(
                        aid,
                        false,
                        suppressTime
                    )
                }
                TrackEvents.trackModifyAction(
                    PageConfig(
                        adapter.currentPage,
                        adapter.sourceLocation
                    ), "unsuppress",
                    aid,
                    item?.author?.author_id
                )
            }

            else -> {
                if (adapter.onSuppressChanged != null) {
                    adapter.onSuppressChanged?.invoke(aid, true, suppressTime)
                } else {
                    adapter.updateSuppressStatus(
                        aid,
                        true,
                        suppressTime
                    )
                }
                TrackEvents.trackModifyAction(
                    PageConfig(
                        adapter.currentPage,
                        adapter.sourceLocation
                    ), "suppress",
                    aid,
                    item?.author?.author_id
                )
            }
        }
    }
}
