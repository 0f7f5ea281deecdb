/*
 * Click handler for the user center screen that puts each action behind mustLogin. Type 0 builds a
 * ViewModelTask with mode 1 when follow_status is false and mode 0 when it is true. Any other type
 * runs the type-2 UserCenterMoreAction, which opens the user options dialog.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonbiz.ui.ViewModelTask

public class UserCenterClickListener(
    @JvmField public val userCenterActivity: UserCenterActivity,
    @JvmField public val userCenterModel: UserCenterModel,
    @JvmField public val type: Int
) : View.OnClickListener {

    public override fun onClick(view: View) {
        val type: Int = type
        val userCenterModel = userCenterModel
        val userCenterActivity = userCenterActivity
        when (type) {
            0 -> {
                // The userId must be set: a null id throws here, before the login check runs.
                val userId = userCenterActivity.userId!!
                userCenterActivity.mustLogin(ViewModelTask(if (!userCenterModel.data.follow_status) 1 else 0, userCenterActivity, userCenterModel, userId))
                return
            }
            else -> {
                userCenterActivity.mustLogin({ UserCenterMoreAction(userCenterActivity, userCenterModel, 2)() })
                return
            }
        }
    }
}
