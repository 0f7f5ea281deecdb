/*
 * Shows a growth-finished toast on the owning adapter's activity when it is invoked with a
 * positive Int. Both kind branches build and show the same text, and every call returns Unit.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonui.StringResourceIds

class ToastGrowthCallback(
    val owner: DiscoverListAdapter,
    val kind: Int,
) : (Any?) -> Any? {
    override operator fun invoke(it: Any?): Any? {
        // Any argument that is not an Int, null included, makes this cast throw before any branch
        // runs.
        val num = it as Int
        when (kind) {
            0 -> {
                // Zero or negative counts show nothing.
                if (num > 0) {
                    val activity: CommonBaseActivity = owner.activity
                    // The text is built from the count plus two resource strings, so it follows
                    // the current locale.
                    activity.toast(HomepageHelpers.formatGrowthText(num, activity.resources.getString(StringResourceIds.str_growth_finish_text1), activity.resources.getString(StringResourceIds.str_growth_finish_text2)))
                }
            }
            else -> {
                if (num > 0) {
                    val activity: CommonBaseActivity = owner.activity
                    activity.toast(
                        HomepageHelpers.formatGrowthText(
                            num,
                            activity.resources.getString(StringResourceIds.str_growth_finish_text1),
                            activity.resources.getString(
                                StringResourceIds.str_growth_finish_text2
                            )
                        )
                    )
                }
            }
        }
        // Unit is returned so the class fits the (Any?) -> Any? function type.
        return Unit
    }
}
