/*
 * Handles clicks on a reply row by branching on sourceType. A value of 0 opens the post detail
 * route directly with the reply's aid and the owner's page. A value of 1 hands the reply to
 * owner.openPostDetail. Any other value first records a feed-item event with the reply's index and
 * aid, then hands the reply on the same way.
 */
package app.adapter

import android.view.View
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.UserCenterRepliesListModel
import models.PageConfig
import app.talvozo.TrackEvents

class ReplyClickListener(val owner: ReplyListAdapter, val item: UserCenterRepliesListModel.Data.Comment, val sourceType: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (sourceType) {
            0 -> {
                HomepageHelpers.buildBooleanPostcard(
                    owner.currentPage,
                    "currentPage",
                    "/post/postDetail",
                    "isFirstPage",
                    false
                )
                    .withString("sourceLocation", owner.currentPage)
                    .withLong("aid", item.aid).navigation()
            }

            1 -> {
                owner.openPostDetail(item)
            }

            else -> {
                TrackEvents.trackFeedItem(PageConfig(owner.currentPage, owner.sourceLocation), item.index, postId = item.aid)
                owner.openPostDetail(item)
            }
        }
    }
}
