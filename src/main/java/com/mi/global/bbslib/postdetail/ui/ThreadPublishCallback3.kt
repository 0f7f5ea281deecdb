/*
 * Builds the dialogs and view binding of the thread publishing screen and runs its small editor
 * actions, with kind choosing the branch. Dialog kinds inflate a layout and look up each required
 * child in turn. A NullPointerException naming the first missing view ends the call. Otherwise
 * they pin the window to the bottom at full width and wire buttons to callbacks read from the
 * activity. Action kinds set activity state or hand work to the editor helper, the video picker,
 * the link dialog, or runnables posted on the editor view. Kinds outside 0 to 11 behave like the
 * last branch.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.Gravity
import android.view.ViewGroup
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import android.app.Dialog
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ForumItemBinding
import binding.ThreadPublishBinding
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.IdResources
import com.mi.global.bbslib.commonui.LayoutResources
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.postdetail.util.PostDetailDialogHolder
import com.mi.global.bbslib.postdetail.view.ExitConfirmDialog
import com.mi.global.bbslib.postdetail.view.InputDialog
import com.mi.global.bbslib.postdetail.view.StyledDialog
import com.mi.global.bbslib.postdetail.view.TextEntryDialog
import android.text.Editable
import android.text.TextWatcher
import com.mi.global.bbslib.postdetail.util.VideoUrlUtils
import com.mi.global.bbslib.postdetail.view.WindowDismissListener
import dialogbinding.AddLinkLayoutBinding
import dialogbinding.LinkLayoutBinding
import app.res3.LayoutIds
import app.res3.StyleIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class ThreadPublishCallback3(
    @JvmField val activity: ThreadPublishActivity,
    @JvmField val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Kinds 0 to 4 and 6 return a newly built object on each call, while kinds 5 and 7 to 11
        // and any other kind return Unit after their side effect.
        when (kind) {
            0 -> {
                return ExitConfirmDialog(
                    activity,
                    activity.saveDraftCallback,
                    activity.deleteDraftCallback
                )
            }
            1 -> {
                val dialog: Dialog = StyledDialog(activity, StyleResources.BackDialogTheme)
                val view = dialog.layoutInflater.inflate(LayoutResources.select_video_dialog_layout, null, false)
                // id always holds the view being looked up, and the lookups stop at the first
                // null, so the exception below names exactly the view that was missing.
                var id = IdResources.browse_library
                val browseLibrary: CommonTextView? = ViewBindings.findChildViewById<CommonTextView>(view, id)
                if (browseLibrary != null) {
                    id = IdResources.paste_link
                    val pasteLink: CommonTextView? = ViewBindings.findChildViewById<CommonTextView>(view, id)
                    if (pasteLink != null) {
                        id = IdResources.title
                        // The title view is only checked for presence; nothing is set on it or
                        // wired to it here.
                        val title: CommonTextView? = ViewBindings.findChildViewById<CommonTextView>(view, id)
                        if (title != null) {
                            // Content is set only after all three views are found, so a failed
                            // lookup never returns a dialog.
                            dialog.setContentView(view as LinearLayout)
                            val window = dialog.window
                            if (window != null) {
                                // Bottom-aligned, full-width dialog window
                                val attributes = window.attributes
                                attributes.gravity = Gravity.BOTTOM
                                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                                // Setting the attributes back on the window is what makes it apply
                                // the new gravity and width.
                                window.attributes = attributes
                            }
                            // Each option runs its activity callback before dismissing the dialog.
                            browseLibrary.setOnClickListener { activity.browseVideoCallback.invoke(); dialog.dismiss() }
                            AccessibilityUtils.setButtonRole(browseLibrary)
                            AccessibilityUtils.setButtonRole(pasteLink)
                            pasteLink.setOnClickListener { activity.pasteVideoLinkCallback.invoke(); dialog.dismiss() }
                            return dialog
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the numeric id
                // into a readable name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            2 -> {
                // The confirm callback is read once when the dialog is built, so the add button
                // keeps this instance even if the activity field later changes.
                val addCallback = activity.addLinkConfirmCallback
                val dialog = TextEntryDialog(activity, StyleIds.ReplyPostDialogStyle)
                val view = dialog.layoutInflater.inflate(LayoutIds.pd_thread_add_link_dialog, null, false)
                // Ten child views are required, but only six of them go into the binding with the
                // root layout; the other four are checked for presence only.
                var id = ViewIds.addBtn
                val addBtn: CommonTextView? = ViewBindings.findChildViewById<CommonTextView>(view, id)
                if (addBtn != null) {
                    id = ViewIds.addLinkVideoEditText
                    val addLinkVideoEditText: CommonEditText? = ViewBindings.findChildViewById<CommonEditText>(view, id)
                    if (addLinkVideoEditText != null) {
                        id = ViewIds.addLinkVideoHint1
                        val addLinkVideoHint1: CommonTextView? = ViewBindings.findChildViewById<CommonTextView>(view, id)
                        if (addLinkVideoHint1 != null) {
                            id = ViewIds.addLinkVideoText
                            val addLinkVideoText: CommonTextView? = ViewBindings.findChildViewById<CommonTextView>(view, id)
                            if (addLinkVideoText != null) {
                                id = ViewIds.addlinktitle
                                val addLinkTitle: CommonTextView? = ViewBindings.findChildViewById<CommonTextView>(view, id)
                                if (addLinkTitle != null) {
                                    id = ViewIds.addtexttitle
                                    val addTextTitle: CommonTextView? = ViewBindings.findChildViewById<CommonTextView>(view, id)
                                    if (addTextTitle != null) {
                                        id = ViewIds.cancelBtn
                                        val cancelBtn: CommonTextView? = ViewBindings.findChildViewById<CommonTextView>(view, id)
                                        if (cancelBtn != null) {
                                            id = ViewIds.invalidTextHintText
                                            val invalidTextHintText: CommonTextView? = ViewBindings.findChildViewById<CommonTextView>(view, id)
                                            if (invalidTextHintText != null) {
                                                id = ViewIds.invalidUrlHintText
                                                val invalidUrlHintText: CommonTextView? = ViewBindings.findChildViewById<CommonTextView>(view, id)
                                                if (invalidUrlHintText != null) {
                                                    id = ViewIds.linkTextInput
                                                    val linkTextInput: CommonEditText? = ViewBindings.findChildViewById<CommonEditText>(view, id)
                                                    if (linkTextInput != null) {
                                                        val layout = view as ConstraintLayout
                                                        val binding = LinkLayoutBinding(
                                                            layout,
                                                            addBtn,
                                                            addLinkVideoEditText,
                                                            cancelBtn,
                                                            invalidTextHintText,
                                                            invalidUrlHintText,
                                                            linkTextInput
                                                        )
                                                        // The dialog keeps the binding; the dialog is also
                                                        // registered below as the TextWatcher of the URL
                                                        // field.
                                                        dialog.binding = binding
                                                        dialog.setContentView(layout)
                                                        val window = dialog.window
                                                        if (window != null) {
                                                            // Bottom-aligned, full-width dialog window
                                                            val attributes = window.attributes
                                                            attributes.gravity = Gravity.BOTTOM
                                                            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                                                            window.attributes = attributes
                                                        }
                                                        // Focus starts in the URL field, whose changes reach
                                                        // only the dialog's own watcher, while the link text
                                                        // field gets the anonymous watcher defined below.
                                                        addLinkVideoEditText.requestFocus()
                                                        addLinkVideoEditText.addTextChangedListener(dialog)
                                                        val cancelListener = View.OnClickListener {
                                                            // Cancel clears the URL field; this listener does
                                                            // not clear the link text field.
                                                            addLinkVideoEditText.setText("")
                                                            dialog.dismiss()
                                                        }
                                                        cancelBtn.setOnClickListener(cancelListener)
                                                        AccessibilityUtils.setButtonRole(cancelBtn)
                                                        linkTextInput.addTextChangedListener(
                                                            object : TextWatcher {
                                                                override fun afterTextChanged(s: Editable?) {}
                                                                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                                                                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                                                                    // This watcher re-checks the URL only when the link
                                                                    // text changes. Example: the link text "Docs" with a
                                                                    // URL that isAllowedUrl rejects hides this hint but
                                                                    // leaves the add button disabled.
                                                                    binding.invalidTextHintText.visibility =
                                                                        if (s == null || s.length == 0) View.VISIBLE else View.GONE
                                                                    // The add button is enabled only when this text is non-empty and
                                                                    // the link URL text passes isAllowedUrl.
                                                                    binding.addBtn.isEnabled = s != null && s.length > 0 &&
                                                                        VideoUrlUtils.isAllowedUrl(binding.addLinkVideoEditText.text.toString())
                                                                }
                                                            }
                                                        )
                                                        AccessibilityUtils.setButtonRole(addBtn)
                                                        addBtn.setOnClickListener {
                                                            // The callback receives the URL first and the link
                                                            // text second, both read before the fields are
                                                            // cleared. Clearing the link text fires the watcher
                                                            // above, which disables the button again.
                                                            addCallback.invoke(addLinkVideoEditText.text.toString(), linkTextInput.text.toString())
                                                            addLinkVideoEditText.setText("")
                                                            linkTextInput.setText("")
                                                            dialog.dismiss()
                                                        }
                                                        dialog.setOnDismissListener(
                                                            WindowDismissListener(window, 1)
                                                        )
                                                        return dialog
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path as the video source dialog: the message names the first of the
                // ten views not found.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            3 -> {
                val addCallback = activity.videoLinkConfirmCallback
                val dialog = InputDialog(activity, StyleIds.ReplyPostDialogStyle)
                // Unlike kind 2, the layout comes from the binding's own inflate, so no per-view
                // lookups or null checks happen here.
                val binding = AddLinkLayoutBinding.inflate(dialog.layoutInflater)
                dialog.binding = binding
                dialog.setContentView(binding.rootView as ConstraintLayout)
                val window = dialog.window
                if (window != null) {
                    // Bottom-aligned, full-width dialog window
                    val attributes = window.attributes
                    attributes.gravity = Gravity.BOTTOM
                    attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                    window.attributes = attributes
                }
                val pasteLink = activity.getString(StringResourceIds.str_paste_a_link)
                (binding.thirdView as CommonTextView).text = pasteLink
                val pasteVideoLinkHint = activity.getString(StringResourceIds.str_paste_a_link_video)
                val inputView = binding.inputView as CommonEditText
                inputView.hint = pasteVideoLinkHint
                val pasteVideoLink = activity.getString(StringResourceIds.str_paste_a_link_video)
                (binding.secondView as CommonTextView).text = pasteVideoLink
                inputView.requestFocus()
                // As in kind 2, the dialog itself is registered as the input's TextWatcher.
                inputView.addTextChangedListener(dialog)
                val fourthView: View = binding.fourthView as CommonTextView
                AccessibilityUtils.setButtonRole(fourthView)
                // The fourth view acts as cancel: it clears the input and closes without calling
                // the confirm callback.
                fourthView.setOnClickListener { inputView.setText(""); dialog.dismiss() }
                val sixthView: View = binding.sixthView as CommonTextView
                AccessibilityUtils.setButtonRole(sixthView)
                sixthView.setOnClickListener {
                    // The text is handed on before the field is cleared, then the dialog closes.
                    addCallback.invoke(inputView.text.toString())
                    inputView.setText("")
                    dialog.dismiss()
                }
                // On dismiss the link input is emptied and the keyboard hidden, so the next
                // opening starts empty.
                dialog.setOnDismissListener {
                    // Closing through the sixth view clears the field twice, once in its click
                    // listener and once here; either way it ends up empty.
                    inputView.setText("")
                    CommonUtils.hideKeyboard(window?.decorView?.rootView)
                }
                return dialog
            }
            4 -> {
                // Each call builds a new holder from the activity and its poll view model.
                return PostDetailDialogHolder(activity, activity.pollViewModel)
            }
            5 -> {
                // Example: a new thread (isEdit false) sets createDraft to true, and an edited one
                // sets it to false. The flag is set before execute, so it is already current when
                // the text callback runs.
                activity.createDraft = !activity.isEdit
                val editorHelper = activity.editorHelper
                editorHelper.execute(ThreadTextCallback(editorHelper, activity))
                return Unit
            }
            6 -> {
                val view = activity.layoutInflater.inflate(LayoutIds.pd_thread_publish_layout, null, false)
                var id = ViewIds.forumLayout
                // The forum area is found as a plain View and then wrapped by
                // ForumItemBinding.bind into a nested binding.
                val forumView: View? = ViewBindings.findChildViewById<View>(view, id)
                if (forumView != null) {
                    val forumBinding = ForumItemBinding.bind(forumView)
                    id = ViewIds.postTitleBar
                    val postTitleBar: CommonTitleBar? = ViewBindings.findChildViewById<CommonTitleBar>(view, id)
                    if (postTitleBar != null) {
                        id = ViewIds.richeditor
                        val richEditor: WebView? = ViewBindings.findChildViewById<WebView>(view, id)
                        if (richEditor != null) {
                            // All three views exist at this point; the ConstraintLayout cast
                            // requires the inflated layout's root to be of that type.
                            return ThreadPublishBinding(
                                view as ConstraintLayout,
                                forumBinding,
                                postTitleBar,
                                richEditor
                            )
                        }
                    }
                }
                // The message names whichever of the forum layout, title bar or rich editor was
                // not found first.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            7 -> {
                val commonDialog = CommonDialog(activity)
                val content = activity.getString(StringResourceIds.str_draft_dialog_content)
                // The confirm button is labelled with the delete string and gets
                // ThreadPublishClickListener with kind 3; no listener is passed for cancel.
                commonDialog.showTextAlert(
                    content,
                    activity.getString(StringResourceIds.str_draft_dialog_title),
                    cancelRes = StringResourceIds.str_dialog_cancel,
                    okRes = StringResourceIds.str_delete,
                    okListener = ThreadPublishClickListener(activity, 3)
                )
                return Unit
            }
            8 -> {
                // The video picker is started with an empty string as its input.
                activity.videoPickerLauncher.launch("")
                return Unit
            }
            9 -> {
                (activity.linkDialog.value as InputDialog).show()
                return Unit
            }
            10 -> {
                // View.post queues the runnable on the editor view's UI thread, so it runs after
                // this call returns. Kinds 10 and 11 map to runnable kinds 1 and 3.
                activity.editor.getView().post(ThreadPublishRunnable(activity, 1))
                return Unit
            }
            11 -> {
                activity.editor.getView().post(ThreadPublishRunnable(activity, 3))
                return Unit
            }
            else -> {
                // Any kind not listed above, including negative ones, posts runnable kind 2.
                activity.editor.getView().post(ThreadPublishRunnable(activity, 2))
                return Unit
            }
        }
    }
}
