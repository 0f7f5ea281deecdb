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

/**
 * Screen for entering and verifying a card code; it closes itself once verification returns a
 * non-null result.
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
            label.setOnClickListener {
                loadingDialog.show()
                // The code is read from codeInput, not from codeView.
                viewModel.verifyCard(codeInput.text.toString())
            }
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

        viewModel.resultData.observe(this) {
            loadingDialog.dismiss()
            // A null result leaves the screen open so the code can be entered again.
            if (it != null) {
                // The club profile that opened this screen reloads its card on RESULT_OK (ProfileClickCallbacks).
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDialog.dismiss()
        // The listener is cleared so the view no longer calls back into this finished activity.
        binding.codeView.setOnCodeFinishListener(null)
    }
}
