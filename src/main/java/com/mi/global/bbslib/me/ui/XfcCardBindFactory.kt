/*
 * Builds one of two objects for XfcCardBindActivity, picked by the kind fixed at construction and
 * returned as Any, so the caller must cast. Kind 0 inflates the card binding layout and assembles
 * a VerificationPageBinding by hand, failing fast when a required child view is absent. Any other
 * kind creates a CommonDialog with the share dialog style. Each call inflates or creates a fresh
 * instance, so any caching is up to the caller.
 */
package com.mi.global.bbslib.me.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StyleResources
import app.databinding.VerificationPageBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import android.view.View

class XfcCardBindFactory(val activity: XfcCardBindActivity, val kind: Int): () -> Any {
    override fun invoke(): Any {

        when (kind) {
            0 -> {
                // Inflating with a null parent and attachToRoot false returns a detached view
                // tree, which the caller must attach itself.
                val view = activity.layoutInflater.inflate(LayoutResIds.me_activity_xfc_card_bind, null, false)
                val id = ViewIds.editVerifyCode
                // Each lookup follows the same pattern. findChildViewById searches the inflated
                // tree, and a missing id throws NullPointerException naming the id through
                // getResourceName in package:type/entry form. A view of the wrong class fails the
                // cast with ClassCastException instead.
                val editVerifyCode = (ViewBindings.findChildViewById<View>(view, id) as com.mi.global.bbslib.commonui.CommonEditText?)
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));

                val id1 = ViewIds.submitBtn
                val submitBtn = (ViewBindings.findChildViewById<View>(view, id1) as com.mi.global.bbslib.commonui.CommonTextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id1));

                val id2 = ViewIds.titleBar
                val titleBar = (ViewBindings.findChildViewById<View>(view, id2) as com.mi.global.bbslib.commonui.CommonTitleBar?)
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id2));

                val id3 = ViewIds.xfcCardInnerBg
                // Background views are kept as plain View, so only their presence is checked, not
                // their class.
                val xfcCardInnerBg = ViewBindings.findChildViewById<View>(view, id3)
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id3));

                val id4 = ViewIds.xfcCardInnerRightBg
                val xfcCardInnerRightBg = ViewBindings.findChildViewById<View>(view, id4)
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id4));

                // Like the other lookups whose results are not stored, this text view must still
                // exist and be a CommonTextView, but the binding does not keep it.
                val id5 = ViewIds.xfcCardNumText
                (ViewBindings.findChildViewById<View>(view, id5) as com.mi.global.bbslib.commonui.CommonTextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id5));

                val id6 = ViewIds.xfcCardNumView
                // The card number view must be a VerificationCodeView; it is one of the eight
                // children handed to the binding.
                val xfcCardNumView = (ViewBindings.findChildViewById<View>(view, id6) as com.mi.global.bbslib.commonui.VerificationCodeView?)
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id6));

                val id7 = ViewIds.xfcCardOuterBg
                val xfcCardOuterBg = ViewBindings.findChildViewById<View>(view, id7)
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id7));

                val id8 = ViewIds.xfcCardText
                (ViewBindings.findChildViewById<View>(view, id8) as com.mi.global.bbslib.commonui.CommonTextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id8));

                val id9 = ViewIds.xfcCardText2
                (ViewBindings.findChildViewById<View>(view, id9) as com.mi.global.bbslib.commonui.CommonTextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id9));

                val id10 = ViewIds.xfcFansClub
                (ViewBindings.findChildViewById<View>(view, id10) as com.mi.global.bbslib.commonui.CommonTextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id10));

                val id11 = ViewIds.xfcGide
                val xfcGide = ViewBindings.findChildViewById<View>(view, id11)
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id11));

                val id12 = ViewIds.xfcMembershipCard
                (ViewBindings.findChildViewById<View>(view, id12) as com.mi.global.bbslib.commonui.CommonTextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id12));

                val id13 = ViewIds.xfcMembershipDeadline
                (ViewBindings.findChildViewById<View>(view, id13) as com.mi.global.bbslib.commonui.CommonTextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id13));

                val id14 = ViewIds.xfcNation
                (ViewBindings.findChildViewById<View>(view, id14) as com.mi.global.bbslib.commonui.CommonTextView?)
                    ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id14));

                // The binding receives the root plus eight of the fifteen children looked up
                // above, in constructor order. The root cast throws ClassCastException if the
                // layout's root is not a ConstraintLayout.
                return VerificationPageBinding(
                    view as ConstraintLayout,
                    editVerifyCode,
                    submitBtn,
                    titleBar,
                    xfcCardInnerBg,
                    xfcCardInnerRightBg,
                    xfcCardNumView,
                    xfcCardOuterBg,
                    xfcGide
                );
            }
            else -> {
                // Any kind other than 0, including negative values, yields a new dialog; nothing
                // here shows it.
                return CommonDialog(activity, StyleResources.cuShareDialogStyle)
            }
        }


    }
}
