package report

import analytics.EventParams
import android.app.Activity
import app.talvozo.PageRegistry
import app.talvozo.TrackEvents
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import models.PageConfig

/**
 * Reports the clicks, closes and exposures of a module (e.g. the level upgrade dialog) and the
 * result of the email subscription, for pages that are registered for tracking.
 */
object ModuleExposeReporter {

    fun shouldReport(entry: PageConfig): Boolean = TrackEvents.hasPageConfig(entry)

    fun reportSubscribe(entry: PageConfig, success: Boolean) = TrackEvents.trackSubscribeResult(entry, success)

    fun reportClick(activity: Activity, entry: PageConfig) = report("click", entry, "confirm")

    fun reportClose(activity: Activity, entry: PageConfig) = report("click", entry, "close")

    fun reportExpose(entry: PageConfig) = report("expose", entry, "")

    /** The entry's currentPage names the module, its sourceLocation the page it shows on. */
    private fun report(event: String, entry: PageConfig, buttonName: String) {
        val page = entry.sourceLocation.orEmpty()
        if (page.isBlank() || PageRegistry.getPageConfig(page) == null) return
        val params = EventParams(25)
        params.put(page, "page_type")
        params.put(entry.openPage, "open_page")
        params.put(entry.currentPage, "module_name")
        params.put(buttonName, "button_name")
        AnalyticsTracker.trackEvent(event, params.build())
    }
}
