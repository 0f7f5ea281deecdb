package com.mi.global.bbslib.discover.ui

import com.mi.global.bbslib.commonbiz.model.param.PinResultData
import pin.PinHelper

/**
 * The discover page's handlers for the results of actions taken from its list (set on the adapter
 * as alreadyFollowListener and alreadyPinListener): type 0 is a forum follow result, handled as the
 * page handles its collect result (DiscoverEventHandler 1: the loading dialog ends, a success
 * refreshes what asked for it and the other screens' follow state); type 1 is a pin result, applied
 * to the row of its post as the page's feed updates do.
 */
class ForumCreationExtras(val fragment: NewDiscoverFragment, val type: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (type) {
            0 -> DiscoverEventHandler(fragment, 1)(result)
            else -> (result as PinResultData?)?.let { PinHelper.applyPinResult(fragment.adapter, it.aid, it) }
        }
    }
}
