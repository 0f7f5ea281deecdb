package com.mi.global.bbslib.me.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import bindings.XfcCardBindBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.ui.EdgeToEdgeHelper
import com.mi.global.bbslib.commonbiz.viewmodel.TaskViewModel
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.LoadingDialog3
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import ui.callbacks.SwitchCallback

/**
 * Screen for entering a club card's number and verification code; it closes itself once the card
 * is bound.
 */
@Route(path = "/me/xfcCardBind")
class XfcCardBindActivity : Hilt_XfcCardBindActivity() {

    val viewModel by viewModels<TaskViewModel>()
    val binding by lazy { XfcCardBindBinding.inflate(layoutInflater) }
    val loadingDialog by lazy { LoadingDialog3(this, StyleResources.cuShareDialogStyle) }
    val dialogLazy = lazy { CommonDialog(this, StyleResources.cuShareDialogStyle) }

    override fun applyEdgeToEdge() {
        EdgeToEdgeHelper.applyWithBackground(this, CommonUiColors.cuXfcBgColor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.titleBar.setLeftTitle(StringResourceIds.str_xfc_profile_title)
        with(binding) {
            // The card number typed in codeInput and the code in codeView are checked and sent (XfcCardBindClickListener 0).
            label.setOnClickListener(XfcCardBindClickListener(this@XfcCardBindActivity, 0))
            codeView.setOnCodeFinishListener {
                // Completing the code view reuses the label click, so the dialog and verification
                // run through one path.
                label.performClick()
            }

            codeInput.addTextChangedListener {
                // The label stays usable only while the input holds text.
                label.isEnabled = !it.isNullOrEmpty()
            }
        }

        // A bound card closes the screen with RESULT_OK, on which the club profile reloads its card
        // (ProfileClickCallbacks); a refused one leaves it open with a dialog (SwitchCallback 20).
        viewModel.resultData.observe(this) { SwitchCallback(this, 20)(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismiss()
        // The listener is cleared so the view no longer calls back into this finished activity.
        binding.codeView.setOnCodeFinishListener(null)
    }
}
