/*
 * Looks up a child view of a DiscoverTopicItem when invoked: kind 0 returns the image view, and
 * every other kind returns the text view.
 */
package com.mi.global.bbslib.postdetail.view

import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.RadiusBorderImageView
import app.res3.ViewIds

class DiscoverTopicItemLookup(val item: DiscoverTopicItem, val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> item.findViewById<RadiusBorderImageView>(ViewIds.discoverTopicItemImg)
            else -> item.findViewById<CommonTextView>(ViewIds.discoverTopicItemText)
        }
    }
}
