/*
 * Shows a growth toast in the reply-detail adapter's activity. It casts its argument to Int and,
 * when that number is above zero, toasts it joined with the two growth-finish strings through
 * concatWithInt. Both index branches do the same thing, so index does not change the output.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.ui.ReplyDetailActivity

class GrowthToastCallback(
    private val host: ReplyDetailAdapter,
    private val index: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (index) {
            0 -> {
                // A null or non-Int argument makes this cast throw, and zero or negative values
                // show nothing.
                val result = p1 as Int
                if (result > 0) {
                    // host.activity must be a ReplyDetailActivity, since the strings are reached
                    // through that cast.
                    host.activity.toast(
                        HomepageHelpers.concatWithInt(
                            result,
                            (host.activity as ReplyDetailActivity).resources.getString(
                                StringResourceIds.str_growth_finish_text1
                            ),
                            (host.activity as ReplyDetailActivity).resources.getString(
                                StringResourceIds.str_growth_finish_text2
                            )
                        )
                    )
                }
            }

            else -> {
                val result = p1 as Int
                if (result > 0) {
                    host.activity.toast(
                        HomepageHelpers.concatWithInt(
                            result,
                            (host.activity as ReplyDetailActivity).resources.getString(
                                StringResourceIds.str_growth_finish_text1
                            ),
                            (host.activity as ReplyDetailActivity).resources.getString(
                                StringResourceIds.str_growth_finish_text2
                            )
                        )
                    )
                }
            }
        }
        // Unit is returned as Any to satisfy the (Any?) -> Any function type.
        return Unit
    }
}
