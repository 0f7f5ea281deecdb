package com.mi.global.bbslib.postdetail.ui

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PublishPostBinding
import app.res3.LayoutIds
import app.res3.ViewIds
import com.google.android.gms.internal.mlkit_code_scanner.fa
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.LoadingDialog2

/**
 * Builds one of two objects picked by mode: 0 inflates the feedback layout into a
 * PublishPostBinding, any other value creates a LoadingDialog2 for the activity.
 */
class FeedbackViewFactory(val activity: PostFeedbackActivity, val mode: Int) :
    () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            // Inflated with no parent and not attached, so the returned root is the layout's own
            // ConstraintLayout, which the binding takes as its root.
            val view = activity.layoutInflater.inflate(LayoutIds.pd_activity_feedback, null, false)

            // Fails on the first required child view that the inflated layout lacks
            fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            // Each lookup casts to the expected widget type; a missing view throws with its
            // resource name, a view of another type fails the cast instead.
            val descNumIndicator = fa.a(ViewIds.descNumIndicator, view) as CommonTextView?
                ?: missingView(ViewIds.descNumIndicator)
            val description = fa.a(ViewIds.description, view) as CommonTextView?
                ?: missingView(ViewIds.description)
            val dsaCategoryLayout = fa.a(ViewIds.dsaCategoryLayout, view) as LinearLayout?
                ?: missingView(ViewIds.dsaCategoryLayout)
            val editDescription = fa.a(ViewIds.editDescription, view) as CommonEditText?
                ?: missingView(ViewIds.editDescription)
            val editEmail = fa.a(ViewIds.editEmail, view) as CommonEditText?
                ?: missingView(ViewIds.editEmail)
            val editName = fa.a(ViewIds.editName, view) as CommonEditText?
                ?: missingView(ViewIds.editName)
            val email = fa.a(ViewIds.email, view) as CommonTextView?
                ?: missingView(ViewIds.email)
            val lineaCheck = fa.a(ViewIds.lineaCheck, view) as LinearLayout?
                ?: missingView(ViewIds.lineaCheck)
            val midContent = fa.a(ViewIds.midContent, view) as CommonTextView?
                ?: missingView(ViewIds.midContent)
            val midTxt = fa.a(ViewIds.midTxt, view) as CommonTextView?
                ?: missingView(ViewIds.midTxt)
            val name = fa.a(ViewIds.name, view) as CommonTextView?
                ?: missingView(ViewIds.name)
            val numEmailIndicator = fa.a(ViewIds.numEmailIndicator, view) as CommonTextView?
                ?: missingView(ViewIds.numEmailIndicator)
            val numNameIndicator = fa.a(ViewIds.numNameIndicator, view) as CommonTextView?
                ?: missingView(ViewIds.numNameIndicator)
            val promiseCheck = fa.a(ViewIds.promiseCheck, view) as CommonTextView?
                ?: missingView(ViewIds.promiseCheck)
            val promiseText = fa.a(ViewIds.promiseText, view) as CommonTextView?
                ?: missingView(ViewIds.promiseText)
            val screenShots = fa.a(ViewIds.screenShots, view) as CommonTextView?
                ?: missingView(ViewIds.screenShots)
            val screenShotsList = fa.a(ViewIds.screenShotsList, view) as RecyclerView?
                ?: missingView(ViewIds.screenShotsList)
            // Looked up only so the layout is checked for this view; the binding does not take it.
            fa.a(ViewIds.screenShotsTxt, view) as CommonTextView?
                ?: missingView(ViewIds.screenShotsTxt)
            // Checked for presence like the others but not passed to the binding.
            fa.a(ViewIds.scrollView, view) as NestedScrollView?
                ?: missingView(ViewIds.scrollView)
            val titleBar = fa.a(ViewIds.titleBar, view) as CommonTitleBar?
                ?: missingView(ViewIds.titleBar)
            val titleBarDivider: View = fa.a(ViewIds.titleBarDivider, view)
                ?: missingView(ViewIds.titleBarDivider)
            val tvSelectSpecificContent = fa.a(ViewIds.tvSelectSpecificContent, view) as CommonTextView?
                ?: missingView(ViewIds.tvSelectSpecificContent)
            // Argument order must match the binding's constructor parameters; swapping two views
            // of the same type would compile and bind them to the wrong fields.
            PublishPostBinding(
                view as ConstraintLayout,
                descNumIndicator, description, dsaCategoryLayout, editDescription, editEmail,
                editName, email, lineaCheck, midContent, midTxt,
                name, numEmailIndicator, numNameIndicator, promiseCheck, promiseText,
                screenShots, screenShotsList, titleBar, titleBarDivider, tvSelectSpecificContent
            )
        }
        else -> {
            val data = activity
            LoadingDialog2(data)
        }
    }
}
