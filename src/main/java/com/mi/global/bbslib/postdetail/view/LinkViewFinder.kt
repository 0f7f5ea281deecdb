/*
 * Looks up one child view of a LinkView on demand, returning null when no view with that id is
 * found.
 */
package com.mi.global.bbslib.postdetail.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res3.ViewIds

class LinkViewFinder(
    private val linkView: LinkView,
    private val viewId: Int
) : () -> View? {

    // viewId selects which child of the link view is looked up
    override fun invoke(): View? {
        // 0 gives the single title, 1 the cover image, 2 the title with content, and every other
        // value, negative ones included, falls through to the content text.
        return when(viewId) {
            0->
                linkView.findViewById<TextView>(ViewIds.linkSingleTitle)
            1->
                linkView.findViewById<ImageView>(ViewIds.linkCoverImg)
            2->
                linkView.findViewById<TextView>(ViewIds.linkTitleWithContent)
            else->
                linkView.findViewById<TextView>(ViewIds.linkContent)
        }
    }
}
