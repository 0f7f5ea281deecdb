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
    val pageEvents: HashMap<String, FeedOperationData> = HashMap()

    /**
     * putOperationKey appears to return the key it stored, so each call feeds the next as its
     * first argument; the outermost result then maps to the "1222.18.5.1.33000" entry.
     */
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
        if (!TrackEvents.hasPageConfig(pageConfig)) return

        val tipValue =
            if (isRight) "1222.32.postthread_panel_xia.1.45498" else "1222.32.postthread_panel.1.45497"
        val moduleName = if (isRight) "postthread_panel_xia" else "postthread_panel"
        val b = EventParams(25)
        b.put(pageConfig.currentPage, "page_type")
        b.put(pageConfig.sourceLocation, "source_location")
        b.put(pageConfig.openPage, "open_page")
        b.put(moduleName, "module_name")
        b.put("", "button_name")
        AnalyticsTracker.addTipParams(b, tipValue)
        AnalyticsTracker.addPageType(b, "topics")
        b.put(data?.data?.topic_id, "topic_id")
        b.put(data?.data?.topic_name, "topic_title")

        // AnalyticsTracker.trackEvent is given the map, the topic name under "topic_name", and the event name "expose".
        AnalyticsTracker.trackEvent("expose", b.put(data?.data?.topic_name, "topic_name").toJson())
    }

    fun exposeForumBoard(
        pageConfig: PageConfig,
        item: ForumListModel.Data.ForumListItem.Board?,
        isRight: Boolean
    ) {
        // Only a blank currentPage stops this event, not the fuller hasPageConfig check the other
        // methods use.
        if (pageConfig.currentPage.isBlank()) return
        val tipValue =
            if (isRight) "1222.4.postthread_panel_xia.1.45514" else "1222.4.postthread_panel.1.45512"
        val moduleName = if (isRight) "postthread_panel_xia" else "postthread_panel"
        // singleParamMap starts the map with page_type, so it is not put again below.
        val b: EventParams =
            HomepageHelpers.singleParamMap("page_type", pageConfig.currentPage)
        b.put(pageConfig.sourceLocation, "source_location")
        b.put(pageConfig.openPage, "open_page")
        b.put(moduleName, "module_name")
        b.put("", "button_name")

        AnalyticsTracker.addTipParams(b, tipValue)
        AnalyticsTracker.addPageType(b, "forum-sub")
        b.put(
            item?.board_id, "subforum_id"
        )
        AnalyticsTracker.trackEvent("expose", b.put(item?.board_name, "subforum_title").toJson())
    }

    fun clickPublish(pageConfig: PageConfig, buttonName: String, url: String?) {
        if (pageConfig.currentPage.isBlank()) return
        val b = HomepageHelpers.singleParamMap("page_type", pageConfig.currentPage)
        b.put(pageConfig.sourceLocation, "source_location")
        b.put(pageConfig.openPage, "open_page")
        b.put("tc", "module_name")
        b.put(buttonName, "button_name")
        AnalyticsTracker.addTipParams(b, "1222.85.1.1.46417")
        AnalyticsTracker.addPage(b, "/publish")
        b.put(url, "open_url")

        AnalyticsTracker.trackEvent("expose", b.build())
    }

    /** The publish screen's "join the event" footer was shown (the event's title and id as its name). */
    fun exposeFrmFooter(sourceLocation: String?, buttonName: String) {
        val b = HomepageHelpers.singleParamMap("page_type", "event_publish")
        b.put(sourceLocation, "source_location")
        b.put("footer", "module_name")
        b.put(buttonName, "button_name")
        AnalyticsTracker.addPage(b, "/publish")
        AnalyticsTracker.trackEvent("expose", b.build())
    }

    fun exposeSearchResult(pageConfig: PageConfig, model: SearchResultModel, sequence: Int) {
        if (!TrackEvents.hasPageConfig(pageConfig)) return

        // The sent position is 1-based: sequence 0 is reported as "1".
        val posStr = (sequence + 1).toString()
        val moduleName = model.moduleName
        val configKey = TrackEvents.buildConfigKey(pageConfig.currentPage, moduleName)
        // A page and module pair without a registered entry sends nothing.
        val operation = pageEvents[configKey] ?: return

        // This overwrites openPage on the caller's PageConfig, so later events built from it see
        // this value; an unknown module gives "".
        val openPage = PageRegistry.pageAliases[moduleName] ?: ""
        pageConfig.openPage = openPage
        // Board names, topic names and the record title are blanked in the copies before sending;
        // the model itself is left unchanged.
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

        val b = HomepageHelpers.singleParamMap("page_type", pageConfig.currentPage)
        b.put(pageConfig.sourceLocation, "source_location")
        b.put(pageConfig.openPage, "open_page")
        b.put(moduleName, "module_name")
        b.put("", "button_name")

        AnalyticsTracker.addTipParams(b, operation.tipValue, posStr)
        AnalyticsTracker.addRecordParams(b, recordParam)
        // User, topic and board items are copied with their names blanked, the same as the record.
        AnalyticsTracker.addSearchUserParams(b, model.user?.copy(user_name = ""))
        AnalyticsTracker.addSearchTopicParams(b, model.topicItem?.copy(topic_name = ""))
        AnalyticsTracker.addBoardParams(b, model.boardItem?.copy(board_name = ""))
        b.put(posStr, "sequence")
        b.put(model.searchWord, "search_word")
        AnalyticsTracker.trackEvent("expose", b.put(model.searchType, "search_type").toJson())
    }

    fun exposeShortVideo(
        pageConfig: PageConfig,
        record: ShortContentDetailModel,
        pos: Int,
        url: String
    ) {
        // Reported positions are 1-based; pos 0 goes out as "1". The same event is sent for every
        // call, with no page check.
        val index = (pos + 1).toString()
        val b = EventParams(25)
        b.put(pageConfig.currentPage, "page_type")
        b.put(pageConfig.sourceLocation, "source_location")
        b.put(pageConfig.openPage, "open_page")
        b.put("video", "module_name")
        b.put("post_video", "button_name")

        AnalyticsTracker.addTipParams(b, "1222.5.8.1.33019", index)
        AnalyticsTracker.addShortContentParams(b, record)
        b.put(index, "sequence")
        b.put(url, "open_url")
        AnalyticsTracker.trackEvent("expose", b.build())
    }

    fun exposeShortContent(
        pos: Int,
        model: ShortContentDetailModel,
        openUrl: String,
        buttonName: String,
        pageConfig: PageConfig
    ) {
        // The same 1-based position is used for both the region and sequence fields.
        val index = (pos + 1).toString()
        val b = EventParams(25)
        b.put(pageConfig.currentPage, "page_type")
        b.put(pageConfig.sourceLocation, "source_location")
        b.put(pageConfig.openPage, "open_page")
        b.put("link", "module_name")
        b.put(buttonName, "button_name")
        AnalyticsTracker.addTipParams(b, "1222.5.6.1.32967", index)
        AnalyticsTracker.addShortContentParams(b, model)
        b.put(index, "sequence")
        b.put(openUrl, "open_url")
        AnalyticsTracker.trackEvent("expose", b.build())
    }

    fun clickPointsButton(
        pageConfig: PageConfig,
        buttonName: String,
        openPage: String
    ) {
        if (!TrackEvents.hasPageConfig(pageConfig)) return
        // This overwrites the caller's openPage before it is read back into the event.
        pageConfig.openPage = openPage

        val b: EventParams = EventParams(25)
        b.put(pageConfig.currentPage, "page_type")
        b.put(pageConfig.sourceLocation, "source_location")
        b.put(pageConfig.openPage, "open_page")
        b.put("view_button", "module_name")
        b.put(buttonName, "button_name")
        AnalyticsTracker.addTipParams(b, "1222.91.1.1.49294")

        AnalyticsTracker.addPageType(b, "points_function")
        AnalyticsTracker.trackEvent("expose", b.build())
    }

    /**
     * A banner of the headlines page came into view: its 1-based position, link and picture go
     * with the "banner" module of the home page.
     */
    fun trackBannerExpose(link: String?, picUrl: String?, index: Int) {
        val b = EventParams(25)
        b.put("home", "page_type")
        b.put("banner", "module_name")
        b.put(index + 1, "sequence")
        b.put(link, "link")
        b.put(picUrl, "pic_url")
        AnalyticsTracker.trackEvent("expose", b.build())
    }

    fun exposeHeadline(
        pageConfig: PageConfig,
        pos: Int,
        thread: HeadlinesModel.Data.Thread?
    ) {
        val currentPage = pageConfig.currentPage
        if (currentPage.isBlank()) return

        // Pages with no entry in PageRegistry send nothing, because the page tip is needed for
        // fillTipParams.
        val pageViewData = PageRegistry.getPageConfig(currentPage) ?: return
        val index = (pos + 1)
        val b = EventParams(25)
        AnalyticsTracker.addPageInfo(b, pageConfig)
        AnalyticsTracker.addTipParams(b, "1222.1.2.1.28161", index.toString(), pageViewData.pageTip)
        b.put("feature", "module_name")
        // Here sequence is put as an Int, whereas the search and short-content events put a
        // String.
        b.put(index, "sequence")

        if (thread != null) AnalyticsTracker.addThreadParams(b, thread)
        AnalyticsTracker.trackEvent("expose", b.build())
    }

    fun exposeFeedRecord(
        pageConfig: PageConfig,
        pos: Int,
        groupId: Int,
        record: DiscoverListModel.Data.Record?
    ) {
        // A null record sends nothing, unlike exposeDiscoverRecord, which passes a null record on.
        if (!TrackEvents.hasPageConfig(pageConfig) || record == null) return

        val index = (pos + 1)
        val b = EventParams(25)

        b.put(pageConfig.currentPage, "page_type")
        b.put(pageConfig.sourceLocation, "source_location")
        b.put(pageConfig.openPage, "open_page")
        b.put("feed", "module_name")
        b.put("", "button_name")
        AnalyticsTracker.addTipParams(b, "1222.4.feed.1.28175", index.toString())
        b.put(index, "sequence")
        // The group id is sent as xfc_id without any check.
        b.put(groupId, "xfc_id")
        AnalyticsTracker.addRecordParams(b, record)
        AnalyticsTracker.trackEvent("expose", b.build())
    }

    @JvmStatic
    fun exposeDiscoverRecord(
        pageConfig: PageConfig,
        pos: Int,
        record: DiscoverListModel.Data.Record?
    ) {
        // Blank pages and search-result pages are skipped; search results are reported by
        // exposeSearchResult instead.
        if (PageRegistry.isExcludedPage(pageConfig)) return

        val pageViewData = PageRegistry.getPageConfig(pageConfig.currentPage) ?: return

        val index = (pos + 1)
        val b = EventParams(25)
        AnalyticsTracker.addPageInfo(b, pageConfig)
        AnalyticsTracker.addTipParams(b, "1222.2.feed.1.28175", index.toString(), pageViewData.pageTip)
        b.put("feed", "module_name")
        b.put(index, "sequence")
        AnalyticsTracker.addRecordParams(b, record);
        AnalyticsTracker.trackEvent("expose", b.build())
    }

    /**
     * The end of a post's body came into view (the boundary before its topics and comments): the
     * post goes with the "post_end" module of the page.
     */
    fun exposeBoundary(pageConfig: PageConfig, model: ShortContentDetailModel?) {
        val b = EventParams(25)
        b.put(pageConfig.currentPage, "page_type")
        b.put(pageConfig.sourceLocation, "source_location")
        b.put(pageConfig.openPage, "open_page")
        b.put("post_end", "module_name")
        model?.let { AnalyticsTracker.addShortContentParams(b, it) }
        AnalyticsTracker.trackEvent("expose", b.build())
    }

    /**
     * A featured post listed under a post came into view: its 1-based position, id, link and title
     * go with the "featured_post" module of the page.
     */
    fun exposeAtPosition(pageConfig: PageConfig, pos: Int, postId: Long?, link: String?, title: String?) {
        val index = pos + 1
        val b = EventParams(25)
        b.put(pageConfig.currentPage, "page_type")
        b.put(pageConfig.sourceLocation, "source_location")
        b.put(pageConfig.openPage, "open_page")
        b.put("featured_post", "module_name")
        b.put(index, "sequence")
        b.put(postId, "post_id")
        b.put(link, "open_url")
        b.put(title, "title")
        AnalyticsTracker.trackEvent("expose", b.build())
    }
}
