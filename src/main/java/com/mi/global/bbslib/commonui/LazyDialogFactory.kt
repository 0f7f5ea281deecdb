/*
 * Builds a CommonDialog for index 0; any other index builds a DialogController sized by the
 * owner's maxLength.
 */
package com.mi.global.bbslib.commonui

import com.mi.global.bbslib.commonui.utils.DialogController

class LazyDialogFactory(val owner: ConfirmDialog, val index: Int) : () -> Any? {
  override fun invoke(): Any? {
    return when (index) {
      0 -> CommonDialog(owner.context)
      else -> DialogController(owner.maxLength)
    }
  }
}
