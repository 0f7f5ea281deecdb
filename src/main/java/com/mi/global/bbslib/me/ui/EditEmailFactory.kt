/*
 * Produces, per invoke call, one of two results for an EditEmailActivity, chosen by the caseIndex
 * fixed at construction. Case 0 inflates the edit-email layout and looks up each required child by
 * id, one level of nesting at a time. It then either returns a FormEditBinding built from them or,
 * at the first missing child, throws a NullPointerException naming it. Every other case makes the
 * activity's commonViewModel load the alert type and returns Unit. Nothing is cached: a second
 * call to case 0 inflates a second, separate view tree.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import app.databinding.FormEditBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds

// Lazy values for EditEmailActivity: view binding and the alert type load.
class EditEmailFactory(activity: EditEmailActivity, caseIndex: Int) : Function0<Any> {
    /**
     * 0 selects the binding branch; any other value, negative ones included, selects the
     * alert-type load.
     */
    private val caseIndex = caseIndex
    private val activity = activity
    override fun invoke(): Any {
        when(caseIndex) {
            0 -> {
                // Inflated with no parent and attachToRoot false, so the returned view is the
                // detached layout root that the binding will wrap.
                var view: View = activity.layoutInflater.inflate(LayoutResIds.me_activity_edit_email, null as ViewGroup?, false)
                // i always holds the id of the latest lookup. When a lookup returns null, control
                // leaves the nested blocks with i unchanged, which is how the error below knows
                // which view is absent.
                var i: Int = ViewIds.checkAgreeEmail
                // Lookups run in alphabetical order of the child names, so when several children
                // are absent only the first in that order is reported.
                var edit: Any? = ViewBindings.findChildViewById<View>(view, i)
                if (edit != null) {
                    // The non-null cast runs only after the null check; a child of the wrong type
                    // throws ClassCastException instead of the missing-view error.
                    var checkAgreeEmail: Any? = edit as CheckBox
                    i = ViewIds.checkXfcAgreeEmail
                    edit = ViewBindings.findChildViewById<View>(view, i)
                    if (edit != null) {
                        var checkXfcAgreeEmail: Any? = edit as CheckBox
                        i = ViewIds.emailEtConstrain
                        edit = ViewBindings.findChildViewById<View>(view, i)
                        if (edit != null) {
                            var emailEtConstrain: Any? = edit as ConstraintLayout
                            i = ViewIds.etEmail
                            edit = ViewBindings.findChildViewById<View>(view, i)
                            if (edit != null) {
                                var etEmail: Any? = edit as CommonEditText
                                i = ViewIds.lineaEmailAgree
                                edit = ViewBindings.findChildViewById<View>(view, i)
                                // Here the nullable cast comes before the null check, with the
                                // same outcome as the other steps: a null stays null and a wrong
                                // type throws.
                                edit = edit as LinearLayout?
                                if (edit != null) {
                                    var lineaEmailAgree: Any = edit
                                    i = ViewIds.lineaXfcAgree
                                    edit = ViewBindings.findChildViewById<View>(view, i)
                                    if (edit != null) {
                                        var lineaXfcAgree: Any? = edit as LinearLayout
                                        i = ViewIds.loadingView
                                        edit = ViewBindings.findChildViewById<View>(view, i)
                                        if (edit != null) {
                                            var loadingView: Any? = edit as CommonLoadingView
                                            i = ViewIds.mImgSync
                                            edit = ViewBindings.findChildViewById<View>(view, i)
                                            if (edit != null) {
                                                var mImgSync: Any? = edit as ImageView
                                                i = ViewIds.messageTitleBar
                                                edit = ViewBindings.findChildViewById<View>(view, i)
                                                if (edit != null) {
                                                    var messageTitleBar: Any? = edit as CommonTitleBar
                                                    i = ViewIds.scrollView
                                                    edit = ViewBindings.findChildViewById<View>(view, i)
                                                    if (edit != null) {
                                                        var scrollView: Any? = edit as NestedScrollView
                                                        i = ViewIds.tvCheckTips
                                                        edit = ViewBindings.findChildViewById<View>(view, i)
                                                        if (edit != null) {
                                                            var tvCheckTips: Any? = edit as CommonTextView
                                                            i = ViewIds.tvEmailTips
                                                            edit = ViewBindings.findChildViewById<View>(view, i)
                                                            if (edit != null) {
                                                                var tvEmailTips: Any? = edit as CommonTextView
                                                                i = ViewIds.tvEmailTips1
                                                                edit = ViewBindings.findChildViewById<View>(view, i)
                                                                if (edit != null) {
                                                                    var tvEmailTips1: Any? = edit as CommonTextView
                                                                    i = ViewIds.tvEmailTips2
                                                                    edit = ViewBindings.findChildViewById<View>(view, i)
                                                                    if (edit != null) {
                                                                        var tvEmailTips2: Any? = edit as CommonTextView
                                                                        i = ViewIds.tvErrorTips
                                                                        edit = ViewBindings.findChildViewById<View>(view, i)
                                                                        if (edit != null) {
                                                                            var tvErrorTips: Any? = edit as CommonTextView
                                                                            i = ViewIds.tvTextCount
                                                                            edit = ViewBindings.findChildViewById<View>(view, i)
                                                                            if (edit != null) {
                                                                                var tvTextCount: Any? = edit as CommonTextView
                                                                                i = ViewIds.tvTopTips
                                                                                edit = ViewBindings.findChildViewById<View>(view, i)
                                                                                if (edit != null) {
                                                                                    var tvTopTips: Any? = edit as CommonTextView
                                                                                    i = ViewIds.tvXfcCheckTips
                                                                                    edit = ViewBindings.findChildViewById<View>(view, i)
                                                                                    // This is the innermost check; the binding is built
                                                                                    // only when all eighteen lookups above have
                                                                                    // succeeded.
                                                                                    if (edit != null) {
                                                                                        var tvXfcCheckTips: Any? = edit as CommonTextView
                                                                                        // The root must be a ConstraintLayout or this cast
                                                                                        // throws. The arguments are positional and many
                                                                                        // share the type CommonTextView, so swapping two of
                                                                                        // them would still compile but bind the wrong views.
                                                                                        // Keep this order in step with FormEditBinding's
                                                                                        // constructor.
                                                                                        var binding: FormEditBinding = FormEditBinding(view as ConstraintLayout, checkAgreeEmail as CheckBox, checkXfcAgreeEmail as CheckBox, emailEtConstrain as ConstraintLayout, etEmail as CommonEditText, lineaEmailAgree as LinearLayout, lineaXfcAgree as LinearLayout, loadingView as CommonLoadingView, mImgSync as ImageView, messageTitleBar as CommonTitleBar, tvCheckTips as CommonTextView, tvEmailTips as CommonTextView, tvEmailTips2 as CommonTextView, tvErrorTips as CommonTextView, tvTextCount as CommonTextView, tvTopTips as CommonTextView)
                                                                                        // Returned as Any; the caller casts it back to
                                                                                        // FormEditBinding.
                                                                                        return binding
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
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after a null lookup. For example, if mImgSync is absent, the
                // nesting stops at its check and i equals ViewIds.mImgSync, so getResourceName
                // yields that id's package:type/entry name for the message. An id with no resource
                // would make getResourceName itself throw Resources.NotFoundException.
                var missingViewName: String = view.getResources().getResourceName(i)
                // The exception propagates out of invoke, so whatever requested the binding fails
                // at that point rather than receiving a partial binding.
                throw NullPointerException("Missing required view with ID: " + missingViewName)
            }
            else -> {
                // Reads commonViewModel from the activity on each call; the load itself, and where
                // its result goes, are left to that view model.
                val commonViewModel = activity.commonViewModel
                commonViewModel.loadAlertType(true)
                // Unit is returned only because the function type requires an Any result; callers
                // of this case should ignore the value.
                return Unit
            }
        }
    }
}
