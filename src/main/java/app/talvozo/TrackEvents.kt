/*
 * Turns user clicks on community screens into analytics events, each sent through
 * AnalyticsTracker.trackEvent under the name "click". Each method reads the shared PageConfig
 * (currentPage, sourceLocation, openPage) and decides whether the click qualifies by checking
 * PageRegistry, the pageConfigs table or the signed-in user id kept in MMKV. When the click does
 * not qualify, the method returns without sending anything. A qualifying click fills a fresh
 * EventParams with page_type, source_location, open_page, module_name and button_name, adds a tip
 * through addTipParams plus fields for that method, then builds and sends it. Several methods
 * write config.openPage before reporting it, so the PageConfig object keeps that value for
 * whatever reads it later.
 */
package app.talvozo

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.PostTrackModel
import com.mi.global.bbslib.commonbiz.model.RecFourmModel
import com.mi.global.bbslib.commonbiz.model.RecUserModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.tencent.mmkv.MMKV
import models.FeedOperationData
import models.PageConfig
import models.SearchModel
import models.SearchResultModel
import analytics.EventParams

object TrackEvents {
    // Maps "<page type>_<module name>" to the tracking id reported for that module
    @JvmField
    val pageConfigs = HashMap<String, FeedOperationData>()

    /**
     * The table is filled once, when the object is first accessed. Every key comes from
     * buildConfigKey, so lookups must build keys the same way, and a key written twice keeps only
     * its last value. The map is a public mutable field, so entries added elsewhere are also seen
     * by every lookup in this object. A page with no row for a module sends nothing from the
     * methods that look that module up.
     */
    init {
        pageConfigs[buildConfigKey("forum-sub", "postthread")] = FeedOperationData("1222.4.postthread.0.28164")
        pageConfigs[buildConfigKey("topics", "postthread")] = FeedOperationData("1222.32.postthread.0.28164")
        pageConfigs[buildConfigKey("forum", "feed")] = FeedOperationData("1222.2.feed.1.28178")
        pageConfigs[buildConfigKey("forum-sub", "feed")] = FeedOperationData("1222.4.6.1.28190")
        pageConfigs[buildConfigKey("topics", "feed")] = FeedOperationData("1222.32.5.1.28209")
        pageConfigs[buildConfigKey("home", "interaction")] = FeedOperationData("1222.1.11.1.28624")
        pageConfigs[buildConfigKey("home_following", "interaction")] = FeedOperationData("1222.34.5.1.28626")
        pageConfigs[buildConfigKey("home_discover", "interaction")] = FeedOperationData("1222.35.5.1.28627")
        pageConfigs[buildConfigKey("home_ask", "interaction")] = FeedOperationData("1222.36.5.1.28628")
        pageConfigs[buildConfigKey("home_miui", "interaction")] = FeedOperationData("1222.38.5.1.28629")
        pageConfigs[buildConfigKey("home_activity", "interaction")] = FeedOperationData("1222.37.5.1.28630")
        pageConfigs[buildConfigKey("forum", "interaction")] = FeedOperationData("1222.2.5.1.28180")
        pageConfigs[buildConfigKey("forum-sub", "interaction")] = FeedOperationData("1222.4.2.1.28185")
        pageConfigs[buildConfigKey("topics", "interaction")] = FeedOperationData("1222.32.1.1.28204")
        pageConfigs[buildConfigKey("user", "interaction")] = FeedOperationData("1222.6.5.1.28625")
        pageConfigs[buildConfigKey("post", "interaction")] = FeedOperationData("1222.5.4.1.28202")
        pageConfigs[buildConfigKey("xfc_activity", "interaction")] = FeedOperationData("1222.76.1.1.40832")
        pageConfigs[buildConfigKey("photowall_details", "interaction")] = FeedOperationData("1222.84.interaction.1.45510")
        pageConfigs[buildConfigKey("home", "modify")] = FeedOperationData("1222.1.8.1.28425")
        pageConfigs[buildConfigKey("home_following", "modify")] = FeedOperationData("1222.34.2.1.28577")
        pageConfigs[buildConfigKey("home_discover", "modify")] = FeedOperationData("1222.35.2.1.28580")
        pageConfigs[buildConfigKey("home_ask", "modify")] = FeedOperationData("1222.36.2.1.28583")
        pageConfigs[buildConfigKey("home_miui", "modify")] = FeedOperationData("1222.38.2.1.28587")
        pageConfigs[buildConfigKey("home_activity", "modify")] = FeedOperationData("1222.37.2.1.28590")
        pageConfigs[buildConfigKey("forum", "modify")] = FeedOperationData("1222.2.6.1.28181")
        pageConfigs[buildConfigKey("forum-sub", "modify")] = FeedOperationData("1222.4.3.1.28186")
        pageConfigs[buildConfigKey("topics", "modify")] = FeedOperationData("1222.32.2.1.28205")
        pageConfigs[buildConfigKey("user", "modify")] = FeedOperationData("1222.6.2.1.28424")
        pageConfigs[buildConfigKey("post", "modify")] = FeedOperationData("1222.5.1.1.28196")
        pageConfigs[buildConfigKey("home", "delete")] = FeedOperationData("1222.1.10.1.28575")
        pageConfigs[buildConfigKey("home_following", "delete")] = FeedOperationData("1222.34.4.1.28579")
        pageConfigs[buildConfigKey("home_discover", "delete")] = FeedOperationData("1222.35.4.1.28582")
        pageConfigs[buildConfigKey("home_ask", "delete")] = FeedOperationData("1222.36.4.1.28585")
        pageConfigs[buildConfigKey("home_miui", "delete")] = FeedOperationData("1222.38.4.1.28589")
        pageConfigs[buildConfigKey("home_activity", "delete")] = FeedOperationData("1222.37.4.1.28592")
        pageConfigs[buildConfigKey("forum-sub", "delete")] = FeedOperationData("1222.4.5.0.28188")
        pageConfigs[buildConfigKey("topics", "delete")] = FeedOperationData("1222.32.4.0.28207")
        pageConfigs[buildConfigKey("user", "delete")] = FeedOperationData("1222.6.4.1.28594")
        pageConfigs[buildConfigKey("home", "edit")] = FeedOperationData("1222.1.9.1.28574")
        pageConfigs[buildConfigKey("home_following", "edit")] = FeedOperationData("1222.34.3.1.28578")
        pageConfigs[buildConfigKey("home_discover", "edit")] = FeedOperationData("1222.35.3.1.28581")
        pageConfigs[buildConfigKey("home_ask", "edit")] = FeedOperationData("1222.36.3.1.28584")
        pageConfigs[buildConfigKey("home_miui", "edit")] = FeedOperationData("1222.38.3.1.28588")
        pageConfigs[buildConfigKey("home_activity", "edit")] = FeedOperationData("1222.37.3.1.28591")
        pageConfigs[buildConfigKey("forum-sub", "edit")] = FeedOperationData("1222.4.4.0.28187")
        pageConfigs[buildConfigKey("topics", "edit")] = FeedOperationData("1222.32.3.0.28206")
        pageConfigs[buildConfigKey("user", "edit")] = FeedOperationData("1222.6.3.1.28593")
        pageConfigs[buildConfigKey("forum-sub", "followuser")] = FeedOperationData("1222.4.8.1.28192")
        pageConfigs[buildConfigKey("home_discover", "order")] = FeedOperationData("1222.35.order.0.30328")
        pageConfigs[buildConfigKey("home_discover", "orderPop")] = FeedOperationData("1222.35.orderPop.0.30329")
        pageConfigs[buildConfigKey("home_discover", "orderPop")] = FeedOperationData("1222.35.orderPop.0.30329")
        pageConfigs[buildConfigKey("home_discover", "recommended")] = FeedOperationData("1222.2.order.0.30328")
        pageConfigs[buildConfigKey("home_discover", "recommendedPop")] = FeedOperationData("1222.2.orderPop.0.30329")
        pageConfigs[buildConfigKey("user_unlockbl", "tounlock")] = FeedOperationData("1222.54.1.1.33280")
        pageConfigs[buildConfigKey("search-result", "post")] = FeedOperationData("1222.18.2.1.32969")
        pageConfigs[buildConfigKey("search-result", "user")] = FeedOperationData("1222.18.3.1.32970")
        pageConfigs[buildConfigKey("search-result", "forum")] = FeedOperationData("1222.18.4.1.32971")
        pageConfigs[buildConfigKey("search-result", "topics")] = FeedOperationData("1222.18.5.1.32972")
        pageConfigs[buildConfigKey("message", "feed")] = FeedOperationData("1222.8.feed.1.28178")
    }

    @JvmStatic
    fun hasPageConfig(pageConfig: PageConfig): Boolean {
        // Returns true only when currentPage is non-blank and PageRegistry returns an entry for
        // it. The blank check keeps an empty page name away from the registry. Many methods below
        // use this as their first gate and drop the event when it fails.
        val currentPage = pageConfig.currentPage
        if (currentPage.isBlank()) return false
        return PageRegistry.getPageConfig(currentPage) != null
    }

    @JvmStatic
    @JvmOverloads
    fun trackFeedItem(
        config: PageConfig,
        index: Int,
        record: DiscoverListModel.Data.Record? = null,
        openUrl: String? = "",
        postId: Long? = 0L,
    ) {
        // Excluded pages, and pages without a registry entry, produce no event. Unlike most
        // methods here, the tip is a fixed string rather than a pageConfigs lookup, and the
        // registry entry's pageTip supplies the extra tip part.
        if (PageRegistry.isExcludedPage(config)) return
        val currentPage = config.currentPage
        val pageView = PageRegistry.getPageConfig(currentPage) ?: return

        // Positions are reported one-based: index 0 is sent as sequence 1, both in the tip text
        // and in the sequence field.
        val sequence = index + 1
        // A supplied record takes priority over postId: when a record is given, its aid is used
        // and postId is ignored. A positive id switches config.openPage to "post" before open_page
        // is written below, and that value stays on the shared config after the call. A null, zero
        // or negative id leaves openPage unchanged.
        val recordPostId = if (record != null) record.aid else postId
        if (recordPostId != null && recordPostId > 0) {
            config.openPage = "post"
        }
        EventParams(25).apply {
            put(currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("feed", "module_name")
            put("", "button_name")
            AnalyticsTracker.addTipParams(this, "1222.2.feed.1.28178", sequence.toString(), pageView.pageTip)
            put(sequence, "sequence")
            // Record fields are added after the common fields, with open_url last. With the
            // default arguments, both button_name and open_url go out as empty strings.
            AnalyticsTracker.addRecordParams(this, record)
            put(openUrl, "open_url")
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackInteraction(
        config: PageConfig,
        buttonName: String,
        postId: Long,
        authorId: String?,
        index: Int,
    ) {
        // Needs both a registry entry for the page and a "<page>_interaction" row. For example,
        // currentPage "home_ask" gives the key "home_ask_interaction". Pages without such a row,
        // such as "search-result", send nothing.
        if (!hasPageConfig(config)) return
        val currentPage = config.currentPage
        val key = buildConfigKey(currentPage, "interaction")
        val feedOperation = pageConfigs[key] ?: return

        EventParams(25).apply {
            put(currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("interaction", "module_name")
            put(buttonName, "button_name")
            // TalvoZo.getButtonKey turns the button name into the tip code, so the tip varies by
            // button while button_name keeps the raw name.
            val buttonKey = TalvoZo.getButtonKey(buttonName)
            AnalyticsTracker.addTipParams(this, feedOperation.tipValue, buttonKey)
            put(index + 1, "sequence")
            put(postId, "post_id")
            put(authorId, "author_id")
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackSubforumSection(
        config: PageConfig,
        buttonName: String?,
        subforumId: Int,
        subforumTitle: String?,
        index: Int,
    ) {
        // Both guards run before openPage is changed, so a page with no registry entry or a blank
        // page id leaves the config untouched.
        if (!hasPageConfig(config)) return
        val currentPage = config.currentPage
        val pageId = PageRegistry.getPageId(currentPage)
        if (pageId.isBlank()) return

        // The shared config is switched to "forum-sub" first, so the open_page field below reports
        // that value; it stays set after the call.
        config.openPage = "forum-sub"
        EventParams(25).apply {
            put(currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("subforums-section", "module_name")
            put(buttonName, "button_name")
            // The tip carries the one-based position as text, followed by the registry page id;
            // for example, index 2 gives "3".
            AnalyticsTracker.addTipParams(this, "1222.2.3.1.28177", (index + 1).toString(), pageId)
            put(subforumId, "subforum_id")
            put(subforumTitle, "subforum_title")
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackPublish(config: PageConfig, buttonName: String?) {
        val currentPage = config.currentPage
        if (currentPage.isBlank()) return
        // Home pages and other pages take different routes. Home pages use a fixed tip plus their
        // registry page id. Other pages need a "<page>_postthread" row, which the table holds only
        // for "forum-sub" and "topics", so publish clicks on any other non-home page send nothing.
        val isHomePage = PageRegistry.isHomePage(currentPage)
        val sourceLocation = config.sourceLocation
        if (isHomePage) {
            if (currentPage.isBlank()) return
            val pageId = PageRegistry.getPageId(currentPage)
            if (pageId.isBlank()) return

            // openPage becomes "publish" only after the page id check passes, and is then reported
            // as open_page.
            config.openPage = "publish"
            EventParams(25).apply {
                put(currentPage, "page_type")
                put(sourceLocation, "source_location")
                put(config.openPage, "open_page")
                put("postthread", "module_name")
                put(buttonName, "button_name")
                // Passing tipB by name skips the parameters before it, so those take their default
                // values.
                AnalyticsTracker.addTipParams(this, "1222.1.postthread.0.28164", tipB = pageId)
                AnalyticsTracker.trackEvent("click", build())
            }
            // This return keeps a home-page click from also going through the table lookup below.
            return
        }

        if (currentPage.isBlank()) return
        val key = buildConfigKey(currentPage, "postthread")
        val feedOperation = pageConfigs[key] ?: return
        config.openPage = "publish"
        EventParams(25).apply {
            put(currentPage, "page_type")
            put(sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("postthread", "module_name")
            put(buttonName, "button_name")
            AnalyticsTracker.addTipParams(this, feedOperation.tipValue)
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackFollowAction(config: PageConfig, action: String) {
        val currentPage = config.currentPage
        if (currentPage.isBlank()) return
        // Only "forum-sub" has a followuser row, so follow clicks on any other page send nothing.
        val key = buildConfigKey(currentPage, "followuser")
        val feedOperation = pageConfigs[key] ?: return

        // The action text maps to a tip code: "follow" gives "1", "unfollow" gives "2", and any
        // other text, including a different case such as "Follow", gives "0". The raw action is
        // still sent as button_name.
        val code = when (action) {
            "follow" -> 1
            "unfollow" -> 2
            else -> 0
        }.toString()
        EventParams(25).apply {
            put(currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("followuser", "module_name")
            put(action, "button_name")
            AnalyticsTracker.addTipParams(this, feedOperation.tipValue, code)
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackPostSuccess(config: PageConfig, buttonName: String?, success: Boolean) {
        val currentPage = config.currentPage
        // Only a blank page is filtered out. No registry or table check applies, so any named page
        // can report.
        if (currentPage.isBlank()) return

        EventParams(25).apply {
            put(currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("finish", "module_name")
            put(buttonName, "button_name")
            AnalyticsTracker.addTipParams(this, "1222.82.1.1.45494")
            // The outcome is sent as text: true gives "filled" and false gives the four-letter
            // string "null", not a missing value.
            put(if (success) "filled" else "null", "post_xia_success_title")
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackModifyPost(
        config: PageConfig,
        buttonName: String?,
        trackModel: PostTrackModel,
    ) {
        // Continues only when isNotCurrentUser returns true. That requires a stored group type,
        // plus a post author who is blank or someone other than the signed-in user; otherwise
        // nothing is sent.
        if (!isNotCurrentUser(trackModel.authorId)) return
        val sourceLocation = config.sourceLocation
        if (sourceLocation.isNullOrBlank()) return
        // The row is chosen by sourceLocation, not currentPage; for example, source "topics" gives
        // "topics_modify". The event likewise reports sourceLocation as page_type and sends an
        // empty source_location.
        val key = buildConfigKey(sourceLocation, "modify")
        val feedOperation = pageConfigs[key] ?: return
        config.openPage = "post"

        EventParams(25).apply {
            put(sourceLocation, "page_type")
            put("", "source_location")
            put("post", "open_page")
            put("modify", "module_name")
            put(buttonName, "button_name")
            // The button's moderation key comes from TalvoZo.moderationKeys, and a button with no
            // entry in that map sends "0".
            AnalyticsTracker.addTipParams(this, feedOperation.tipValue, TalvoZo.moderationKeys[buttonName] ?: "0")
            AnalyticsTracker.addPostTrackParams(this, trackModel)
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackModifyAction(
        config: PageConfig,
        buttonName: String,
        postId: Long?,
        authorId: String?,
    ) {
        // Uses the same author gate as trackModifyPost. A null authorId passes the gate whenever a
        // group type is stored.
        if (!isNotCurrentUser(authorId)) return
        val currentPage = config.currentPage
        // There is no blank check here. An empty currentPage builds "_modify", which matches no
        // row, so the method returns without sending. Modify rows exist for the home pages,
        // "forum", "forum-sub", "topics", "user" and "post".
        val key = buildConfigKey(currentPage, "modify")
        val feedOperation = pageConfigs[key] ?: return

        EventParams(25).apply {
            put(currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("modify", "module_name")
            put(buttonName, "button_name")
            AnalyticsTracker.addTipParams(this, feedOperation.tipValue, TalvoZo.moderationKeys[buttonName] ?: "0")
            // When no id is given, post_id is left out entirely rather than sent as null.
            if (postId != null) {
                put(postId, "post_id")
            }
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackSaveDraft(config: PageConfig, model: PostTrackModel) {
        // Sent unconditionally: no page, table or user check applies, and page_type is always
        // "draft".
        EventParams(25).apply {
            put("draft", "page_type")
            val source = config.sourceLocation
            put(source, "source_location")
            // The source location fills both source_location and open_page.
            put(source, "open_page")
            put("savedraft", "module_name")
            put("", "button_name")
            AnalyticsTracker.addTipParams(this, "1222.39.2.0.28216")
            AnalyticsTracker.addPostTrackParams(this, model)
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackPushPop(
        config: PageConfig,
        promptType: String,
        buttonName: String,
        strategyValue: String,
    ) {
        // TalvoZo.getPromptCode turns the prompt type into a tip code before the event is built.
        val code = TalvoZo.getPromptCode(promptType)
        EventParams(25).apply {
            // The push strategy value is written into the params first, ahead of the common page
            // fields. No page check applies, so even a blank currentPage is sent.
            AnalyticsTracker.reportPushStrategy(this, strategyValue)
            put(config.currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("push-pop", "module_name")
            put(buttonName, "button_name")
            AnalyticsTracker.addTipParams(this, "1222.1.20.1.42357", code)
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackDeletePost(config: PageConfig, postId: Long) {
        val currentPage = config.currentPage
        if (currentPage.isBlank()) return
        // Delete rows exist only for the home pages, "forum-sub", "topics" and "user", so deletes
        // on "forum" or "post" send nothing. button_name is always "post-delete_author".
        val key = buildConfigKey(currentPage, "delete")
        val feedOperation = pageConfigs[key] ?: return

        EventParams(25).apply {
            put(currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("delete", "module_name")
            put("post-delete_author", "button_name")
            AnalyticsTracker.addTipParams(this, feedOperation.tipValue)
            put(postId, "post_id")
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackUnlock(config: PageConfig, buttonName: String?) {
        val currentPage = config.currentPage
        if (currentPage.isBlank()) return
        // Only the "user_unlockbl" page has a tounlock row, so unlock clicks elsewhere send
        // nothing.
        val key = buildConfigKey(currentPage, "tounlock")
        val feedOperation = pageConfigs[key] ?: return

        EventParams(25).apply {
            put(currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("tounlock", "module_name")
            put(buttonName, "button_name")
            AnalyticsTracker.addTipParams(this, feedOperation.tipValue)
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    /** A plain button click on a page (e.g. the imagery switch's "learn_more"), without a module tip. */
    @JvmStatic
    fun trackClick(config: PageConfig, buttonName: String?) {
        val currentPage = config.currentPage
        if (currentPage.isBlank()) return
        // Only the page fields and button_name go out; module_name is not written either.
        EventParams(25).apply {
            put(currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put(buttonName, "button_name")
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    /** A click on the imagery awards ("xia") panel of the publish screen: its rules link or its switch. */
    @JvmStatic
    fun trackXiaPanel(page: PageConfig, ele: String?) {
        val currentPage = page.currentPage
        if (currentPage.isBlank()) return
        // The tip is fixed and does not depend on the page, and ele is sent as button_name.
        EventParams(25).apply {
            put(currentPage, "page_type")
            put(page.sourceLocation, "source_location")
            put(page.openPage, "open_page")
            put("xia_panel", "module_name")
            put(ele, "button_name")
            AnalyticsTracker.addTipParams(this, "1222.7.4.1.45487")
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackCommentDelete(config: PageConfig, postId: Long, commentUserId: String, model: ShortContentDetailModel?) {
        // Reads the signed-in user id from the default MMKV store, falling back to an empty string
        // when none is stored.
        val currentUserId = MMKV.defaultMMKV().decodeString("key_user_id", "")
        // A comment by the signed-in user is reported as a short-content interaction, which needs
        // model.data to be non-null. Any other comment goes through trackModifyAction, whose
        // author gate passes only when a group type is stored. A blank commentUserId always takes
        // the second route.
        if (!commentUserId.isNullOrBlank() && currentUserId == commentUserId) {
            trackShortContentAction(config, "comment-delete", model)
        } else {
            trackModifyAction(config, "comment-delete", postId, commentUserId)
        }
    }

    @JvmStatic
    fun trackFeedCard(
        config: PageConfig,
        index: Int,
        xfcId: Int,
        record: DiscoverListModel.Data.Record?,
    ) {
        // A null record means no event, just like an excluded page. Unlike trackFeedItem, no
        // registry entry is required here.
        if (PageRegistry.isExcludedPage(config)) return
        if (record == null) return

        val sequence = index + 1
        EventParams(25).apply {
            put(config.currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("feed", "module_name")
            put("", "button_name")
            // Uses a fixed tip with the one-based position; for example, index 4 gives "5".
            AnalyticsTracker.addTipParams(this, "1222.4.feed.1.28178", sequence.toString())
            put(sequence, "sequence")
            put(xfcId, "xfc_id")
            AnalyticsTracker.addRecordParams(this, record)
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackFollowUserCard(
        config: PageConfig,
        index: Int,
        buttonName: String?,
        eventTime: String?,
        item: RecUserModel.Item?,
    ) {
        // There is no page check of any kind, so the event is sent even for a blank page.
        val sequence = index + 1
        EventParams(25).apply {
            put(config.currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("followeruser", "module_name")
            put(buttonName, "button_name")
            AnalyticsTracker.addTipParams(this, "1222.60.followuser.1.28192", sequence.toString())
            put(sequence, "sequence")
            put(eventTime, "event_time")
            // Without an item, visited_user_name and visited_user_id are omitted, and the rest of
            // the event is still sent.
            item?.let {
                put(it.user_name, "visited_user_name")
                put(it.user_id, "visited_user_id")
            }
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackJoinForum(
        config: PageConfig,
        index: Int,
        buttonName: String?,
        eventTime: String?,
        item: RecFourmModel.Item?,
    ) {
        // As with trackFollowUserCard, no page check applies.
        val sequence = index + 1
        EventParams(25).apply {
            put(config.currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("joinforum", "module_name")
            put(buttonName, "button_name")
            AnalyticsTracker.addTipParams(this, "1222.60.joinsubforum.1.28182", sequence.toString())
            put(sequence, "sequence")
            put(eventTime, "event_time")
            // A null item omits subforum_id and subforum_title; the rest of the event is still
            // sent.
            item?.let {
                put(it.board_id, "subforum_id")
                put(it.board_name, "subforum_title")
            }
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackInterestedProduct(config: PageConfig, index: Int, buttonName: String?, eventTime: String?) {
        // Sends without any page check, with the one-based position in both the tip and the
        // sequence field.
        val sequence = index + 1
        EventParams(25).apply {
            put(config.currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("interestedproduct", "module_name")
            put(buttonName, "button_name")
            AnalyticsTracker.addTipParams(this, "1222.60.4.1.36368", sequence.toString())
            put(sequence, "sequence")
            put(eventTime, "event_time")
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackSubscribeResult(config: PageConfig, success: Boolean?) {
        // Only an explicit true counts as success. Both false and null report "SubscribeNow_fail"
        // through trackEmailSent, which still needs a registry entry for the page.
        if (success == true) {
            trackEmailSent(config, "SubscribeNow_success")
        } else {
            trackEmailSent(config, "SubscribeNow_fail")
        }
    }

    @JvmStatic
    fun trackEmailClick(config: PageConfig, buttonName: String?) {
        if (!hasPageConfig(config)) return
        // Uses a fixed tip; trackEmailSent, by contrast, adds the registry page id.
        EventParams(25).apply {
            put(config.currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("email", "module_name")
            put(buttonName, "button_name")
            AnalyticsTracker.addTipParams(this, "1222.42.email.1.36330")
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackEmailSent(config: PageConfig, buttonName: String?) {
        if (!hasPageConfig(config)) return
        val currentPage = config.currentPage
        // The page id is not checked for blank, so an empty id is passed as tipB unchanged.
        val pageId = PageRegistry.getPageId(currentPage)

        EventParams(25).apply {
            put(currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("email", "module_name")
            put(buttonName, "button_name")
            AnalyticsTracker.addTipParams(this, "1222.1.email.1.36330", tipB = pageId)
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackVideoClick(
        index: Int,
        model: ShortContentDetailModel?,
        openUrl: String?,
        buttonName: String?,
        config: PageConfig,
    ) {
        if (!hasPageConfig(config)) return
        // The sequence is kept as text here, so both the tip and the sequence field carry a string
        // such as "1" for index 0, whereas the feed methods put an Int.
        val sequence = (index + 1).toString()
        EventParams(25).apply {
            put(config.currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("video", "module_name")
            put(buttonName, "button_name")
            AnalyticsTracker.addTipParams(this, "1222.5.8.1.33023", sequence)
            // Fields from model are added between the tip and the sequence, and a null model is
            // passed to addShortContentParams unchanged.
            AnalyticsTracker.addShortContentParams(this, model)
            put(sequence, "sequence")
            put(openUrl, "open_url")
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackLinkClick(
        index: Int,
        model: ShortContentDetailModel?,
        buttonName: String?,
        openUrl: String?,
        config: PageConfig,
    ) {
        if (!hasPageConfig(config)) return
        // Same shape as trackVideoClick, with a different fixed tip and the module "link". The
        // buttonName and openUrl parameters come in the opposite order from trackVideoClick.
        val sequence = (index + 1).toString()
        EventParams(25).apply {
            put(config.currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("link", "module_name")
            put(buttonName, "button_name")
            AnalyticsTracker.addTipParams(this, "1222.5.6.1.32966", sequence)
            AnalyticsTracker.addShortContentParams(this, model)
            put(sequence, "sequence")
            put(openUrl, "open_url")
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackSearchResults(
        config: PageConfig,
        searchResult: SearchResultModel,
        index: Int,
    ) {
        if (!hasPageConfig(config)) return
        val sequence = (index + 1).toString()
        val moduleName = searchResult.moduleName
        val currentPage = config.currentPage

        // The row comes from the page and the result's module name; for example, "search-result"
        // with "user" gives "search-result_user". Only the post, user, forum and topics modules on
        // that page have rows, and a null moduleName builds a key ending in "null" that matches
        // nothing.
        val key = buildConfigKey(currentPage, moduleName)
        val feedOperation = pageConfigs[key] ?: return
        // openPage is overwritten with the alias for the module name, or an empty string when
        // PageRegistry.pageAliases has none, and keeps that value on the config after the call.
        val pageId = PageRegistry.pageAliases[moduleName] ?: ""
        config.openPage = pageId

        // Each result part is copied with its free-text fields blanked, so the event carries ids
        // and other fields but empty text. The blanked fields are board and topic names, summary,
        // signature, introduce and board_name. Only the copies change, so the caller's objects
        // keep their text, and absent parts stay null.
        val record = searchResult.record
        val translatedBoards = record?.board?.map { board ->
            board.copy(board_name = "")
        }

        val translatedTopics = record?.topics?.map { topic ->
            topic.copy(topic_name = "")
        }

        val translatedRecord = record?.copy(board = translatedBoards, summary = "", topics = translatedTopics)
        val searchUserModel = searchResult.user?.copy(signature = "")
        val topicModel = searchResult.topicItem?.copy(introduce = "")
        val boardModel = searchResult.boardItem?.copy(board_name = "")

        EventParams(25).apply {
            put(currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put(moduleName, "module_name")
            put("", "button_name")
            // Every add method is called; parts missing from this result are passed as null.
            AnalyticsTracker.addTipParams(this, feedOperation.tipValue, sequence)
            AnalyticsTracker.addRecordParams(this, translatedRecord)
            AnalyticsTracker.addSearchUserParams(this, searchUserModel)
            AnalyticsTracker.addSearchTopicParams(this, topicModel)
            AnalyticsTracker.addBoardParams(this, boardModel)
            put(sequence, "sequence")
            put(searchResult.searchWord, "search_word")
            put(searchResult.searchType, "search_type")
            put("", "open_url")
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackSearch(config: PageConfig, searchModel: SearchModel) {
        if (!hasPageConfig(config)) return
        val currentPage = config.currentPage
        // The registry page id goes into tipB without a blank check, and the search word and type
        // come from the model.
        val pageId = PageRegistry.getPageId(currentPage)
        val buttonName = searchModel.buttonName

        EventParams(25).apply {
            put(currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("search", "module_name")
            put(buttonName, "button_name")
            AnalyticsTracker.addTipParams(this, "1222.1.search.1.33017", tipB = pageId)
            put(searchModel.searchWord, "search_word")
            put(searchModel.searchType, "search_type")
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackShortContentAction(config: PageConfig, buttonName: String, model: ShortContentDetailModel?) {
        // Needs a model with non-null data. The page needs only an interaction row, not a registry
        // entry; for example, "post" uses "post_interaction". A blank page builds "_interaction"
        // and sends nothing.
        if (model?.data == null) return
        val currentPage = config.currentPage
        val key = buildConfigKey(currentPage, "interaction")
        val feedOperation = pageConfigs[key] ?: return

        EventParams(25).apply {
            put(currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("interaction", "module_name")
            put(buttonName, "button_name")
            val buttonKey = TalvoZo.getButtonKey(buttonName)
            AnalyticsTracker.addTipParams(this, feedOperation.tipValue, buttonKey)
            AnalyticsTracker.addShortContentParams(this, model)
            put("", "open_url")
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun trackEditPost(config: PageConfig, buttonName: String?, trackModel: PostTrackModel) {
        val authorId = trackModel.authorId
        val currentUserId = MMKV.defaultMMKV().decodeString("key_user_id", "")
        // Only the author of the post is tracked
        if (authorId.isNullOrBlank() || currentUserId != authorId) return
        // After the author check, both currentPage and sourceLocation must be non-blank.
        if (config.currentPage.isBlank()) return
        val sourceLocation = config.sourceLocation
        if (sourceLocation.isNullOrBlank()) return

        // A source of "post" uses a fixed tip and sends an empty sequence and open_url. Any other
        // source needs a "<source>_edit" row, which exists for the home pages, "forum-sub",
        // "topics" and "user"; that event reports the source as page_type with an empty
        // source_location. In both branches, openPage becomes "post" only once the event is
        // certain to be sent.
        if (sourceLocation == "post") {
            config.openPage = "post"
            EventParams(25).apply {
                put("post", "page_type")
                put(sourceLocation, "source_location")
                put("post", "open_page")
                put("edit", "module_name")
                put(buttonName, "button_name")
                AnalyticsTracker.addTipParams(this, "1222.5.2.0.28198")
                put("", "sequence")
                AnalyticsTracker.addPostTrackParams(this, trackModel)
                put("", "open_url")
                AnalyticsTracker.trackEvent("click", build())
            }
        } else {
            val key = buildConfigKey(sourceLocation, "edit")
            val feedOperation = pageConfigs[key] ?: return
            config.openPage = "post"
            EventParams(25).apply {
                put(sourceLocation, "page_type")
                put("", "source_location")
                put("post", "open_page")
                put("edit", "module_name")
                put(buttonName, "button_name")
                AnalyticsTracker.addTipParams(this, feedOperation.tipValue)
                AnalyticsTracker.addPostTrackParams(this, trackModel)
                AnalyticsTracker.trackEvent("click", build())
            }
        }
    }

    @JvmStatic
    fun trackXfcActivity(config: PageConfig, xfcId: Int, activityId: Long, sequence: String?) {
        val currentPage = config.currentPage
        // Only an interaction row is required, and "xfc_activity" has one. The caller's sequence
        // text, possibly null, goes straight into the tip without being shifted to one-based.
        val key = buildConfigKey(currentPage, "interaction")
        val feedOperation = pageConfigs[key] ?: return

        EventParams(25).apply {
            put(currentPage, "page_type")
            put(config.sourceLocation, "source_location")
            put(config.openPage, "open_page")
            put("interaction", "module_name")
            put("", "button_name")
            AnalyticsTracker.addTipParams(this, feedOperation.tipValue, sequence)
            put(xfcId, "xfc_id")
            put(activityId, "xfc_activity_id")
            AnalyticsTracker.trackEvent("click", build())
        }
    }

    @JvmStatic
    fun buildConfigKey(pageType: String, moduleName: String?): String {
        // Joins the two parts with an underscore; for example, ("forum-sub", "feed") gives
        // "forum-sub_feed". A null module name is rendered as the text "null", giving keys such as
        // "home_null" that no row uses.
        return "${pageType}_${moduleName}"
    }

    @JvmStatic
    fun isNotCurrentUser(userId: String?): Boolean {
        // Returns false whenever no group type is stored, whatever the user id. Otherwise it
        // returns false only when userId is non-blank and equals the stored id, and true for any
        // other id, including null or blank. For example, with stored id "42", userId "42" gives
        // false and userId "7" gives true.
        val gpType = MMKV.defaultMMKV().decodeString("key_user_gp_type", "")
        if (gpType.isNullOrBlank()) return false
        val currentUserId = MMKV.defaultMMKV().decodeString("key_user_id", "")
        return !(!userId.isNullOrBlank() && currentUserId == userId)
    }
}
