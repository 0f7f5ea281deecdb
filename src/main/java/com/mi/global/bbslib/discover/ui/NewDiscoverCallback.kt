/*
 * Two-argument callback for NewDiscoverFragment, chosen by type. Type 0 records the post's aid as
 * pendingId and then asks the forum view model to hide that post. Any other type shows the sort
 * popup under the tapped view and announces it for accessibility. The second argument is never
 * read, and Unit is always returned.
 */
package com.mi.global.bbslib.discover.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonui.R

class NewDiscoverCallback(
    private val fragment: NewDiscoverFragment,
    private val type: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (type) {
            0 -> {
                val record = first as DiscoverListModel.Data.Record
                fragment.pendingId = record.aid
                fragment.forumViewModel.hidePost(record.aid)
            }
            else -> {
                val view = first as View
                fragment.sortPopup.showAsDropDown(view)
                view.announceForAccessibility(fragment.getString(R.string.str_des_popup_open))
            }
        }
        return Unit
    }
}
