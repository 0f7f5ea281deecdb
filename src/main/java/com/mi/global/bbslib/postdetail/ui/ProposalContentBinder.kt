/*
 * Binds an already inflated proposal content view to its generated view binding, wherever a
 * View-to-binding function is expected.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import com.mi.global.bbslib.postdetail.databinding.PdProposalcontentLayoutBinding

object ProposalContentBinder : (View) -> PdProposalcontentLayoutBinding {
    override fun invoke(p0: View): PdProposalcontentLayoutBinding = PdProposalcontentLayoutBinding.bind(p0)
}
