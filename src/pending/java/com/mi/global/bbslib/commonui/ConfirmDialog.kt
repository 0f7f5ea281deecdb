package com.mi.global.bbslib.commonui

import android.content.Context
import android.widget.EditText
import com.mi.global.bbslib.commonui.utils.DialogController
import androidx.core.content.ContextCompat

class ConfirmDialog(val context: Context) {
  private var text = ""
  val dialog: CommonDialog by lazy { CommonDialog(context) }
  val maxLength = 15
  /**
   * The helper is created lazily with maxLength 15, the same limit LazyDialogFactory passes.
   */
  private val helper: DialogController by lazy { DialogController(maxLength) }

  init {
    // The confirm button state and keyboard are set on each show, so text left in the helper keeps
    // the button enabled.
    dialog.setOnShowListener {
      val contentView = dialog.getContentView()
      val editText = contentView.findViewById<EditText>(R.id.inputView)
      updateConfirmButton(helper.text.isNotEmpty())
      CuUtils.showSoftInput(editText, context)
    }

    dialog.setOnDismissListener {
      CuUtils.hideSoftInput(context)
    }
  }

  /**
   * A missing right button is ignored; otherwise enabled state, text colour and background change
   * together.
   */
  fun updateConfirmButton(valid: Boolean) {
    val button = dialog.getRightButton()
    if (button != null) {
      if (valid) {
        button.isEnabled = true
        button.setTextColor(ContextCompat.getColor(context, CommonUiColors.dgCddEnableRightText))
        button.setBackgroundResource(DrawableResources.cdd_bt_right_enable_bg)
      } else {
        button.isEnabled = false
        button.setTextColor(ContextCompat.getColor(context, CommonUiColors.dgCddRightText))
        button.setBackgroundResource(DrawableResources.cdd_bt_right_normal_bg)
      }
    }
  }
}
