/*
 * Click listener that calls the fragment's clearFilePathCallback on every click, whatever its id.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View

class ImageryAwardsClickListener(val fragment: ImageryAwardsOrWebFragment, val id: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> fragment.clearFilePathCallback()
            else -> fragment.clearFilePathCallback()
        }
    }
}
