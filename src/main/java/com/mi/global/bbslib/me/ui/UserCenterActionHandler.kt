/*
 * Opens a chat with the given user, requiring login first. Mode 0 passes mustLogin a copy of
 * itself in mode 1. Any non-zero mode navigates to /me/chatting with the user's id, name and
 * avatar.
 */
package com.mi.global.bbslib.me.ui

class UserCenterActionHandler(
    private val activity: UserCenterActivity,
    private val userId: String,
    private val userName: String,
    private val userAvatar: String,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                activity.mustLogin(UserCenterActionHandler(activity, userId, userName, userAvatar, 1))
                return
            }

            else -> {
                activity.buildPostcard("/me/chatting")
                    .withString("chattingUID", userId)
                    .withString("chattingName", userName)
                    .withString("chattingAvatar", userAvatar)
                    .navigation()
                return
            }
        }
    }
}
