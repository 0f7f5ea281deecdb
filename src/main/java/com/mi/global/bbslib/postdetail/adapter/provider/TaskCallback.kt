package com.mi.global.bbslib.postdetail.adapter.provider

import app.discover.list.RecommendUserAdapter
import com.mi.global.bbslib.commonbiz.ui.CommonActivityCallback
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity

/**
 * The answer of a finished growth task (the points it earned), told in a toast on the screen.
 * Kind 16: the target is a recommended-users list (a follow), whose activity shows it; any other
 * kind (2, a like on the post detail screen): the target is the screen itself.
 */
class TaskCallback(private val target: Any, private val kind: Int) : (Int) -> Unit {
    override fun invoke(growth: Int) {
        val activity = when (kind) {
            16 -> (target as RecommendUserAdapter).activity
            else -> target as CommonBaseActivity
        }
        CommonActivityCallback(activity, 18)(growth)
    }
}
