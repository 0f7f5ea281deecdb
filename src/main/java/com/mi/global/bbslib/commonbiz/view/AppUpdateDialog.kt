/*
 * Shows an update prompt: a RecyclerView of note lines backed by a SimpleTextAdapter, plus an
 * update button and a close button. Callers fill notesAdapter and may hook closeView. Back presses
 * and outside taps do not dismiss it, so its buttons are the way out.
 */
package com.mi.global.bbslib.commonbiz.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class AppUpdateDialog(ctx: Context) : Dialog(ctx, StyleResources.cuShareDialogStyle), View.OnClickListener {

    private val context = ctx
    /**
     * Declared above init, so the holder exists when init reads its value; that read creates the
     * adapter during construction.
     */
    private val adapterHolder = lazy {
        SimpleTextAdapter()
    }
    private val updateButton: View
    private val closeButton: ImageView
    val notesAdapter: SimpleTextAdapter get() = adapterHolder.value
    val closeView: ImageView get() = closeButton

    init {
        setContentView(LayoutIds.app_update_dialog_layout)
        closeButton = findViewById(ViewIds.closeBtn)
        val recyclerView = findViewById<RecyclerView>(ViewIds.recyclerView)
        updateButton =  findViewById(ViewIds.updateBtn)
        updateButton.setOnClickListener(this)
        closeButton.setOnClickListener {
            dismiss()
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapterHolder.value
        AccessibilityUtils.setButtonRole(updateButton)
        AccessibilityUtils.setButtonRole(closeButton)
    }

    override fun onClick(v: View?) {
        if(v == updateButton) {
            // With any other kind of context the click does nothing and the dialog stays open.
            if (context is CommonBaseActivity) {
                context.toGooglePlay()
                dismiss()
            }
        }
    }
}
