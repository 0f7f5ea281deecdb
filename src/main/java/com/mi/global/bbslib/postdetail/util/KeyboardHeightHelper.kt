package com.mi.global.bbslib.postdetail.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard of a comment screen's reply input: opened on the view that has the focus (the
 * reply editor once it shows), closed from any view of the screen.
 */
class KeyboardHeightHelper(private val activity: Activity) {
    private val inputManager: InputMethodManager?
        get() = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

    fun showSoftInput() {
        val view = activity.currentFocus ?: return
        inputManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideSoftInput(view: View) {
        inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
