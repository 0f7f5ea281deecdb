package com.mi.global.bbslib.me.ui

/** Route paths of the me screens that the settings and points pages open. */
object RouterConstants {
    /** Blocked accounts list (MyBlockListActivity). */
    const val ACTION_ME_BLOCKING_LIST = "/me/blockUsers"

    /** Styled nickname editor (EditNickNameActivity). */
    const val ACTION_ME_NICK_NAME = "/me/editNickname"

    /** Nickname pendant picker (EditNickPendantActivity). */
    const val ACTION_ME_MOMENT_BANNER_STICKER = "/me/editNickPendant"

    /** Profile background picker (ChangeBackgroundActivity). */
    const val ACTION_ME_MOMENT_BACKGROUND = "/me/changeBackground"
}
