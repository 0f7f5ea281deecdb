/*
 * Flips one of three check boxes in a PostDetailSettingsBinding when clicked, with the box chosen
 * by kind at construction.
 */
package com.mi.global.bbslib.forum.ui

import android.view.View
import app.ui.binding.PostDetailSettingsBinding

internal class XfcAgreementClickListener(
    private val binding: PostDetailSettingsBinding,
    private val kind: Int
) : View.OnClickListener {

    // Toggles the check box that belongs to this listener's kind
    override fun onClick(v: View) {
        // Kind 0 maps to the first box, 1 to the second, and any other value, negative ones
        // included, to the third.
        when (kind) {
            0 -> {
                binding.firstCheckBox.isChecked = !binding.firstCheckBox.isChecked
            }
            1 -> {
                binding.secondCheckBox.isChecked = !binding.secondCheckBox.isChecked
            }
            else -> {
                binding.thirdCheckBox.isChecked = !binding.thirdCheckBox.isChecked
            }
        }
    }

}
