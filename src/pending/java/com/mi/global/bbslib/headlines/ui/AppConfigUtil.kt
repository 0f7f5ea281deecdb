/*
 * Builds one piece of the album screen per instance. Kind 0 inflates the view binding, and kind 1
 * makes the list adapter bound to the activity's current and source pages. Any other kind makes an
 * empty view with a preset image and text.
 */
package com.mi.global.bbslib.headlines.ui

import adapters.HeadlinesAlbumAdapter
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.R
import viewbinding.HeadLineMoreBinding

/** Creates the album screen's binding, adapter or empty view, depending on [kind]. */
class AppConfigUtil(private val activity: HeadlinesAlbumActivity, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> HeadLineMoreBinding.inflate(activity.layoutInflater)
        1 -> HeadlinesAlbumAdapter(activity.getCurrentPage(), activity.getSourceLocationPage())
        else -> {
            val emptyView = CommonEmptyView(activity)
            emptyView.setImageAndText(R.drawable.cu_bg_empty_data, R.string.str_no_items_here)
            emptyView
        }
    }
}
