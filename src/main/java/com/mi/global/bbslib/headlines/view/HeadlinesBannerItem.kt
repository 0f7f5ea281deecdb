/*
 * Builds one banner page from a nullable banner model. It inflates the banner layout, loads the
 * picture with Coil and opens the banner link on click. With a null item, the view stays as
 * inflated, with no image, description or click handler.
 */
package com.mi.global.bbslib.headlines.view

import android.content.Context
import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel
import com.mi.global.bbslib.commonui.RadiusBorderImageView
import com.mi.global.bbslib.commonui.StringResourceIds
import app.headlines.HeadlineIds
import res.HeadlineLayouts
import com.mi.global.bbslib.commonbiz.utils.LinkManager

class HeadlinesBannerItem(
    context: Context,
    var item: HeadlinesModel.Data.Banner?,
    position: Int
) : ConstraintLayout(context) {
    val currentPage: String = "home"
    /**
     * This lookup only works after the inflate in init has run.
     */
    private val imageView: RadiusBorderImageView by lazy { findViewById(HeadlineIds.banner) }

    init {
        inflate(context, HeadlineLayouts.hdl_headlines_banner_item, this)
        item?.also { banner ->
            val imgUrl = banner.pic_url
            banner.link
            // Defers image loading and the description until the posted action runs on the view's
            // message queue, not during construction.
            post {
                // An empty or null URL skips loading and leaves the image view as the layout set
                // it.
                if (!TextUtils.isEmpty(imgUrl)) {
                    imageView.load(imgUrl)
                }
                // A null or blank description falls back to a generic image label for
                // accessibility.
                imageView.contentDescription = if (!banner.desc.isNullOrBlank()) {
                    banner.desc
                } else {
                    context.getString(StringResourceIds.str_des_image)
                }
            }
            setOnClickListener { LinkManager.openLink(context, banner.link, "banner", false) }
        }
    }

}
