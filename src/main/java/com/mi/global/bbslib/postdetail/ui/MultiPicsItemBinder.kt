/*
 * Builds a MultiPicsPostBinding from an inflated post item view by finding its required children
 * in a fixed order and binding nested layouts along the way. Each lookup must succeed before the
 * next one is tried. The first missing child stops the chain, and its id is turned into a resource
 * name for the thrown NullPointerException. Some children are only required to exist and are
 * checked without being passed to the constructor.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.DiscoverListItemFooterBinding
import app.binding.DiscoverListItemHeaderBinding
import app.binding.MultiPicsPostBinding
import app.binding.PhoneModelBinding
import app.res3.ViewIds
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.postdetail.view.HashTagGridView
import com.mi.global.bbslib.postdetail.view.LinkView
import contentbinding.ColorDotBinding
import helpbinding.CalendarFragmentBinding

/**
 * multi pics item binder
 *
 */
object MultiPicsItemBinder : (View) -> MultiPicsPostBinding {
    override fun invoke(view: View): MultiPicsPostBinding {
        // id of the view that is checked last, reported when it is missing
        var missingId: Int = ViewIds.bottomLine
        // Lookups go through ViewBindings.findChildViewById on the root view, so each id is
        // searched among this view's children.
        val bottomLine: View? = ViewBindings.findChildViewById<View>(view, missingId)
        if (bottomLine != null) {
            // missingId is set before each lookup, so when the chain breaks it already holds the
            // id of the child that was not found.
            missingId = ViewIds.content
            val contentView: View? = ViewBindings.findChildViewById<View>(view, missingId)
            if (contentView != null) {
                val content: ColorDotBinding = ColorDotBinding.bind(contentView)
                missingId = ViewIds.footer
                val footerView: View? = ViewBindings.findChildViewById<View>(view, missingId)
                if (footerView != null) {
                    val footer: DiscoverListItemFooterBinding = DiscoverListItemFooterBinding.bind(footerView)
                    missingId = ViewIds.hashTagGridView
                    // If the view with this id is of another type, the nullable cast throws
                    // ClassCastException instead of the missing-view error.
                    val hashTagGridView = ViewBindings.findChildViewById<View>(view, missingId) as HashTagGridView?
                    if (hashTagGridView != null) {
                        missingId = ViewIds.header
                        val headerView: View? = ViewBindings.findChildViewById<View>(view, missingId)
                        if (headerView != null) {
                            val header: DiscoverListItemHeaderBinding = DiscoverListItemHeaderBinding.bind(headerView)
                            missingId = ViewIds.helpFooter
                            val helpFooterView: View? = ViewBindings.findChildViewById<View>(view, missingId)
                            if (helpFooterView != null) {
                                CalendarFragmentBinding.bind(helpFooterView)
                                missingId = ViewIds.imagesGridView
                                val imagesGridView = ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView?
                                if (imagesGridView != null) {
                                    missingId = ViewIds.linkView
                                    // This view must exist as a LinkView; if it is missing, the
                                    // chain stops here and linkView's id is reported.
                                    if ((ViewBindings.findChildViewById<View>(view, missingId) as LinkView?) != null) {
                                        missingId = ViewIds.phoneModelTagView
                                        val phoneModelView: View? = ViewBindings.findChildViewById<View>(view, missingId)
                                        if (phoneModelView != null) {
                                            val phoneModel: PhoneModelBinding = PhoneModelBinding.bind(phoneModelView)
                                            missingId = ViewIds.tvTimeAgo
                                            // This is the last check: tvTimeAgo must exist as a
                                            // CommonTextView before the binding is assembled, and
                                            // if it is absent its id is reported.
                                            if ((ViewBindings.findChildViewById<View>(view, missingId) as CommonTextView?) != null) {
                                                // The root cast requires the item layout's top view
                                                // to be a ConstraintLayout; the arguments follow the
                                                // binding constructor's order.
                                                return MultiPicsPostBinding(
                                                    view as ConstraintLayout,
                                                    bottomLine,
                                                    content,
                                                    footer,
                                                    hashTagGridView,
                                                    header,
                                                    imagesGridView,
                                                    phoneModel
                                                )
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
        // This is reached only when some lookup returned null. For example, if header is missing,
        // missingId was last set to ViewIds.header, so that resource name appears in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
