/*
 * Runs the comment link exposure reporting steps of a CommentLinkExposureTracker, selected by
 * index. Indexes 0 and 1 return new tasks with indexes 3 and 2, so they act as factories for the
 * other steps. Index 2 reports an exposure for every click link of the tracker's collected comment
 * views and then clears them. Index 3, and any other index, checks the visible comments, schedules
 * the tracker's lazyScrollHelper value to run after 20 ms and marks tracking as active.
 */
package com.mi.global.bbslib.postdetail.util

import app.talvozo.ExposeTracker
import app.talvozo.PostCommentIndex
import models.PageConfig

class ContentTrackingTask(private val owner: CommentLinkExposureTracker, private val index: Int) : () -> Any {

    override fun invoke(): Any {
        when (index) {
            0 -> {
                return ContentTrackingTask(owner, 3)
            }

            1 -> {
                return ContentTrackingTask(owner, 2)
            }

            2 -> {
                // reports an exposure for every link of the collected comment views, then forgets them
                if (owner.exposedViews.isNotEmpty() && owner.getPendingCount() == 0) {
                    val activity = owner.getListener() as PostDetailActivity
                    val aidLong = activity.detailModel?.data?.aid ?: 0L
                    // Without a positive aid, the collected views are dropped unreported, since
                    // every index key is built from the aid.
                    if (aidLong <= 0L) {
                        owner.exposedViews.clear()
                        return Unit
                    }
                    for ((idx, v) in owner.exposedViews.withIndex()) {
                        // Here index is the link's position in the view's list, shadowing the
                        // constructor index.
                        v.getClickLinkList().forEachIndexed { index, c ->

                            ExposeTracker.exposeShortContent(
                                PostCommentIndex.getIndex(
                                    index,
                                    PostCommentIndex.getKey(aidLong.toString()),
                                    v.getIdentificationId(),
                                    c
                                ),
                                activity.detailModel,
                                c, "comment_pop",
                                PageConfig(
                                    activity.getCurrentPage(),
                                    activity.getSourceLocation()
                                )
                            )
                        }

                    }
                    owner.exposedViews.clear()
                }
                return Unit
            }

            else -> {
                owner.checkVisibleComments()
                owner.recyclerView.postDelayed(
                    Runnable(
                        owner.lazyScrollHelper.value as () -> Unit
                    ), 20L
                )
                owner.isTracking = true
                return Unit
            }
        }
    }
}
