// Stand-in for the voting-bar view library (com.votingview, not served here): a bar split between two
// sides in proportion to their votes, each side in its own colour with its label drawn on it.
package com.votingview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class VotingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var leftNum = 0
    private var rightNum = 0
    private var leftText = ""
    private var rightText = ""

    /** Sets both sides' votes and labels; with no votes at all each side takes half the bar. */
    fun setNum(leftNum: Int, rightNum: Int, leftText: String, rightText: String) {
        this.leftNum = leftNum
        this.rightNum = rightNum
        this.leftText = leftText
        this.rightText = rightText
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val total = leftNum + rightNum
        val split = if (total == 0) width / 2f else width * leftNum / total.toFloat()
        paint.color = Color.rgb(0x3E, 0x7B, 0xFF)
        canvas.drawRect(0f, 0f, split, height.toFloat(), paint)
        paint.color = Color.rgb(0xFF, 0x5C, 0x4D)
        canvas.drawRect(split, 0f, width.toFloat(), height.toFloat(), paint)
        paint.color = Color.WHITE
        paint.textSize = height * 0.5f
        val baseline = (height - paint.descent() - paint.ascent()) / 2
        paint.textAlign = Paint.Align.LEFT
        canvas.drawText(leftText, height * 0.3f, baseline, paint)
        paint.textAlign = Paint.Align.RIGHT
        canvas.drawText(rightText, width - height * 0.3f, baseline, paint)
    }
}
