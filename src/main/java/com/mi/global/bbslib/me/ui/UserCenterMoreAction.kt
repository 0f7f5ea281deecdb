/*
 * Runs one user center action chosen by type and returns the navigation result or Unit. Type 0
 * wraps the follow change in a login-gated ViewModelTask. Type 1 routes to the badge page with the
 * user's id, avatar and nickname. Any other type builds and shows the more-options dialog for
 * another user's profile. The dialog's visibility flags come from isSelf and the model's auth
 * permissions, and its callbacks lead back into the activity through the UserCenterCallback,
 * UserCenterResultHandler and UserCenterFollowCallback wrappers.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonbiz.ui.ViewModelTask
import com.mi.global.bbslib.postdetail.view.MoreUserDialog

public class UserCenterMoreAction(
    @JvmField public val userCenterActivity: UserCenterActivity,
    @JvmField public val userCenterModel: UserCenterModel,
    @JvmField public val type: Int
) : Function0<Any?> {

    public override fun invoke(): Any? {
        val type: Int = type
        val userCenterModel = userCenterModel
        val userCenterActivity = userCenterActivity
        when (type) {
            0 -> {
                val userId = userCenterActivity.userId!!
                userCenterActivity.mustLogin(ViewModelTask(if (!userCenterModel.data.follow_status) 1 else 0, userCenterActivity, userCenterModel, userId))
                return Unit
            }
            1 -> {
                // The navigation call's return value becomes invoke's result; unlike type 0, a
                // null userId is passed through as is.
                return userCenterActivity.buildPostcard("/me/badgePage").withString("userId", userCenterActivity.userId).withString("icon", userCenterModel.data.head_url).withString("userNickName", userCenterModel.data.user_name).navigation()
            }
            else -> {
                val userId = userCenterActivity.userId
                // The dialog is skipped for a null or empty userId and on the viewer's own
                // profile; Unit is returned either way.
                if (userId != null && userId.length != 0 && !userCenterActivity.isSelf) {
                    val auth = userCenterModel.data.auth
                    // When auth is missing, both ban permissions default to false, so neither ban
                    // row is offered.
                    val canBan: Boolean = auth?.can_ban ?: false
                    val status = userCenterModel.data.status
                    val canBanChat: Boolean = auth?.can_ban_chat ?: false
                    val statusChat = userCenterModel.data.status_chat
                    val userRealId = userCenterModel.data.user_real_id
                    // A missing real id becomes 0 and is passed to both follow callbacks.
                    val realUserId: Long = userRealId ?: 0L
                    val currentPage = userCenterActivity.getCurrentPage()
                    val sourceLocationPage = userCenterActivity.getSourceLocationPage()
                    val moreUserDialog = MoreUserDialog(sourceLocationPage, currentPage)
                    val blockState = userCenterModel.data.block_status
                    val isSelf = userCenterActivity.isSelf
                    // Given the check above, isSelf is false here, so report and block always
                    // show, while the ban rows still depend on permissions.
                    moreUserDialog.showReport = !isSelf
                    moreUserDialog.showBlockAction = !isSelf
                    moreUserDialog.showBanPost = !isSelf && canBan
                    moreUserDialog.showBlockMessage = !isSelf && canBanChat
                    // Only a block_status of 1 marks the user as blocked.
                    moreUserDialog.userBlocked = 1 == blockState
                    moreUserDialog.postBanned = status
                    moreUserDialog.messageBlocked = statusChat
                    moreUserDialog.shareInfoList = moreUserDialog.buildShareInfoList()
                    moreUserDialog.adapter.refreshItems(1)
                    moreUserDialog.onSuccessCallback = { UserCenterCallback(userCenterActivity, 6)() }
                    moreUserDialog.resultHandler = UserCenterResultHandler(userCenterActivity, 7)
                    // The two follow callbacks differ only in type: 0 serves moreAdapter and 1
                    // serves shareAdapter.
                    moreUserDialog.moreAdapter = UserCenterFollowCallback(userCenterActivity, realUserId, userCenterModel, 0)
                    moreUserDialog.shareAdapter = UserCenterFollowCallback(userCenterActivity, realUserId, userCenterModel, 1)
                    moreUserDialog.show(userCenterActivity.supportFragmentManager, "moreDialog")
                }
                return Unit
            }
        }
    }
}
