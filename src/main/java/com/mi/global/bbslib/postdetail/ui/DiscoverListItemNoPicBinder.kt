/*
 * Binds a no-picture discover list item view to its generated binding by looking up each required
 * child by id in a fixed order. Nested includes (content, footer, header and phone model tag) are
 * wrapped in their own bindings. linkView, tvTimeAgo and helpFooter must exist but are not passed
 * to the result. The first missing child stops the chain and ends in a NullPointerException naming
 * that id.
 */
package com.mi.global.bbslib.postdetail.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.postdetail.R
import app.binding.DiscoverListItemFooterBinding
import app.binding.DiscoverListItemHeaderBinding
import com.mi.global.bbslib.postdetail.databinding.PdDiscoverListItemNoPicBinding
import app.binding.PhoneModelBinding
import com.mi.global.bbslib.postdetail.view.HashTagGridView
import com.mi.global.bbslib.postdetail.view.LinkView
import contentbinding.ViewColorDotBinding
import helpbinding.ViewFragmentHelpFooterBinding

object DiscoverListItemNoPicBinder : (View) -> PdDiscoverListItemNoPicBinding {
    override fun invoke(rootView: View): PdDiscoverListItemNoPicBinding {
        // id is set before every lookup, so after a failed lookup it still names the missing view
        // for the error message.
        var id = R.id.bottomLine
        val bottomLine: View? = ViewBindings.findChildViewById<View>(rootView, id)
        if (bottomLine != null) {
            id = R.id.content
            val content: View? = ViewBindings.findChildViewById<View>(rootView, id)
            if (content != null) {
                val contentBinding = ViewColorDotBinding.bind(content)
                id = R.id.footer
                val footer: View? = ViewBindings.findChildViewById<View>(rootView, id)
                if (footer != null) {
                    val footerBinding = DiscoverListItemFooterBinding.bind(footer)
                    id = R.id.hashTagGridView
                    // A child with this id that is not a HashTagGridView throws ClassCastException
                    // instead of the missing-view error.
                    val hashTagGridView = ViewBindings.findChildViewById<View>(rootView, id) as HashTagGridView?
                    if (hashTagGridView != null) {
                        id = R.id.header
                        val header: View? = ViewBindings.findChildViewById<View>(rootView, id)
                        if (header != null) {
                            val headerBinding = DiscoverListItemHeaderBinding.bind(header)
                            id = R.id.helpFooter
                            val helpFooter: View? = ViewBindings.findChildViewById<View>(rootView, id)
                            if (helpFooter != null) {
                                // Bound but not kept in the returned binding
                                ViewFragmentHelpFooterBinding.bind(helpFooter)
                                id = R.id.linkView
                                // This lookup checks only that the view is present and is a
                                // LinkView; the view itself is not kept.
                                if (ViewBindings.findChildViewById<View>(rootView, id) as LinkView? != null) {
                                    id = R.id.phoneModelTagView
                                    val phoneModelTagView: View? = ViewBindings.findChildViewById<View>(rootView, id)
                                    if (phoneModelTagView != null) {
                                        val phoneModelBinding = PhoneModelBinding.bind(phoneModelTagView)
                                        id = R.id.tvTimeAgo
                                        // tvTimeAgo is required here but is not stored in the
                                        // binding.
                                        if (ViewBindings.findChildViewById<View>(rootView, id) as CommonTextView? != null) {
                                            // This is reached only when all nine lookups succeed,
                                            // and the root must be a ConstraintLayout or the cast
                                            // throws.
                                            return PdDiscoverListItemNoPicBinding(
                                                rootView as ConstraintLayout,
                                                bottomLine,
                                                contentBinding,
                                                footerBinding,
                                                hashTagGridView,
                                                headerBinding,
                                                phoneModelBinding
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
        // Example: if the footer lookup returns null, id is still R.id.footer, so the message
        // reports the footer's resource name.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
