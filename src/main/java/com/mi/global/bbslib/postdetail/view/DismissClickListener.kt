/*
 * A click handler for a PostDetailHost. Type 0 dismisses and then forwards the click to
 * negativeClickListener; any other type forwards it to positiveClickListener. A null listener is
 * skipped.
 */
package com.mi.global.bbslib.postdetail.view

import android.view.View

class DismissClickListener(private val dialog: PostDetailHost, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
                dialog.negativeClickListener?.onClick(v)
            }
            else -> {
                dialog.dismiss()
                dialog.positiveClickListener?.onClick(v)
            }
        }
    }
}
