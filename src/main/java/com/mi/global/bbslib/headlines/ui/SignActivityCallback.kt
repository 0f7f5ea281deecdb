/*
 * Handles replies for the sign page, with the type given at construction choosing how the argument
 * is read. Type 0 shows the sign time zone text, and types 1 and 2 update the switch state stored
 * in the activity's view model and then refresh the switch. Any other type requests the flipped
 * state. Types 0 to 2 act only on a reply code of 0 and ignore any other code. Each branch casts
 * its argument without a check, so passing the wrong model type throws ClassCastException.
 */
package com.mi.global.bbslib.headlines.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.SignTimeZoneModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.viewmodel.ActionRequestContinuation
import com.mi.global.bbslib.commonui.StringResourceIds
import java.util.Locale

class SignActivityCallback(
    val activity: SignActivity,
    val type: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (type) {
            0 -> {
                val signTimeZoneModel = o as SignTimeZoneModel
                // Only code 0 shows the text; otherwise the view keeps whatever visibility it
                // already had.
                if (signTimeZoneModel.code == 0) {
                    activity.binding.timeZoneText.setVisibility(View.VISIBLE)
                    // The locale name and the zone are each wrapped in the same fixed-colour font
                    // tag and then inserted into the localized sentence, which is parsed as HTML.
                    val localeText =
                        String.format(Locale.getDefault(), "<font color='#ff6700'>%s</font>", LocaleHelper.localeName)
                    val zoneText = java.lang.String.format(
                        Locale.getDefault(),
                        "<font color='#ff6700'>%s</font>", signTimeZoneModel.data.zone
                    )
                    activity.binding.timeZoneText
                        .setText(CommonUtils.fromHtmlCompat(activity.getString(StringResourceIds.str_sign_time_zone, localeText, zoneText)))
                }
                return Unit
            }
            1 -> {
                val basicModel = o as BasicModel
                if (basicModel.code == 0) {
                    // data must be a Double: 1.0 maps to 1, and anything else, such as 0.0 or 2.0,
                    // maps to 0.
                    val i: Int = if ((basicModel.data as Double) == 1.0) 1 else 0
                    activity.viewModel.pageIndex = i
                    // This branch sets the state straight from the reply value, while type 2 flips
                    // the current value.
                    activity.updateSignSwitch(false)
                }
                return Unit
            }
            2 -> {
                val basicModel = o as BasicModel
                if (basicModel.code == 0) {
                    // The value is flipped only after a successful reply, so a failed request
                    // leaves the stored state as it was; on success, 1 becomes 0 and 0 becomes 1.
                    activity.viewModel.pageIndex =
                        activity.viewModel.pageIndex xor 1
                    activity.updateSignSwitch(true)
                }
                return Unit
            }
            else -> {
                // Requests the opposite of the current switch state
                val currentViewModel = activity.viewModel
                val pageIndex = activity.viewModel.pageIndex xor 1
                // This branch reads activity.viewModel, while SignActivityAction type 2 reads
                // activity.currentViewModel, and here the continuation gets two arguments rather
                // than three.
                currentViewModel.launch(
                    ActionRequestContinuation(
                        pageIndex,
                        currentViewModel
                    )
                )
                return Unit
            }
        }
    }
}
