/*
 * Routes a click by id: id 0 opens the reply dialog, and any other id fills the stamp dialog's
 * title and shows it.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import com.mi.global.bbslib.commonui.StringResourceIds

class ProposalDetailClickListener(val activity: ProposalDetailActivity, val id: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> activity.showReplyDialog()
            else -> {
                val value = activity.stampDialog
                // The title is set before show() so the dialog opens with it.
                val string = activity.getString(StringResourceIds.str_proposal_stamp_dialog_title)
                value.title.setText(string)
                value.layoutMode = 1
                value.show()
            }
        }
    }
}
