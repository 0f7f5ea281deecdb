/*
 * Maps screen, button, moderation, prompt and stamp names to the short string codes and keys used
 * for tracking. Lookups fall back to "0" or "home" when a name is unknown. getHomeTab shifts its
 * indexes when the photo front page is active.
 */
package app.talvozo

import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonbiz.utils.LinkMatchUtil
import com.mi.global.bbslib.commonbiz.utils.UserCache
import prompt.PushPromptType
import models.TabConfig

object TalvoZo {
    /**
     * For "rom", the first TabConfig value is empty, unlike the other tabs.
     */
    val tabKeys: HashMap<String, TabConfig> = hashMapOf(
        "home" to TabConfig("home", "home", "1"),
        "forum" to TabConfig("forum", "forum", "2"),
        "rom" to TabConfig("", "rom-download", "3"),
        "shop" to TabConfig("shop", "shop", "4"),
        "me" to TabConfig("me", "users", "5"),
    )
    /**
     * Several variants of one action share a code. For example, share_facebook_success and
     * share_facebook_fail both map to "3".
     */
    val buttonKeys: HashMap<String, String> = hashMapOf(
        Pair("post-like", "1"),
        Pair("post-cllike", "2"),
        Pair("share_facebook_success", "3"),
        Pair("share_facebook_fail", "3"),
        Pair("share_twitter_success", "4"),
        Pair("share_twitter_fail", "4"),
        Pair("share_ins", "5"),
        Pair("share_ins_success", "5"),
        Pair("share_ins_fail", "5"),
        Pair("share_copylink_success", "6"),
        Pair("comment-like", "7"),
        Pair("comment-cllike", "8"),
        Pair("favourite", "9"),
        Pair("celfavourite", "10"),
        Pair("share_vk", "11"),
        Pair("share_vk_success", "11"),
        Pair("share_vk_fail", "11"),
        Pair("comment", "12"),
        Pair("comment-delete", "13"),
        Pair("vote", "14"),
        Pair("event-join", "15"),
        Pair("event-joined", "16"),
        Pair("xfc_activity-like", "17"),
        Pair("xfc_activity-cllike", "18"),
        Pair("xfc_activity-wantto", "19"),
        Pair("xfc_activity-diswantto", "20"),
    )
    /**
     * "comment-delete" maps to "6" here but to "13" in buttonKeys, so the table used decides the
     * code.
     */
    val moderationKeys: HashMap<String, String> = hashMapOf(
        Pair("edit-post", "1"),
        Pair("edit_success", "1"),
        Pair("edit_fail", "1"),
        Pair("edit_author_success", "1"),
        Pair("edit_author_fail", "1"),
        Pair("post-delete", "2"),
        Pair("post-delete_author", "2"),
        Pair("stamp", "3"),
        Pair("move", "4"),
        Pair("pin", "5"),
        Pair("comment-delete", "6"),
        Pair("ban_to_post", "7"),
        Pair("block_private_message", "8"),
        Pair("suppress", "9"),
        Pair("unsuppress", "9")
    )

    /**
     * The order matters: getHomeTab maps tab indexes to these positions.
     */
    val homeTabs= listOf<String>("home_following","home", "home_discover", "home_photowall", "home_ask","home_miui","home_activity")
    val sortLabels = hashMapOf(
        Pair("1", "Recommended"), // 推荐
        Pair("2", "Latest Post"), // 最新发帖
        Pair("3", "Latest Comment") // 最后回复
    )

    /**
     * Any key other than "1" to "3" gives "0", for example "4" gives "0".
     */
    fun getSortLabel(sq: String): String {
        return sortLabels[sq] ?: "0"
    }

    /**
     * Only tab 0 maps to "forum", and every other value maps to "forum-all".
     */
    fun getForumTab(tab: Int): String {
        return if (tab == 0) "forum" else "forum-all"
    }

    fun getHomeTab(tab: Int?): String {
        if (tab == null) return "home"
        if (UserCache.isPhotoFrontPageActive()) {

            // With the photo front page active, the list has 8 entries. An extra entry goes at
            // index 4 and moves "home_ask" and later entries up by one. For example, tab 5 gives
            // "home_ask" instead of "home_miui".
            var tags = homeTabs.take(4)
            // the imagery awards tab is inserted at index 4
            var imagery =
               if (LinkMatchUtil.isImageryAwardsLink(UserCache.getAppConfig()?.data?.photo_front_page?.url ?: "")
                ) "home_imageryawards" else ""
            return (tags
                .plus(imagery)
                .plus(homeTabs.drop(4)))
                .getOrNull(tab) ?: "home"

        } else {
            // Indexes past the end, such as 7, fall back to "home".
            return if (tab < homeTabs.size) homeTabs[tab] else "home"
        }
    }

    fun getButtonKey(buttonName: String): String {
        return buttonKeys[buttonName] ?: "0"
    }

    /**
     * Compares the string with each enum value's toString. For example, USER with open true gives
     * "mid_open", and any unmatched type gives "guest_open" or "guest_close".
     */
    fun getPromptKey(promptType: String, open: Boolean): String {
        val key = when (promptType) {
            PushPromptType.USER.toString() -> "mid"
            PushPromptType.SYSTEM.toString() -> "perm"
            else -> "guest"
        }
        return key + if (open) "_open" else "_close"
    }

    /**
     * USER gives "3", SYSTEM gives "1", and any other type gives "2".
     */
    fun getPromptCode(promptType: String): String {
        return when (promptType) {
            PushPromptType.USER.toString() -> 3
            PushPromptType.SYSTEM.toString() -> 1
            else -> 2
        }.toString()
    }

    fun getStampKey(data: StampData): String {
        // A null or false isReplace gets the "stamp_" prefix.
        return (if (data.isReplace == true) "restamp_" else "stamp_") + data.stampName
    }
}
