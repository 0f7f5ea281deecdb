/*
 * Builds and sends the analytics "expose" events for parts of the app's screens coming into view,
 * such as topic and board panels, search results, feed records, headlines, short content, banners
 * and post footers. Most methods fill an EventParams with page_type, source_location, open_page,
 * module_name and button_name from the caller's PageConfig, add tip and item fields through
 * AnalyticsTracker helpers, and every method ends with AnalyticsTracker.trackEvent("expose", ...).
 * Several first drop the event when the page is blank, fails TrackEvents.hasPageConfig or has no
 * PageRegistry entry. Position arguments are sent plus one, so position 0 goes out as 1.
 * exposeSearchResult and clickPointsButton write into pageConfig.openPage, so the caller's
 * PageConfig keeps that value afterwards.
 */
package app.talvozo

import analytics.EventParams
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.mi.global.bbslib.commonbiz.model.TopicDetailInfoModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import models.FeedOperationData
import models.PageConfig
import models.SearchResultModel

object ExposeTracker {
    /**
     * Looked up by exposeSearchResult with a key from TrackEvents.buildConfigKey(page, module); a
     * module without an entry here sends no event. It is mutable and shared by the whole object.
     */
    val pageEvents: HashMap<String, FeedOperationData> = HashMap()

    init {
        // Exposure ids for the search-result modules
        pageEvents[HomepageHelpers.putOperationKey(
            "1222.18.4.1.32979",
            HomepageHelpers.putOperationKey(
                "1222.18.3.1.32978",
                HomepageHelpers.putOperationKey(
                    "1222.18.2.1.32977",
                    TrackEvents.buildConfigKey("search-result", "post"),
                    "search-result",
                    "user",
                    pageEvents
                ),
                "search-result",
                "forum",
                pageEvents
            ),
            "search-result",
            "topics",
            pageEvents
        )] = FeedOperationData("1222.18.5.1.33000")
    }


    fun exposeTopicDetail(
        pageConfig: PageConfig,
        data: TopicDetailInfoModel?,
        isRight: Boolean
    ) {
        // Nothing is sent when TrackEvents.hasPageConfig rejects the config.
        if (!TrackEvents.hasPageConfig(pageConfig)) return

        // isRight picks one of two panel variants: true gives module "postthread_panel_xia" with
        // its tip value, false gives "postthread_panel" with the other.
        val tipValue =
            if (isRight) "1222.32.postthread_panel_xia.1.45498" else "1222.32.postthread_panel.1.45497"
        val moduleName = if (isRight) "postthread_panel_xia" else "postthread_panel"
        val params = EventParams(25)
        params.put(pageConfig.currentPage, "page_type")
        params.put(pageConfig.sourceLocation, "source_location")
        params.put(pageConfig.openPage, "open_page")
        params.put(moduleName, "module_name")
        // button_name is always sent as an empty string here.
        params.put("", "button_name")
        AnalyticsTracker.addTipParams(params, tipValue)
        AnalyticsTracker.addPageType(params, "topics")
        // A null data or data.data does not stop the event; null then reaches params.put for the
        // topic fields.
        params.put(data?.data?.topic_id, "topic_id")
        params.put(data?.data?.topic_name, "topic_title")

        // AnalyticsTracker.trackEvent is given the map, the topic name under "topic_name", and the event name "expose".
        AnalyticsTracker.trackEvent("expose", params.put(data?.data?.topic_name, "topic_name").toJson())
    }

    fun exposeForumBoard(
        pageConfig: PageConfig,
        item: ForumListModel.Data.ForumListItem.Board?,
        isRight: Boolean
    ) {
        // Unlike exposeTopicDetail, only a blank currentPage stops the event;
        // TrackEvents.hasPageConfig is not consulted.
        if (pageConfig.currentPage.isBlank()) return
        val tipValue =
            if (isRight) "1222.4.postthread_panel_xia.1.45514" else "1222.4.postthread_panel.1.45512"
        val moduleName = if (isRight) "postthread_panel_xia" else "postthread_panel"
        // The map starts from HomepageHelpers.singleParamMap with page_type already set, rather
        // than from an empty EventParams.
        val params: EventParams =
            HomepageHelpers.singleParamMap("page_type", pageConfig.currentPage)
        params.put(pageConfig.sourceLocation, "source_location")
        params.put(pageConfig.openPage, "open_page")
        params.put(moduleName, "module_name")
        params.put("", "button_name")

        AnalyticsTracker.addTipParams(params, tipValue)
        AnalyticsTracker.addPageType(params, "forum-sub")
        // A null item still sends the event, with null board id and title values.
        params.put(
            item?.board_id, "subforum_id"
        )
        AnalyticsTracker.trackEvent("expose", params.put(item?.board_name, "subforum_title").toJson())
    }

    /**
     * A blank currentPage sends nothing; otherwise "expose" goes out with module "tc", the given
     * button name, the page "/publish" and url as open_url.
     */
    fun clickPublish(pageConfig: PageConfig, buttonName: String, url: String?) {
        if (pageConfig.currentPage.isBlank()) return
        val params = HomepageHelpers.singleParamMap("page_type", pageConfig.currentPage)
        params.put(pageConfig.sourceLocation, "source_location")
        params.put(pageConfig.openPage, "open_page")
        params.put("tc", "module_name")
        params.put(buttonName, "button_name")
        AnalyticsTracker.addTipParams(params, "1222.85.1.1.46417")
        AnalyticsTracker.addPage(params, "/publish")
        params.put(url, "open_url")

        AnalyticsTracker.trackEvent("expose", params.build())
    }

    /** The publish screen's "join the event" footer was shown (the event's title and id as its name). */
    fun exposeFrmFooter(sourceLocation: String?, buttonName: String) {
        // page_type is fixed to "event_publish" and no blank check is made, so every call sends an
        // event.
        val params = HomepageHelpers.singleParamMap("page_type", "event_publish")
        params.put(sourceLocation, "source_location")
        params.put("footer", "module_name")
        params.put(buttonName, "button_name")
        AnalyticsTracker.addPage(params, "/publish")
        AnalyticsTracker.trackEvent("expose", params.build())
    }

    fun exposeSearchResult(pageConfig: PageConfig, model: SearchResultModel, sequence: Int) {
        if (!TrackEvents.hasPageConfig(pageConfig)) return

        // The position is 1-based: sequence 0 becomes "1", which is used both for the tip position
        // and for the "sequence" field.
        val posStr = (sequence + 1).toString()
        val moduleName = model.moduleName
        val configKey = TrackEvents.buildConfigKey(pageConfig.currentPage, moduleName)
        // Returns silently when no operation is registered for this page and module pair.
        val operation = pageEvents[configKey] ?: return

        // A module name missing from PageRegistry.pageAliases gives an empty open_page, while
        // module "forum" gives "forum". The value is written into the caller's pageConfig before
        // open_page is read back from it.
        val openPage = PageRegistry.pageAliases[moduleName] ?: ""
        pageConfig.openPage = openPage
        // Board and topic names and the record title are set to empty through copy before sending,
        // so those fields go out empty. A null record or list stays null.
        val boardList = model.record?.board?.let { boardList ->
            boardList.map {
                it.copy(board_name = "")
            }
        }
        val topicList = model.record?.topics?.let { topicList ->
            topicList.map {
                it.copy(topic_name = "")
            }
        }
        val recordParam = model.record?.copy(board = boardList, title = "", topics = topicList);

        val params = HomepageHelpers.singleParamMap("page_type", pageConfig.currentPage)
        params.put(pageConfig.sourceLocation, "source_location")
        params.put(pageConfig.openPage, "open_page")
        params.put(moduleName, "module_name")
        params.put("", "button_name")

        AnalyticsTracker.addTipParams(params, operation.tipValue, posStr)
        AnalyticsTracker.addRecordParams(params, recordParam)
        // The user, topic and board items get the same treatment: their name field is set empty
        // before the helper sees them.
        AnalyticsTracker.addSearchUserParams(params, model.user?.copy(user_name = ""))
        AnalyticsTracker.addSearchTopicParams(params, model.topicItem?.copy(topic_name = ""))
        AnalyticsTracker.addBoardParams(params, model.boardItem?.copy(board_name = ""))
        params.put(posStr, "sequence")
        params.put(model.searchWord, "search_word")
        AnalyticsTracker.trackEvent("expose", params.put(model.searchType, "search_type").toJson())
    }

    fun exposeShortVideo(
        pageConfig: PageConfig,
        record: ShortContentDetailModel,
        pos: Int,
        url: String
    ) {
        // pos 0 is sent as "1", both in the tip and as the sequence.
        val index = (pos + 1).toString()
        val params = EventParams(25)
        params.put(pageConfig.currentPage, "page_type")
        params.put(pageConfig.sourceLocation, "source_location")
        params.put(pageConfig.openPage, "open_page")
        params.put("video", "module_name")
        params.put("post_video", "button_name")

        AnalyticsTracker.addTipParams(params, "1222.5.8.1.33019", index)
        AnalyticsTracker.addShortContentParams(params, record)
        params.put(index, "sequence")
        params.put(url, "open_url")
        AnalyticsTracker.trackEvent("expose", params.build())
    }

    fun exposeShortContent(
        pos: Int,
        model: ShortContentDetailModel,
        openUrl: String,
        buttonName: String,
        pageConfig: PageConfig
    ) {
        val index = (pos + 1).toString()
        val params = EventParams(25)
        params.put(pageConfig.currentPage, "page_type")
        params.put(pageConfig.sourceLocation, "source_location")
        params.put(pageConfig.openPage, "open_page")
        // Same fields as exposeShortVideo, but with module "link", a caller-chosen button name and
        // its own tip value.
        params.put("link", "module_name")
        params.put(buttonName, "button_name")
        AnalyticsTracker.addTipParams(params, "1222.5.6.1.32967", index)
        AnalyticsTracker.addShortContentParams(params, model)
        params.put(index, "sequence")
        params.put(openUrl, "open_url")
        AnalyticsTracker.trackEvent("expose", params.build())
    }

    fun clickPointsButton(
        pageConfig: PageConfig,
        buttonName: String,
        openPage: String
    ) {
        if (!TrackEvents.hasPageConfig(pageConfig)) return
        // The new openPage is stored after the guard and before open_page is read, so the event
        // carries it and the caller keeps it.
        pageConfig.openPage = openPage

        val params: EventParams = EventParams(25)
        params.put(pageConfig.currentPage, "page_type")
        params.put(pageConfig.sourceLocation, "source_location")
        params.put(pageConfig.openPage, "open_page")
        params.put("view_button", "module_name")
        params.put(buttonName, "button_name")
        AnalyticsTracker.addTipParams(params, "1222.91.1.1.49294")

        AnalyticsTracker.addPageType(params, "points_function")
        AnalyticsTracker.trackEvent("expose", params.build())
    }

    /**
     * A banner of the headlines page came into view: its 1-based position, link and picture go
     * with the "banner" module of the home page.
     */
    fun trackBannerExpose(link: String?, picUrl: String?, index: Int) {
        val params = EventParams(25)
        params.put("home", "page_type")
        params.put("banner", "module_name")
        // page_type is fixed to "home" and no PageConfig is read; index 0 is sent as sequence 1.
        params.put(index + 1, "sequence")
        params.put(link, "link")
        params.put(picUrl, "pic_url")
        AnalyticsTracker.trackEvent("expose", params.build())
    }

    fun exposeHeadline(
        pageConfig: PageConfig,
        pos: Int,
        thread: HeadlinesModel.Data.Thread?
    ) {
        val currentPage = pageConfig.currentPage
        if (currentPage.isBlank()) return

        // Pages without an entry in PageRegistry.pageConfigs send nothing; the entry's pageTip
        // goes into the tip together with the 1-based position.
        val pageViewData = PageRegistry.getPageConfig(currentPage) ?: return
        val index = (pos + 1)
        val params = EventParams(25)
        // addPageInfo fills the page fields from pageConfig, in place of the separate puts used in
        // other methods.
        AnalyticsTracker.addPageInfo(params, pageConfig)
        AnalyticsTracker.addTipParams(params, "1222.1.2.1.28161", index.toString(), pageViewData.pageTip)
        params.put("feature", "module_name")
        params.put(index, "sequence")

        // A null thread still sends the event, without any thread fields.
        if (thread != null) AnalyticsTracker.addThreadParams(params, thread)
        AnalyticsTracker.trackEvent("expose", params.build())
    }

    fun exposeFeedRecord(
        pageConfig: PageConfig,
        pos: Int,
        groupId: Int,
        record: DiscoverListModel.Data.Record?
    ) {
        // A null record stops the event here, unlike in exposeDiscoverRecord.
        if (!TrackEvents.hasPageConfig(pageConfig) || record == null) return

        val index = (pos + 1)
        val params = EventParams(25)

        params.put(pageConfig.currentPage, "page_type")
        params.put(pageConfig.sourceLocation, "source_location")
        params.put(pageConfig.openPage, "open_page")
        params.put("feed", "module_name")
        params.put("", "button_name")
        AnalyticsTracker.addTipParams(params, "1222.4.feed.1.28175", index.toString())
        params.put(index, "sequence")
        // groupId is sent under the key xfc_id.
        params.put(groupId, "xfc_id")
        AnalyticsTracker.addRecordParams(params, record)
        AnalyticsTracker.trackEvent("expose", params.build())
    }

    @JvmStatic
    fun exposeDiscoverRecord(
        pageConfig: PageConfig,
        pos: Int,
        record: DiscoverListModel.Data.Record?
    ) {
        // Blank pages and the "search-result" page are skipped first (see
        // PageRegistry.isExcludedPage), then pages without a PageRegistry entry.
        if (PageRegistry.isExcludedPage(pageConfig)) return

        val pageViewData = PageRegistry.getPageConfig(pageConfig.currentPage) ?: return

        val index = (pos + 1)
        val params = EventParams(25)
        AnalyticsTracker.addPageInfo(params, pageConfig)
        AnalyticsTracker.addTipParams(params, "1222.2.feed.1.28175", index.toString(), pageViewData.pageTip)
        params.put("feed", "module_name")
        params.put(index, "sequence")
        // record may be null here and is passed on unchanged.
        AnalyticsTracker.addRecordParams(params, record);
        AnalyticsTracker.trackEvent("expose", params.build())
    }

    /**
     * The end of a post's body came into view (the boundary before its topics and comments): the
     * post goes with the "post_end" module of the page.
     */
    fun exposeBoundary(pageConfig: PageConfig, model: ShortContentDetailModel?) {
        val params = EventParams(25)
        params.put(pageConfig.currentPage, "page_type")
        params.put(pageConfig.sourceLocation, "source_location")
        params.put(pageConfig.openPage, "open_page")
        params.put("post_end", "module_name")
        // A null model still sends the event, with only the page and module fields.
        model?.let { AnalyticsTracker.addShortContentParams(params, it) }
        AnalyticsTracker.trackEvent("expose", params.build())
    }

    /**
     * A featured post listed under a post came into view: its 1-based position, id, link and title
     * go with the "featured_post" module of the page.
     */
    fun exposeAtPosition(pageConfig: PageConfig, pos: Int, postId: Long?, link: String?, title: String?) {
        // pos 0 is sent as sequence 1; a null id, link or title is passed to put unchanged.
        val index = pos + 1
        val params = EventParams(25)
        params.put(pageConfig.currentPage, "page_type")
        params.put(pageConfig.sourceLocation, "source_location")
        params.put(pageConfig.openPage, "open_page")
        params.put("featured_post", "module_name")
        params.put(index, "sequence")
        params.put(postId, "post_id")
        params.put(link, "open_url")
        params.put(title, "title")
        AnalyticsTracker.trackEvent("expose", params.build())
    }
}
