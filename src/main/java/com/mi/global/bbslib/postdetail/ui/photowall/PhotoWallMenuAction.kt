/*
 * Runs one entry of a post's more menu. Kind 0 asks the filter view model to edit the record's
 * content, passing the cached CSRF token. Any other kind opens the new report page for the
 * record's aid.
 */
package com.mi.global.bbslib.postdetail.ui.photowall

import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.utils.UserCache

/** Menu action of the "more" dialog for [record]; [kind] selects the action. */
class PhotoWallMenuAction(
    val fragment: PhotoWallChildFragment,
    val record: DiscoverListModel.Data.Record,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
    when (kind) {
        0 -> {
            fragment.getFilterViewModel().editContent(
                record.aid,
                UserCache.getCsrfToken()
            )
        }
        else -> {
            // The postcard carries isFirstPage false and the fragment's current page as
            // sourceLocation.
            HomepageHelpers.buildPostcard(
                "/post/newReport",
                "isFirstPage", false,
                "sourceLocation", fragment.currentPage
            ).withLong("aid", record.aid).navigation()
        }
    }
    }
}
