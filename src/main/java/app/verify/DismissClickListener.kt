/*
 * Click listener for the buttons of the owner's shared alert dialog, where each click dismisses
 * that dialog.
 */
package app.verify

import android.view.View
import com.mi.global.bbslib.commonui.CommonDialog

class DismissClickListener(owner: MachineVerifier, index: Int) : View.OnClickListener {
    private val owner: MachineVerifier
    private val index: Int
    init {
        this.index = index
        this.owner = owner
    }
    override fun onClick(v: View) {
        // VerifyCallback passes 0 for the ok button and 1 for cancel, and both branches dismiss
        // the same dialog.
        when (this.index) {
            0 -> {
                val dialog = this.owner.dialogLazy.value as CommonDialog
                dialog.dismiss()
            }
            else -> {
                val dialog = this.owner.dialogLazy.value as CommonDialog
                dialog.dismiss()
            }
        }
    }

}
