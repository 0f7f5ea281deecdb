/*
 * Handles two kinds of click for a user's forum list, chosen by the case index. An item click
 * stores the record's aid as selected and starts editing it with the cached CSRF token, and any
 * other index shows the popup anchored at the clicked view.
 */
package com.mi.global.bbslib.forum.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonui.StringResourceIds

class MyForumClickHandler(
    private val fragment: MyForumFragment,
    private val caseIndex: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val item = (p1 as DiscoverListModel.Data.Record)
                (p2 as Int).run {
                    fragment.selectedAid = item.aid
                    fragment.postActionLazy.value.editContent(item.aid, UserCache.getCsrfToken())
                }
            }
            else -> {
                val more = p1 as View
                p2 as Int
                fragment.popupHelper.show(more)
                // The announcement tells screen-reader users that the popup opened.
                more.announceForAccessibility(
                    fragment.getString(StringResourceIds.str_des_popup_open)
                )
            }
        }
        return Unit
    }
}
