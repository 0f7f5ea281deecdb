/*
 * Hosts a WebFragment in a container layout and turns the toolbar and the system back action into
 * web-history navigation. initView reads the url extra, styles the toolbar from it, and hands the
 * whole extras bundle to a new WebFragment. back() later reads that fragment's webView and, by
 * matching URL patterns, steps back one entry, steps back two, or closes the activity. Activity
 * results are forwarded to the fragment, and resume and pause keep isOnResume in step with the
 * lifecycle. clickEventTrack sends a header click event through CommonTrackMethods.
 */
package com.mi.global.shop.web

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebBackForwardList
import android.webkit.WebHistoryItem
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.mi.global.shop.R
import com.mi.global.shop.base.BaseActivity
import com.mi.global.shopcomponents.analytics.newGA.CommonTrackMethods
import com.mi.global.shopcomponents.util.StatusBarUtil
import com.xiaomi.elementcell.bean.TrackEventBean
import pricing.PriceFormatter
import java.util.Locale

class WebActivity : BaseActivity() {

    /**
     * Created in initView; back(), onActivityResult and clickEventTrack all do nothing with it
     * while it is still null.
     */
    var fragmentV2: WebFragment? = null

    /**
     * True between onResume and onPause.
     */
    var isOnResume: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun initView() {
        StatusBarUtil.setStatusTextColor(window, true)
        window.statusBarColor = resources.getColor(R.color.white)
        val bundle: Bundle? = intent.extras
        var url: String? = null
        if (null != bundle) {
            url = bundle.getString(ARG_PARAM_URL)
        }
        // Search pages hide the toolbar content; every other URL, including a missing one, gets a
        // blank title and a close icon on the right.
        if (null != url && url.startsWith("/search")) {
            val toolBar = toolBar
            if (null != toolBar) {
                toolBar.setContentVisibility(View.GONE)
            }
        } else {
            setLeftCommonTitle(" ")
            val toolBar = toolBar
            if (null != toolBar) {
                val id = R.drawable.title_bar_close
                val value: String
                // With PriceFormatter locale formatting on, the close label is read from a context
                // configured for PriceFormatter's locale, so the accessibility text follows that
                // locale rather than the device one.
                if (PriceFormatter.useLocaleFormat) {
                    val locale: Locale = PriceFormatter.getLocale()
                    val config = Configuration(this.resources.configuration)
                    config.setLocale(locale)
                    val localizedContext = this.createConfigurationContext(config)
                    val localizedResources = localizedContext.resources
                    value = localizedResources.getString(R.string.mistore_accessibility_close)
                } else {
                    value = resources.getString(R.string.mistore_accessibility_close)
                }
                toolBar.setRightIconWithContentDescription(id, value)
            }
        }
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentV2 = WebFragment()
        // The fragment receives the same extras bundle, which is null when the activity was
        // started without extras.
        fragmentV2!!.arguments = bundle
        fragmentTransaction.replace(R.id.ll_web_container, fragmentV2!!, null)
        fragmentTransaction.commit()
    }

    override fun loadData(isReload: Boolean) {

    }

    override fun back() {
        val webView = fragmentV2?.webView
        if (null != webView) {
            val lastUrl = webView.lastUrl
            val currentUrl = fragmentV2!!.webView!!.currentUrl
            val webBackForwardList: WebBackForwardList = fragmentV2!!.webView!!.copyBackForwardList()
            // When the last and current URLs are equal, the page closes, except on the juspay_in
            // bank payment page, where one step back is taken if history allows it.
            if (TextUtils.equals(lastUrl, currentUrl)) {
                //两次链接一样，直接关闭
                if (null != currentUrl && currentUrl.length > 0
                        && currentUrl.contains("/buy/payment") && currentUrl.contains("bank=juspay_in") && webView.canGoBack()) {
                    webView.goBack()
                } else {
                    this.finish()
                }
            } else if (!webView.canGoBack()) {
                //无后退历史记录，直接关闭
                this.finish()
            } else if (currentUrl.contains("/in/app/payment-result")) {
                // A payment result page, or an order view reached from one, closes the activity
                // rather than stepping back through history.
                this.finish()
            } else if (currentUrl.contains("/user/orderview") && (lastUrl.contains("/in/app/payment-result"))) {
                this.finish()
            } else if (webBackForwardList.getSize() > 1) {
                // any accessories page in the history closes the page
                var toExit = false
                // Checks history entries from the oldest up to the current one; any URL containing
                // /accessories/ closes the activity and sets toExit so no navigation follows.
                // Example: with current index 2, entries 0, 1 and 2 are checked.
                val tempCurrentIndex = webBackForwardList.getCurrentIndex()
                if (tempCurrentIndex >= 0) {
                    for (i in 0..tempCurrentIndex) {
                        val item: WebHistoryItem? = webBackForwardList.getItemAtIndex(i)
                        val itemUrl = item?.getUrl()
                        if (null != itemUrl && itemUrl.contains("/accessories/")) {
                            this.finish()
                            toExit = true
                            break
                        }
                    }
                }
                if (!toExit) {
                    // Going from a /checkout? page to a /checkout-again? page jumps two entries
                    // back, skipping the checkout page too; if two steps are not available the
                    // activity closes.
                    if (null != lastUrl && lastUrl.length != 0 && currentUrl.length != 0
                            && lastUrl.contains("/checkout?") && currentUrl.contains("/checkout-again?")) {
                        if (webView.canGoBackOrForward(-2)) {
                            webView.goBackOrForward(-2)
                        } else {
                            this.finish()
                        }
                    } else {
                        // One step back, then the title is set from currentTitle as read right
                        // after goBack.
                        webView.goBack()
                        setLeftCommonTitle(webView.currentTitle)
                    }
                }
            } else {
                webView.goBack()
                setLeftCommonTitle(webView.currentTitle)
            }
        } else {
            // With no fragment or WebView there is nothing to navigate, so back closes.
            this.finish()
        }
    }

    /**
     * The right icon is the close button set up in initView.
     */
    override fun onRightClick(view: View) {
        super.onRightClick(view)
        this.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (fragmentV2 != null) {
            fragmentV2!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        isOnResume = true
    }

    override fun onPause() {
        super.onPause()
        isOnResume = false
    }

    /**
     * The element, title, price and isHot arguments are ignored; this always records an event
     * titled message.
     */
    fun clickEventTrack(element: String, title: String, price: String, isHot: Boolean) {
        clickEventTrack("message")
    }

    /**
     * Does nothing until initView has created fragmentV2; otherwise fills a TrackEventBean with
     * fixed page and header values, puts element in the element title, and passes it with false to
     * newGA4CustomEventForOldPage.
     */
    fun clickEventTrack(element: String) {
        if (null == fragmentV2) {
            return
        }
        val trackEventBean = TrackEventBean()
        trackEventBean.setAsset_link("")
        trackEventBean.setExpId("")
        trackEventBean.setVersion("")
        trackEventBean.setAlg("")
        trackEventBean.setAlgGroup("")
        trackEventBean.setAlgVer("")
        trackEventBean.setPageReferrer("")
        trackEventBean.setPageClass("WebActivity")
        trackEventBean.setEventName("click")
        trackEventBean.setProductId("")//产品ID
        trackEventBean.setSpuId("")//SPU ID
        trackEventBean.setCommodityId("")
        trackEventBean.setElementName("header")
        trackEventBean.setB("107")
        trackEventBean.setC("header")
        trackEventBean.setC1("")
        trackEventBean.setD(0)
        trackEventBean.setE("16719")
        trackEventBean.setHasRefTip(true)
        trackEventBean.setElementTitle(element)
        CommonTrackMethods.newGA4CustomEventForOldPage(trackEventBean, false)
    }

    companion object {
        @JvmField
        var ARG_PARAM_URL = "url"
    }
}
