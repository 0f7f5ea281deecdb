/*
 * Lazily builds one of two objects for the image preview activity, picked by kind. Kind 0 inflates
 * the preview layout and binds its five required child views. Any other kind creates the path
 * preview adapter wired to a provider callback. Child views are checked in a fixed order, and the
 * first missing one stops the chain and is named in the exception. The result is typed Any, so
 * callers must cast it to the binding or the adapter.
 */
package com.mi.global.bbslib.selector.ui

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonui.RadiusBorderImageView
import com.mi.global.bbslib.postdetail.adapter.provider.ProviderCallback
import com.mi.global.bbslib.selector.adapter.PathPreviewAdapter
import databinding.SelActivityImagePreviewBinding
import res.LayoutResourceIds
import res.ViewResourceIds
import android.view.View

class ImagePreviewBindingFactory(
    @JvmField val activity: ImagePreviewActivity,
    @JvmField val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The view is inflated with a null parent and is not attached, so whoever uses the
                // binding must place its root in the window.
                activity.layoutInflater.inflate((LayoutResourceIds.sel_activity_image_preview), null, false).let { rootView ->
                    // id holds the last view looked up, so the error names the missing one
                    var id = (ViewResourceIds.downloadBtn)
                    val downloadBtn = ViewBindings.findChildViewById<View>(rootView, id) as ImageView?
                    if (downloadBtn != null) {
                        id = (ViewResourceIds.imageForAnimation)
                        val imageForAnimation = ViewBindings.findChildViewById<View>(rootView, id) as RadiusBorderImageView?
                        if (imageForAnimation != null) {
                            id = (ViewResourceIds.imageRoot)
                            val imageRoot = ViewBindings.findChildViewById<View>(rootView, id) as ConstraintLayout?
                            if (imageRoot != null) {
                                id = (ViewResourceIds.imageViewParent)
                                val imageViewParent = ViewBindings.findChildViewById<View>(rootView, id) as FrameLayout?
                                if (imageViewParent != null) {
                                    id = (ViewResourceIds.viewPager)
                                    val viewPager = ViewBindings.findChildViewById<View>(rootView, id) as ViewPager2?
                                    if (viewPager != null) {
                                        // The root view is cast to ConstraintLayout, so a layout
                                        // whose root has another type throws ClassCastException
                                        // here.
                                        return SelActivityImagePreviewBinding(
                                            rootView as ConstraintLayout, downloadBtn, imageForAnimation, imageRoot, imageViewParent, viewPager
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // This is reached after the first null lookup. For example, if downloadBtn and
                    // imageForAnimation are found but imageRoot is not, the message names
                    // imageRoot.
                    val missingId = rootView.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
            }
            else -> {
                val adapter = PathPreviewAdapter(activity, ProviderCallback(
                    activity, 5))
                return adapter
            }
        }
    }
}
