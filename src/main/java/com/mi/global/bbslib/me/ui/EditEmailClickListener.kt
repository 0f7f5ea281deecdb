package com.mi.global.bbslib.me.ui

import android.view.View
import com.mi.global.bbslib.commonbiz.viewmodel.SyncEmailCoroutine

/**
 * kind 0 saves: the field's address with the two subscription boxes as they stand; any other kind
 * syncs the address from the account.
 */
class EditEmailClickListener(private val activity: EditEmailActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val binding = activity.binding
                val email = binding.editText.text.toString().trim()
                EditEmailSubmitAction(email, activity, binding.checkBoxFirst.isChecked, binding.checkBoxSecond.isChecked)(email)
            }
            else -> {
                val viewModel = activity.viewModel
                viewModel.launchWithLoading { SyncEmailCoroutine(viewModel) }
            }
        }
    }
}
