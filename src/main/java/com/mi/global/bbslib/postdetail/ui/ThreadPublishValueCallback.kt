/*
 * Receives a string through android.webkit.ValueCallback on the thread publish screen. Kind 0
 * decides between showing the exit dialog and finishing the screen; any other kind forwards the
 * value and the stored text to the JS bridge.
 */
package com.mi.global.bbslib.postdetail.ui

import com.mi.global.bbslib.postdetail.view.ExitConfirmDialog
import android.webkit.ValueCallback
import java.io.Serializable
import kotlin.jvm.internal.Ref

class ThreadPublishValueCallback(
    val activity: ThreadPublishActivity,
    val payload: Serializable,
    val kind: Int,
) : ValueCallback<Any?> {
    override fun onReceiveValue(value: Any?) {
        value as String?
        when (kind) {
            0 -> {
                val hasContent = payload as Ref.BooleanRef
                // Quotes are stripped so that a quoted result still passes the http/https prefix
                // test; the shared flag is only ever set here, never cleared.
                val content = value?.replace("\"", "")
                if (content != null &&
                    (content.startsWith("http://") || content.startsWith("https://"))
                ) {
                    hasContent.element = true
                }
                ExitConfirmDialog.updateTexts(
                    activity.selectImageDialog.value,
                    false,
                    activity.isEdit,
                    activity.isEditDraft,
                    hasContent.element
                )
                // The dialog is shown when content exists or when editing a draft; in every other
                // case the screen finishes directly.
                if (hasContent.element) {
                    activity.selectImageDialog.value.show()
                } else if (activity.isEdit && activity.isEditDraft) {
                    activity.selectImageDialog.value.show()
                } else {
                    activity.finish()
                }
            }
            else -> {
                val txtContent = payload as String
                // value!! throws if null arrives for this kind.
                activity.jsBridge.onThreadContentChange(value!!, txtContent)
            }
        }
    }
}
