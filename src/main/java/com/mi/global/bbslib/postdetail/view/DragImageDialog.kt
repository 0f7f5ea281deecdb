/*
 * Shows a dialog with a drag tip and a "got it" button. createBinding builds the view binding by
 * hand from the inflated layout. initView then sizes the dialog and its image frame from the
 * screen width and wires the button, and onStart makes the dialog cancelable.
 */
package com.mi.global.bbslib.postdetail.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.ui.BaseDialogFragment
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.postdetail.adapter.provider.DispatchClickListener
import databinding.PdDialogDragImageBinding
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class DragImageDialog : BaseDialogFragment<PdDialogDragImageBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PdDialogDragImageBinding {
        val rootView = inflater.inflate(LayoutIds.pd_dialog_drag_image, container, false)
        // id always holds the last looked-up view id, so the exception below names the first
        // required view that was missing.
        var id = ViewIds.frameBg
        val frameBg = ViewBindings.findChildViewById<FrameLayout>(rootView, id)
        if (frameBg != null) {
            id = ViewIds.textDragTip
            val textDragTip = ViewBindings.findChildViewById<CommonTextView>(rootView, id)
            if (textDragTip != null) {
                id = ViewIds.textGotIt
                val textGotIt = ViewBindings.findChildViewById<CommonTextView>(rootView, id)
                if (textGotIt != null) {
                    return PdDialogDragImageBinding(rootView as ConstraintLayout, frameBg, textDragTip, textGotIt)
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        val screenWidth = getDisplayMetrics2(requireContext()).widthPixels
        // Leaves DpLazyHolder.getDp14() on each side: a 1080 px screen with getDp14() returning 42
        // gives 996 px, and the frame below gets a height of 697 px (70% of 996, truncated).
        val width = screenWidth - DpLazyHolder.getDp14() * 2
        dialogWidth = width
        dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        binding!!.run {
            frameBg.layoutParams.apply {
                this.width = width
                height = (0.7 * width).toInt()
            }
            textDragTip.setLineSpacing(0F, 0.8F)
            textGotIt.run {
                setOnClickListener(DispatchClickListener(this@DragImageDialog, 9))
                AccessibilityUtils.setButtonRole(this)
            }
        }
    }

    override fun initData() {
    }

    override fun onStart() {
        super.onStart()
        // Re-applied on every start, after the base class's onStart, so the back key can dismiss
        // the dialog.
        isCancelable = true
    }
}
