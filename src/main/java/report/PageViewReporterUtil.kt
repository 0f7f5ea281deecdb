package report

import app.talvozo.PageRegistry
import models.PageViewData

/**
 * Page-view reporting state shared by the screens: the page left last (the source of the next
 * page started) and the registered pages.
 */
object PageViewReporterUtil {

    /** Set by a screen when it pauses, read and cleared by the next screen that starts. */
    var lastPage: String = ""

    val pageInfoMap: Map<String, PageViewData>
        get() = PageRegistry.pageConfigs

    fun getPageId(page: String): String = PageRegistry.getPageId(page)
}
