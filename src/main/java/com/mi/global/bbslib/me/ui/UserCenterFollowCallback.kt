/*
 * Handles a Boolean result for the user center's follow action. Mode 0 follows and any other mode
 * unfollows, passing false as the second argument. When the received value is true, it instead
 * calls showBanDialog with 0 or 1 to match the mode, along with the user's name and id.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonbiz.viewmodel.PostListViewModel
import kotlin.jvm.functions.Function1

class UserCenterFollowCallback(
    private val activity: UserCenterActivity,
    private val userId: Long,
    private val userCenterModel: UserCenterModel,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // The argument must be a non-null Boolean; any other value makes this cast throw.
        val confirmFirst = it as Boolean
        when (mode) {
            0 -> {
                if (confirmFirst) {
                    activity.showBanDialog(
                        0,
                        userCenterModel.data.user_name,
                        userId
                    )
                } else {
                    activity.getProfileViewModel().follow(userId, false)
                }
            }
            else -> {
                if (confirmFirst) {
                    activity.showBanDialog(
                        1,
                        userCenterModel.data.user_name,
                        userId
                    )
                } else {
                    activity.getProfileViewModel().unfollow(userId, false)
                }
            }
        }
    }
}
