/*
 * Builds one banner page by inflating a layout into itself, loading the banner's picture into a
 * rounded image view with Coil, and opening the banner's link on click. A null banner leaves only
 * the inflated layout, with no image and no click handler.
 */
package com.mi.global.bbslib.commonbiz.view.banner

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.R
import com.mi.global.bbslib.commonbiz.model.Banner
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.RadiusBorderImageView
import com.mi.global.bbslib.commonbiz.utils.LinkManager

/**
 * Banner view that renders a single image with click handling.
 */
class BannerItem : ConstraintLayout {

    /**
     * The lazy lookup first runs inside the posted block, after the constructor has already
     * inflated the layout that holds this id.
     */
    private val imageView by lazy<RadiusBorderImageView> {
        findViewById(R.id.product_info_icon)
    }

    constructor(context: Context, banner: Banner?) : super(context) {
        View.inflate(context, LayoutIds.banner_item, this)
        banner?.let {
            val imgUrl = it.pic_url
            val linkUrl = it.link
            
            // View.post runs the image load later on the UI thread, after construction has
            // returned.
            post {
                // A null or empty URL sends no request, so the image view keeps what the layout
                // gives it.
                if (!TextUtils.isEmpty(imgUrl)) {
                    val loader = Coil.imageLoader(imageView.context)
                    val request = ImageRequest.Builder(imageView.context).run {
                        data(imgUrl)
                        target(imageView)
                        // Shown while the request is loading.
                        placeholder(DrawableResources.pd_ic_img_placeholder)
                        build()
                    }
                    loader.enqueue(request)
                }
            }
            
            // The link is read once at construction, so changing the banner object later does not
            // change where a click goes.
            setOnClickListener { LinkManager.openLink(context, linkUrl, "", false) }
        }
    }


    companion object {
        const val VIEW_TYPE = 0
    }
}
