/*
 * Routes a link string to an in-app screen, a web view, the shop SDK or the external browser, and
 * returns a short label for the kind of destination chosen, or "" when no label is reported.
 * openLink is the main entry: it hands custom schemes to openBbsLink or openCommunityLink, then
 * tests the URL against a fixed order of regex and LinkMatchUtil checks, and the first match
 * navigates by an ARouter route path or posts an EventBus event. URLs that no check claims go to
 * resolveLinkAnalysis, which reads jump settings cached in MMKV, can resolve a short link through
 * the hosting CommonBaseActivity, and passes the result to openLinkWithSettings. That method picks
 * the configured open mode and, for shop links, rewrites the URL and chooses between a native
 * page, the shop SDK and the browser, with the caller's lambda as the fallback when no setting
 * matches. The object holds only precompiled patterns; everything else is read from caches and
 * singletons on each call.
 */
package com.mi.global.bbslib.commonbiz.utils

import com.mi.global.shopcomponents.util.ActivityUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.LinkAnalysisModel
import com.mi.global.bbslib.commonbiz.model.LinkJumpSettingInfo
import com.mi.global.bbslib.commonbiz.model.OpenShopSdkModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.shop.app.ShopApp
import com.tencent.mmkv.MMKV
import app.event.OpenForumEvent
import app.event.OpenHomeEvent
import app.event.OpenImageryAwardsEvent
import org.greenrobot.eventbus.EventBus
import parser.QueryParser
import java.util.regex.Pattern

object LinkManager {

    /**
     * Group 1 is everything between the host and /post/, compared later with LocaleHelper.locale
     * as a region, and group 2 is the numeric post id; any trailing path is optional. The host
     * depends on CommonBaseApplication.TEST, read once when the object is first initialized.
     */
    val postPattern: Pattern = if (CommonBaseApplication.TEST) {
        Pattern.compile("^https://c-new\\.test\\.mi\\.com/(.*)/post/(\\d+)(/.*)*")
    } else {
        Pattern.compile("^https://new\\.c\\.mi\\.com/(.*)/post/(\\d+)(/.*)*")
    }
    /**
     * The legacy host is accepted in both builds but is only tried after postPattern fails.
     */
    val postPatternLegacy: Pattern = Pattern.compile("^https://c\\.mi\\.com/(.*)/post/(\\d+)(/.*)*")
    /**
     * Used only by isActivityLink, which also requires exactly three path segments before this
     * pattern is tried.
     */
    val activityPattern: Pattern = if (CommonBaseApplication.TEST) {
        Pattern.compile("^https://c-new\\.test\\.mi\\.com/(.*)/activity/(.*)")
    } else {
        Pattern.compile("^https://new\\.c\\.mi\\.com/(.*)/activity/(.*)")
    }
    val activityPatternLegacy: Pattern = Pattern.compile("^https://c\\.mi\\.com/(.*)/activity/(.*)")
    /**
     * These patterns are unanchored and used with find(), so they match anywhere in the string,
     * query included. messagePattern also matches any notification URL, which is why openLink
     * tests notificationPattern before it.
     */
    val recruitPattern: Pattern = Pattern.compile("mi\\.com/(.*)/recruit")
    val notificationPattern: Pattern = Pattern.compile("mi\\.com/(.*)/message/notification")
    val checkInPattern: Pattern = Pattern.compile("mi\\.com/(.*)/checkin")
    val messagePattern: Pattern = Pattern.compile("mi\\.com/(.*)/message/(.*)")
    val imageryAwardsPattern: Pattern = Pattern.compile("mi\\.com/(.*)/xiaomiImageryawards")
    val applicationPattern: Pattern = Pattern.compile("mi\\.com/(.*)/application/(.*)")

    /**
     * For a URL whose path is /en/post/12345/comments on a known host, the current-host pattern
     * matches first and group 2 gives "12345". Returns null for null or empty input and when
     * neither pattern matches.
     */
    fun getPostId(
        url: String?,
    ): String? {
        if (!TextUtils.isEmpty(url)) {
            val matcher = postPattern.matcher(url.toString())
            if (matcher.find()) {
                return matcher.group(2)
            }
            val matcherLegacy = postPatternLegacy.matcher(url.toString())
            if (matcherLegacy.find()) {
                return matcherLegacy.group(2)
            }
        }
        return null
    }

    /**
     * Same matching as getPostId but returns group 1. Because (.*) is greedy, a path such as
     * /a/b/post/7 yields "a/b", which then cannot equal a plain locale in openLink.
     */
    fun getPostUserSegment(url: String?): String? {
        if (!TextUtils.isEmpty(url)) {
            val matcher = postPattern.matcher(url.toString())
            if (matcher.find()) {
                return matcher.group(1)
            }
            val matcherLegacy = postPatternLegacy.matcher(url.toString())
            if (matcherLegacy.find()) {
                return matcherLegacy.group(1)
            }
        }
        return null
    }

    /**
     * The segment count is checked first: /en/activity/99 has three segments and passes, while
     * /en/activity/99/more has four and returns false even though the regex alone would match it.
     */
    fun isActivityLink(url: String?): Boolean {
        if (!TextUtils.isEmpty(url)) {
            val uri: Uri? = url?.let { Uri.parse(it) }
            if (uri != null && uri.pathSegments != null) {
                if (uri.pathSegments.size == 3) {
                    val matcher = activityPattern.matcher(url.toString())
                    return if (matcher.find()) {
                        true
                    } else {
                        activityPatternLegacy.matcher(url.toString()).find()
                    }
                }
            }
        }
        return false
    }

    /**
     * True only when the URL contains the imagery-awards path and its isTab query value counts as
     * true. getBooleanQueryParameter treats a missing value as the default false and "false" or
     * "0" as false. An exception, such as one from reading the query of an opaque URI, is logged
     * and yields false.
     */
    fun isTabLink(url: String?): Boolean {
        if (!TextUtils.isEmpty(url)) {
            val matcher = imageryAwardsPattern.matcher(url.toString())
            if (matcher.find()) {
                if (url != null && url.isNotBlank()) {
                    try {
                        return Uri.parse(url).getBooleanQueryParameter("isTab", false)
                    } catch (ex: Exception) {
                        LogUtil.e("LinkManager", "url:" + url + "," + ex.message)
                    }
                }
            }
        }
        return false
    }

    // 默认直接打开
    fun openInBrowser(context: Context, url: String) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the intent. The resolveActivity
        // check makes the call do nothing, with no error, when no installed app can handle the
        // URI.
        val webpage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    /**
     * The extras are keyed by name, and the destination registered for this route path reads them
     * by the same names.
     */
    fun openTopicDetail(topicId: Int, currentPage: String, isFirstPage: Boolean) {
        ARouter.getInstance().build("/post/topicDetail")
            .withBoolean("isFirstPage", isFirstPage)
            .withString("sourceLocation", currentPage)
            .withInt("topicId", topicId)
            .navigation()
    }

    /**
     * Shares its route with openXfcForum; isXFC=false tells the destination to load by boardId
     * instead of xfcId.
     */
    fun openForumDetail(boardId: Int, currentPage: String, isFirstPage: Boolean) {
        ARouter.getInstance().build("/forum/forumDetail")
            .withBoolean("isFirstPage", isFirstPage)
            .withString("sourceLocation", currentPage)
            .withBoolean("isXFC", false)
            .withInt("boardId", boardId)
            .navigation()
    }

    private fun openPostDetail(aid: Long, currentPage: String, isFirstPage: Boolean) {
        ARouter.getInstance().build("/post/postDetail")
            .withLong("aid", aid)
            .withString("sourceLocation", currentPage)
            .withBoolean("isFirstPage", isFirstPage)
            .navigation()
    }

    /**
     * isFirstPage is always false on this path, unlike openForumDetail, which takes it from the
     * caller.
     */
    fun openXfcForum(xfcId: Int, currentPage: String) {
        ARouter.getInstance().build("/forum/forumDetail")
            .withBoolean("isFirstPage", false)
            .withString("sourceLocation", currentPage)
            .withBoolean("isXFC", true)
            .withInt("xfcId", xfcId)
            .navigation()
    }

    /**
     * Query values are read as region, post, topic and board, and only one id is used, in that
     * order of precedence. A non-numeric id turns into null and is skipped. With a matching
     * region, post=42 posts OpenHomeEvent(false), opens the post and returns "post", while post=0
     * posts OpenHomeEvent(true) and returns "home". A missing or different region always goes to
     * the home tab. If an exception is thrown, the label set so far is returned, or "" if none was
     * set.
     */
    fun openH5Deeplink(uri: Uri, currentPage: String, isFirstPage: Boolean): String {
        var linkType = ""
        try {
            val region = uri.getQueryParameter("region")
            val postId = uri.getQueryParameter("post")?.toLongOrNull()
            val topicId = uri.getQueryParameter("topic")?.toLongOrNull()
            val boardId = uri.getQueryParameter("board")?.toLongOrNull()

            if (region != null && region == LocaleHelper.locale) {
                if (postId != null) {
                    // The event flag is true only when there is no positive id, so the home tab
                    // shows its first page alone; with a positive id, the detail screen opens on
                    // top of it.
                    postTabSwitchEvent(postId <= 0)
                    linkType = "home"
                    if (postId > 0) {
                        openPostDetail(postId, currentPage, isFirstPage)
                        linkType = "post"
                    }
                } else if (topicId != null) {
                    postTabSwitchEvent(topicId <= 0)
                    linkType = "home"
                    if (topicId > 0) {
                        // topicId is parsed as a Long and narrowed with toInt(), so values outside
                        // the Int range wrap around.
                        openTopicDetail(topicId.toInt(), currentPage, isFirstPage)
                        linkType = "topics"
                    }
                } else if (boardId != null) {
                    // Boards follow the same pattern with OpenForumEvent instead of the home
                    // event: "forum" for the list and "forum-sub" for a positive board id.
                    EventBus.getDefault().post(OpenForumEvent(boardId <= 0))
                    linkType = "forum"
                    if (boardId > 0) {
                        openForumDetail(boardId.toInt(), currentPage, isFirstPage)
                        linkType = "forum-sub"
                    }
                } else {
                    postTabSwitchEvent(true)
                    linkType = "home"
                }
            } else {
                postTabSwitchEvent(true)
                linkType = "home"
            }
        } catch (ex: Exception) {
            LogUtil.d("LinkManager", "Open H5 Deeplink Error : " + ex.message)
        }
        return linkType
    }

    fun postTabSwitchEvent(isFirstPage: Boolean) {
        EventBus.getDefault().post(OpenHomeEvent(isFirstPage))
    }

    fun openBbsLink(url: String, currentPage: String, isFirstPage: Boolean): String {
        try {
            val uri: Uri = Uri.parse(url)
            val id = uri.getQueryParameter("id")
            return if (url.contains("bbs://topic/detail") && !TextUtils.isEmpty(id)) {
                ARouter.getInstance().build("/post/topicDetail")
                    .withBoolean("isFirstPage", isFirstPage)
                    .withString("sourceLocation", currentPage)
                    .withInt("topicId", id?.toInt() ?: 0)
                    .navigation()
                return "topics"
            } else {
                openH5Deeplink(uri, currentPage, isFirstPage)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ""
    }

    fun openLink(context: Context, link: String?, currentPage: String, isFirstPage: Boolean): String {
        // Null or empty input returns "" before any work, so link!! below cannot fail.
        if (TextUtils.isEmpty(link)) {
            return ""
        }
        try {
            val url = link!!
            // The scheme checks use contains, not startsWith, so a scheme string found anywhere in
            // the URL sends the whole link down that branch.
            if (url.contains("bbs://", false)) {
                return openBbsLink(url, currentPage, isFirstPage)
            }
            if (url.contains("community://", false)) {
                return openCommunityLink(url, currentPage, isFirstPage)
            }
            if (url.contains("://sign alarm", false)) {
                ARouter.getInstance().build("/headlines/checkIn").navigation()
                return ""
            }
            // Both values come from the same post patterns, so the region is only meaningful when
            // postId is found.
            val region = getPostUserSegment(url)
            val postId = getPostId(url)
            if (!TextUtils.isEmpty(postId)) {
                // A post for the current locale opens natively. A post for another locale goes
                // through resolveLinkAnalysis, with the web view as the fallback when no jump
                // setting matches.
                if (LocaleHelper.locale == region) {
                    ARouter.getInstance().build("/post/postDetail")
                        .withBoolean("isFirstPage", isFirstPage)
                        .withLong("aid", postId!!.toLong())
                        .withString("sourceLocation", currentPage)
                        .navigation()
                    return "post"
                }
                // 其他地区的帖子走链接配置
                resolveLinkAnalysis(url, context, currentPage) {
                    ARouter.getInstance().build("/post/webView")
                        .withString("loadUrl", url)
                        .navigation()
                    "post"
                }
                // resolveLinkAnalysis returns nothing, so the lambda's "post" label is used only
                // inside openLinkWithSettings and this caller always gets "".
                return ""
            }
            // Activity links open in the web view with the title bar hidden and the isAskActivity
            // flag set.
            if (isActivityLink(url)) {
                ARouter.getInstance().build("/post/webView")
                    .withString("loadUrl", url)
                    .withBoolean("isHideTitle", true)
                    .withBoolean("isAskActivity", true)
                    .navigation()
                return "activity"
            }
            if (!TextUtils.isEmpty(url) && recruitPattern.matcher(url).find()) {
                ARouter.getInstance().build("/bbs/recruit/view/UserRecruitCenterActivity").navigation()
                return ""
            }
            // This check must stay ahead of messagePattern, which would also match these URLs and
            // open a chat instead.
            if (!TextUtils.isEmpty(url) && notificationPattern.matcher(url).find()) {
                // When the category from PushConvertUtil is blank, nothing opens, but the URL is
                // still treated as handled and returns "".
                val type = PushConvertUtil.getPushCategory(url)
                if (!type.isBlank()) {
                    ARouter.getInstance().build("/me/notificationList")
                        .withString("type", type)
                        .navigation()
                }
                return ""
            }
            if (!TextUtils.isEmpty(url) && checkInPattern.matcher(url).find()) {
                ARouter.getInstance().build("/headlines/checkIn").navigation()
                return ""
            }
            if (!TextUtils.isEmpty(url) && messagePattern.matcher(url).find()) {
                val postcard = ARouter.getInstance().build("/me/chatting")
                // Stays "" when the stripped URL does not match, and the chat screen still opens
                // with that empty id.
                var chattingUID: String? = ""
                if (!url.isBlank()) {
                    // 去掉参数后再取对方的用户id
                    val parts = url.split("?")
                    if (parts.isNotEmpty()) {
                        // Only the part before the first "?" is matched, so group 2 is everything
                        // after /message/: .../message/123?x=1 gives "123", while
                        // .../message/123/extra gives "123/extra".
                        val matcher = messagePattern.matcher(parts[0])
                        if (matcher.find()) {
                            chattingUID = matcher.group(2)
                        }
                    }
                }
                postcard.withString("chattingUID", chattingUID).navigation()
                return ""
            }
            // This branch applies only when the app config holds a valid awards URL; otherwise the
            // tab link falls through to the later checks.
            if (isTabLink(url)) {
                val awardsUrl = UserCache.getAppConfig()?.data?.photo_front_page?.url
                if (URLUtil.isValidUrl(awardsUrl)) {
                    // UTM parameters from QueryParser are re-keyed by paramName and copied into a
                    // LinkedHashMap for the event.
                    val params = QueryParser.getUtmParams(Uri.parse(url)).mapKeys { it.key.paramName }
                    // The main page is requested first and the event is posted after it, so a
                    // subscriber on that page can switch to the awards tab with these parameters.
                    ARouter.getInstance().build("/app/mainPage")
                        .withString("open_type", "open_xia")
                        .navigation()
                    EventBus.getDefault().post(OpenImageryAwardsEvent(LinkedHashMap(params), isFirstPage))
                    return ""
                }
            }
            // The LinkMatchUtil checks run in a fixed order and the first match wins, so a URL
            // that fits several predicates takes the earliest branch.
            if (LinkMatchUtil.isHomeLink(url)) {
                ARouter.getInstance().build("/app/mainPage")
                    .withString("open_type", "open_headline")
                    .navigation()
                return "home"
            }
            if (LinkMatchUtil.isForumTypeAllLink(url)) {
                ARouter.getInstance().build("/app/mainPage")
                    .withString("open_type", "open_forum_all")
                    .navigation()
                return "forum-all"
            }
            // Each predicate below is evaluated inside a try, with any exception treated as no
            // match. The same predicate is checked again while extracting the id, in case parsing
            // fails there.
            val isForum = if (url.isNotEmpty()) {
                try {
                    LinkMatchUtil.isForumSubPath(Uri.parse(url))
                } catch (ex: Exception) {
                    LogUtil.d("LinkMatchUtil", "match error ,msg is " + ex.message)
                    false
                }
            } else {
                false
            }
            if (isForum) {
                val boardId = try {
                    val uri = Uri.parse(url)
                    if (LinkMatchUtil.isForumSubPath(uri)) {
                        // The board id is the third path segment. A missing or non-numeric segment
                        // gives null, and -1 is then passed to openForumDetail.
                        uri.pathSegments.getOrNull(2)?.toIntOrNull()
                    } else {
                        null
                    }
                } catch (ex: Exception) {
                    LogUtil.d("LinkMatchUtil", "match error ,msg is " + ex.message)
                    null
                }
                openForumDetail(boardId ?: -1, currentPage, false)
                return "forum-sub"
            }
            val isXfc = if (url.isNotEmpty()) {
                try {
                    LinkMatchUtil.isForumSubWithXfcId(Uri.parse(url))
                } catch (ex: Exception) {
                    LogUtil.d("LinkMatchUtil", "match error ,msg is " + ex.message)
                    false
                }
            } else {
                false
            }
            if (isXfc) {
                val xfcId = try {
                    val uri = Uri.parse(url)
                    // isOpaque is checked because getQueryParameter throws on opaque URIs; for
                    // those, xfcId becomes null and -1 is used.
                    if (LinkMatchUtil.isForumSubWithXfcId(uri) && !uri.isOpaque) {
                        uri.getQueryParameter("xfcId")?.toIntOrNull()
                    } else {
                        null
                    }
                } catch (ex: Exception) {
                    LogUtil.d("LinkMatchUtil", "match error ,msg is " + ex.message)
                    null
                }
                openXfcForum(xfcId ?: -1, currentPage)
                return "forum-sub"
            }
            val isXfcActivity = if (url.isNotEmpty()) {
                try {
                    LinkMatchUtil.isActivityDetailLink(Uri.parse(url))
                } catch (ex: Exception) {
                    LogUtil.d("LinkMatchUtil", "match error ,msg is " + ex.message)
                    false
                }
            } else {
                false
            }
            if (isXfcActivity) {
                val ids = LinkMatchUtil.parseXfcLink(url)
                // When parseXfcLink returns null, both ids default to 0 and the detail screen
                // still opens.
                val xfcActId = ids?.first ?: 0L
                val xfcId = ids?.second ?: 0
                ARouter.getInstance().build("/forum/xfcActivityDetail")
                    .withBoolean("isFirstPage", false)
                    .withString("sourceLocation", currentPage)
                    .withLong("xfcActId", xfcActId)
                    .withInt("xfcId", xfcId)
                    .navigation()
                return "xfc_activity"
            }
            val isTopic = if (url.isNotEmpty()) {
                try {
                    LinkMatchUtil.isForumTopicLink(Uri.parse(url))
                } catch (ex: Exception) {
                    LogUtil.d("LinkMatchUtil", "match error ,msg is " + ex.message)
                    false
                }
            } else {
                false
            }
            if (isTopic) {
                val topicId = try {
                    val uri = Uri.parse(url)
                    if (LinkMatchUtil.isForumTopicLink(uri)) {
                        // The topic id is also the third path segment, but it defaults to 0 here,
                        // where the forum branch defaults to -1.
                        uri.pathSegments.getOrNull(2)?.toIntOrNull()
                    } else {
                        null
                    }
                } catch (ex: Exception) {
                    LogUtil.d("LinkMatchUtil", "match error ,msg is " + ex.message)
                    null
                }
                openTopicDetail(topicId ?: 0, currentPage, false)
                return "topics"
            }
            val isUserCenter = if (url.isNotEmpty()) {
                try {
                    LinkMatchUtil.isUserLink(Uri.parse(url))
                } catch (ex: Exception) {
                    LogUtil.d("LinkMatchUtil", "match error ,msg is " + ex.message)
                    false
                }
            } else {
                false
            }
            if (isUserCenter) {
                val userSegment = try {
                    val uri = Uri.parse(url)
                    if (LinkMatchUtil.isUserLink(uri)) {
                        // The user id is kept as the raw third segment string, with no numeric
                        // check, and becomes "" when absent.
                        uri.pathSegments.getOrNull(2)
                    } else {
                        null
                    }
                } catch (ex: Exception) {
                    LogUtil.d("LinkMatchUtil", "match error ,msg is " + ex.message)
                    null
                }
                val userId = userSegment ?: ""
                ARouter.getInstance().build("/me/userCenter")
                    .withBoolean("isFirstPage", false)
                    .withString("sourceLocation", currentPage)
                    .withString("userId", userId)
                    .navigation()
                return "user"
            }
            // Event pages get the JS interface, a hidden title and a visible status bar, and carry
            // sourceLocation, which the other web-view branches in this method do not pass.
            if (LinkMatchUtil.isEventLink(url)) {
                ARouter.getInstance().build("/post/webView")
                    .withString("loadUrl", url)
                    .withString("sourceLocation", currentPage)
                    .withBoolean("isNeedJSInterface", true)
                    .withBoolean("isHideTitle", true)
                    .withBoolean("isShowStatusBar", true)
                    .navigation()
                return "eventpage"
            }
            if (LinkMatchUtil.isPhotowallLink(url)) {
                ARouter.getInstance().build("/app/mainPage")
                    .withString("open_type", "open_photowall")
                    .navigation()
                return "home_photowall"
            }
            // Shop-host URLs open in the in-app web view directly, with no jump-setting lookup.
            val isOutCommunity = try {
                LinkMatchUtil.isShopHost(Uri.parse(url))
            } catch (ex: Exception) {
                LogUtil.d("LinkMatchUtil", "match error ,msg is " + ex.message)
                false
            }
            if (isOutCommunity) {
                ARouter.getInstance().build("/post/webView")
                    .withString("loadUrl", url)
                    .navigation()
                return "out_community"
            }
            // For any remaining URL the jump settings decide; with no matching setting, the lambda
            // opens the system browser.
            resolveLinkAnalysis(url, context, currentPage) {
                openInBrowser(context, url)
                "out_community"
            }
            return ""
        } catch (ex: Exception) {
            LogUtil.d("LinkManager", "openLink:" + link + " " + ex.message)
        }
        return ""
    }

    /**
     * Only the post-reply branch returns a label ("post"); every other branch, and a link that
     * matches none, returns "". The branches are tested by substring in order, so the first
     * pattern contained in the link wins.
     */
    fun openCommunityLink(link: String, currentPage: String, isFirstPage: Boolean): String {
        try {
            val uri: Uri = Uri.parse(link)
            val aid = uri.getQueryParameter("aid")
            val id = uri.getQueryParameter("id")
            val app_local = uri.getQueryParameter("app_local")
            val xfcId = uri.getQueryParameter("xfc_id")?.toIntOrNull()
            // The category is computed for every link, even though only the follower branch uses
            // it.
            val type = PushConvertUtil.getPushCategory(link)
            if (link.contains("community://post_reply_detail_page") && !TextUtils.isEmpty(aid)) {
                // A non-numeric aid makes toLong() throw; the catch below logs it, nothing opens,
                // and "" is returned.
                ARouter.getInstance().build("/post/postDetail")
                    .withLong("aid", aid?.toLong() ?: 0)
                    .withString("sourceLocation", currentPage)
                    .withBoolean("isFirstPage", isFirstPage)
                    .navigation()
                return "post"
            } else if (link.contains("community://private_message_page") && !TextUtils.isEmpty(id)) {
                //私信
                ARouter.getInstance().build("/me/chatting")
                    .withString("chattingUID", id)
                    .navigation()
            } else if (link.contains("community://user_follower_page") && !type.isNullOrBlank()) {
                //谁关注你
                ARouter.getInstance().build("/me/notificationList")
                    .withString("type", type)
                    .navigation()
            } else if (link.contains("community://join_xfc") && xfcId != null && LocaleHelper.locale == app_local) {
                // Joining an XFC requires a numeric xfc_id and an app_local equal to the current
                // locale; otherwise no branch runs.
                openXfcForum(xfcId, currentPage)
            } else if (link.contains("community://sign_page")) {
                //打开签到页面
                ARouter.getInstance().build("/headlines/checkIn")
                    .navigation()
            }
        } catch (ex: Exception) {
            LogUtil.d("LinkManager", "openPostByLink:" + link + " " + ex.message)
        }
        return ""
    }

    fun stripQueryParams(link: String?): String? {
        try {
            val uri = Uri.parse(link)
            val strUri = uri.buildUpon()
                .clearQuery()
                .build()
                .toString()
            return strUri
        } catch (Ex: Exception) {
            LogUtil.d("LinkManager", "Get Link without params Error,Msg is :" + Ex.message)
            return null
        }
    }

    // 走短链解析流程
    fun resolveLinkAnalysis(link: String?, context: Context, currentPage: String, function: () -> String?) {
        // A null or blank link returns without calling the fallback lambda, so nothing opens.
        if (link.isNullOrBlank()) {
            return
        }
        var linkJumpInfo: LinkJumpSettingInfo.LinkSettingInfo? = null
        try {
            // The settings are read from MMKV under the key "linkInfo". A read failure is
            // swallowed and leaves the info null, so both lists below become null and
            // openLinkWithSettings uses the fallback lambda.
            val tempInfo: LinkJumpSettingInfo.LinkSettingInfo? = MMKV.defaultMMKV().decodeParcelable("linkInfo", LinkJumpSettingInfo.LinkSettingInfo::class.java)
            linkJumpInfo = tempInfo
        } catch (_: Exception) {
        }
        // Entries are split on the linkAnalysis flag: value 1 marks short-link entries, and every
        // other value, including null, marks a normal entry used for open-mode matching.
        val normalLinkList: ArrayList<LinkJumpSettingInfo.JumpLinkInfo>? = linkJumpInfo?.list?.filter {
            it.linkAnalysis != 1
        }?.toCollection(ArrayList())
        val shortLinkList: ArrayList<LinkJumpSettingInfo.JumpLinkInfo>? = linkJumpInfo?.list?.filter {
            it.linkAnalysis == 1
        }?.toCollection(ArrayList())
        // The first short-link entry whose non-blank urlFormat is a substring of the link triggers
        // resolution; list order decides ties.
        val hitShortLink: LinkJumpSettingInfo.JumpLinkInfo? = shortLinkList?.firstOrNull {
            !it.urlFormat.isNullOrBlank() && link.contains(it.urlFormat?:"", false)
        }
        if (hitShortLink != null) {
            val activity = if (context is Activity) {
                context
            } else {
                ActivityUtils.getActivity(context)
            }
            // Short-link resolution needs a CommonBaseActivity. Without one, the unresolved link
            // goes straight to openLinkWithSettings.
            if (activity is CommonBaseActivity) {
                val shortLinkHandler = ShortLinkHandler(link, context, normalLinkList, currentPage, function)
                // The handler receives the resolved URL when the result is a LinkAnalysisModel
                // with a non-null url, and the original link otherwise.
                activity.linkAnalysis(link) { shortLinkHandler((it as? LinkAnalysisModel)?.url ?: link) }
            } else {
                openLinkWithSettings(link, context, normalLinkList, currentPage, function)
            }
        } else {
            openLinkWithSettings(link, context, normalLinkList, currentPage, function)
        }
    }

    /**
     * With no normal entries or no matching urlFormat, returns the lambda's result, or "" when the
     * lambda returns null. Otherwise it opens by openMode: 1 in-app web view, 2 browser, 3 shop
     * handling, anything else browser. It returns "shop" only for the native shop route.
     */
    fun openLinkWithSettings(link: String, context: Context, normalLinkList: ArrayList<LinkJumpSettingInfo.JumpLinkInfo>?, currentPage: String, function: () -> String?): String {
        LogUtil.d("LinkManager", "open Link is " + link)
        var newLink: String = link
        var linkType = "out_community"
        if (normalLinkList.isNullOrEmpty()) {
            return function.invoke() ?: ""
        }
        // The first entry whose non-blank urlFormat is contained in the link wins, so entry order
        // in the cached list sets priority.
        val info = normalLinkList.find { !it.urlFormat.isNullOrBlank() && newLink.contains(it.urlFormat ?: "", false) }
        if (info == null) {
            return function.invoke() ?: ""
        }
        when (info.openMode) {
            // 1内置h5
            1 -> {
                CommonUtils.openWebView(
                    100,
                    newLink,
                    info.displayTitle ?: "",
                    currentPage
                )
            }
            // 2直接浏览器
            2 -> {
                openInBrowser(context, newLink)
            }
            // 3打开商城
            3 -> {
                // URL rewriting happens only for the global locale with shop display enabled;
                // otherwise the original link goes to the site check below.
                if (LocaleHelper.isGlobal() && UserCache.isShopDisplayEnabled()) {
                    // 1 判断是否是被忽略的链接
                    val needCheckLink = stripQueryParams(newLink) ?: newLink
                    var isIgnoredLink = false
                    if (!info.ignoredLinkList.isNullOrEmpty()) {
                        for (item in info.ignoredLinkList!!) {
                            if (item.ignoredLink == needCheckLink) {
                                isIgnoredLink = true
                                break
                            }
                        }
                    }
                    // urlType 1 marks locale entries and 2 public ones. replace() swaps every
                    // occurrence of originalLink, and then "[country]" is filled with the cached
                    // shop site. For example, originalLink "/a/" and newLink "/[country]/b/" with
                    // site "xx" give "/xx/b/". When no site is cached, "[country]" is replaced by
                    // itself and stays in the link.
                    if (info.replaceOrAddLinkList != null && !isIgnoredLink) {
                        // 是否存在本地化链接：本地化链接存在时，替换链接为本地化链接；本地化链接不存在，判断是否有公共链接；公共链接存在，替换链接为公共链接，公共链接不存在，直接使用原生链接
                            var localeLinkInfo: LinkJumpSettingInfo.ReplaceOrAddLinkInfo? = null
                            localeLinkInfo = info.replaceOrAddLinkList?.filter {
                                it.urlType == 1
                            }?.firstOrNull {
                                !it.originalLink.isNullOrEmpty() && !it.newLink.isNullOrEmpty() && newLink.contains(it.originalLink!!, false)
                            }
                            if(localeLinkInfo != null) {
                                val shopSite = UserCache.getShopSite() ?: "[country]"
                                newLink = newLink.replace(localeLinkInfo.originalLink!!, localeLinkInfo.newLink!!).replace("[country]", shopSite)
                            } else {
                                var publicLinkInfo: LinkJumpSettingInfo.ReplaceOrAddLinkInfo? = null
                                publicLinkInfo = info.replaceOrAddLinkList?.filter {
                                    it.urlType == 2
                                }?.firstOrNull {
                                    !it.originalLink.isNullOrEmpty() && !it.newLink.isNullOrEmpty() && newLink.contains(it.originalLink!!, false)
                                }
                                if(publicLinkInfo != null) {
                                    val shopSite = UserCache.getShopSite() ?: "[country]"
                                    newLink = newLink.replace(publicLinkInfo.originalLink!!, publicLinkInfo.newLink!!)
                                        .replace("[country]", shopSite)
                                }
                            }

                    }
                }
                // The shop site is the first path segment of the possibly rewritten link: a path
                // /xx/product gives "xx", and a link with no path gives null.
                val shopSite = try {
                    Uri.parse(newLink).pathSegments.takeIf {
                        it.size > 0
                    }?.get(0)
                } catch (Ex: Exception) {
                    LogUtil.d("LinkManager", "Get Shop Link Site Error,Msg is :" + Ex.message)
                    null
                }
                val appSite = ShopSdkUtil.currentRegion
                val isShopOpen = UserCache.isShopDisplayEnabled()
                LogUtil.d(
                    "LinkManager",
                    "Shop site is $shopSite , app Site $appSite , is Open Shop : $isShopOpen , format Link is : $newLink"
                )
                LogUtil.d("LinkManager", "No Params is: " + stripQueryParams(newLink))
                // A missing site or disabled shop display sends the link to the browser.
                if (shopSite.isNullOrBlank() || !UserCache.isShopDisplayEnabled()) {
                    openInBrowser(context, newLink)
                } else if ((if (LocaleHelper.isGlobal()) ShopSdkUtil.currentRegion else LocaleHelper.locale).equals(shopSite, ignoreCase = true) && UserCache.isShopDisplayEnabled()) {
                    val activity = if (context is Activity) {
                        context
                    } else {
                        ActivityUtils.getActivity(context)
                    } ?: run {
                        openInBrowser(context, newLink)
                        return linkType
                    }
                    if (info.isOpenByNative) {
                        // 匹配这里面任何一条 需要跳转到app原生页面
                        val openInNativeLinks = info.nativeUrl?.split(",")?.filter { it.isNotBlank() }
                        val noParamLink = stripQueryParams(newLink)
                        LogUtil.d("LinkManager", "link is no params is: " + noParamLink)
                        if (!noParamLink.isNullOrEmpty() && !openInNativeLinks.isNullOrEmpty() && noParamLink in openInNativeLinks) {
                            // The full link, query included, is handed to the main page, which
                            // handles the native shop jump.
                            ARouter.getInstance().build("/app/mainPage")
                                .withString("shopJumpLink", newLink)
                                .navigation()
                            return "shop"
                        }
                    }
                    val model = OpenShopSdkModel(url = newLink)
                    // The link is serialized with gson into an OpenShopSdkModel for
                    // ShopApp.navigate. A false result opens the same link in the browser.
                    val openResult = ShopApp.navigate(activity, CommonBaseApplication.gson.toJson(model))
                    LogUtil.d("ShopSdkUtil", "Open Shop SDK Result is $openResult")
                    if (!openResult) {
                        openInBrowser(context, newLink)
                    }
                } else {
                    openInBrowser(context, newLink)
                }
            }
            else -> {
                openInBrowser(context, newLink)
            }
        }
        // linkType never changes in this method, so every path that reaches here returns
        // "out_community", whether the link opened in a web view, the browser or the shop SDK.
        return linkType
    }
}
