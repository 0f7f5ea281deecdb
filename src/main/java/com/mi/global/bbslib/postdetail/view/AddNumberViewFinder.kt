/*
 * Looks up one child view of an AddNumberView, picked by a type code, as a no-argument function.
 * Codes 0 to 3 give the subtract layout, add layout, subtract button and add button; any other
 * code gives the number edit.
 */
package com.mi.global.bbslib.postdetail.view

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.postdetail.R

class AddNumberViewFinder(private val view: AddNumberView, private val type: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            0 -> view.findViewById<ConstraintLayout>(R.id.subtractLayout)
            1 -> view.findViewById<ConstraintLayout>(R.id.addLayout)
            2 -> view.findViewById<AppCompatImageView>(R.id.subtractBtn)
            3 -> view.findViewById<AppCompatImageView>(R.id.addBtn)
            else -> view.findViewById<CommonEditText>(R.id.numberEdit)
        }
    }
}
