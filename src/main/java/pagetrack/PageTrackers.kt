package pagetrack

import android.app.Activity
import androidx.fragment.app.Fragment
import models.PageConfig

/** The page tracking of a fragment: createTrackReporter gives the reporter of its current page. */
open class FragmentPageTracker(val fragment: Fragment)

/** The page tracking of an activity: createTrackReporter gives the reporter of its current page. */
open class ActivityPageTracker(val activity: Activity)

/** The page a fragment's events report (its page and where it was opened from). */
class FragmentTrackReporter(val fragment: Fragment, val currentPage: String, val sourceLocation: String) {
    val pageConfig = PageConfig(currentPage, sourceLocation)
}

/** The page an activity's events report (its page and where it was opened from). */
class ActivityTrackReporter(val activity: Activity, val currentPage: String, val sourceLocation: String) {
    val pageConfig = PageConfig(currentPage, sourceLocation)
}
