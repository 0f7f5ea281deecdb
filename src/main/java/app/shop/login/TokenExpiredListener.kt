package app.shop.login

import com.mi.global.bbslib.account.util.AccountSessionManager

/**
 * The host's side of the shop login, set in ShopApp.init: it is told of errors the shop SDK
 * reports, and says whether the app itself has a signed-in account that the shop session can
 * follow.
 */
fun interface TokenExpiredListener {
    fun onShopError(message: String)

    fun isLoggedIn(): Boolean = AccountSessionManager.isLoggedIn()
}
