/*
 * Wraps an already inflated view in its generated binding, for places that expect a function from
 * view to binding.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import databinding.PdShareDialogListItemBinding

object ShareDialogItemBindingFunction : (View) -> PdShareDialogListItemBinding {
    override fun invoke(p0: View): PdShareDialogListItemBinding {
        return PdShareDialogListItemBinding.bind(p0)
    }
}
