/*
 * Chooses the launch navigation from the extras on an incoming Intent and starts the matching
 * ARouter routes. routeFromIntent checks the extras in a fixed priority: a push URL first, then
 * theme data, then a link URL, and otherwise it opens only the main page. Theme data leads to a
 * topic or board detail screen, with the main page launched just before it. When the theme data
 * holds no usable topic or board, openForumTab is used instead.
 */
package app.launch

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.Board
import com.mi.global.bbslib.commonbiz.model.ThemeConfigModel
import com.mi.global.bbslib.commonbiz.model.convertBoard
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.LinkManager
import com.mi.global.bbslib.headlines.ui.SplashActivity

object SplashRouter {

    /**
     * Opens the main page with action "route.forum.subfragment", selectPosition 1 and the source
     * location, on top of whatever buildBooleanPostcard sets up.
     */
    fun openForumTab(currentPage: String) {
        HomepageHelpers.buildBooleanPostcard(
            currentPage,
            "currentPage",
            "/app/mainPage",
            "isFirstPage",
            true,
        )
            .withString("sourceLocation", currentPage)
            .withAction("route.forum.subfragment")
            .withInt("selectPosition", 1)
            .navigation()
    }

    fun routeFromIntent(
        activity: SplashActivity,
        intent: Intent,
        currentPage: String,
    ) {
        // A missing push URL becomes an empty string, so that it fails the blank check below.
        val pushUrl = intent.getStringExtra("pushUrl").orEmpty()
        val linkUrl = intent.getStringExtra("linkUrl")
        val themeData =
            intent.getParcelableExtra<ThemeConfigModel>("appThemeData")

        // Only the first matching branch runs, so when appThemeData is present the link URL is
        // never read, even if that theme holds no data.
        when {
            pushUrl.isNotBlank() -> {
                HomepageHelpers.buildPostcard("/app/mainPage", "isFirstPage", false, "sourceLocation", currentPage)
                    .withString("pushUrl", pushUrl)
                    .navigation()
            }

            themeData != null -> {
                val theme = themeData.data
                if (theme != null) {
                    val topicId = theme.topic_id
                    val boardId = theme.board_id
                    val boardItem = theme.board
                    val topicName = if (!theme.topic_name.isNullOrBlank()) theme.topic_name else ""

                    // A positive topic id takes precedence over the board; the analytics call gets
                    // 0 in place of the board id here and 0 in place of the topic id in the board
                    // branch.
                    if (topicId > 0) {
                        AnalyticsTracker.trackThemeOpen(topicId, 0, topicName.toString(), "")
                        // The main page is started first with isFirstPage false, so the detail
                        // screen started next opens over it.
                        ARouter.getInstance().build("/app/mainPage")
                            .withBoolean("isFirstPage", false)
                            .withString("sourceLocation", currentPage)
                            .navigation()
                        ARouter.getInstance().build("/post/topicDetail")
                            .withBoolean("isFirstPage", true)
                            .withString("sourceLocation", currentPage)
                            .withInt("topicId", topicId)
                            .navigation()
                    } else if (boardItem != null && boardId > 0) {
                        AnalyticsTracker.trackThemeOpen(0, boardId, "", boardItem.board_name)
                        val board = Board(
                            boardItem.announce_cnt,
                            boardItem.banner,
                            boardId,
                            boardItem.board_name,
                            boardItem.collect,
                            boardItem.collect_cnt,
                        ).convertBoard()
                        // The board branch uses the same order, with the converted Board passed to
                        // the forum detail screen as a parcelable.
                        HomepageHelpers.buildPostcard("/app/mainPage", "isFirstPage", false, "sourceLocation", currentPage)
                            .navigation()
                        ARouter.getInstance().build("/forum/forumDetail")
                            .withBoolean("isFirstPage", true)
                            .withString("sourceLocation", currentPage)
                            .withParcelable("board", board)
                            .navigation()
                    } else {
                        openForumTab(currentPage)
                    }
                } else {
                    openForumTab(currentPage)
                }
            }

            !linkUrl.isNullOrBlank() -> {
                HomepageHelpers.buildPostcard("/app/mainPage", "isFirstPage", false, "sourceLocation", currentPage)
                    .navigation()
                LinkManager.openLink(activity, linkUrl, currentPage, true)
            }

            else -> {
                // Only this fallback opens the main page with isFirstPage true.
                HomepageHelpers.buildPostcard("/app/mainPage", "isFirstPage", true, "sourceLocation", currentPage)
                    .navigation()
            }
        }
    }
}
