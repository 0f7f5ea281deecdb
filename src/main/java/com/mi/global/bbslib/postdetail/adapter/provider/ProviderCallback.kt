package com.mi.global.bbslib.postdetail.adapter.provider

import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity

/**
 * Growth-task result of a follow on the post detail list: kind 0 for the ResourceHost row, any
 * other kind for the PostDetailItemProvider row. A positive growth amount is shown in a toast.
 */
class ProviderCallback(private val host: Any, private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val result = p1 as Int
        if (result > 0) {
            val activity: PostDetailActivity =
                if (kind == 0) (host as ResourceHost).activity else (host as PostDetailItemProvider).activity
            activity.toast(
                HomepageHelpers.concatWithInt(
                    result,
                    activity.resources.getString(StringResourceIds.str_growth_finish_text1),
                    activity.resources.getString(StringResourceIds.str_growth_finish_text2)
                )
            )
        }
        return Unit
    }
}
