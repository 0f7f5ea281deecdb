/*
 * Reacts to a BasicModel response on the wait screen. Code 0 launches clearData in the activity's
 * lifecycle scope, and any other code finishes the activity. Both type values take identical
 * paths.
 */
package com.mi.global.bbslib.me.ui

import androidx.lifecycle.lifecycleScope
import com.mi.global.bbslib.commonbiz.model.BasicModel
import kotlinx.coroutines.launch

public class UserWaitCallback(private val activity: UserWaitActivity, private val type: Int) :
    Function1<BasicModel, Unit> {
    public override fun invoke(result: BasicModel) {
        val type: Int = type
        val activity = activity
        if (type == 0) {
            if (result.code == 0) {
                activity.lifecycleScope.launch { activity.clearData() }
            } else {
                activity.finish()
            }
        } else {
            if (result.code == 0) {
                activity.lifecycleScope.launch { activity.clearData() }
            } else {
                activity.finish()
            }
        }
    }
}
