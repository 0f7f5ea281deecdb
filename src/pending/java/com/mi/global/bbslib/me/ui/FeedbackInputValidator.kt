/*
 * Recomputes whether feedback may be submitted each time one of the three text inputs changes. The
 * new text stands in for the edited field, and the other two fields are read from the binding. The
 * country code and agreement flag are read from the activity at call time, and the result is
 * written to the view model's submitEnabled.
 */
package com.mi.global.bbslib.me.ui

import app.databinding.ContactEditBinding

// Enables submit only when all three inputs, the country code and the agreement are set;
// mode tells which input the changed text belongs to.
class FeedbackInputValidator(
    val binding: ContactEditBinding,
    val activity: FeedbackActivity,
    val mode: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        when (mode) {
            // Mode 0 treats text as the phone input. For example, text "  " is blank, so submit is
            // disabled whatever the other fields hold.
            0 -> {
                val phoneBlank = text.isBlank()
                val addressBlank = binding.addressEdit.text.isBlank()
                // In every branch, the name input feeds the value called contentBlank.
                val contentBlank = binding.nameEdit.text.isBlank()
                activity.viewModel.submitEnabled.setValue(
                    !phoneBlank && !addressBlank && !contentBlank && 
                    !activity.countryCode.isBlank() && activity.agreed
                )
            }
            // Mode 1 treats text as the address input.
            1 -> {
                val addressBlank = text.isBlank()
                val phoneBlank = binding.phoneEdit.text.isBlank()
                val contentBlank = binding.nameEdit.text.isBlank()
                activity.viewModel.submitEnabled.setValue(
                    !phoneBlank && !addressBlank && !contentBlank && 
                    !activity.countryCode.isBlank() && activity.agreed
                )
            }
            else -> {
                // Any mode other than 0 or 1 treats text as the name input.
                val addressBlank = binding.addressEdit.text.isBlank()
                val contentBlank = text.isBlank()
                val phoneBlank = binding.phoneEdit.text.isBlank()
                activity.viewModel.submitEnabled.setValue(
                    !phoneBlank && !addressBlank && !contentBlank && 
                    !activity.countryCode.isBlank() && activity.agreed
                )
            }
        }
    }
}
