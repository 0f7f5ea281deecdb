/*
 * Produces objects for XfcProfileActivity, selected by the index fixed at construction. Index 0
 * inflates the screen layout and wires each required child into a binding, throwing if any child
 * is absent. Index 1 builds the post sort popup, index 2 builds an auto scroller for the
 * activity's list, and any other index shows a snackbar and yields Unit. Results come back typed
 * as Any, so callers must cast them to the type their index produces.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.utils.RecyclerAutoScroller
import com.mi.global.bbslib.me.R
import com.mi.global.bbslib.me.view.PostSortPopupMenu
import app.databinding.DetailPageBinding

/**
 * Each instance is bound to one activity and one index, and each invocation builds a fresh object
 * or shows a fresh snackbar.
 */
class XfcProfileLambda(@JvmField val activity: XfcProfileActivity, @JvmField val index: Int) : () -> Any {
    override fun invoke(): Any {
        when(index) {
            0 -> {
                // Inflating with no parent and attachToRoot false returns a detached root whose
                // layout params are not resolved against any container, so the caller must attach
                // it, for example with setContentView.
                val rootView: View = activity.getLayoutInflater().inflate(R.layout.me_activity_xfc_profile, null, false)
                // rootId always holds the id looked up last, so a missing view can be reported by name
                var rootId: Int = R.id.clContent
                // ViewBindings.findChildViewById searches only the root's descendants and returns
                // null when nothing matches. The nullable cast lets a missing view reach the error
                // path, while a view of the wrong type throws ClassCastException here instead.
                val clContent = ViewBindings.findChildViewById<View>(rootView, rootId) as ConstraintLayout?
                if (clContent != null) {
                    rootId = R.id.lineaCheck
                    // Lookups run in a fixed order and each one is nested inside the previous
                    // success, so the first missing view stops the chain and later ids are never
                    // checked.
                    val lineaCheck = ViewBindings.findChildViewById<View>(rootView, rootId) as LinearLayout?
                    if (lineaCheck != null) {
                        rootId = R.id.rvTipList
                        val rvTipList = ViewBindings.findChildViewById<View>(rootView, rootId) as RecyclerView?
                        if (rvTipList != null) {
                            rootId = R.id.titleBar
                            val titleBar = ViewBindings.findChildViewById<View>(rootView, rootId) as CommonTitleBar?
                            if (titleBar != null) {
                                rootId = R.id.topCardView
                                // The three card views and the divider are kept as plain View with
                                // no cast, so any view class carrying these ids is accepted.
                                val topCardView: View? = ViewBindings.findChildViewById<View>(rootView, rootId)
                                if (topCardView != null) {
                                    rootId = R.id.topCardView1
                                    val topCardView1: View? = ViewBindings.findChildViewById<View>(rootView, rootId)
                                    if (topCardView1 != null) {
                                        rootId = R.id.topCardView2
                                        val topCardView2: View? = ViewBindings.findChildViewById<View>(rootView, rootId)
                                        if (topCardView2 != null) {
                                            rootId = R.id.viewDivider
                                            val viewDivider: View? = ViewBindings.findChildViewById<View>(rootView, rootId)
                                            if (viewDivider != null) {
                                                rootId = R.id.xfcAvatar
                                                // AvatarFrameView and CommonTextView must be
                                                // declared in the layout with these classes, or
                                                // subclasses of them, for the casts to pass.
                                                val xfcAvatar = ViewBindings.findChildViewById<View>(rootView, rootId) as AvatarFrameView?
                                                if (xfcAvatar != null) {
                                                    rootId = R.id.xfcBadge
                                                    val xfcBadge = ViewBindings.findChildViewById<View>(rootView, rootId) as AppCompatImageView?
                                                    if (xfcBadge != null) {
                                                        rootId = R.id.xfcBadgeName
                                                        val xfcBadgeName = ViewBindings.findChildViewById<View>(rootView, rootId) as CommonTextView?
                                                        if (xfcBadgeName != null) {
                                                            rootId = R.id.xfcBindCardTo
                                                            val xfcBindCardTo = ViewBindings.findChildViewById<View>(rootView, rootId) as CommonTextView?
                                                            if (xfcBindCardTo != null) {
                                                                rootId = R.id.xfcBtSelect
                                                                val xfcBtSelect = ViewBindings.findChildViewById<View>(rootView, rootId) as CommonTextView?
                                                                if (xfcBtSelect != null) {
                                                                    rootId = R.id.xfcCardNum
                                                                    val xfcCardNum = ViewBindings.findChildViewById<View>(rootView, rootId) as CommonTextView?
                                                                    if (xfcCardNum != null) {
                                                                        rootId = R.id.xfcCardNumGroup
                                                                        // A Group is a ConstraintLayout helper rather than a
                                                                        // drawn view, but it carries an id in the layout and
                                                                        // is looked up the same way.
                                                                        val xfcCardNumGroup = ViewBindings.findChildViewById<View>(rootView, rootId) as Group?
                                                                        if (xfcCardNumGroup != null) {
                                                                            rootId = R.id.xfcCardNumView
                                                                            // This is plain View again, like the card views, so
                                                                            // no type is enforced for this id.
                                                                            val xfcCardNumView: View? = ViewBindings.findChildViewById<View>(rootView, rootId)
                                                                            if (xfcCardNumView != null) {
                                                                                rootId = R.id.xfcIvSelect
                                                                                val xfcIvSelect = ViewBindings.findChildViewById<View>(rootView, rootId) as AppCompatImageView?
                                                                                if (xfcIvSelect != null) {
                                                                                    rootId = R.id.xfcJoinTime
                                                                                    val xfcJoinTime = ViewBindings.findChildViewById<View>(rootView, rootId) as CommonTextView?
                                                                                    if (xfcJoinTime != null) {
                                                                                        rootId = R.id.xfcNoContent
                                                                                        val xfcNoContent = ViewBindings.findChildViewById<View>(rootView, rootId) as CommonTextView?
                                                                                        if (xfcNoContent != null) {
                                                                                            rootId = R.id.xfcSelect
                                                                                            val xfcSelect = ViewBindings.findChildViewById<View>(rootView, rootId) as CommonTextView?
                                                                                            if (xfcSelect != null) {
                                                                                                rootId = R.id.xfcUserName
                                                                                                // This is the last of the 21 lookups; control
                                                                                                // reaches the binding constructor only when all 21
                                                                                                // succeed.
                                                                                                val xfcUserName = ViewBindings.findChildViewById<View>(rootView, rootId) as CommonTextView?
                                                                                                if (xfcUserName != null) {
                                                                                                    // The root itself must be a ConstraintLayout or this
                                                                                                    // cast throws. Arguments follow the constructor's
                                                                                                    // order, root first and then the 21 children, so
                                                                                                    // reordering them here would hand views to the wrong
                                                                                                    // fields.
                                                                                                    val viewBinding = DetailPageBinding(rootView as ConstraintLayout, clContent, lineaCheck,
                                                                                                        rvTipList, titleBar, topCardView, topCardView1, topCardView2, viewDivider,
                                                                                                        xfcAvatar, xfcBadge, xfcBadgeName, xfcBindCardTo, xfcBtSelect,
                                                                                                        xfcCardNum, xfcCardNumGroup, xfcCardNumView, xfcIvSelect, xfcJoinTime,
                                                                                                        xfcNoContent, xfcSelect, xfcUserName)
                                                                                                    // The binding is returned as Any through invoke, so
                                                                                                    // whoever calls index 0 must cast the result back to
                                                                                                    // DetailPageBinding.
                                                                                                    return viewBinding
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
                        }
                    }
                }
                // This line is reached only after some lookup came back null, and rootId still
                // holds that lookup's id. For example, if xfcBadge were absent, rootId is
                // R.id.xfcBadge and getResourceName yields its fully qualified resource name for
                // the message.
                val missingId: String = rootView.getResources().getResourceName(rootId)
                // Index 0 therefore yields either a complete binding or an exception, never a
                // partly filled binding.
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            }
            1 -> {
                val currentPageStr = activity.getCurrentPage()
                val sourceLocationPageStr = activity.getSourceLocationPage()
                // A new popup bound to the activity is made on each invocation.
                return PostSortPopupMenu(activity)
            }
            // Wraps the list view read from activity.viewBinding at call time, so that binding has
            // to be reachable whenever index 2 is invoked.
            2 -> return RecyclerAutoScroller(activity.viewBinding.list)
            else -> {
                // Any index other than 0, 1 or 2 lands here, including negative ones, and anchors
                // the snackbar to the title bar with the missing-module message from commonui
                // resources.
                val parent: CommonTitleBar = activity.viewBinding.titleBar
                val moduleMissText: String = activity.getString(com.mi.global.bbslib.commonui.R.string.str_miss_gp_module)
                activity.showSnackbar(parent, moduleMissText)
            }
        }
        // Only the fallback branch reaches this line, because the other branches return or throw,
        // so callers of that index get Unit.
        return Unit
    }
}
