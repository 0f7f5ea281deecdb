package com.mi.global.bbslib.postdetail.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.mlkit_code_scanner.fa
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.postdetail.view.HashTagGridView
import helpfooter.HelpFooterBinding
import postcontent.PostContentBinding
import app.binding.DiscoverListItemFooterBinding
import app.binding.DiscoverListItemHeaderBinding
import postitem.PdDiscoverListItemVideoBinding
import app.binding.PhoneModelBinding
import app.res3.ViewIds

/**
 * Binds the video list item, checking each required child in turn; the first missing one ends the
 * chain.
 */
object DiscoverVideoItemBindFunction : Function1<View, PdDiscoverListItemVideoBinding> {
    override fun invoke(view: View): PdDiscoverListItemVideoBinding {
        // Holds the id of the view being looked up, reported if it is missing
        var id = ViewIds.bottomLine
        val bottomLine = fa.a(id, view)
        if (bottomLine != null) {
            id = ViewIds.content
            val contentView = fa.a(id, view)
            if (contentView != null) {
                val contentBinding = PostContentBinding.bind(contentView)
                id = ViewIds.footer
                val footerView = fa.a(id, view)
                if (footerView != null) {
                    val footerBinding = DiscoverListItemFooterBinding.bind(footerView)
                    id = ViewIds.hashTagGridView
                    val hashTagView = fa.a(id, view) as HashTagGridView?
                    if (hashTagView != null) {
                        id = ViewIds.header
                        val headerView = fa.a(id, view)
                        if (headerView != null) {
                            val headerBinding = DiscoverListItemHeaderBinding.bind(headerView)
                            id = ViewIds.helpFooter
                            val helpFooter = fa.a(id, view)
                            if (helpFooter != null) {
                                // The help footer binding is only checked for presence and is not
                                // passed into the item binding.
                                HelpFooterBinding.bind(helpFooter)
                                id = ViewIds.phoneModelTagView
                                val phoneModelView = fa.a(id, view)
                                if (phoneModelView != null) {
                                    val phoneModelBinding = PhoneModelBinding.bind(phoneModelView)
                                    id = ViewIds.tvTimeAgo
                                    val timeTextView = fa.a(id, view) as CommonTextView?
                                    if (timeTextView != null) {
                                        id = ViewIds.videoView
                                        val videoPlayerView = fa.a(id, view)
                                        if (videoPlayerView != null) {
                                            // The root view must be a ConstraintLayout or this
                                            // cast throws.
                                            return PdDiscoverListItemVideoBinding(view as ConstraintLayout, bottomLine, contentBinding, footerBinding, hashTagView, headerBinding, phoneModelBinding, videoPlayerView)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null, so the message names the missing view.
        val resName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resName)
    }
}
