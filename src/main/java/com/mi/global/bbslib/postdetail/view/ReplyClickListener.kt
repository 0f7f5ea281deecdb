/*
 * One click handler serves two buttons of the reply editor, chosen by kind. Kind 0 toggles the
 * input between 12 and 6 lines, swapping the scale button's icon and description and flipping
 * editor.enabled; any other kind submits the reply. A submit passes a JSON body, the picked images
 * and the share checkbox state to replyCallback, then clears the input and images and dismisses
 * the editor.
 */
package com.mi.global.bbslib.postdetail.view

import android.view.View
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.postdetail.util.VideoUrlUtils
import org.json.JSONObject
import com.mi.global.bbslib.commonui.R as CommonUiR

class ReplyClickListener(
    val editor: ReplyPostDialog,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // enabled is set to true by the 6-line branch, so a true value here means this
                // click grows the input to 12 lines.
                if (editor.enabled) {
                    editor.scaleButton.contentDescription = editor.context.getString(CommonUiR.string.str_des_collapse_editor)
                    editor.scaleButton.setImageResource(CommonUiR.mipmap.cmt_replyin_zoomout)
                    editor.replyInput.setLines(12)
                    editor.enabled = false
                } else {
                    editor.scaleButton.contentDescription = editor.context.getString(CommonUiR.string.str_des_expand_editor)
                    editor.scaleButton.setImageResource(CommonUiR.mipmap.cmt_replyin_expand)
                    editor.replyInput.setLines(6)
                    editor.enabled = true
                }
            }
            else -> {
                val replyContent: String = editor.replyInput.text.toString()
                // The images are copied into a new list, so clearing adapter.images after the
                // callback does not empty the list that was passed to it.
                val emojiRecList = arrayListOf<ImageModel>()
                if (editor.adapter.images.isNotEmpty()) {
                    emojiRecList.addAll(editor.adapter.images)
                }
                // Blank text is rejected even when images are attached.
                if (replyContent.isNotBlank()) {
                    // When the text fails the URL check, only a toast is shown, and the editor
                    // keeps its text and images.
                    if (!VideoUrlUtils.containsOnlyAllowedUrls(replyContent)) {
                        ToastUtils.showToastResId(
                            CommonUiR.string.support_url_hint,
                            editor.context
                        )
                    } else {
                        // The body is {"text": ...}, with "comment_id" added only when replyTarget
                        // is non-null.
                        val jsonObject = JSONObject().put(
                            "text",
                            replyContent
                        )
                        editor.replyTarget?.let { it ->
                            jsonObject.put("comment_id", it)
                        }
                        val block = editor.replyCallback

                        // With a null callback the input is still cleared and the editor
                        // dismissed, so the reply goes nowhere.
                        if (block != null) {
                            block.invoke(jsonObject, emojiRecList, editor.shareCheckBox.isChecked)
                        }
                        editor.replyInput.setText("")
                        editor.adapter.images.clear()
                        editor.adapter.notifyDataSetChanged()
                        editor.dismiss()
                    }
                } else {
                    val context = editor.context
                    val string = editor.context.getString(
                        CommonUiR.string.str_reply_can_t_be_blank)
                    ToastUtils.postToast(context, string)
                }
            }
        }
    }
}
