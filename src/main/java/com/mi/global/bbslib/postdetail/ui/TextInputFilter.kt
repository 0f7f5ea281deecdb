/*
 * Passes every edit through unchanged and shows a warning toast when non-empty text is typed into
 * a field that already holds at least the limit: 400 characters in mode 0, 30000 in any other
 * mode. Returning source keeps the input as typed, so the toast warns but does not cut the text.
 * The message is built through a cast to ProposalEditActivity or PublishActivity, so the mode must
 * match the host activity.
 */
package com.mi.global.bbslib.postdetail.ui

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonui.StringResourceIds

class TextInputFilter(
    private val activity: CommonBaseActivity,
    private val filterMode: Int
) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        when (filterMode) {
            0 -> {
                // Example: with dest at 400 characters in mode 0, typing one more character shows
                // the toast. A deletion (empty source) or typing into an empty field never does.
                if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(dest)) {
                    if (dest.length >= 400) {
                        var msg =
                            (activity as ProposalEditActivity).getString(
                                StringResourceIds.str_input_too_long,
                                400
                            )
                        activity.toast(msg)
                    }
                }
                return source
            }
            else -> {
                if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(dest)) {
                    if (dest.length >= 30000) {
                        var msg =
                            (activity as PublishActivity).getString(
                                StringResourceIds.str_input_too_long,
                                30000
                            )
                        activity.toast(msg)
                    }
                }
                return source
            }
        }
    }
}
