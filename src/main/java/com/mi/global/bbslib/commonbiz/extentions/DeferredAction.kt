package com.mi.global.bbslib.commonbiz.extentions

import com.mi.global.bbslib.headlines.ui.HelpChildFragment
import com.mi.global.bbslib.postdetail.view.ReplyPostDialog

/**
 * A step that waits for sign-in (run through mustLogin or a dialog's login callback); [kind] picks
 * the step and what [target], [first] and [second] are. Kind 3: the help list page opens its reply
 * box on the post its row click selected (comment id [first], reply-to name [second]).
 */
class DeferredAction(
    private val target: Any,
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> ((target as HelpChildFragment).commentDialog as ReplyPostDialog).show(first as String?, second as String)
        }
    }
}
