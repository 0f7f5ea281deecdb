package com.mi.global.shop.web

import android.webkit.CookieManager
import app.common.ShopUtils
import org.json.JSONArray
import org.json.JSONException

/**
 * Cookies of the shop web pages, set on the shop domain under the current region's path unless a
 * domain and path are given.
 */
object WebCookieHelper {

    @JvmStatic
    fun addCookie(key: String?, value: String?) {
        addCookie(key, value, ShopUtils.getDomain(), ShopUtils.getUserPath())
    }

    @JvmStatic
    fun addCookie(key: String?, value: String?, domain: String?, path: String?) {
        CookieManager.getInstance().setCookie(domain, "$key=$value; domain=$domain; path=$path")
    }

    /** The session cookies: user id and service token, site-wide. */
    @JvmStatic
    fun addLoginCookie(userId: String?, serviceToken: String?) {
        addCookie("userId", userId, ShopUtils.getDomain(), "/")
        addCookie("serviceToken", serviceToken, ShopUtils.getDomain(), "/")
    }

    /** A JSON array of {key, value, domain, path}; an unreadable array adds nothing. */
    @JvmStatic
    fun addCustomCookies(json: String?) {
        try {
            val cookies = JSONArray(json)
            for (i in 0 until cookies.length()) {
                val cookie = cookies.optJSONObject(i) ?: continue
                addCookie(
                    cookie.optString("key"), cookie.optString("value"),
                    cookie.optString("domain"), cookie.optString("path")
                )
            }
        } catch (e: JSONException) {
            // give up
        }
    }

    @JvmStatic
    fun addUUIDCookie(uuid: String?) {
        addCookie("xmuuid", uuid, ShopUtils.getDomain(), "/")
    }

    @JvmStatic
    fun addCartCookie(count: Int) {
        addCookie("cart_number", count.toString())
    }

    /** Expires the cookie at once. */
    @JvmStatic
    fun deleteCookie(key: String?) {
        deleteCookie(key, ShopUtils.getDomain(), "/")
    }

    @JvmStatic
    fun deleteCookie(key: String?, domain: String?, path: String?) {
        CookieManager.getInstance()
            .setCookie(domain, "$key=; domain=$domain; path=$path; expires=Thu, 01 Jan 1970 00:00:00 GMT")
    }
}
