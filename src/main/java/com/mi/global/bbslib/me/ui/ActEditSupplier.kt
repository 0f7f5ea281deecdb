/*
 * Builds the views for the activity-edit screen or computes one of two image widths, with the
 * branch chosen by the mode fixed at construction. Mode 0 inflates me_activity_act_edit, looks up
 * each required child by ID and packs the results into a SettingsPageBinding, throwing if any
 * lookup fails. Mode 1 derives a width from the display metrics, and every other mode derives one
 * from the activity's imageWidth. Because invoke returns Any, each caller must cast the result to
 * what its mode yields.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import app.databinding.SettingsPageBinding
import app.ui.binding.ListItemBinding

import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.me.R

/**
 * Keeps the activity whose inflater, resources and imageWidth are read, plus the mode that picks
 * the branch; nothing is cached, so every invoke inflates a new tree or recomputes the width.
 */
class ActEditSupplier(private val activity: XfcActEditActivity, private val mode: Int) : () -> Any {

    // Mode 0 inflates and binds the edit layout; the other modes compute image sizes.
    override fun invoke(): Any {
        // Each branch is an expression of the when, so its value is what invoke returns: a binding
        // for 0, and an Int for 1 and for every other mode, negative ones included.
        return when (mode) {
            // This branch ends either in the return deep inside the nested checks or in the throw
            // below, so it never yields a null or partial binding.
            0 -> {
                // Inflating with a null parent and attachToRoot false returns the layout's own
                // root, detached from any parent; that root must be a ConstraintLayout, because it
                // is cast to one when the binding is built.
                val inflate: View = activity.layoutInflater.inflate(R.layout.me_activity_act_edit, null, false)
                // id always holds the ID of the lookup in progress, so when a check fails the
                // throw at the end reports exactly that view's resource name; this is why it is a
                // var reassigned before each lookup.
                var id = R.id.actImage
                // Each lookup casts to a nullable type, so a missing view gives null and falls
                // through to the throw; a view that is present but of another class fails at the
                // cast with ClassCastException instead.
                val imageView = ViewBindings.findChildViewById<View>(inflate, id) as ImageView?
                if (imageView != null) {
                    id = R.id.actImageCancel
                    // IDs are checked one at a time in the order written here, and the first
                    // absent one stops the chain, so later IDs are never searched.
                    val imageView2 = ViewBindings.findChildViewById<View>(inflate, id) as ImageView?
                    if (imageView2 != null) {
                        // For example, if actTitleImg is missing, id is left at R.id.actTitleImg,
                        // the remaining checks are skipped and the error names that view.
                        id = R.id.actTitleImg
                        val commonTextView = ViewBindings.findChildViewById<View>(inflate, id) as CommonTextView?
                        if (commonTextView != null) {
                            id = R.id.addIdList
                            val recyclerView = ViewBindings.findChildViewById<View>(inflate, id) as RecyclerView?
                            if (recyclerView != null) {
                                id = R.id.allManageSwitch
                                // SwitchCompat is the AndroidX widget class, so a platform Switch
                                // declared under this ID would fail the cast.
                                val switchCompat = ViewBindings.findChildViewById<View>(inflate, id) as SwitchCompat?
                                if (switchCompat != null) {
                                    id = R.id.blankView
                                    // Views needed only as plain View are kept uncast, so only a
                                    // missing view can stop the chain at them.
                                    val blankView: View? = ViewBindings.findChildViewById<View>(inflate, id)
                                    if (blankView != null) {
                                        id = R.id.divider
                                        val divider: View? = ViewBindings.findChildViewById<View>(inflate, id)
                                        if (divider != null) {
                                            id = R.id.dividerView
                                            val dividerView: View? = ViewBindings.findChildViewById<View>(inflate, id)
                                            if (dividerView != null) {
                                                id = R.id.guideline1
                                                // The guideline must also be present; if it is
                                                // missing, the build is aborted like for any other
                                                // required view.
                                                val guideline = ViewBindings.findChildViewById<View>(inflate, id) as Guideline?
                                                if (guideline != null) {
                                                    id = R.id.idEditText
                                                    // The layout must declare idEditText as
                                                    // CommonEditText or a subclass of it for this cast
                                                    // to succeed.
                                                    val commonEditText = ViewBindings.findChildViewById<View>(inflate, id) as CommonEditText?
                                                    if (commonEditText != null) {
                                                        id = R.id.imageAddIcon
                                                        val imageView3 = ViewBindings.findChildViewById<View>(inflate, id) as ImageView?
                                                        if (imageView3 != null) {
                                                            id = R.id.lineaDescription
                                                            // lineaDescription stays a plain View because its
                                                            // typed form comes from the call below rather than
                                                            // from a cast.
                                                            val lineaDescription: View? = ViewBindings.findChildViewById<View>(inflate, id)
                                                            if (lineaDescription != null) {
                                                                // The found view itself is not passed on: it goes
                                                                // through ListItemBinding.bindEditItem, and the
                                                                // returned object takes the first of three row slots
                                                                // in the SettingsPageBinding constructor.
                                                                val item1 = ListItemBinding.bindEditItem(lineaDescription)
                                                                id = R.id.lineaLocation
                                                                val lineaLocation: View? = ViewBindings.findChildViewById<View>(inflate, id)
                                                                if (lineaLocation != null) {
                                                                    // The location row is wrapped the same way, and its
                                                                    // result is the second row argument.
                                                                    val item2 = ListItemBinding.bindEditItem(lineaLocation)
                                                                    id = R.id.lineaTitle
                                                                    val lineaTitle: View? = ViewBindings.findChildViewById<View>(inflate, id)
                                                                    if (lineaTitle != null) {
                                                                        // The title row's result is the third row argument,
                                                                        // passed right after the location row.
                                                                        val item3 = ListItemBinding.bindEditItem(lineaTitle)
                                                                        id = R.id.lineaWriteOff
                                                                        // The LinearLayout casts require these IDs to be
                                                                        // declared as LinearLayout or a subclass; any other
                                                                        // container class throws at the cast.
                                                                        val lineaWriteOff = ViewBindings.findChildViewById<View>(inflate, id) as LinearLayout?
                                                                        if (lineaWriteOff != null) {
                                                                            id = R.id.lineaWriteOffList
                                                                            val linearLayout = ViewBindings.findChildViewById<View>(inflate, id) as LinearLayout?
                                                                            if (linearLayout != null) {
                                                                                id = R.id.lineaXfcManager
                                                                                val lineaXfcManager = ViewBindings.findChildViewById<View>(inflate, id) as LinearLayout?
                                                                                if (lineaXfcManager != null) {
                                                                                    id = R.id.loadingView
                                                                                    // The loading view is resolved and passed into the
                                                                                    // binding like the rest, so a layout without it
                                                                                    // cannot produce a binding at all.
                                                                                    val commonLoadingView = ViewBindings.findChildViewById<View>(inflate, id) as CommonLoadingView?
                                                                                    if (commonLoadingView != null) {
                                                                                        id = R.id.syncTitle
                                                                                        val commonTextView2 = ViewBindings.findChildViewById<View>(inflate, id) as CommonTextView?
                                                                                        if (commonTextView2 != null) {
                                                                                            id = R.id.titleBar
                                                                                            val commonTitleBar = ViewBindings.findChildViewById<View>(inflate, id) as CommonTitleBar?
                                                                                            if (commonTitleBar != null) {
                                                                                                id = R.id.tvAddId
                                                                                                val commonTextView3 = ViewBindings.findChildViewById<View>(inflate, id) as CommonTextView?
                                                                                                if (commonTextView3 != null) {
                                                                                                    id = R.id.tvEndTime
                                                                                                    val commonTextView4 = ViewBindings.findChildViewById<View>(inflate, id) as CommonTextView?
                                                                                                    if (commonTextView4 != null) {
                                                                                                        id = R.id.tvEndTimeText
                                                                                                        val textView2 = ViewBindings.findChildViewById<View>(inflate, id) as CommonTextView?
                                                                                                        if (textView2 != null) {
                                                                                                            id = R.id.tvManageTitle
                                                                                                            val textView3 = ViewBindings.findChildViewById<View>(inflate, id) as CommonTextView?
                                                                                                            if (textView3 != null) {
                                                                                                                id = R.id.tvStartTime
                                                                                                                // The start and end time labels and their text views
                                                                                                                // are each resolved as CommonTextView, and all four
                                                                                                                // must exist.
                                                                                                                val commonTextView5 = ViewBindings.findChildViewById<View>(inflate, id) as CommonTextView?
                                                                                                                if (commonTextView5 != null) {
                                                                                                                    id = R.id.tvStartTimeText
                                                                                                                    val textView4 = ViewBindings.findChildViewById<View>(inflate, id) as CommonTextView?
                                                                                                                    if (textView4 != null) {
                                                                                                                        id = R.id.tvWriteOffTips
                                                                                                                        val textView5 = ViewBindings.findChildViewById<View>(inflate, id) as CommonTextView?
                                                                                                                        if (textView5 != null) {
                                                                                                                            id = R.id.uploadImgTips
                                                                                                                            val textView6 = ViewBindings.findChildViewById<View>(inflate, id) as CommonTextView?
                                                                                                                            if (textView6 != null) {
                                                                                                                                id = R.id.writeOffSwitch
                                                                                                                                // writeOffSwitch is the second SwitchCompat; in the
                                                                                                                                // constructor call it follows the upload tips text,
                                                                                                                                // as the argument order requires.
                                                                                                                                val switchCompat2 = ViewBindings.findChildViewById<View>(inflate, id) as SwitchCompat?
                                                                                                                                if (switchCompat2 != null) {
                                                                                                                                    id = R.id.writeOffTips
                                                                                                                                    val textView7 = ViewBindings.findChildViewById<View>(inflate, id) as CommonTextView?
                                                                                                                                    if (textView7 != null) {
                                                                                                                                        id = R.id.writeOffTitle
                                                                                                                                        val textView8 = ViewBindings.findChildViewById<View>(inflate, id) as CommonTextView?
                                                                                                                                        if (textView8 != null) {
                                                                                                                                            id = R.id.xfcList
                                                                                                                                            // xfcList is the last lookup, so once it is found
                                                                                                                                            // every required view exists and the binding can be
                                                                                                                                            // built.
                                                                                                                                            val recyclerView2 = ViewBindings.findChildViewById<View>(inflate, id) as RecyclerView?
                                                                                                                                            if (recyclerView2 != null) {
                                                                                                                                                // Arguments are matched by position, so their order
                                                                                                                                                // must follow the SettingsPageBinding constructor
                                                                                                                                                // exactly; the root is cast to ConstraintLayout only
                                                                                                                                                // here, after every lookup has succeeded.
                                                                                                                                                val settingsPageBinding = SettingsPageBinding(inflate as ConstraintLayout, imageView, imageView2, commonTextView, recyclerView, switchCompat, blankView, divider, dividerView, commonEditText, imageView3, item1, item2, item3, linearLayout, commonLoadingView, commonTextView2, commonTitleBar, commonTextView3, commonTextView4, textView2, commonTextView5, textView4, textView6, switchCompat2, recyclerView2)
                                                                                                                                                // The binding leaves invoke typed as Any, and a
                                                                                                                                                // mode-0 caller casts it back to
                                                                                                                                                // SettingsPageBinding.
                                                                                                                                                return settingsPageBinding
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
                // Reached only when some lookup returned null, since the full-success path returns
                // inside the nesting; getResourceName turns the int held in id into its
                // package:type/entry name for the message.
                throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
            }
            // Mode 1 takes the display width in pixels times 0.71, and toInt truncates toward
            // zero: widthPixels 1080 gives 766.8, returned as 766. Every other mode takes
            // activity.imageWidth times 0.54 the same way, so an imageWidth of 766 gives 413.64,
            // returned as 413.
            1 -> (getDisplayMetrics2(activity).widthPixels * 0.71).toInt()
            else -> (activity.imageWidth * 0.54).toInt()
        }
    }
}
