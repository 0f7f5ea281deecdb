/*
 * Click handler for stamp selection that closes the dialog, then either shows the unstamped tip
 * toast or reports a changed stamp through ShareDialogActionHandler.
 */
package com.mi.global.bbslib.postdetail.view

import android.view.View
import android.widget.Toast
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonui.DeletePostReasonDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import kotlin.jvm.internal.Ref

class StampSelectListener(
    private val dialog: DeletePostReasonDialog,
    private val stampPosition: Int,
    private val selectedStamp: Ref.IntRef,
    private val stampDialog: DeletePostReasonDialog,
    private val shareDialog: ShareDialog,
    private val stampNames: Array<String>,
    private val onStampSelected: ShareDialogActionHandler
) : (View) -> Unit {

    override fun invoke(it: View) {
        dialog.dismissAllowingStateLoss()
        // stampPosition -1 together with selection 0 only shows the tip and sends nothing.
        if (stampPosition == -1 && selectedStamp.element == 0) {
            Toast.makeText(dialog.requireActivity(), StringResourceIds.str_stamp_is_unstamped_tip, Toast.LENGTH_SHORT).show()
        } else if (selectedStamp.element != stampPosition) {
            onStampSelected.invoke(
                StampData(
                    shareDialog.startTime,
                    selectedStamp.element,
                    stampNames[stampDialog.getListAdapter().selectedPosition],
                    stampPosition >= 0
                )
            )
        }
    }
}
