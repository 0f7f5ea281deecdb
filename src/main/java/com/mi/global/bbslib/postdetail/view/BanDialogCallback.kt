/*
 * Passes a result pair to the dialog's secondaryViewModel and then dismisses the dialog: type 0
 * writes likeData and any other type writes errorData.
 */
package com.mi.global.bbslib.postdetail.view

import com.mi.global.bbslib.commonbiz.viewmodel.PostListViewModel

class BanDialogCallback(private val dialog: BanPostOrMessageDialog, private val type: Int) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                val errorViewModel = dialog.secondaryViewModel
                // Only the Pair itself is checked by this cast, not its element types, so a null
                // or non-Pair argument throws here.
                errorViewModel.likeData.value = it as Pair<String, String>
                dialog.dismissAllowingStateLoss()
            }

            else -> {
                val errorViewModel = dialog.secondaryViewModel
                errorViewModel.errorData.value = it as Pair<String?, String?>
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
