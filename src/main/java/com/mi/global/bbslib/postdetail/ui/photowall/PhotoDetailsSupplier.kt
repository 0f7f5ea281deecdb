/*
 * Returns one of four results for the photo details activity, chosen by index. Index 0 inflates an
 * indicator binding. Index 1 toggles the like on the current record and returns Unit. Index 2
 * finishes the activity. Any other index returns the adapter's item count.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import app.binding.PhotoIndicatorBinding
import com.mi.global.bbslib.commonbiz.ui.PostLikeTrackAction
import app.event.DiscoverRecordEvent
import org.greenrobot.eventbus.EventBus

class PhotoDetailsSupplier(
    private val activity: PhotoDetailsActivity,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> PhotoIndicatorBinding.inflate(activity.layoutInflater)
            1 -> {
                activity.record?.run {
                    val aid = this.aid
                    val isLiked = like
                    like = !isLiked
                    like_cnt = like_cnt + if (isLiked) -1 else 1
                    activity.record?.also {
                        activity.updateLikeView()
                        EventBus.getDefault().post(DiscoverRecordEvent(it))
                    }
                    // thumbThread receives the state from before the toggle: like=true with
                    // like_cnt=10 becomes false and 9 locally, while thumbThread gets
                    // isLiked=true.
                    activity.thumbThread(aid, isLiked, PostLikeTrackAction(isLiked, activity, aid, this))
                }
                Unit
            }
            2 -> {
                activity.finish()
                Unit
            }
            else -> activity.adapter.itemCount
        }
    }
}
