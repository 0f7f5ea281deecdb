package com.mi.global.bbslib.postdetail.ui

import android.webkit.ValueCallback
import com.mi.global.bbslib.postdetail.view.RichEditor
import com.mi.global.bbslib.postdetail.view.StringValueCallback

/**
 * Second step of publishing (mode 0) or saving a draft (mode 1): takes the body's plain text as
 * the summary, then reads the body (the page's contents) and hands it on to the cover step.
 */
class ThreadTextResultCallback(
    private val mode: Int,
    private val activity: ThreadPublishActivity,
    private val title: String?,
    private val editor: RichEditor
) : ValueCallback<Any?> {
    override fun onReceiveValue(value: Any?) {
        activity.pollViewModel.summary = (value as String?)?.trim('"')
        // ThreadCoverCallback's mode 0 is the draft path, so the publish mode 0 passes 1.
        val next = ThreadCoverCallback(if (mode == 0) 1 else 0, activity, title ?: "", editor)
        editor.evaluate(StringValueCallback(1, next), "javascript:getContents()")
    }
}
