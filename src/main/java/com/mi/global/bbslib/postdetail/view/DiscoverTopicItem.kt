/*
 * Shows one recommended topic as a tile: its name, its banner image loaded with Coil into a
 * rounded image view, and a tap that routes to the topic detail page with the topic's id. The
 * layout is inflated in init, and the two child views are looked up lazily on first use in
 * setData.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.mi.global.bbslib.commonbiz.model.TopicRecommendModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.RadiusBorderImageView
import router.RouteNavigator
import app.res3.LayoutIds
import app.res3.ViewIds

class DiscoverTopicItem : ConstraintLayout {

    private val topicImgLazy = lazy { findViewById<RadiusBorderImageView>(ViewIds.discoverTopicItemImg) }
    private val topicTextLazy = lazy { findViewById<CommonTextView>(ViewIds.discoverTopicItemText) }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        inflate(getContext(), LayoutIds.pd_discover_topic_item, this)
    }

    private val discoverTopicItemImg: RadiusBorderImageView
        get() = topicImgLazy.value as RadiusBorderImageView

    private val discoverTopicItemText: CommonTextView
        get() = topicTextLazy.value as CommonTextView

    fun setData(data: TopicRecommendModel.Data) {
        discoverTopicItemText.text = data.topic_name
        // Coil loads asynchronously into the image view and shows the placeholder until the banner
        // arrives.
        data.banner.let { url ->
            Coil.imageLoader(discoverTopicItemImg.context).enqueue(
                ImageRequest.Builder(discoverTopicItemImg.context).run {
                    this.data(url)
                    target(discoverTopicItemImg)
                    placeholder(DrawableResources.pd_ic_img_placeholder)
                    build()
                }
            )
        }
        // Each setData replaces the click listener, so a rebound tile always opens the latest
        // topic's id.
        setOnClickListener { RouteNavigator.build("/post/topicDetail").withInt("topicId", data.topic_id).navigation() }
    }
}
