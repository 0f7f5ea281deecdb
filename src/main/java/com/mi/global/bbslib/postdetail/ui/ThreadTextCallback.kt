/*
 * Takes text returned by the rich editor's JavaScript and drives the check of the thread title.
 * Mode 0 asks the editor for its text again through a JavascriptCallback run on the main executor,
 * and hands the answer to ThreadTextResultCallback mode 1. Mode 1 stores the text as the poll
 * title, validates it, and if it passes makes the same request with result mode 0. The argument
 * order of the two public constructors selects the mode.
 */
package com.mi.global.bbslib.postdetail.ui

import android.webkit.ValueCallback
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.util.VideoUrlUtils
import com.mi.global.bbslib.postdetail.view.RichEditor
import androidx.core.content.ContextCompat

class ThreadTextCallback private constructor(
    val mode: Int,
    val activity: ThreadPublishActivity,
    val holder: RichEditor
) : ValueCallback<Any> {

    constructor(activity: ThreadPublishActivity, holder: RichEditor) : this(1, activity, holder)

    constructor(holder: RichEditor, activity: ThreadPublishActivity) : this(0, activity, holder)

    override fun onReceiveValue(p0: Any?) {
        when (mode) {
            0 -> {
                val editorText = p0 as String?
                val callback = ThreadTextResultCallback(1, activity, editorText, holder)
                val context = holder.getView().context
                val runnable = JavascriptCallback(holder, "javascript:getText()", callback, 1)
                ContextCompat.getMainExecutor(context).execute(runnable)
            }
            else -> {
                val editorText = p0 as String?
                activity.pollViewModel.title = editorText ?: ""
                // Title must be non-blank and between 10 and 300 characters
                val blank = editorText.isNullOrBlank()
                // Example: a 9-character title fails as too short and a 301-character title fails
                // as too long; 10 and 300 characters both pass.
                val tooShort = editorText!!.length < 10
                val tooLong = editorText.length > 300
                val invalid = blank.or(tooShort).or(tooLong)
                if (invalid) {
                    val hint =
                        activity.getString(
                            StringResourceIds.str_check_threadtitle,
                            10,
                            300
                        )
                    activity.miToast(hint)
                } else {
                    // A title of valid length still fails when
                    // VideoUrlUtils.containsOnlyAllowedUrls rejects it, and a separate hint is
                    // shown instead.
                    if (VideoUrlUtils.containsOnlyAllowedUrls(editorText)) {
                        val callback = ThreadTextResultCallback(0, activity, editorText, holder)
                        val context = holder.getView().context
                        val runnable = JavascriptCallback(holder, "javascript:getText()", callback, 1)
                        ContextCompat.getMainExecutor(context).execute(runnable)
                    } else {
                        activity.toast(StringResourceIds.support_url_hint)
                    }
                }
            }
        }
    }
}
