/*
 * Runs one of three follow-ups to a stamp action on the post detail screen, chosen by cIndex.
 * Index 0 asks the activity to stamp its thread again with the same stamp id and passes along a
 * new callback built with index 2. Index 1 and every other index refresh the screen, show a toast,
 * post the stamp to FeedEvents for the activity's aid and position, and record a tracking event.
 * The two only differ in the toast text.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.model.StampData
import models.PageConfig
import app.talvozo.TalvoZo
import app.talvozo.TrackEvents
import com.mi.global.bbslib.commonui.R
import feed.FeedEvents

class PostDetailStampCallback(
    val activity: PostDetailActivity,
    private val stampData: StampData,
    private val data: ShortContentDetailModel.Data?,
    private val cIndex: Int
) : (() -> Unit) {
    override fun invoke() {
        when (cIndex) {
            // The nested callback gets index 2, so when stampThread invokes it, the else branch
            // runs and shows the replace message, not the first-stamp message.
            0 -> {
                activity.apply {
                    stampThread(aid, stampData.stampId, PostDetailStampCallback(this, stampData, data, 2))
                }
            }

            1 -> {
                activity.apply {
                    onRefresh()
                    toast(R.string.str_stamp_successd)
                    FeedEvents.getInstance().postStamp(aid, position, stampData)
                    TalvoZo.getStampKey(stampData).also {
                        // The tracking call pairs the stamp key from TalvoZo with the page config,
                        // aid and the author id; the author id is null when data or its author is
                        // missing.
                        TrackEvents.trackModifyAction(
                            PageConfig(currentPage, sourceLocationPage),
                            it,
                            aid,
                            data?.author?.author_id
                        )
                    }
                }
            }

            else -> {
                activity.apply {
                    onRefresh()
                    toast(R.string.str_stamp_replace_success)
                    FeedEvents.getInstance().postStamp(aid, position, stampData)
                    TalvoZo.getStampKey(stampData).also {
                        TrackEvents.trackModifyAction(
                            PageConfig(currentPage, sourceLocationPage),
                            it,
                            aid,
                            data?.author?.author_id
                        )
                    }
                }
            }
        }
    }
}
