/*
 * Flips the agree check box in a poll dialog binding when a finger lifts over agree text that has
 * no clickable span; the touch point is mapped to a character offset in the text layout, and the
 * spans found at that offset decide whether to flip.
 */
package com.mi.global.bbslib.postdetail.view

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import app.binding.PollDialogBinding

class AgreeTextTouchListener
/**
 * 抬起手指时，将触摸点换算为 agreeTextView 中的文本 offset，
 * 若该位置没有 ClickableSpan，则切换 agreeCheckBox 的选中状态。
 */
constructor(
    private val dialog: ImageryAwardsTCDialog,
    private val binding: PollDialogBinding
) : View.OnTouchListener {

    // Only ACTION_UP is acted on, and false is returned every time, so the event is never
    // consumed. The text must be Spannable, or the cast throws.
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val textView = binding.agreeTextView
            // Padding is subtracted and scroll added to get layout coordinates: touch x 120, total
            // left padding 16, scrollX 0 gives 104.
            val x = event.x.toInt() - textView.totalPaddingLeft +
                    textView.scrollX
            val y = event.y.toInt() - textView.totalPaddingTop +
                    textView.scrollY
            val offset = textView.layout.getOffsetForHorizontal(
                textView.layout.getLineForVertical(y),
                x.toFloat()
            )
            val spans = (textView.text as android.text.Spannable)
                .getSpans(offset, offset, ClickableSpan::class.java)
            if (spans.isEmpty()) {
                val checkBox = binding.agreeCheckBox as CheckBox
                checkBox.isChecked = !checkBox.isChecked
            }
        }
        return false
    }
}
