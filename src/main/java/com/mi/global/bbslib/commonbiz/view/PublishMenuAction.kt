/*
 * Runs one publish-menu choice for a ForumHeaderView, picked by index, as a function object that
 * PublishMenuClickListener hands to mustLogin. The thread, poll and default branches build a route
 * that carries the menu's current page, params bundle and board, then navigate. Indices 2 to 4
 * delegate to the menu's openPublishPage with different flags. Index 0 returns a pixel size
 * instead, and every other branch returns Unit.
 */
package com.mi.global.bbslib.commonbiz.view

import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.utils.dpToPx
import models.PageConfig
import app.talvozo.TrackEvents

class PublishMenuAction(private val menu: ForumHeaderView, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                // 42 dp converted to pixels for the menu's display density; this index does no
                // navigation.
                return dpToPx(42, menu.context)
            }

            1 -> {
                // Only the thread and poll branches record a publish event in this class.
                TrackEvents.trackPublish(PageConfig(menu.currentPage, menu.sourceLocation), "Thread")

                // Regular thread publishing; sourceLocation is filled with currentPage, not
                // menu.sourceLocation.
                val postcard = HomepageHelpers.buildBooleanPostcard(
                    menu.currentPage,
                    "currentPage",
                    "/thread/publishContent",
                    "isFirstPage",
                    false
                )
                    .withString("sourceLocation", menu.currentPage)
                postcard.withBundle("params", menu.params).withParcelable("board", menu.board)
                    .navigation()
            }

            2 -> {
                menu.openPublishPage("Video", false, true)
            }

            3 -> {
                menu.openPublishPage("Post", false, false)
            }

            4 -> {
                menu.openPublishPage("Q&A Post", true, false)
            }

            5 -> {
                TrackEvents.trackPublish(PageConfig(menu.currentPage, menu.sourceLocation), "Poll")

                val postcard = HomepageHelpers.buildBooleanPostcard(
                    menu.currentPage,
                    "currentPage",
                    "/thread/publishContent",
                    "isFirstPage",
                    false
                )
                    .withString("sourceLocation", menu.currentPage)
                // Same route as a regular thread; isPollThread is the only extra flag.
                postcard.withBoolean("isPollThread", true)
                    .withBundle("params", menu.params)
                    .withParcelable("board", menu.board)
                    .navigation()
            }

            else -> {
                val postcard = HomepageHelpers.buildBooleanPostcard(
                    menu.currentPage,
                    "currentPage",
                    "/post/publishShortContent",
                    "isFirstPage",
                    false
                )
                    .withString("sourceLocation", menu.currentPage)
                // Any index outside 0 to 5 lands here and opens the short-content screen flagged
                // as imagery, not video and not help.
                postcard.withBoolean("helpPost", false)
                    .withBoolean("isVideoPost", false)
                    .withParcelable("board", menu.board)
                    .withBoolean("isImagery", true)
                    .withBundle("params", menu.params).navigation()
            }
        }
        return Unit
    }
}
