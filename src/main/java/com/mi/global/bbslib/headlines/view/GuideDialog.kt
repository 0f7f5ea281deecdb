/*
 * Hosts a GuideView in a full-screen, transparent, undimmed dialog and dismisses the dialog on a
 * tap on that view. The caller assigns guideView, and optionally onDismissCallback, before the
 * dialog shows. onCreateView returns an empty frame, onViewCreated attaches the guide to it, and
 * onStart reshapes the window.
 */
package com.mi.global.bbslib.headlines.view

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import statusbar.StatusBarHelper

class GuideDialog : DialogFragment() {
    /**
     * Lazy so that requireContext is called only once the fragment has a context.
     */
    private val container: FrameLayout by lazy { FrameLayout(requireContext()) }
    var guideView: GuideView? = null
    var onDismissCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.container.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        return this.container
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs the callback before the base dismissal.
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        dialog?.window?.attributes?.apply {
            gravity = Gravity.CENTER
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }?.also {
            // Reassigns the attributes so the changed gravity and size are applied to the window.
            dialog?.window?.attributes = it
        }
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog?.window?.setDimAmount(0f)

        isCancelable = true
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StatusBarHelper.of(this)
            .setDarkFont(true)
            .init()
        guideView?.let {
            // addView throws if the guide already has a parent, so the same GuideView cannot be
            // added here while attached elsewhere.
            container.addView(it)
        }
        guideView?.setOnClickListener {
            dismiss()
        }
    }

}
