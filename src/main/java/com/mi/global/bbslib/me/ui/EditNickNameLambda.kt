/*
 * Handles two kinds of results for the nickname screen, picked by index. Index 0 takes a Boolean
 * and, when it is true, posts a user refresh and redraws the edit field from the view model's
 * draft style. Any other index takes a save response and maps its code either to success handling
 * or to an error message.
 */
package com.mi.global.bbslib.me.ui

import android.widget.TextView
import android.view.View
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.nick.NicknameStyle
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.R
import app.event.UserRefreshEvent
import org.greenrobot.eventbus.EventBus
import app.nick.SpannableTextRenderer

class EditNickNameLambda(@JvmField val activity: EditNickNameActivity, @JvmField val index: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when(index) {
            0 -> {
                // The argument must be a non-null Boolean; anything else makes the cast throw.
                val boolean: Boolean = it as Boolean
                if (boolean) {
                    EventBus.getDefault().post(UserRefreshEvent(activity.getCurrentPage()))
                    val nickStyle: NicknameStyle? =
                        (activity.viewModel.draftDetail.value as NicknameStyle?)
                    val textView: TextView = activity.binding.editText

                    // With no draft style, the renderer gets empty text and no cells instead of
                    // null.
                    val content: String = nickStyle?.text ?: ""
                    val cells = nickStyle?.cells ?: emptyList()
                    textView.setText(SpannableTextRenderer.colorizeText(cells, content, false))
                }
                return
            }
            else -> {
                val basicModel: BasicModel = it as BasicModel
                // Code 0 means the name was saved, and the screen is closed. Each of the four
                // listed codes shows its own message and keeps the screen open. Any other code
                // does nothing.
                when (basicModel.code) {
                    0 -> {
                        val binding = activity.binding
                        binding.summaryText.setVisibility(View.GONE)
                        binding.summaryText.setText("")
                        ToastUtils.postToast(activity, activity.getString(R.string.str_nickname_saved_successfully))
                        EventBus.getDefault().post(UserRefreshEvent(activity.getCurrentPage()))
                        activity.finish()
                    }
                    100011 -> activity.showErrorMessage(activity.getString(R.string.str_nickname_occupied))
                    100012 -> activity.showErrorMessage(activity.getString(R.string.str_no_chance_to_edit_name))
                    600012 -> activity.showErrorMessage(activity.getString(R.string.str_name_have_changed))
                    600014 -> activity.showErrorMessage(activity.getString(R.string.str_nick_name_len_tips))
                }
            }
        }
    }
}
