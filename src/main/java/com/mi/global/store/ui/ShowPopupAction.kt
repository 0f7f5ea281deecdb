/*
 * Shows the fragment's popup anchored at the clicked view. Nothing happens when popup is null.
 */
package com.mi.global.store.ui

import android.view.View

class ShowPopupAction(private val fragment: EfficiencyFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.popup?.showAtView(it)
    }
}
