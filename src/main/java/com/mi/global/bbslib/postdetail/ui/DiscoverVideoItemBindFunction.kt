/*
 * Builds the view binding for a discover-list video item from its inflated root by looking up each
 * required child by id, binding the nested content, footer, header and phone model layouts, and
 * handing them with the plain views to the binding constructor. The lookups run in a fixed order
 * and id is updated before each one. As a result, on the first missing child, control falls
 * through to the end with id still naming that child, and a NullPointerException reports its
 * resource name.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.postdetail.view.HashTagGridView
import helpfooter.HelpFooterBinding
import postcontent.PostContentBinding
import app.binding.DiscoverListItemFooterBinding
import app.binding.DiscoverListItemHeaderBinding
import postitem.PdDiscoverListItemVideoBinding
import app.binding.PhoneModelBinding
import app.res3.ViewIds

object DiscoverVideoItemBindFunction : Function1<View, PdDiscoverListItemVideoBinding> {
    override fun invoke(view: View): PdDiscoverListItemVideoBinding {
        // Holds the id of the view being looked up, reported if it is missing
        var id = ViewIds.bottomLine
        // findChildViewById searches the root's descendants and returns null when no view carries
        // the id, which sends control to the error path.
        val bottomLine = ViewBindings.findChildViewById<View>(view, id)
        if (bottomLine != null) {
            id = ViewIds.content
            val contentView = ViewBindings.findChildViewById<View>(view, id)
            if (contentView != null) {
                val contentBinding = PostContentBinding.bind(contentView)
                id = ViewIds.footer
                val footerView = ViewBindings.findChildViewById<View>(view, id)
                if (footerView != null) {
                    val footerBinding = DiscoverListItemFooterBinding.bind(footerView)
                    id = ViewIds.hashTagGridView
                    // The cast is nullable, so a missing view stays null and takes the
                    // missing-view path; a view of some other type would fail the cast with a
                    // ClassCastException instead.
                    val hashTagView = ViewBindings.findChildViewById<View>(view, id) as HashTagGridView?
                    if (hashTagView != null) {
                        id = ViewIds.header
                        val headerView = ViewBindings.findChildViewById<View>(view, id)
                        if (headerView != null) {
                            val headerBinding = DiscoverListItemHeaderBinding.bind(headerView)
                            id = ViewIds.helpFooter
                            val helpFooter = ViewBindings.findChildViewById<View>(view, id)
                            if (helpFooter != null) {
                                HelpFooterBinding.bind(helpFooter)
                                id = ViewIds.phoneModelTagView
                                val phoneModelView = ViewBindings.findChildViewById<View>(view, id)
                                if (phoneModelView != null) {
                                    val phoneModelBinding = PhoneModelBinding.bind(phoneModelView)
                                    id = ViewIds.tvTimeAgo
                                    val timeTextView = ViewBindings.findChildViewById<View>(view, id) as CommonTextView?
                                    if (timeTextView != null) {
                                        id = ViewIds.videoView
                                        val videoPlayerView = ViewBindings.findChildViewById<View>(view, id)
                                        if (videoPlayerView != null) {
                                            // Reached only when all nine lookups succeeded; the
                                            // root must be a ConstraintLayout and the video view a
                                            // FrameLayout, or these casts throw.
                                            return PdDiscoverListItemVideoBinding(view as ConstraintLayout, bottomLine, contentBinding, footerBinding, hashTagView, headerBinding, phoneModelBinding, videoPlayerView as android.widget.FrameLayout)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried: if the first four lookups succeed and the header is missing,
        // id is ViewIds.header and the message names that resource.
        val resName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resName)
    }
}
