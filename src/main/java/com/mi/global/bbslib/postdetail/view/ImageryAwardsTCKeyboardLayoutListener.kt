/*
 * Lifts a bottom sheet dialog's sheet while the soft keyboard is open and puts it back when the
 * keyboard closes. Each global layout pass measures the keyboard from the visible window frame.
 * The dialog's agreeChecked field holds the last visibility seen, so the sheet moves only when
 * that changes, and viewState keeps the last height.
 */
package com.mi.global.bbslib.postdetail.view

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mi.global.bbslib.commonbiz.utils.displayMetrics

class ImageryAwardsTCKeyboardLayoutListener
/**
 * 监听软键盘弹出/收起，并调整底部弹窗的位移：
 * - keypadHeight = screenHeight - rect.bottom
 * - isKeyboardVisible = keypadHeight > screenHeight * 0.15
 * - 状态变化时记录 keypadHeight，弹出时 translationY = sheetTranslationY - viewState，
 *   收起时 translationY = sheetTranslationY
 */
constructor(private val dialog: ImageryAwardsTCDialog) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // With no dialog window there is nothing to measure, so the pass is skipped.
        val root: View = dialog.dialog?.takeIf { true }?.window?.let { window ->
            window.decorView
        } ?: return

        val dialogRect = Rect()
        root.getWindowVisibleDisplayFrame(dialogRect)
        val screenHeight = dialog.requireContext().displayMetrics.heightPixels
        val keypadHeight = screenHeight - dialogRect.bottom
        // More than 15% of screen height counts as a keyboard: a 2400 screen with frame bottom
        // 1500 gives 900 > 360, so the sheet moves to sheetTranslationY - 900.
        val isKeyboardVisible = keypadHeight > screenHeight * 0.15

        if (dialog.agreeChecked != isKeyboardVisible) {
            dialog.agreeChecked = isKeyboardVisible
            dialog.viewState = keypadHeight

            if (isKeyboardVisible) {
                val bottomSheet = (dialog.dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.translationY = dialog.sheetTranslationY - dialog.viewState
            } else {
                val bottomSheet = (dialog.dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.translationY = dialog.sheetTranslationY
            }
        }
    }
}
