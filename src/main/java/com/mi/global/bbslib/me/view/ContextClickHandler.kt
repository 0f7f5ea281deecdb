/*
 * Turns a click into one of two actions picked by kind: kind 0 sends a back press through the
 * activity's dispatcher, and any other kind reads the argument as a growth amount and shows it in
 * a toast.
 */
package com.mi.global.bbslib.me.view

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonui.StringResourceIds

class ContextClickHandler (
    private val context: Context,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Only an AppCompatActivity context reacts, so for any other context kind 0 does
                // nothing.
                when (val context = context) {
                    is AppCompatActivity -> { context.onBackPressedDispatcher.onBackPressed() }
                }
            }
            else -> {
                // The argument must be an Int, and past the check the context must be a
                // CommonBaseActivity; an amount of zero or less shows no toast.
                val toastExp = arg as Int
                if (toastExp > 0) {
                    val activity = context as CommonBaseActivity
                    activity.toast(
                        HomepageHelpers.concatWithInt(
                            toastExp,
                            activity.resources.getString(StringResourceIds.str_growth_finish_text1),
                            context.getString(StringResourceIds.str_growth_finish_text2)))
                }
            }
        }
    }
}
