/*
 * Caps the height of one of InterestDialog's two lists after its first layout. Kind 0 handles
 * commentList with lineaMoreProduct, and any other kind handles replyList with lineaMoreTopic. The
 * measured height is stored on the dialog. A list taller than maxListHeight is shrunk to it, shows
 * its more view and scrolls nested.
 */
package com.mi.global.bbslib.commonbiz.view

import android.view.View
import android.view.ViewTreeObserver
import viewbinding.ListLayoutBinding

class InterestDialogLayoutListener(val kind: Int, val dialog: InterestDialog, val binding: ListLayoutBinding) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                // Removed first so it runs once; the height change below causes another layout
                // that would otherwise call it again.
                binding.commentList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                dialog.commentListHeight = binding.commentList.measuredHeight

                // E.g. a measured 900 with a maximum of 600 sets the height to 600, while a
                // measured 500 keeps its own height and hides the more view.
                if (dialog.commentListHeight > dialog.maxListHeight()) {
                    binding.lineaMoreProduct.visibility = View.VISIBLE
                    binding.commentList.isNestedScrollingEnabled = true
                    val layoutParams = binding.commentList.layoutParams
                    layoutParams.height = dialog.maxListHeight()
                    binding.commentList.layoutParams = layoutParams
                } else {
                    binding.lineaMoreProduct.visibility = View.GONE
                    binding.commentList.isNestedScrollingEnabled = false
                }
            }
            else -> {
                binding.replyList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                dialog.replyListHeight = binding.replyList.measuredHeight

                if (dialog.replyListHeight > dialog.maxListHeight()) {
                    binding.lineaMoreTopic.visibility = View.VISIBLE
                    binding.replyList.isNestedScrollingEnabled = true
                    val layoutParams = binding.replyList.layoutParams
                    layoutParams.height = dialog.maxListHeight()
                    binding.replyList.layoutParams = layoutParams
                } else {
                    binding.lineaMoreTopic.visibility = View.GONE
                    binding.replyList.isNestedScrollingEnabled = false
                }
            }
        }
    }
}
