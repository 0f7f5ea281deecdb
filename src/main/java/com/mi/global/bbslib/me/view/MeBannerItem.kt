/*
 * Shows one banner image that opens its link when tapped and reports a single exposure event for
 * analytics. The four-argument constructor stores the banner and its position, starts the image
 * load and sets up the tap. reportExposure is called separately and uses the stored banner and
 * position.
 */
package com.mi.global.bbslib.me.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import coil.load
import coil.request.ImageRequest
import coil.request.ImageResult
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.setThrottleClickListener
import com.mi.global.bbslib.commonbiz.model.MeBannerDataModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonui.StringResourceIds
import app.databinding.ImagePairBinding
import com.mi.global.bbslib.commonui.utils.CornerUtils

class MeBannerItem(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding by lazy {
        ImagePairBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }
    /**
     * Holds the isExposed flag that stops repeat exposure reports.
     */
    var bannerInfo: MeBannerDataModel.BannerInfo? = null
    /**
     * Zero-based slot of the banner; it is reported as position + 1.
     */
    var position: Int = 0

    private companion object {
        const val zeroValue = 0
    }

    constructor(context: Context) : this(context, null)

    /**
     * Only this constructor loads the image and sets the click. onImageLoaded receives the load
     * result and the url, which is an empty string when none is set.
     */
    constructor(
        context: Context,
        bannerInfo: MeBannerDataModel.BannerInfo?,
        position: Int,
        onImageLoaded: (isSuccess: Boolean, url: String) -> Unit
    ) : this(context, null) {
        this.bannerInfo = bannerInfo
        this.position = position
        CornerUtils.setRadius(binding.imageSecond, DpLazyHolder.dp10.value as Int)
        binding.imageSecond.load(bannerInfo?.url.orEmpty()) {
            listener(onError = { _, _ -> onImageLoaded(false, bannerInfo?.url.orEmpty()) }, onSuccess = { _, _ -> onImageLoaded(true, bannerInfo?.url.orEmpty()) })
        }
        binding.imageSecond.setThrottleClickListener {
            val link = bannerInfo?.link
            // A null or empty link makes the tap do nothing.
            if (!link.isNullOrEmpty()) {
                this.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
        }
        // Falls back to a generic image description when the banner has none.
        binding.imageSecond.contentDescription =
            bannerInfo?.des ?: context.getString(StringResourceIds.str_des_image)
    }

    /**
     * Reports at most once per banner object. The flag is set before the page check, so a banner
     * with a blank page is marked exposed but never reported. With no banner, nothing is sent.
     */
    fun reportExposure() {
        val bannerInfo = bannerInfo
        if (bannerInfo == null || bannerInfo.isExposed.not()) {
            bannerInfo?.isExposed = true
            val sourcePage = bannerInfo?.page.orEmpty()
            val pageSource = bannerInfo?.sourceLocationPage.orEmpty()
            val url = bannerInfo?.url.orEmpty()
            val jumpUrl = bannerInfo?.link.orEmpty()
            if (sourcePage.isNotBlank()) {
                // Position 0 is reported as sequence 1.
                val sequence = position + 1
                val commonParams =
                    HomepageHelpers.pairParamMap(
                        "page_type",
                        sourcePage,
                        "source_location",
                        pageSource
                    )
                commonParams.put("", "open_page")
                commonParams.put("profilebanner", "module_name")
                commonParams.put(url, "button_name")
                AnalyticsTracker.addTipParams(
                    commonParams,
                    "1222.21.3.1.48468",
                    sequence.toString(),
                )
                commonParams.put(sequence, "sequence")
                // Sends the collected fields as JSON under the event name expose, after adding
                // jumpUrl with open_url.
                AnalyticsTracker.trackEvent("expose", commonParams.put(jumpUrl, "open_url").toJson())
            }
        }
    }
}
