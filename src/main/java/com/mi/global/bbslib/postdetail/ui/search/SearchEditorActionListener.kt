/*
 * Starts a search when the keyboard's search action fires, saving the current search text under
 * SecondTab. Returning true consumes that action; any other action id returns false, so default
 * handling goes on.
 */
package com.mi.global.bbslib.postdetail.ui.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.mi.global.bbslib.commonbiz.viewmodel.SecondTab

class SearchEditorActionListener(
    val activity: SearchActivity
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false
        }
        activity.saveSearchKeyword(activity.getSearchKey(), SecondTab)
        return true
    }

}
