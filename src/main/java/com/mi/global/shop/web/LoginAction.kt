package com.mi.global.shop.web

import com.mi.global.shop.tool.eventbus.LiveEventBus
import com.mi.global.shopcomponents.util.Store

/**
 * What a shop web page does once the user is signed in (mustLogin's next action). Kind 1: the shop
 * screens are told that the session is ready (notify_user_login), so the web page loads again with it.
 */
class LoginAction(private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) LiveEventBus.get<Any>(Store.NOTIFY_USER_LOGIN).post("login")
    }
}
