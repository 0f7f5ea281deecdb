/*
 * Builds a new helper for a HelpChildFragment on each call, picked by index: 0 a reply dialog, 1
 * an action dialog, 2 an error handler on the submit view model, and any other value a comments
 * helper. All of them need the fragment attached, and all but 0 need a CommonBaseActivity host.
 */
package com.mi.global.bbslib.headlines.ui

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.postdetail.util.CommentsHelper
import com.mi.global.bbslib.postdetail.util.PostDetailErrorHandler
import com.mi.global.bbslib.postdetail.view.ReplyPostDialog

class HelpChildProvider(
    private val helpChild: HelpChildFragment,
    val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> ReplyPostDialog(helpChild.requireActivity())
            1 -> CommonActionDialog(
                helpChild.requireActivity() as CommonBaseActivity,
                helpChild.currentPage,
                helpChild.sourceLocationPage
            )
            2 -> PostDetailErrorHandler(
                helpChild.requireActivity() as CommonBaseActivity,
                helpChild.submitViewModel
            )
            else -> CommentsHelper((helpChild.requireActivity() as CommonBaseActivity))
        }
    }
}
