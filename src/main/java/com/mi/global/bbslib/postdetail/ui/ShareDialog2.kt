/*
 * Builds a bottom-anchored, full-width share dialog with a horizontally centered title, a
 * four-column grid of share options driven by a OneAdapter, and a cancel button that dismisses it.
 * The layout is set first, so the findViewById calls in init resolve against it.
 */
package com.mi.global.bbslib.postdetail.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.idanatz.oneadapter.OneAdapter
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.postdetail.R
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class ShareDialog2(context: Context):Dialog(context,R.style.ReplyPostDialogStyle){
    /**
     * Passed to GridLayoutManager as its orientation (1 is vertical) and read only during
     * construction, so changing it afterwards does not relayout the grid.
     */
    var layoutMode = 1

    /*
     *  标题
     */
    val title: CommonTextView

    /*
     *  适配器
     */
    val adapter:OneAdapter
    init {
        setContentView(R.layout.pd_share_dialog_layout)
        val dialogWindow = window
        // The window can be null, in which case the default placement is kept.
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            dialogWindow.attributes = lp
        }

        title = findViewById(R.id.shareDialogTitle)
        /**
         * 标题文字水平居中
         */
        title.updateLayoutParams<ConstraintLayout.LayoutParams> {
            startToStart = ConstraintSet.PARENT_ID
            endToEnd = ConstraintSet.PARENT_ID
        }
        val recyclerView = findViewById<RecyclerView>(R.id.shareDialogRecyclerView)
        recyclerView.layoutManager = GridLayoutManager(context,4,layoutMode,false)
        adapter = OneAdapter(recyclerView, HelpPostOperaDialogCallback(this, context, 0))
        val closeButton = findViewById<CommonTextView>(R.id.shareDialogCancelButton)
        closeButton.setOnClickListener { dismiss() }
        AccessibilityUtils.setButtonRole(closeButton)
    }
}
