/*
 * Builds the boxes once in init from the attributes and keeps them in order in boxes, which the
 * focus moves, result and checkFinished all index. A character entered in a box sends focus to the
 * next one, and only input into the last box checks whether the code is complete. The finish
 * listener gets the code once its length equals the box count.
 */
package com.mi.global.bbslib.commonui

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout

/**
 * A row of one-character boxes for a verification code (vcv_et_number boxes, 6 by default).
 * Typing moves to the next box, delete on an empty box goes back; when every box holds a
 * character the finish listener gets the whole code.
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val boxes = ArrayList<EditText>()
    private var onCodeFinishListener: ((String) -> Unit)? = null

    /** The characters typed so far, box by box. */
    val result: String
        get() = boxes.joinToString("") { it.text.toString() }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val a = context.obtainStyledAttributes(attrs, StyleableResources.verificationCodeView)
        val number = a.getInt(StyleableResources.verificationCodeView_vcv_et_number, 6)
        val boxWidth = a.getDimensionPixelSize(StyleableResources.verificationCodeView_vcv_et_width, dp(40f))
        val spacing = a.getDimensionPixelSize(StyleableResources.verificationCodeView_vcv_et_spacing, dp(8f))
        val textColor = a.getColor(StyleableResources.verificationCodeView_vcv_et_text_color, Color.BLACK)
        val textSize = a.getDimension(StyleableResources.verificationCodeView_vcv_et_text_size, dp(18f).toFloat())
        val cursorVisible = a.getBoolean(StyleableResources.verificationCodeView_vcv_et_cursor_visible, false)
        a.recycle()
        // One EditText per box; each box's index i is captured by its own watcher and key
        // listener.
        for (i in 0 until number) {
            val box = EditText(context)
            box.layoutParams = LayoutParams(boxWidth, LayoutParams.WRAP_CONTENT).apply {
                // Spacing goes before every box but the first, so the row has no outer margin.
                if (i > 0) marginStart = spacing
            }
            box.gravity = Gravity.CENTER
            box.inputType = InputType.TYPE_CLASS_NUMBER
            // A box holds at most one character.
            box.filters = arrayOf(InputFilter.LengthFilter(1))
            box.setTextColor(textColor)
            box.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            box.isCursorVisible = cursorVisible
            box.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty()) {
                        // Empty text, such as after the delete handling below clears a box, moves
                        // nothing.
                        if (i < boxes.size - 1) boxes[i + 1].requestFocus() else checkFinished()
                    }
                }
            })
            // Delete on an empty box other than the first clears the previous box and moves there,
            // consuming the key; any other key is passed on.
            box.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                    box.text.isEmpty() && i > 0
                ) {
                    boxes[i - 1].text = null
                    boxes[i - 1].requestFocus()
                    true
                } else {
                    false
                }
            }
            boxes.add(box)
            addView(box)
        }
    }

    fun setOnCodeFinishListener(listener: ((String) -> Unit)?) {
        onCodeFinishListener = listener
    }

    private fun checkFinished() {
        val code = result
        // With 6 boxes only a 6-character result is reported; a shorter one, left by an empty
        // earlier box, is not.
        if (code.length == boxes.size) onCodeFinishListener?.invoke(code)
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
