/*
 * Handles clicks on the avatar frame screen. Mode 0 refreshes the fragment. Any other mode acts on
 * fragment.selectedPendant: it launches PendantUnwearLoader on the fragment's view model when the
 * pendant is worn, launches PendantLoader when it is not, and shows a tip toast when no valid
 * pendant is chosen.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.viewmodel.PendantLoader
import com.mi.global.bbslib.commonbiz.viewmodel.PendantUnwearLoader
import com.mi.global.bbslib.commonui.StringResourceIds

class AvatarFrameClickListener(
    private val fragment: AvatarMyFrameFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.onRefresh()
                return
            }

            else -> {
                // A missing selection or a null pendant_id gives 0, which the check below treats
                // as nothing chosen.
                val selectedId = fragment.selectedPendant?.pendant_id ?: 0
                // Only wear_state 1 counts as worn; null or any other value, such as 0 or 2, takes
                // the PendantLoader branch.
                val isWorn = (fragment.selectedPendant?.wear_state ?: 0) == 1
                // Zero or negative ids never reach either loader and show the tip instead.
                if (selectedId > 0) {
                    if (isWorn) {
                        val viewModel = fragment.viewModel
                        viewModel.launch(
                            PendantUnwearLoader(
                                viewModel,
                                selectedId,
                            )
                        )
                    } else {
                        val viewModel = fragment.viewModel
                        viewModel.launch(
                            PendantLoader(
                                viewModel,
                                selectedId,
                            )
                        )
                    }
                } else {
                    fragment.toast(StringResourceIds.str_txt_no_pendant_choose_tip)
                }
            }
        }
    }
}
