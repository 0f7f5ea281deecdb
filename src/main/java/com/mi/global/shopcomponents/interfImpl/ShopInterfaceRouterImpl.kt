package com.mi.global.shopcomponents.interfImpl

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.mi.global.shop.base.CommonActivity
import com.mi.global.shop.web.WebActivity

/**
 * Opens the shop's screens for the SDK: the category screen natively, everything else (product
 * list, product page, plain links) in the shop web screen.
 */
class ShopInterfaceRouterImpl {

    fun gotoWebActivity(activity: Activity?, url: String?) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return
        }
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra(WebActivity.ARG_PARAM_URL, url)
        activity.startActivity(intent)
    }

    fun openUrl(activity: Activity?, url: String?) = gotoWebActivity(activity, url)

    fun gotoCategoryActivty(activity: Activity?) {
        activity?.startActivity(Intent(activity, CommonActivity::class.java))
    }

    /**
     * The list page of a category; the category fields travel in the url's own query.
     */
    fun gotoProductListActivity(
        activity: Activity?,
        url: String?,
        title: String?,
        catId: String?,
        parentCatId: String?,
        catName: String?,
        parentCatName: String?,
        categoryTag: String?,
        anchor: String?,
    ) = gotoProductActivity(activity, title, url, anchor)

    fun gotoProductActivity(activity: Activity?, title: String?, url: String?, anchor: String?) {
        gotoWebActivity(activity, if (TextUtils.isEmpty(anchor)) url else "$url#$anchor")
    }
}
