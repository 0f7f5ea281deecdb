/*
 * Collects event parameters from the forum's list, notification, search and detail models into an
 * EventParams, and sends events to Firebase Analytics. Callers fill an EventParams with the add*
 * helpers, convert it with toJson and pass it to trackEvent, which copies the JSON into a Bundle.
 * init must run before trackEvent, because firebaseAnalytics stays null until then. The debug flag
 * makes trackEvent log events instead of sending them, and makes it throw when init was skipped.
 * Thread and short-content models are first converted to a discover record, so they produce the
 * same keys as addRecordParams.
 */
package com.mi.global.bbslib.commonbiz.utils

import analytics.EventParams
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.RecordConverter
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ExtraA
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.NotificationListModel
import com.mi.global.bbslib.commonbiz.model.PostTrackModel
import com.mi.global.bbslib.commonbiz.model.SearchResultTopicModel
import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.model.TopicModel
import com.tencent.mmkv.MMKV
import models.PageConfig
import org.json.JSONObject

object AnalyticsTracker {
    /**
     * Stays null until init runs; while it is null, trackEvent logs an error and drops the event.
     */
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null

    @JvmField
    var label = ""

    /**
     * When true, trackEvent throws if init has not run and writes events to LogUtil instead of
     * sending them to Firebase.
     */
    @JvmField
    var debug = false

    /** The region sent with the publish and sign requests (their Sensors-Distinct header). */
    val region: String get() = CommonUtils.region.orEmpty()

    /** Takes the Firebase Analytics instance of the app; events are sent from then on. */
    @JvmStatic
    fun init(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    /** Builds the dotted tip from [tip], replacing its B and D segments when they are given. */
    @JvmStatic
    fun addTipParams(eventParams: EventParams, tip: String, tipD: String? = null, tipB: String? = null) {
        // Segments A, C and E always come from tip. For example, tip "a.b.c" with tipD "x" gives
        // "a.b.c.x.0", because the missing fifth segment reads as "0".
        val builder = StringBuilder()
        val tipA = getTipPart(0, tip)
        var tipBValue = tipB
        // A blank tipB counts as not given, so the segment from tip is kept.
        if (tipBValue == null || tipBValue.isBlank()) {
            tipBValue = getTipPart(1, tip)
        }
        val tipC = getTipPart(2, tip)
        var tipDValue = tipD
        if (tipDValue == null || tipDValue.isBlank()) {
            tipDValue = getTipPart(3, tip)
        }
        val tipE = getTipPart(4, tip)
        builder.append(tipA)
        builder.append(".")
        builder.append(tipBValue).append(".").append(tipC).append(".")
        builder.append(tipDValue).append(".").append(tipE)
        // Segment A is sent only inside the joined tip, never as a key of its own.
        eventParams.put(tipBValue, "tipB")
        eventParams.put(tipC, "tipC")
        eventParams.put(tipDValue, "tipD")
        eventParams.put(tipE, "tipE")
        eventParams.put(builder.toString(), "tip")
    }

    /** Returns the segment at [index] of the dot-separated [tip], or "0" when there is none. */
    @JvmStatic
    fun getTipPart(index: Int, tip: String): String {
        if (index < 0) {
            return "0"
        }
        // A tip with no dots gives a single segment, so only index 0 returns it; for "a.b", index
        // 2 returns "0".
        val strArrSplit: List<String> = tip.split(".")
        return if (strArrSplit.isNotEmpty() && index < strArrSplit.size) {
            strArrSplit[index]
        } else {
            "0"
        }
    }

    @JvmStatic
    fun reportPushStrategy(eventParams: EventParams, value: String) {
        // For value "b", the abtest_group value is "push_strategy_b".
        eventParams.put("push_strategy_" + value, "abtest_group")
    }

    @JvmStatic
    fun addBoardParams(eventParams: EventParams, board: ForumListModel.Data.ForumListItem.Board?) {
        if (board == null) {
            return
        }
        // board_id is put even when the name is empty; the title is added only when it is
        // non-empty.
        eventParams.put(board.board_id, "subforum_id")
        if (!TextUtils.isEmpty(board.board_name)) {
            eventParams.put(board.board_name, "subforum_title")
        }
    }

    @JvmStatic
    fun addNotificationParams(eventParams: EventParams, myItem: NotificationListModel.Data.Item?) {
        if (myItem == null) {
            return
        }
        val postStyleInfo = myItem.post_style_info
        // The post id prefers post_style_info.aid parsed as a Long. A missing or non-numeric aid
        // such as "abc" falls back to user_comment_res.aid, and no post_id is put when both are
        // missing.
        val postId = postStyleInfo?.aid?.toLongOrNull() ?: myItem.user_comment_res?.aid
        if (postId != null) {
            eventParams.put(postId, "post_id")
        }
        val commentId = myItem.user_comment_res?.comment_id
        if (commentId != null && !commentId.isBlank()) {
            eventParams.put(commentId, "comment_id")
        }
        val userInfo = myItem.user_info
        if (userInfo != null) {
            val encode_user_id = userInfo.encode_user_id
            if (encode_user_id != null) {
                eventParams.put(encode_user_id, "visited_user_id")
            }
        }
    }

    /** The whole dotted tip, as [addTipParams] with one tip sends it (the nickname colour panel's name). */
    @JvmStatic
    fun addTip(eventParams: EventParams, tip: String) = addTipParams(eventParams, tip)

    /** The page the event happens on, as [addPage] puts it (the nickname colour panel's name). */
    @JvmStatic
    fun addCurrentPage(eventParams: EventParams, page: String) = addPage(eventParams, page)

    @JvmStatic
    fun addPage(eventParams: EventParams, page: String) {
        // A blank page name puts nothing.
        if (page.isBlank()) {
            return
        }
        eventParams.put(page, "page")
    }

    @JvmStatic
    fun addPageInfo(eventParams: EventParams, pageConfig: PageConfig) {
        eventParams.put(pageConfig.currentPage, "page_type")
        eventParams.put(pageConfig.sourceLocation, "source_location")
        eventParams.put(pageConfig.openPage, "open_page")
    }

    @JvmStatic
    fun addPageType(eventParams: EventParams, pageName: String) {
        // Writes the same page_type key that addPageInfo fills from currentPage.
        eventParams.put(pageName, "page_type")
    }

    @JvmStatic
    fun addRecordParams(eventParams: EventParams, recordItem: DiscoverListModel.Data.Record?) {
        if (recordItem == null) {
            return
        }
        // Derived from is_help, announce_type and extra_a, as traced in getPostType.
        val postType = getPostType(recordItem)
        var authorId = ""
        var subforumId = 0
        var subforumTitle: String? = ""
        val board = recordItem.board
        // Only the first board supplies subforum_id and subforum_title; with no board, the id
        // stays 0 and the title is left out.
        if (board != null && (board.isNotEmpty())) {
            subforumId = recordItem.board!![0].board_id
            subforumTitle = recordItem.board!![0].board_name
        }
        val topicIdsText = StringBuilder()
        val topicTitlesText = StringBuilder()
        val topicIds = ArrayList<Int>()
        val topicTitles = ArrayList<String?>()
        val topicList = recordItem.topics
        // Topic ids are joined with ";" in list order, so ids 3 and 8 give "3;8". Titles join only
        // the non-blank names, so there can be fewer titles than ids.
        if (topicList != null && topicList.isNotEmpty()) {
            val it = recordItem.topics!!.iterator()
            while (it.hasNext()) {
                val topic = it.next()
                topicIds.add(topic.topic_id)
                val topicName = topic.topic_name
                if (topicName != null && !topicName.isBlank()) {
                    topicTitles.add(topic.topic_name)
                }
            }
            topicIds.joinTo(topicIdsText, ";")
            if (topicTitles.isNotEmpty()) {
                topicTitles.joinTo(topicTitlesText, ";")
            }
        }
        // The acting user comes from the same MMKV key that UserCache.saveUserData writes, with
        // "0" when none is stored.
        val userId = MMKV.defaultMMKV().getString("key_user_id", "0")
        val commentId = recordItem.comment_id
        // sequence is one-based (index 0 gives 1) and is sent only for records that carry a
        // non-blank comment id.
        if (commentId != null && !commentId.isBlank()) {
            eventParams.put(recordItem.comment_id, "comment_id")
            eventParams.put(recordItem.index + 1, "sequence")
        }
        eventParams.put(userId, "action_user_id")
        val author = recordItem.author
        if (author != null) {
            val author_id = author.author_id
            if (author_id != null) {
                authorId = author_id
            }
        }
        // author_id is always put, as an empty string when the record has no author or no author
        // id.
        eventParams.put(authorId, "author_id")
        eventParams.put(recordItem.aid, "post_id")
        if (!TextUtils.isEmpty(recordItem.title)) {
            eventParams.put(recordItem.title, "post_title")
        }
        eventParams.put(postType, "post_type")
        eventParams.put(subforumId, "subforum_id")
        if (subforumTitle != null && !subforumTitle.isBlank()) {
            eventParams.put(subforumTitle, "subforum_title")
        }
        // topic_id is always put, empty when there are no topics; topic_title is put only when
        // some name was non-blank.
        eventParams.put(topicIdsText.toString(), "topic_id")
        if (!topicTitlesText.isBlank()) {
            eventParams.put(topicTitlesText.toString(), "topic_title")
        }
    }

    @JvmStatic
    fun addTopicParams(eventParams: EventParams, item: TopicModel.Data.Record?) {
        if (item == null) {
            return
        }
        eventParams.put(item.topicId, "topic_id")
        // The topic name goes under both topic_name and topic_title.
        eventParams.put(item.topicName, "topic_name")
        eventParams.put(item.topicName, "topic_title")
    }

    @JvmStatic
    fun addThreadParams(eventParams: EventParams, itemData: HeadlinesModel.Data.Thread) {
        // Converted to a discover record so that a headline thread yields the same keys as a list
        // item.
        addRecordParams(eventParams, RecordConverter.threadToRecord(itemData))
    }

    @JvmStatic
    fun addPostTrackParams(eventParams: EventParams, customRecord: PostTrackModel) {
        eventParams.put(customRecord.actionUserId, "action_user_id")
        eventParams.put(customRecord.authorId, "author_id")
        eventParams.put(customRecord.postId, "post_id")
        eventParams.put(customRecord.postTitle, "post_title")
        eventParams.put(customRecord.postType, "post_type")
        // subforum_id is left out when null, while the subforum title and topic fields fall back
        // to an empty string.
        if (customRecord.subForumId != null) {
            eventParams.put(customRecord.subForumId, "subforum_id")
        }
        eventParams.put(customRecord.subForumTitle ?: "", "subforum_title")
        eventParams.put(customRecord.topicId ?: "", "topic_id")
        eventParams.put(customRecord.topicTitle ?: "", "topic_title")
    }

    @JvmStatic
    fun addShortContentDataParams(eventParams: EventParams, data: ShortContentDetailModel.Data) {
        addRecordParams(eventParams, RecordConverter.detailToRecord(data))
    }

    @JvmStatic
    fun addShortContentParams(event: EventParams, details: ShortContentDetailModel?) {
        if (details == null) {
            return
        }
        val data = details.data
        // Details without data add nothing.
        if (data != null) {
            addShortContentDataParams(event, data)
        }
    }

    /**
     * Unlike the overload with tipD and tipB, this sends tip unchanged as the whole tip and splits
     * it only for segments B to E. Kotlin picks this overload for two-argument calls because it
     * needs no default arguments.
     */
    @JvmStatic
    fun addTipParams(eventParams: EventParams, tip: String) {
        eventParams.put(getTipPart(1, tip), "tipB")
        eventParams.put(getTipPart(2, tip), "tipC")
        eventParams.put(getTipPart(3, tip), "tipD")
        eventParams.put(getTipPart(4, tip), "tipE")
        eventParams.put(tip, "tip")
    }

    @JvmStatic
    fun addSearchTopicParams(eventParams: EventParams, itemData: SearchResultTopicModel.Data.Record?) {
        // A null item adds nothing; the name is put only when non-empty, the id always.
        if (itemData != null) {
            if (!TextUtils.isEmpty(itemData.topic_name)) {
                eventParams.put(itemData.topic_name, "topic_name")
            }
            eventParams.put(itemData.topic_id, "topic_id")
        }
    }

    @JvmStatic
    fun addSearchUserParams(eventParams: EventParams, user: SearchResultUserModel.User?) {
        // A null user adds nothing; the name is put only when non-empty, the id always.
        if (user != null) {
            if (!TextUtils.isEmpty(user.user_name)) {
                eventParams.put(user.user_name, "visited_user_name")
            }
            eventParams.put(user.user_id, "visited_user_id")
        }
    }

    @JvmStatic
    fun getPostType(item: DiscoverListModel.Data.Record): String {
        // A help post is "ask" whatever its announce_type or link.
        if (item.is_help == 1) {
            return "ask"
        }

        var url = ""
        val extraA = item.extra_a
        // extra_a is parsed as JSON with the app's Gson. On a parse error the stack trace is
        // printed and url stays empty, so the post falls through to "post".
        try {
            val fromJson: ExtraA? = CommonBaseApplication.gson.fromJson(extraA, ExtraA::class.java)
            url = if (!TextUtils.isEmpty(fromJson?.url)) fromJson?.url.toString() else ""
        } catch (e: Exception) {
            Throwable(
                e.message + " \n ",
                e.cause
            ).printStackTrace()
        }

        val announceType = item.announce_type
        val postType: String
        // announce_type 1 gives "video", 23 gives "event", 6 gives "thread" and 7 gives "poll".
        // Any other value gives "link" when extra_a held a non-empty url, and "post" otherwise.
        postType = if (announceType != 1) {
            if (announceType != 23) {
                if (announceType != 6) {
                    if (announceType != 7) {
                        if (TextUtils.isEmpty(url)) "post" else "link"
                    } else {
                        "poll"
                    }
                } else {
                    "thread"
                }
            } else {
                "event"
            }
        } else {
            "video"
        }
        return postType
    }

    @JvmStatic
    fun trackEvent(eventName: String, params: JSONObject?) {
        if (firebaseAnalytics == null) {
            if (debug) {
                throw IllegalStateException("you should call SensorsDataRecorder.init() first !")
            }
            LogUtil.e("SDR-RECORDER", "you should call SensorsDataRecorder.init() first !")
            return
        }
        // Any exception while copying or sending is printed and swallowed, so only the init check
        // above can throw, and only in debug.
        try {
            // When the app locale is "in", compared ignoring case, no event is sent or logged.
            if ("in".equals(AppSettings.locale, true)) {
                return
            }
            if (params != null) {
                val it = params.keys()
                val bundle = Bundle()
                while (it.hasNext()) {
                    val key = it.next()
                    // Strings and numbers go into the Bundle as strings (5 becomes "5") and
                    // booleans as booleans. Values of other types, such as nested objects, arrays
                    // or JSONObject.NULL, are dropped.
                    val value = params.get(key)
                    if (value is String) {
                        bundle.putString(key, value)
                    } else if (value is Number) {
                        bundle.putString(key, value.toString())
                    } else if (value is Boolean) {
                        bundle.putBoolean(key, value)
                    }
                }
                // In debug, the event is only logged and never sent to Firebase.
                if (debug) {
                    LogUtil.d("SDR-RECORDER", "eventName: $eventName, params: $params")
                } else {
                    firebaseAnalytics?.logEvent(eventName, bundle)
                }
            } else if (debug) {
                LogUtil.d("SDR-RECORDER", "eventName: $eventName, params: null")
            } else {
                firebaseAnalytics?.logEvent(eventName, null as Bundle?)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun trackThemeOpen(topicId: Int, subForumId: Int, topicName: String?, subForumName: String) {
        // A positive topic id wins over the subforum; when neither id is positive, no event is
        // sent.
        if (topicId > 0) {
            val params = EventParams(25)
            params.put("access_topic", "action")
            params.put(topicId, "topic_id")
            params.put(topicName, "topic_name")
            trackEvent("theme_open_done", params.toJson())
        } else if (subForumId > 0) {
            val params = EventParams(25)
            params.put("access_subforum", "action")
            params.put(subForumId, "subforum_id")
            params.put(subForumName, "subforum_name")
            trackEvent("theme_open_done", params.toJson())
        }
    }

    @JvmStatic
    fun trackThemeOpenError(msg: String?) {
        val params = EventParams(25)
        // The error message is sent as the action value, and a null msg is passed on as it is.
        params.put(msg, "action")
        trackEvent("theme_open_error", params.toJson())
    }
}
