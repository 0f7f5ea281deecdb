/*
 * Announces the popup-closed string for accessibility through the vote end-date icon when the
 * popup is dismissed; a null fragment binding throws NullPointerException.
 */
package com.mi.global.bbslib.postdetail.ui

import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import com.mi.global.bbslib.commonui.StringResourceIds

class PollDismissListener(private val fragment: PollDialogFragment) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        fragment.binding!!.ivVoteEnddateIcon.announceForAccessibility(fragment.getString(StringResourceIds.str_des_popup_closed))
    }
}
