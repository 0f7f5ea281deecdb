/*
 * Routes clicks on MeFragment entries by an index fixed at construction, so one listener class
 * serves every entry. Most indices wrap a MeFragmentActionFactory with a numeric action code and
 * pass it to mustLogin, so the actual work lives in that factory. Index and action code differ:
 * index 0 maps to 13, for example, and any index above 16 maps to 6. A few indices navigate at
 * once without mustLogin, and two also send a click analytics event.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.network.ServiceFactory
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonui.StringResourceIds
import app.talvozo.TrackEvents
import models.PageConfig
import analytics.EventParams

class MeFragmentClickListener(
    val fragment: MeFragment,
    val index : Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(index){
            0 ->{
                fragment.mustLogin(MeFragmentActionFactory(fragment, 13))
            }
            1 ->{
                fragment.mustLogin(MeFragmentActionFactory(fragment, 8))
            }
            2 ->{
                fragment.mustLogin(MeFragmentActionFactory(fragment, 9))
            }
            3 ->{
                // Builds the coin detail URL from the current locale path and opens it in the web
                // view route with isCoinDetail set, with no login check.
                val loadUrl = ServiceFactory.getActionUrl("${LocaleHelper.locale}/coinscenter/coindetail")
                fragment.buildPostcard("/post/webView").withBoolean("isCoinDetail",true)
                    .withString("loadUrl",loadUrl)
                    .navigation()
            }
            4 ->{
                // Only when isLoginPending is true does this entry go through mustLogin; otherwise
                // it shows the str_bl_disabled toast.
                if(fragment.isLoginPending){
                    fragment.mustLogin(MeFragmentActionFactory(fragment, 1))
                }else{
                    fragment.toast(fragment.getString(StringResourceIds.str_bl_disabled))
                }
            }
            5 ->{
                fragment.mustLogin(MeFragmentActionFactory(fragment, 3))
            }
            6 ->{
                fragment.mustLogin(MeFragmentActionFactory(fragment, 15))
            }
            7 ->{
                fragment.mustLogin(MeFragmentActionFactory(fragment, 7))
            }
            8 ->{
                fragment.mustLogin(MeFragmentActionFactory(fragment, 5))
            }
            9 ->{
                fragment.mustLogin(MeFragmentActionFactory(fragment, 12))
            }
            10 ->{
                // Opens the pointsUnlockFun route directly, with no login check.
                fragment.buildPostcard("/me/pointsUnlockFun").navigation()
            }
            11 ->{
                fragment.mustLogin(MeFragmentActionFactory(fragment, 17))
                // Tracking runs right after mustLogin is called, and only when
                // TrackEvents.hasPageConfig accepts the page pair; the event carries page type,
                // source, open page and module name, with an empty button name.
                val pageConfig = PageConfig(fragment.currentPage,fragment.sourceLocationPage)
                if(TrackEvents.hasPageConfig(pageConfig)){
                    val eventParams = EventParams(25).apply {
                        this.put(pageConfig.currentPage,"page_type")
                        this.put(pageConfig.sourceLocation,"source_location")
                        this.put(pageConfig.openPage,"open_page")
                        this.put("xIaomifansclub","module_name")
                        this.put("","button_name")
                        AnalyticsTracker.addTipParams(this,"1222.21.xIaomifansclub.1.38407")
                    }
                    AnalyticsTracker.trackEvent("click",eventParams.build())
                }
            }
            12 ->{
                fragment.mustLogin(MeFragmentActionFactory(fragment, 18))
                // Same tracking shape as index 11, differing only in module name and tip value.
                val pageConfig = PageConfig(fragment.currentPage,fragment.sourceLocationPage)
                if(TrackEvents.hasPageConfig(pageConfig)){
                    val eventParams = EventParams(25).apply {
                        this.put(pageConfig.currentPage,"page_type")
                        this.put(pageConfig.sourceLocation,"source_location")
                        this.put(pageConfig.openPage,"open_page")
                        this.put("xfcmanagement","module_name")
                        this.put("","button_name")
                        AnalyticsTracker.addTipParams(this,"1222.21.xfcmanagement.1.38408")
                    }
                    AnalyticsTracker.trackEvent("click",eventParams.build())
                }
            }
            13 ->{
                // The only branch that navigates with the host activity and request code 1 rather
                // than a plain navigation().
                fragment.buildPostcard("/me/appSettings").navigation(fragment.requireActivity(), 1)
            }
            14 ->{
                fragment.mustLogin(MeFragmentActionFactory(fragment, 4))
            }
            15 ->{
                fragment.mustLogin(MeFragmentActionFactory(fragment, 16))
            }
            16 ->{
                fragment.mustLogin(MeFragmentActionFactory(fragment, 14))
            }
            else ->{
                // Every index outside 0 to 16, negative ones included, falls to action code 6.
                fragment.mustLogin(MeFragmentActionFactory(fragment, 6))
            }
        }
    }
}
