/*
 * Takes the editor content and has the RichEditor run getCover(). The result goes to a
 * ThreadPublishCallback built from the activity, the content and the title.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.postdetail.view.RichEditor

class ThreadCoverCallback(
    private val mode: Int,
    private val activity: ThreadPublishActivity,
    private val title: String,
    private val bridge: RichEditor,
) : (String) -> Unit {

    override fun invoke(content: String) {
        when (mode) {
            // Mode 0 builds the publish callback with 1 and any other mode builds it with 0, so
            // the two modes swap that flag.
            0 -> bridge.runScript(
                ThreadPublishCallback(activity, content, title, 1),
                "javascript:getCover()"
            )
            else -> bridge.runScript(
                ThreadPublishCallback(activity, content, title, 0),
                "javascript:getCover()"
            )
        }
    }
}
