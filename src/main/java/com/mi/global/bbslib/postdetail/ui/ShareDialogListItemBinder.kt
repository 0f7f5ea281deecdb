/*
 * Turns the generated share-dialog list item binding's bind call into a plain function from View
 * to binding.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import com.mi.global.bbslib.postdetail.databinding.PdShareDialogListItemBinding

object ShareDialogListItemBinder: (View) -> PdShareDialogListItemBinding {
    override fun invoke(removed: View): PdShareDialogListItemBinding {
        return PdShareDialogListItemBinding.bind(removed)
    }
}
