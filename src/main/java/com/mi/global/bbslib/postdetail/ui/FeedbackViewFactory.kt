/*
 * Builds one of two objects, chosen by mode. Mode 0 inflates the feedback layout and binds its
 * child views into a PublishPostBinding; any other mode creates a LoadingDialog2 for the activity.
 * Each call builds a new object, and the caller has to cast the Any result to the type its mode
 * produces. In mode 0 every child lookup must succeed; otherwise a NullPointerException naming the
 * missing resource is thrown before the binding is built.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PublishPostBinding
import app.res3.LayoutIds
import app.res3.ViewIds
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.LoadingDialog2

/**
 * The mode is fixed at construction, so a given instance always produces the same kind of object.
 */
class FeedbackViewFactory(val activity: PostFeedbackActivity, val mode: Int) :
    () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            // The layout is inflated with a null parent and attachToRoot false, so the root gets
            // no parent layout params and is not added to any hierarchy; the caller has to attach
            // it.
            val view = activity.layoutInflater.inflate(LayoutIds.pd_activity_feedback, null, false)

            // Fails on the first required child view that the inflated layout lacks
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            // Each lookup casts to a concrete widget type. A view that is present but has the
            // wrong type fails with a ClassCastException, not with the missing-view exception.
            val descNumIndicator = ViewBindings.findChildViewById<View>(view, ViewIds.descNumIndicator) as CommonTextView?
                ?: missingView(ViewIds.descNumIndicator)
            val description = ViewBindings.findChildViewById<View>(view, ViewIds.description) as CommonTextView?
                ?: missingView(ViewIds.description)
            val dsaCategoryLayout = ViewBindings.findChildViewById<View>(view, ViewIds.dsaCategoryLayout) as LinearLayout?
                ?: missingView(ViewIds.dsaCategoryLayout)
            val editDescription = ViewBindings.findChildViewById<View>(view, ViewIds.editDescription) as CommonEditText?
                ?: missingView(ViewIds.editDescription)
            val editEmail = ViewBindings.findChildViewById<View>(view, ViewIds.editEmail) as CommonEditText?
                ?: missingView(ViewIds.editEmail)
            val editName = ViewBindings.findChildViewById<View>(view, ViewIds.editName) as CommonEditText?
                ?: missingView(ViewIds.editName)
            val email = ViewBindings.findChildViewById<View>(view, ViewIds.email) as CommonTextView?
                ?: missingView(ViewIds.email)
            val lineaCheck = ViewBindings.findChildViewById<View>(view, ViewIds.lineaCheck) as LinearLayout?
                ?: missingView(ViewIds.lineaCheck)
            val midContent = ViewBindings.findChildViewById<View>(view, ViewIds.midContent) as CommonTextView?
                ?: missingView(ViewIds.midContent)
            val midTxt = ViewBindings.findChildViewById<View>(view, ViewIds.midTxt) as CommonTextView?
                ?: missingView(ViewIds.midTxt)
            val name = ViewBindings.findChildViewById<View>(view, ViewIds.name) as CommonTextView?
                ?: missingView(ViewIds.name)
            val numEmailIndicator = ViewBindings.findChildViewById<View>(view, ViewIds.numEmailIndicator) as CommonTextView?
                ?: missingView(ViewIds.numEmailIndicator)
            val numNameIndicator = ViewBindings.findChildViewById<View>(view, ViewIds.numNameIndicator) as CommonTextView?
                ?: missingView(ViewIds.numNameIndicator)
            val promiseCheck = ViewBindings.findChildViewById<View>(view, ViewIds.promiseCheck) as CommonTextView?
                ?: missingView(ViewIds.promiseCheck)
            val promiseText = ViewBindings.findChildViewById<View>(view, ViewIds.promiseText) as CommonTextView?
                ?: missingView(ViewIds.promiseText)
            val screenShots = ViewBindings.findChildViewById<View>(view, ViewIds.screenShots) as CommonTextView?
                ?: missingView(ViewIds.screenShots)
            val screenShotsList = ViewBindings.findChildViewById<View>(view, ViewIds.screenShotsList) as RecyclerView?
                ?: missingView(ViewIds.screenShotsList)
            // screenShotsTxt and scrollView are checked for presence and type but not kept,
            // because the binding is built without them.
            ViewBindings.findChildViewById<View>(view, ViewIds.screenShotsTxt) as CommonTextView?
                ?: missingView(ViewIds.screenShotsTxt)
            ViewBindings.findChildViewById<View>(view, ViewIds.scrollView) as NestedScrollView?
                ?: missingView(ViewIds.scrollView)
            val titleBar = ViewBindings.findChildViewById<View>(view, ViewIds.titleBar) as CommonTitleBar?
                ?: missingView(ViewIds.titleBar)
            // titleBarDivider is kept as a plain View with no cast, so any view type is accepted
            // here.
            val titleBarDivider: View = ViewBindings.findChildViewById<View>(view, ViewIds.titleBarDivider)
                ?: missingView(ViewIds.titleBarDivider)
            val tvSelectSpecificContent = ViewBindings.findChildViewById<View>(view, ViewIds.tvSelectSpecificContent) as CommonTextView?
                ?: missingView(ViewIds.tvSelectSpecificContent)
            // The root is cast to ConstraintLayout. The arguments are passed by position, so their
            // order must match the order of the PublishPostBinding constructor's parameters.
            PublishPostBinding(
                view as ConstraintLayout,
                descNumIndicator, description, dsaCategoryLayout, editDescription, editEmail,
                editName, email, lineaCheck, midContent, midTxt,
                name, numEmailIndicator, numNameIndicator, promiseCheck, promiseText,
                screenShots, screenShotsList, titleBar, titleBarDivider, tvSelectSpecificContent
            )
        }
        else -> {
            // Any mode other than 0, including negative values, yields a new loading dialog.
            LoadingDialog2(activity)
        }
    }
}
