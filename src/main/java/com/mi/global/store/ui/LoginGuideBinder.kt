/*
 * Fills the login-guide banner from an element: its title, the login button text, an accessibility
 * description, and click dispatch for the banner and the button. The banner is hidden for
 * signed-in users. For signed-out users it is shown, and an expose event is reported each time
 * this runs.
 */
package com.mi.global.store.ui

import com.mi.global.store.viewmodel.StoreViewModel
import android.content.res.Configuration
import android.view.View
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.postdetail.adapter.provider.DispatchClickListener
import com.mi.global.store.R
import com.xiaomi.elementcell.bean.ElementInfo
import com.xiaomi.elementcell.bean.TrackEventBean
import pricing.PriceFormatter
import shopclient.ShopGlobalClient

class LoginGuideBinder(private val fragment: EfficiencyFragment) : (ElementInfo?) -> Unit {
    override fun invoke(element: ElementInfo?) {
        fragment.bindingView!!.loginGuide.title.text = element?.title
        val loginBtn = fragment.bindingView!!.loginGuide.loginRemind
        // The button text is replaced only when locale formatting is on. Otherwise it keeps its
        // layout text.
        if (PriceFormatter.useLocaleFormat) {
            val context = loginBtn.context
            val resId = R.string.login_remind
            loginBtn.text = if (PriceFormatter.useLocaleFormat) {
                // read the text from resources of the configured locale
                val configuration = Configuration(context.resources.configuration)
                configuration.setLocale(PriceFormatter.getLocale())
                context.createConfigurationContext(configuration).resources.getString(resId)
            } else {
                context.resources.getString(resId)
            }
        }

        val container = fragment.bindingView!!.loginGuide.container
        // The description joins the title and the button text with a space. A null title yields
        // text like " Log in".
        container.contentDescription = "${element?.title ?: ""} ${loginBtn.text}"
        container.setOnClickListener(DispatchClickListener(loginBtn, 22))
        loginBtn.setOnClickListener(DispatchClickListener(fragment, 23))

        if (!ShopGlobalClient.initialized) {
            LogUtil.e("ShopGlobalClient must be initialized first!")
        }
        // The signed-in state is read each time the binder runs, so rebinding after login hides
        // the banner.
        container.visibility = if (ShopGlobalClient.mConfig.loginDelegate.isLogin()) {
            View.GONE
        } else {
            val data = TrackEventBean().apply {
                gaEventName = "expose"
                pageType = "store"
                b = "store"
                c = "login-guide"
                d = 0
                e = "16756"
                elementName = "login-guide"
            }
            StoreViewModel.trackEvent2("expose", data)
            View.VISIBLE
        }
    }
}
