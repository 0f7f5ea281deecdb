/*
 * Wraps an already inflated view in its generated binding, for places that expect a function from
 * view to binding.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import databinding.PdProposalcontentLayoutBinding

object ProposalContentBindingFunction : (View) -> PdProposalcontentLayoutBinding {
    override fun invoke(p0: View): PdProposalcontentLayoutBinding {
        return PdProposalcontentLayoutBinding.bind(p0)
    }
}
