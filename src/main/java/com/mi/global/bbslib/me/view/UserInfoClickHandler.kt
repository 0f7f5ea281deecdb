/*
 * Maps a click kind, fixed at construction, to one of the UserInfoView callbacks, so one class
 * serves every clickable part; an unset callback makes the click do nothing.
 */
package com.mi.global.bbslib.me.view

class UserInfoClickHandler(
    private val userInfoView: UserInfoView,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> { userInfoView.onFollowBtnClickListener?.invoke() }
            1,2,3 -> { userInfoView.onBadgeLayoutClick?.invoke() }
            4 -> { userInfoView.onStatusTipsClick?.invoke() }
            5 -> { userInfoView.onMenuClick?.invoke() }
            // Kinds 6 and 7 share one callback and pass 1 and 0 to it; any kind outside 0 to 7
            // goes to the chat callback.
            6 -> { userInfoView.onFollowingOrFollowerClick?.invoke(1) }
            7 -> { userInfoView.onFollowingOrFollowerClick?.invoke(0) }
            else -> { userInfoView.onChatClickListener?.invoke() }
        }
    }
}
