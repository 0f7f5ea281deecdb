/*
 * Handles clicks for MyForumFragment by clickType. Type 0 sets the switch trigger, on the object
 * returned by switchForumDetailRequestId, to true. Any other type invokes ProviderLambda with 23,
 * and only after mustLogin passes.
 */
package com.mi.global.bbslib.forum.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.network.util.ProviderLambda

class FragmentClickListener(
    val fragment: MyForumFragment,
    val clickType: Int// 用一个类型标识区分业务
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                fragment.switchForumDetailRequestId().switchTrigger.value = true
            }
            else -> {
                fragment.mustLogin { ProviderLambda(23)() }
            }
        }
    }
}
