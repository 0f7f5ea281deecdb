package com.mi.global.bbslib.commonui

import android.app.Activity
import android.content.Context
import android.widget.EditText
import com.mi.global.bbslib.commonui.utils.DialogController
import androidx.core.content.ContextCompat
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.postdetail.util.KeyboardUtils

class ConfirmDialog(val context: Context) {
  var text = ""
  val dialog: CommonDialog by lazy { CommonDialog(context) }
  val maxLength = 15
  /**
   * The helper is created lazily with maxLength 15, the same limit LazyDialogFactory passes.
   */
  private val helper: DialogController by lazy { DialogController(maxLength) }

  /** The countdown of a confirm that waits before it can be pressed; stopped when the screen goes. */
  val countDownHelper = CountDownHelper()

  /** The confirm button's label before the countdown is put in it. */
  var confirmText = ""

  /** The seconds the confirm still waits (the countdown's count). */
  val countdown: Int get() = countDownHelper.count

  init {
    // The confirm button state and keyboard are set on each show, so text left in the helper keeps
    // the button enabled.
    dialog.setOnShowListener {
      val editText = dialog.findViewById<EditText>(R.id.inputView)
      updateConfirmButton(text.isNotEmpty())
      if (editText != null) KeyboardUtils.showKeyboard(context, editText)
    }

    dialog.setOnDismissListener {
      CommonUtils.hideKeyboard((context as? Activity)?.currentFocus)
    }
  }

  /**
   * A missing right button is ignored; otherwise enabled state, text colour and background change
   * together.
   */
  fun updateConfirmButton(valid: Boolean) {
    val button: CommonTextView? = dialog.okButton()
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
