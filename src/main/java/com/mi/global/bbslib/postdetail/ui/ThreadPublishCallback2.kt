/*
 * Two-argument callback for ThreadPublishActivity whose kind picks the job. Kind 0 gets whether
 * the keyboard shows and its height in pixels. Once the editor is initialised, it passes both to
 * the web editor script and sets the rich editor's bottom margin to the keyboard height, or back
 * to zero. Any other kind gets a URL and its text and asks the editor script to insert them as a
 * link.
 */
package com.mi.global.bbslib.postdetail.ui

import androidx.constraintlayout.widget.ConstraintLayout
import com.mi.global.bbslib.commonbiz.AppInitializer
import com.mi.global.bbslib.postdetail.view.RichEditor

class ThreadPublishCallback2(
    val activity: ThreadPublishActivity,
    val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // The casts throw unless p1 is a Boolean and p2 an Int.
                val isShow = p1 as Boolean
                val keyboardHeight = p2 as Int
                with(activity) {
                    if (editInit) {
                        // The web editor expects the keyboard height in dp, not pixels
                        val appResources = AppInitializer.getAppContext().resources
                        // Adding 0.5 before truncating rounds to the nearest dp: 840px at density
                        // 2.75 gives 305.45, then 305.95, so 305.
                        val keyboardHeightDp = (keyboardHeight / appResources.displayMetrics.density + 0.5f).toInt()
                        RichEditor.runScript(
                            editor.getWebView(),
                            "onKeyboardListener", mapOf(
                                Pair("isShow", isShow.toString()),
                                Pair(
                                    "keyboardHeight",
                                    keyboardHeightDp.toString()
                                )
                            )
                        )
                        // The bottom margin equal to the keyboard height keeps the editor's bottom
                        // edge above the keyboard while it shows.
                        if (isShow) {
                            val params = binding.richEditor.layoutParams as ConstraintLayout.LayoutParams
                            params.setMargins(
                                0, 0, 0, keyboardHeight
                            )
                            binding.richEditor.layoutParams = params
                        } else {
                            val params = binding.richEditor.layoutParams as ConstraintLayout.LayoutParams
                            params.setMargins(
                                0, 0, 0, 0
                            )
                            binding.richEditor.layoutParams = params
                        }
                    }
                }
            }
            else -> {
                // Here p1 is the URL and p2 the link text, the reverse of their order in the
                // script arguments.
                val url = p1 as String
                val text = p2 as String
                RichEditor.runScript(
                    (activity.editor).getWebView(),
                    "insertLinkText", mapOf(
                        Pair("text", text),
                        Pair("url", url)
                    )
                )
            }
        }
    }
}
