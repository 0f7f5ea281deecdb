/*
 * Builds a confirmation dialog pinned to the bottom of the screen at full width, with a title, a
 * subtitle and delete, save-draft, don't-save and sure buttons. The constructor inflates the
 * layout, resolves each required child into a LineItemBinding, and wires the buttons: save and
 * delete run the caller's callbacks and then dismiss, while sure and don't-save get listener
 * objects. The companion's updateTexts takes a built dialog and uses that binding to set texts and
 * visibility for one of five cases.
 */
package com.mi.global.bbslib.postdetail.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import app.ui.binding.LineItemBinding
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.postdetail.adapter.ClickActionListener
import com.mi.global.bbslib.postdetail.adapter.provider.DispatchClickListener
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * The two callbacks are held only by the save and delete click listeners set up in init.
 */
class ExitConfirmDialog(context: Context, saveCallback: () -> Unit, deleteCallback: () -> Unit) :
    Dialog(context, StyleResources.BackDialogTheme) {

    /**
     * Assigned once in init, after every child lookup has succeeded; updateTexts reaches the text
     * views only through it.
     */
    val binding: LineItemBinding

    init {
        // With a null parent, the root's layout_ attributes from the XML are not applied, so size
        // and placement come from the window attributes set below.
        val rootView = layoutInflater.inflate(
            LayoutIds.back_dialog_layout,
            null,
            false
        )

        // Each lookup either yields the child cast to CommonTextView or ends construction in
        // missingId, so the binding never holds a null child; a child of another type throws
        // ClassCastException.
        val deleteId =
            ViewBindings.findChildViewById<View>(rootView, ViewIds.delete) as CommonTextView? ?: missingId(rootView, ViewIds.delete)
        val dontSaveDraftId =
            ViewBindings.findChildViewById<View>(rootView, ViewIds.dontSaveDraft) as CommonTextView? ?: missingId(rootView, ViewIds.dontSaveDraft)
        val saveDraftId = ViewBindings.findChildViewById<View>(rootView, ViewIds.saveDraft) as CommonTextView? ?: missingId(rootView, ViewIds.saveDraft)
        val subtitleId = ViewBindings.findChildViewById<View>(rootView, ViewIds.subtitle) as CommonTextView? ?: missingId(rootView, ViewIds.subtitle)
        val sureId = ViewBindings.findChildViewById<View>(rootView, ViewIds.sure) as CommonTextView? ?: missingId(rootView, ViewIds.sure)
        val titleId = ViewBindings.findChildViewById<View>(rootView, ViewIds.title) as CommonTextView? ?: missingId(rootView, ViewIds.title)

        // A layout root of any type other than LinearLayout throws ClassCastException here.
        val linearLayout = rootView as LinearLayout

        binding = LineItemBinding(
            linearLayout,
            deleteId,
            dontSaveDraftId,
            saveDraftId,
            subtitleId,
            sureId,
            titleId
        )

        setContentView(linearLayout)

        // Show the dialog at the bottom, full width
        window?.let { window ->
            val attributes = window.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            // The attributes object must be assigned back to the window for the new gravity and
            // width to take effect.
            window.attributes = attributes
        }

        val saveBtn = saveDraftId
        val deleteBtn = deleteId
        val sureBtn = sureId

        AccessibilityUtils.setButtonRole(saveBtn)
        // saveCallback runs before dismiss, so the dialog stays open if the callback throws; the
        // delete button below follows the same order.
        saveBtn.setOnClickListener {
            saveCallback()
            dismiss()
        }

        AccessibilityUtils.setButtonRole(deleteBtn)
        deleteBtn.setOnClickListener {
            deleteCallback()
            dismiss()
        }

        AccessibilityUtils.setButtonRole(sureBtn)
        // The callbacks are not stored on the dialog, so neither this listener nor the don't-save
        // one can call saveCallback or deleteCallback.
        sureBtn.setOnClickListener(DispatchClickListener(this, 5))

        val cancelBtn = dontSaveDraftId
        AccessibilityUtils.setButtonRole(cancelBtn)
        cancelBtn.setOnClickListener(ClickActionListener(15, context, this))
    }

    companion object {

        // Thrown when a view of the dialog layout is missing
        private fun missingId(view: View, id: Int): Nothing {
            // getResourceName turns the id into its package:type/name form for the message, and
            // throws Resources.NotFoundException itself when the id does not exist.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        /**
         * Every flag defaults to false, so updateTexts(dialog) gives the later-draft case.
         * Example: updateTexts(dialog, showChange = true, hasDraft = true) gives the delete case,
         * in which fifthView shows str_back_delete_title, firstView shows str_delete and is made
         * visible, secondView shows str_dialog_cancel, and thirdView and fourthView are hidden.
         */
        fun updateTexts(
            dialog: ExitConfirmDialog,
            showDiscard: Boolean = false,
            showChange: Boolean = false,
            hasDraft: Boolean = false,
            showSave: Boolean = false
        ) {
            val binding = dialog.binding
            // showDiscard is checked first, so when it is true the other three flags are ignored.
            // This case, the delete case and the no-draft case hide thirdView, and no branch sets
            // it back to VISIBLE, so it stays hidden when the same dialog is reused.
            if (showDiscard) {
                val titleText = dialog.context.resources.run {
                    val res = StringResourceIds.str_back_discard_title
                    getString(res)
                }
                (binding.fifthView as CommonTextView).text = titleText

                val subText = dialog.context.resources.run {
                    getString(StringResourceIds.str_back_sub_qa_title)
                }
                (binding.fourthView as CommonTextView).text = subText

                val cancelText = dialog.context.resources.run {
                    getString(StringResourceIds.str_back_cancel)
                }
                (binding.secondView as CommonTextView).text = cancelText
                (binding.thirdView as CommonTextView).visibility = View.GONE
            } else if (showChange) {
                // hasDraft and showSave are read only here, when showChange is true and
                // showDiscard is false.
                if (hasDraft) {
                    // The change-with-save case keeps thirdView for save-draft and puts don't-save
                    // on secondView, and changes no visibility.
                    if (showSave) {
                        val changeTitle = dialog.context.resources.run {
                            getString(StringResourceIds.str_back_change_title)
                        }
                        (binding.fifthView as CommonTextView).text = changeTitle

                        val subTitle = dialog.context.resources.run {
                            getString(StringResourceIds.str_back_sub_title)
                        }
                        (binding.fourthView as CommonTextView).text = subTitle

                        val saveDraft = dialog.context.resources.run {
                            val res = StringResourceIds.str_back_save_draft
                            getString(res)
                        }
                        (binding.thirdView as CommonTextView).text = saveDraft

                        val dontSave = dialog.context.resources.run {
                            val res = StringResourceIds.str_back_dont_save
                            getString(res)
                        }
                        (binding.secondView as CommonTextView).text = dontSave
                    } else {
                        // The delete case is the only branch that touches firstView; in the other
                        // cases firstView keeps whatever visibility it already had.
                        val deleteTitle = dialog.context.resources.run {
                            val res =
                                StringResourceIds.str_back_delete_title
                            getString(res)
                        }
                        (binding.fifthView as CommonTextView).text = deleteTitle

                        val deleteText = dialog.context.resources.run {
                            getString(StringResourceIds.str_delete)
                        }
                        (binding.firstView as CommonTextView).text = deleteText

                        val cancelText = dialog.context.resources.run {
                            getString(StringResourceIds.str_dialog_cancel)
                        }
                        (binding.secondView as CommonTextView).text = cancelText

                        (binding.thirdView as CommonTextView).visibility = View.GONE
                        (binding.firstView as CommonTextView).visibility = View.VISIBLE
                        (binding.fourthView as CommonTextView).visibility = View.GONE
                    }
                } else {
                    // The no-draft case uses the same title and subtitle as the save case, but
                    // secondView shows cancel and thirdView is hidden.
                    val changeTitle = dialog.context.resources.run {
                        val res =
                            StringResourceIds.str_back_change_title
                        getString(res)
                    }
                    (binding.fifthView as CommonTextView).text = changeTitle

                    val subTitle = dialog.context.resources.run {
                        val res =
                            StringResourceIds.str_back_sub_title
                        getString(res)
                    }
                    (binding.fourthView as CommonTextView).text = subTitle

                    val cancelText = dialog.context.resources.run {
                        val res = StringResourceIds.str_back_cancel
                        getString(res)
                    }
                    (binding.secondView as CommonTextView).text = cancelText
                    (binding.thirdView as CommonTextView).visibility = View.GONE
                }
            } else {
                // This default case runs whenever showDiscard and showChange are both false,
                // whatever hasDraft and showSave hold. It sets the save and don't-save texts as in
                // the change-with-save case, but with a later-draft title and subtitle.
                val titleText = dialog.context.resources.run {
                    val res = StringResourceIds.str_back_later_title
                    getString(res)
                }
                (binding.fifthView as CommonTextView).text = titleText

                val subText = dialog.context.resources.run {
                    val res = StringResourceIds.str_back_sub_draft_title
                    getString(res)
                }
                (binding.fourthView as CommonTextView).text = subText

                val saveDraft = dialog.context.resources.run {
                    val res = StringResourceIds.str_back_save_draft
                    getString(res)
                }
                (binding.thirdView as CommonTextView).text = saveDraft

                val dontSave = dialog.context.resources.run {
                    val res = StringResourceIds.str_back_dont_save
                    getString(res)
                }
                (binding.secondView as CommonTextView).text = dontSave
            }
        }
    }
}
