/*
 * Handles taps on SignActivity, with kind choosing the action. Kinds 0 and 1 open a web view at a
 * coins-center action URL, and only kind 0 prefixes the current locale. Every other kind runs a
 * SignActivityAction, but only through mustLogin.
 */
package com.mi.global.bbslib.headlines.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.network.ServiceFactory
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper

internal class SignClickListener(private val activity: SignActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val url = ServiceFactory.getActionUrl("${LocaleHelper.locale}/coinscenter/coindetail")
                activity.buildPostcard("/post/webView").withString("loadUrl", url).navigation()
            }

            1 -> {
                val url = ServiceFactory.getActionUrl("coinscenter/checkinrules")
                activity.buildPostcard("/post/webView").withString("loadUrl", url).navigation()
            }

            // Kind 2 passes 1 to SignActivityAction, and every unmatched kind passes 0.
            2 -> activity.mustLogin({ SignActivityAction(activity, 1)() })
            else -> activity.mustLogin({ SignActivityAction(activity, 0)() })
        }
    }


}
