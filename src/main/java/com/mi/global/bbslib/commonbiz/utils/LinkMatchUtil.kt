/*
 * Classifies URLs as community pages by host and path shape. Nearly every check starts with
 * isShopHost, which accepts only https on the hosts picked by the TEST flag. Most then require the
 * first path segment to be the current locale, plus a fixed keyword and segment count.
 * parseXfcLink reuses isActivityDetailLink and then reads out the numbers it validated.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.net.Uri
import android.text.TextUtils
import androidx.core.net.toUri
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import java.util.regex.Pattern

object LinkMatchUtil {
    private const val DOMAIN_TEST = "c-new.test.community.example"
    private const val DOMAIN_NEW = "new.c.community.example"
    private const val DOMAIN_OLD = "c.community.example"
    /**
     * Computed once, when the object is first used: a test build matches only the test host, any
     * other build both the new and old hosts.
     */
    val hosts = if (CommonBaseApplication.TEST) {
        arrayOf(  DOMAIN_TEST  )
    } else {
        arrayOf(  DOMAIN_NEW, DOMAIN_OLD )
    }
    /**
     * Expected order of path segments 1 to 3 in an activity detail link; isActivityDetailLink
     * reads them by index.
     */
    val pathKeywords = arrayListOf("xfc", "activity", "detail")

    /**
     * Searched with find(), so it matches anywhere in the text, whatever the scheme or host
     * prefix, with any text, even empty, between the domain and imageryawards.
     */
    val imageryPattern: Pattern = Pattern.compile("community\\.example/(.*)/imageryawards")

    fun parseXfcLink(shareUrl: String):Pair<Long, Int>? {
        return try {
            val uri = shareUrl.toUri()
            if (!isActivityDetailLink(uri) || uri.isOpaque) return null
            val xfcId = uri.getQueryParameter("xfcId")?.toIntOrNull()
            val eventId = uri.pathSegments.getOrNull(4)?.toLongOrNull()
            if (eventId == null || xfcId == null) return null
            Pair(eventId, xfcId)
        } catch (e: Exception) {
            LogUtil.d("LinkMatchUtil", "match error ,msg is " + e.message)
            null
        }
    }

    /**
     * 是否是商城的链接
     */
    fun isShopHost(uri: Uri): Boolean {
        if (uri.scheme == "https") {
            hosts.forEach{
                if (uri.host == it){
                    return true
                }
            }
            return false
        }
        return false
    }

    /**
     * 是否是版块链接
     */
    fun isForumSubPath(uri: Uri): Boolean {
        // getQueryParameter throws for opaque URIs, so this check runs before it.
        if (!isShopHost(uri) || uri.isOpaque) return false
        val pathSegments = uri.pathSegments
        val xfcId = uri.getQueryParameter("xfcId")
        // Only a forum-sub link without xfcId matches here; a numeric xfcId goes to
        // isForumSubWithXfcId, and a non-numeric one matches neither method.
        return (pathSegments.size == 3
                && xfcId == null
                && AppSettings.isCurrentLocale(pathSegments[0])
                && pathSegments[1] == "forum-sub"
                && pathSegments[2].toIntOrNull() != null)
    }

    /**
     * 是否是主题帖子的链接
     */
    fun isForumTopicLink(uri: Uri): Boolean {
        if (!isShopHost(uri)) return false
        val topicPath = uri.pathSegments
        return (topicPath.size == 3
                && AppSettings.isCurrentLocale(topicPath[0])
                && topicPath[1] == "forum-topic"
                && topicPath[2].toIntOrNull() != null)
    }

    /**
     * 是否是用户主页的链接
     */
    fun isUserLink(uri: Uri): Boolean {
        if (!isShopHost(uri)) return false
        val topicPath = uri.pathSegments
        // The third segment is not checked for format.
        return (topicPath.size == 3
                && AppSettings.isCurrentLocale(topicPath[0])
                && topicPath[1] == "user")
    }
    /**
     * 是否是活动帖子的分享links
     */
    fun isActivityDetailLink(uri: Uri): Boolean {
        if (!isShopHost(uri) || uri.isOpaque) return false
        val xfcPath = uri.pathSegments
        val xfcId = uri.getQueryParameter("xfcId")?.toIntOrNull()

        // Needs exactly the segments <current locale>/xfc/activity/detail/<long id> and an integer
        // xfcId; an xfcId beyond Int range fails toIntOrNull and rejects the link.
        return (xfcPath.size == 5
                && xfcId != null
                && AppSettings.isCurrentLocale(xfcPath[0])
                && xfcPath[1] == pathKeywords[0]
                && xfcPath[2] == pathKeywords[1]
                && xfcPath[3] == pathKeywords[2]
                && xfcPath[4].toLongOrNull() != null)
    }

    fun isForumSubWithXfcId(uri: Uri): Boolean {
        if (!isShopHost(uri) || uri.isOpaque) return false
        val pathSegments = uri.pathSegments
        val xfcId = uri.getQueryParameter("xfcId")?.toIntOrNull()
        return (pathSegments.size == 3
                && xfcId != null
                && AppSettings.isCurrentLocale(pathSegments[0])
                && pathSegments[1] == "forum-sub"
                && pathSegments[2].toIntOrNull() != null)
    }

    /**
     * 是否是event活动链接
     */
    fun isEventLink(url: String?): Boolean {
        // Null or empty input, a parse exception and a non-community host all fall through to
        // false.
        if (!url.isNullOrEmpty()) {
            try {
                val uri = url.toUri()
                if (isShopHost(uri)) {
                    val path = uri.pathSegments
                    // Matches /<current locale>/event/<anything>; the third segment is not
                    // checked.
                    return (path.size == 3
                            && AppSettings.isCurrentLocale(path[0])
                            && path[1] == "event")
                }
            } catch (e: Exception) {
                LogUtil.d("LinkMatchUtil", "match error ,msg is " + e.message)
            }
        }
        return false
    }

    /**
     * 是否是forumType ALL 链接
     */
    fun isForumTypeAllLink(url: String?): Boolean {
        if (!url.isNullOrEmpty()) {
            try {
                val uri = url.toUri()
                if (isShopHost(uri)) {
                    val path = uri.pathSegments
                    return (path.size == 3
                            && AppSettings.isCurrentLocale(path[0])
                            && path[1] == "forum-type"
                            && path[2] == "ALL")

                }
            } catch (e: Exception) {
                LogUtil.d("LinkMatchUtil", "match error ,msg is " + e.message)
            }
        }
        return false
    }

    /**
     * 是否是首页链接
     */
    fun isHomeLink(url: String?): Boolean {
        if (!url.isNullOrEmpty()) {
            try {
                val uri = url.toUri()
                if (isShopHost(uri)) {
                    val path = uri.pathSegments
                    return (path.size == 1
                            && AppSettings.isCurrentLocale(path[0]))

                }
            } catch (e: Exception) {
                LogUtil.d("LinkMatchUtil", "match error ,msg is " + e.message)
            }
        }
        return false
    }

    /**
     * A link that is the same in every region: not on the community host, or without a region as
     * its first path segment. Such a link opens without asking to switch region.
     */
    fun isCommonLink(url: String?): Boolean {
        // Null, empty or unparsable input counts as common, the opposite of the false default in
        // the other string checks.
        if (url.isNullOrEmpty()) return true
        return try {
            val uri = url.toUri()
            // Uses isSupportedLocale, not isCurrentLocale, so a link for any supported region is
            // not common. A URI with no path segments passes null.
            !isShopHost(uri) || !AppSettings.isSupportedLocale(uri.pathSegments.firstOrNull())
        } catch (e: Exception) {
            true
        }
    }

    fun isImageryAwardsLink(link: String):Boolean{
        return if (!TextUtils.isEmpty(link)){
            imageryPattern.matcher(link).find()
        }else false
    }

    /**
     * 是否是 活动photowall 链接
     */
    fun isPhotowallLink(url: String?): Boolean {
        if (!url.isNullOrEmpty()) {
            try {
                val uri = url.toUri()
                if (isShopHost(uri)) {
                    val path = uri.pathSegments
                    // Any path of two or more segments matches here, so deeper photowall paths
                    // also count.
                    return (path.size >= 2
                            && AppSettings.isCurrentLocale(path[0])
                            && path[1] == "photowall")
                }
            } catch (e: Exception) {
                LogUtil.d("LinkMatchUtil", "match error ,msg is " + e.message)
            }
        }
        return false
    }
}
