/*
 * Holds the page catalogue used for analytics: page names mapped to PageViewData, the home-page
 * and search-page name sets, tab labels and module-to-page aliases. All of it is filled in init
 * when the object is first accessed. ExposeTracker reads it through getPageConfig, isExcludedPage
 * and pageAliases to decide whether an exposure is sent and which tip it carries. It also sends
 * two page-view events itself: view_searchresult from track and view_userprofile from
 * exposeUserProfile. The collections are plain mutable HashMap, HashSet and ArrayList instances,
 * and all are public except searchPages.
 */
package app.talvozo

import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import analytics.EventParams
import models.PageConfig
import models.PageViewData

object PageRegistry {
    @JvmField
    val homePages = ArrayList<String>()
    /**
     * Maps a page name to its PageViewData; getPageConfig and getPageId read it, and a later
     * assignment under the same name replaces an earlier one.
     */
    val pageConfigs = HashMap<String, PageViewData>()
    /**
     * Only "search-result" is added; isExcludedPage treats pages in this set the same way it
     * treats blank ones.
     */
    private val searchPages = HashSet<String>()
    @JvmField
    val tabNames = HashMap<Int, String>()
    /**
     * Maps a search module name to the open_page that exposeSearchResult writes into the
     * PageConfig. Every entry maps a name to itself, and unknown modules give an empty string
     * there.
     */
    val pageAliases = HashMap<String, String>()

    var currentPage: String = ""


    init {

        // isHomePage checks membership in this list, so a page with a pageConfigs entry, such as
        // "home_check-in", is not a home page unless it is listed here.
        homePages.add("home")
        homePages.add("home_discover")
        homePages.add("home_following")
        homePages.add("home_miui")
        homePages.add("home_ask")
        homePages.add("home_activity")
        homePages.add("home_imageryawards")
        homePages.add("home_photowall")
        searchPages.add("search-result")
        // Home
        pageConfigs["home"] = PageViewData("1222.1.0.0.28046", "home", "1")
        pageConfigs["home_following"] =
            PageViewData("1222.34.0.0.28155", "home_following", "34")
        pageConfigs["home_discover"] = PageViewData("1222.35.0.0.28156", "home_discover", "35")
        pageConfigs["home_ask"] = PageViewData("1222.36.0.0.28157", "home_ask", "36")
        pageConfigs["home_miui"] = PageViewData("1222.38.0.0.28160", "home_miui", "38")
        pageConfigs["home_activity"] =
            PageViewData("1222.37.0.0.28159", "home_activity", "37")
        pageConfigs["home_imageryawards"] =
            PageViewData("1222.63.0.1.37349", "home_imageryawards", "63")
        pageConfigs["home_photowall"] =
            PageViewData("1222.83.0.1.45502", "home_photowall", "83")

        // ✅ Forum
        pageConfigs["forum"] = PageViewData("1222.2.0.0.28049", "forum", "2")
        pageConfigs["shop"] =
            PageViewData("1222.41.0.1.28563", "shop", "41")
        pageConfigs["forum-sub"] = PageViewData("1222.4.0.0.28045", "forum-sub", "4")

        // ✅ Posts / User
        pageConfigs["post"] = PageViewData("1222.5.0.0.28047", "post", "5")
        pageConfigs["user"] = PageViewData("1222.6.0.0.28051", "user", "6")

        // ✅ Publish / Message
        pageConfigs["publish"] = PageViewData("1222.7.0.0.28052", "publish", "7", "/publish")
        pageConfigs["event_publish"] = PageViewData("1222.85.0.0.46416", "event_publish", "85", "/publish")
        pageConfigs["message"] = PageViewData("1222.8.0.0.28053", "message", "8")

        // ✅ Search / Forum all
        pageConfigs["search-result"] = PageViewData("1222.18.0.0.28063", "search-result", "18")
        pageConfigs["forum-all"] = PageViewData("1222.19.0.0.28064", "forum-all", "19")
        pageConfigs["draft"] = PageViewData("1222.39.0.0.28214", "draft", "39")
        pageConfigs["open_page"] = PageViewData("1222.20.0.0.28065", "open_page", "20")
        pageConfigs["me"] = PageViewData("1222.21.0.0.28066", "me", "21")
        pageConfigs["topics"] = PageViewData("1222.32.0.0.28080", "topics", "32")

        // ✅ User Settings
        pageConfigs["user_setup"] = PageViewData("1222.22.0.0.28067", "user_setup", "22")
        pageConfigs["user_setup_push-notification"] =
            PageViewData("1222.23.0.0.28068", "user_setup_push-notification", "23")
        pageConfigs["user_setup_feedback"] =
            PageViewData("1222.24.0.0.28069", "user_setup_feedback", "24")
        pageConfigs["user_setup_about-xiaomi-community"] =
            PageViewData("1222.25.0.0.28070", "user_setup_about-xiaomi-community", "25")
        pageConfigs["user_setup_change-region"] =
            PageViewData("1222.26.0.0.28071", "user_setup_change-region", "26")
        pageConfigs["user_setup_language"] =
            PageViewData("1222.27.0.0.28072", "user_setup_language", "27")

        // ✅ Features
        pageConfigs["home_check-in"] = PageViewData("1222.28.0.0.28073", "home_check-in", "28")
        pageConfigs["growth-path"] = PageViewData("1222.29.0.1.28074", "growth-path", "29")
        pageConfigs["icon-frames"] = PageViewData("1222.30.0.0.28077", "icon-frames", "30")

        // ✅ Other
        pageConfigs["report"] = PageViewData("1222.31.0.0.28076", "report", "31")
        pageConfigs["guide_page"] = PageViewData("1222.40.0.0.28248", "guide_page", "40")

        pageConfigs["setup_privacy"] = PageViewData("1222.53.0.0.31305", "setup_privacy", "53")
        pageConfigs["user_unlockbl"] = PageViewData("1222.54.0.0.33276", "user_unlockbl", "54")
        // report_post reuses report's tip string and number, so getPageId returns the same value
        // for both names.
        pageConfigs["report_post"] = PageViewData("1222.31.0.0.28076", "report_post", "31")
        pageConfigs["report_comment"] = PageViewData("1222.56.0.0.35115", "report_comment", "56")

        pageConfigs["user_edit"] = PageViewData("1222.42.0.0.36332", "user_edit", "42")
        pageConfigs["user_onboarding"] = PageViewData("1222.60.0.0.36369", "user_onboarding", "60")
        // This second user_edit assignment replaces the earlier one, so lookups of "user_edit" get
        // this entry.
        pageConfigs["user_edit"] = PageViewData("1222.42.0.1.36330", "user_edit", "42")

        pageConfigs["me_xfcmanagement"] = PageViewData(
            "1222.71.0.1.38421", "me_xfcmanagement", "71"
        )
        pageConfigs["me_xiaomifansclub"] = PageViewData(
            "1222.70.0.1.38420", "me_xiaomifansclub", "70"
        )
        pageConfigs["feature"] = PageViewData("1222.57.0.0.35455", "feature", "57")

        pageConfigs["colums-all"] = PageViewData("1222.79.0.0.42465", "colums-all", "79")
        pageConfigs["colums"] = PageViewData("1222.78.0.0.42365", "colums", "78")
        pageConfigs["photowall_details"] = PageViewData(
            "1222.84.0.1.45509", "photowall_details", "84"
        )

        pageConfigs["edit_nickname"] = PageViewData("1222.88.0.1.49280", "edit_nickname", "88")
        pageConfigs["nickname_pendant"] = PageViewData("1222.89.0.1.49285", "nickname_pendant", "89")
        pageConfigs["set_background"] = PageViewData("1222.90.0.1.49291", "set_background", "90")
        pageConfigs["points_function"] = PageViewData("1222.91.0.1.49293", "points_function", "91")


        // Maps a tab index to its label, from 0 "All" through 4 "Users"; any other index has no
        // entry.
        tabNames[0] = "All";
        tabNames[1] = "Posts";
        tabNames[2] = "Forums";
        tabNames[3] = "Topics";
        tabNames[4] = "Users";
        pageAliases["post"] = "post";
        pageAliases["forum"] = "forum";
        pageAliases["topics"] = "topics";
        pageAliases["user"] = "user";

    }

    /**
     * The search result page view (view_searchresult) of a result tab, with the search word, type
     * and whether it gained results, as the result pages send it.
     */
    fun track(currentPage: String, sourceLocation: String, event: models.SearchModel) {
        // The page type and tip are the search-result ones; gain_result is put last, and the map
        // is serialized with toJson.
        val params = EventParams(25)
        AnalyticsTracker.addPageType(params, "search-result")
        AnalyticsTracker.addTipParams(params, "1222.18.0.0.28063")
        params.put(sourceLocation, "source_location")
        params.put(event.searchWord, "search_word")
        params.put(event.searchType, "search_type")
        AnalyticsTracker.trackEvent("view_searchresult", params.put(event.gainResult, "gain_result").toJson())
    }

    fun getPageId(pageTypeValue: String): String {
        val viewData = pageConfigs[pageTypeValue]
        // An unregistered name gives "0": for example "forum" gives its entry's pageTip, while an
        // unknown name gives "0".
        return viewData?.pageTip ?: "0"
    }

    fun getPageConfig(pageTypeValue: String): PageViewData? {
        // Returns null for unregistered names; exposeHeadline and exposeDiscoverRecord drop the
        // exposure when it is null.
        return pageConfigs[pageTypeValue]
    }

    fun isExcludedPage(pageConfig: PageConfig): Boolean {
        val currentPage = pageConfig.currentPage
        // A blank page counts as excluded, so exposeDiscoverRecord sends nothing for it.
        if (currentPage.isBlank()) {
            return true
        }

        return searchPages.contains(currentPage)
    }

    fun isHomePage(page: String?): Boolean {
        // A null or blank name gives false before the list is searched; for example "home_ask"
        // gives true and "forum" gives false.
        return !page.isNullOrBlank() && homePages.contains(page)
    }

    fun exposeUserProfile(pageConfig: PageConfig, data: UserCenterModel?) {
        // No event is sent when data or its data field is null.
        val userData = data?.data ?: return
        val params = EventParams(25)
        AnalyticsTracker.addPageType(params, "user")
        AnalyticsTracker.addTipParams(params, "1222.6.0.0.28264")
        // The visited user's id, group name, group type and level are sent; source_location is the
        // last put before the map is serialized.
        params.put(userData.user_id, "visited_user_id")
        params.put(userData.group_name, "visited_gpname")
        params.put(userData.group_type, "visited_gptype")
        params.put(userData.level, "visited_user_level")
        AnalyticsTracker.trackEvent("view_userprofile", params.put(pageConfig.sourceLocation, "source_location").toJson())
    }
}
