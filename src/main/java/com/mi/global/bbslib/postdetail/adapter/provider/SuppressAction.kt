/*
 * A result callback for suppress and unsuppress requests. It takes the returned score, updates the
 * adapter record for aid with the suppressed flag and that score, and then tracks the action. Type
 * 0 clears the suppressed flag and reports "unsuppress". Any other type sets the flag and reports
 * "suppress".
 */
package com.mi.global.bbslib.postdetail.adapter.provider

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import models.PageConfig
import app.talvozo.TrackEvents

class SuppressAction(
    private val  callback: PostDetailItemProvider,
    private val aid: Long?,
    private val record: DiscoverListModel.Data.Record?,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(pr: Any?) {
        // The nullable cast passes a null score through to updateRecordScore. A non-Double
        // argument throws ClassCastException before either branch runs.
        val score = pr as Double?
        when (type) {
            0 -> {
                callback.adapter.updateRecordScore(aid, false, score)
                TrackEvents.trackModifyAction(
                    PageConfig(callback.curPage ?: "", callback.sourcePage),
                    "unsuppress",
                    aid,
                    record?.author?.author_id
                )
            }

            else -> {
                callback.adapter.updateRecordScore(aid, true, score)
                TrackEvents.trackModifyAction(
                    PageConfig(callback.curPage ?: "", callback.sourcePage),
                    "suppress",
                    aid,
                    record?.author?.author_id
                )
            }
        }
    }
}
