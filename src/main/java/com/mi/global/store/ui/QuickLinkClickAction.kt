/*
 * Routes a tapped button. For an element named "quick-link" whose button type is "native", a
 * gotoUrl containing "product" opens the product list and any other gotoUrl opens a product page.
 * In every other case the gotoUrl is opened as a web link only if it starts with "http", and any
 * other scheme is ignored.
 */
package com.mi.global.store.ui

import android.text.TextUtils
import com.xiaomi.elementcell.bean.ButtonInfo
import com.xiaomi.elementcell.bean.ElementInfo
import shopclient.ShopGlobalClient

class QuickLinkClickAction(
    private val elementInfo: ElementInfo?,
    private val info: ButtonInfo?,
    private val fragment: EfficiencyFragment,
) : () -> Unit {

    override fun invoke() {
        if (TextUtils.equals(elementInfo?.name, "quick-link") && TextUtils.equals(
                info?.type, "native")
        ) {
            // The check is a case-sensitive substring match anywhere in gotoUrl. A null button or
            // null gotoUrl falls to the else branch.
            if (info?.gotoUrl?.contains("product") == true) {
                // The five middle string arguments are passed empty, and only url, text and anchor
                // come from the button.
                ShopGlobalClient.getInstance().navigator.gotoProductListActivity(
                    fragment.activity,
                    info.gotoUrl,
                    info.text,
                    "",
                    "",
                    "",
                    "",
                    "",
                    info.anchor
                )
            } else {
                // A null button leads to no navigation.
                info?.let {
                    ShopGlobalClient.getInstance().navigator.gotoProductActivity(
                        fragment.activity,
                        it.text,
                        it.gotoUrl,
                        it.anchor
                    )
                }
            }
        } else {
            val uri = info?.gotoUrl
            // A null or empty url ends the action with no navigation.
            if (uri.isNullOrEmpty()) {
                return
            }
            if (uri.startsWith("https") || uri.startsWith("http")) {
                ShopGlobalClient.getInstance().navigator.openUrl(fragment.activity, uri)
            }
        }
    }
}
