package app.shop.login

import com.mi.global.bbslib.account.util.AccountSessionManager

/**
 * The host's side of the shop login, set in ShopApp.init: whether the app itself has a signed-in
 * account that the shop session can follow.
 */
interface TokenExpiredListener {
    fun isLoggedIn(): Boolean = AccountSessionManager.isLoggedIn()
}
