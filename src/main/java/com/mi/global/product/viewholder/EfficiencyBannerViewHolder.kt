/*
 * Binds a multi-slide carousel element. On first bind it builds one exposure TrackEventBean from
 * the first slide and fills a BGABanner with every slide's image. It then hides the banner's own
 * dots and drives a MagicIndicator of circles in their place. A BannerPageController shared with
 * the indicator's accessibility delegate lets screen-reader scroll actions page the banner with
 * wraparound. A BannerPageChangeListener is given the indicator, navigator, bean and banner to
 * follow page changes, and a tapped page sends its slide's first button link to the tracker.
 * Autoplay is off for single-page banners and while touch exploration is on.
 */
package com.mi.global.product.viewholder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityManager
import app.banner.BannerHolder
import app.banner.BannerPageChangeListener
import app.banner.BannerPageController
import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.mi.global.store.ui.EfficiencyActions
import cn.bingoogolapple.bgabanner.BGABanner
import com.chad.library.adapter.base.BaseViewHolder
import com.mi.global.shop.widget.magicindicator.MagicIndicator
import com.xiaomi.elementcell.bean.ButtonInfo
import com.xiaomi.elementcell.bean.ComponentInfo
import com.xiaomi.elementcell.bean.GoodsInfo
import com.xiaomi.elementcell.bean.SlideInfo
import com.xiaomi.elementcell.bean.TrackEventBean
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout
import com.xiaomi.widget.EfficiencyCircleNavigator
import app.ids.LayoutIds
import app.ids.ViewIds
import callback.EfficiencyCallback
import widget.BannerRegistry
import widget.ImageUrls
import java.util.ArrayList
import java.util.HashMap

/**
 * All binding work happens in bindBanner, and it runs only while the banner is still empty.
 */
open class EfficiencyBannerViewHolder(view: View?) :
    CommonViewHolder(view!!) {
    val items: ArrayList<Any> = ArrayList()
    val mCache = HashMap<Any, Any>()
    @JvmField var mInit = false
    /**
     * Uses only children[0]. A null child or an empty slide list leaves the row untouched.
     */
    final override fun bindBanner(
        helper: BaseViewHolder,
        tracker: EfficiencyCallback,
        components: ComponentInfo.Layouts,
        list: MutableList<ComponentInfo?>?
    ) {
        this.tracker = tracker
        val elementInfo =
            components.children[0]
        if (elementInfo != null) {
            if (elementInfo.slides != null && elementInfo.slides.size > 0) {
                val banner = helper.getView<BGABanner>(ViewIds.efficiency_banner)
                // Setup runs only while the banner has no pages. Once setData has filled it, later
                // binds of this holder leave the banner, indicator, listeners and exposure data as
                // they are.
                if (banner.itemCount == 0) {
                    // The exposure bean describes slide 0 only, even when the banner has several
                    // pages. The same bean is later passed to the page-change listener.
                    val trackEventBeanData = TrackEventBean()
                    trackEventBeanData.eventName= "expose"
                    trackEventBeanData.b = "store"
                    val position = helper.absoluteAdapterPosition
                    val extraInfo: String =
                        (position + 1).toString() + "_" + elementInfo.name
                    trackEventBeanData.c = extraInfo
                    val mSlideInfo = elementInfo.slides[0]
                    trackEventBeanData.elementTitle= mSlideInfo.title
                    // The link is taken from the first button, and only when the slide has
                    // buttons.
                    if (mSlideInfo.buttons != null && mSlideInfo.buttons.size > 0) {
                        val mButtonInfo: ButtonInfo = mSlideInfo.buttons.get(0)
                        trackEventBeanData.elementName= "banner"
                        trackEventBeanData.link = mButtonInfo.gotoUrl
                    }
                    trackEventBeanData.setE("16756")
                    trackEventBeanData.itemListName = elementInfo.name
                    trackEventBeanData.index = 1
                    trackEventBeanData.itemId = ""
                    trackEventBeanData.itemBrand = ""
                    trackEventBeanData.itemCategory = ""
                    trackEventBeanData.itemVariant = ""
                    trackEventBeanData.promotionName = ""
                    trackEventBeanData.promotionId = ""
                    trackEventBeanData.creativeName = ""
                    trackEventBeanData.creativeSlot = ""
                    trackEventBeanData.quantity = ""
                    // Category tracking uses the last two entries as parent and child. For
                    // example, [Home, Audio, Earbuds] gives parent Audio and child Earbuds. A
                    // single entry sets only the category.
                    if (mSlideInfo.goods != null && mSlideInfo.goods.size > 0) {
                        val mGoodsInfo: GoodsInfo = mSlideInfo.goods.get(0)
                        trackEventBeanData.spuId= mGoodsInfo.spuId
                        trackEventBeanData.productId= (mGoodsInfo.productId.toString())
                        trackEventBeanData.price= (mGoodsInfo.salePriceText)
                        trackEventBeanData.itemName= (mGoodsInfo.name)
                        if (mGoodsInfo.categories != null) {
                            if (mGoodsInfo.categories.size == 1) {
                                trackEventBeanData.categoryId = mGoodsInfo.categories.get(0).cat_id
                                trackEventBeanData.categoryName = mGoodsInfo.categories
                                    .get(0).title
                            } else if (mGoodsInfo.categories.size >= 2) {
                                val childIndex = mGoodsInfo.categories.size - 1
                                val parentIndex = mGoodsInfo.categories.size - 2
                                trackEventBeanData.parentCategoryId =
                                    mGoodsInfo.categories.get(parentIndex).cat_id
                                trackEventBeanData.parentCategoryName =
                                    mGoodsInfo.categories.get(parentIndex).title
                                trackEventBeanData.categoryId = mGoodsInfo.categories.get(childIndex).cat_id
                                trackEventBeanData.categoryName =
                                    mGoodsInfo.categories.get(childIndex).title
                            }
                        }
                    } else {
                        // Without goods, the product fields are set to empty strings rather than
                        // left unset.
                        trackEventBeanData.spuId= ("")
                        trackEventBeanData.productId= ("")
                        trackEventBeanData.price= ("")
                        trackEventBeanData.itemName= ("")
                    }
                    trackEventBeanData.tag = null
                    trackEventBeanData.commodityId = ""
                    trackEventBeanData.pageReferrer = ""
                    trackEventBeanData.pageType = "store"
                    // The GA event name depends on whether the element-level goods list is null,
                    // not on the slide's goods.
                    if (elementInfo.goods == null) {
                        trackEventBeanData.gaEventName= "view_promotion"
                    } else {
                        trackEventBeanData.gaEventName= "view_item_list"
                    }
                    // This is slides[0] again, so title, link, element name and product fields are
                    // written a second time with the same source. The category fields from the
                    // block above are not touched here and remain.
                    val slideInfo: SlideInfo =
                        elementInfo.slides.get(0)
                    trackEventBeanData.elementTitle= slideInfo.title
                    if (slideInfo.buttons != null && slideInfo.buttons.size > 0) {
                        trackEventBeanData.link = slideInfo.buttons
                            .get(0).gotoUrl
                    }
                    trackEventBeanData.elementName= ("banner")
                    trackEventBeanData.setD(1)
                    if (slideInfo.goods != null && slideInfo.goods.size > 0) {
                        val mGoodsInfo: GoodsInfo = slideInfo.goods.get(0)
                        trackEventBeanData.spuId= mGoodsInfo.spuId
                        trackEventBeanData.productId= (mGoodsInfo.productId.toString())
                        trackEventBeanData.price= (mGoodsInfo.salePriceText)
                        trackEventBeanData.itemName= (mGoodsInfo.name)
                    } else {
                        trackEventBeanData.spuId= ("")
                        trackEventBeanData.productId= ("")
                        trackEventBeanData.price= ("")
                        trackEventBeanData.itemName= ("")
                    }
                    (helper.itemView as ExposureConstraintLayout).exposureBindData = trackEventBeanData
                    // Each page shows its slide's first image (mobile, else widescreen).
                    banner.setAdapter(BGABanner.Adapter<View, SlideInfo> { _, itemView, model, _ ->
                        val src = model.images?.firstOrNull()?.src
                        // Uses the mobile image URL when it is non-empty, and falls back to
                        // widescreen otherwise.
                        val url = if (TextUtils.isEmpty(src?.mobile)) src?.widescreen else src?.mobile
                        // Item views that are not ImageViews are left unchanged.
                        val imageView = itemView as? ImageView ?: return@Adapter
                        imageView.contentDescription = model.title
                        Glide.with(imageView.context).load(ImageUrls.toHttpsUrlOrNull(url)).into(imageView)
                    })
                    // Filling the banner here makes itemCount non-zero, which is what skips this
                    // whole setup on later binds.
                    banner.setData(LayoutIds.efficiency_banner_item, elementInfo.slides, null)
                    // The banner's own dots (every child but its pager) give way to the indicator
                    // below it.
                    for (i in 0 until banner.childCount) {
                        val child = banner.getChildAt(i)
                        // The identity check keeps only the pager itself visible.
                        if (child !== banner.viewPager) child.visibility = View.GONE
                    }
                    val magicIndicator =
                        helper.getView<MagicIndicator>(ViewIds.efficiency_banner_indicator)
                    val circleNavigator = EfficiencyCircleNavigator(magicIndicator.context)
                    // Must come after setData, because the circle count is read from the banner's
                    // page count.
                    circleNavigator.setCircleCount(banner.getItemCount())
                    // The "light" theme gets one pair of dot colors. Any other theme value,
                    // including null, gets the other pair.
                    if (TextUtils.equals(
                            "light",
                            elementInfo.slides[0].theme
                        )
                    ) {
                        circleNavigator.setCircleColor(
                            Color.parseColor("#222222"),
                            Color.parseColor("#30333333")
                        )
                    } else {
                        circleNavigator.setCircleColor(
                            Color.parseColor("#ffffff"),
                            Color.parseColor("#30ffffff")
                        )
                    }
                    magicIndicator.setNavigator(circleNavigator)
                    // The indicator reads as "page n/count", and scroll actions page the banner.
                    val pageControl = BannerPageController(this, banner)
                    magicIndicator.accessibilityDelegate = object : View.AccessibilityDelegate() {
                        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                            super.onInitializeAccessibilityNodeInfo(host, info)
                            // The position is announced 1-based, e.g. currentPosition 1 of 5 pages
                            // is read as "2/5".
                            info.contentDescription = "${pageControl.currentPosition + 1}/${pageControl.itemCount}"
                            // Marking the node scrollable and adding both scroll actions lets a
                            // screen reader offer forward and backward paging.
                            info.isScrollable = true
                            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD)
                            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD)
                        }

                        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                            val count = pageControl.itemCount
                            // With no pages, scroll actions fall through to the default handling,
                            // and the modulo below never divides by zero.
                            if (count > 0) {
                                when (action) {
                                    AccessibilityNodeInfo.ACTION_SCROLL_FORWARD -> {
                                        // Forward paging wraps around, e.g. with 3 pages, position
                                        // 2 goes to (2+1)%3 = 0.
                                        pageControl.setCurrentItem((pageControl.currentPosition + 1) % count)
                                        return true
                                    }
                                    AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD -> {
                                        // Adding count before the modulo keeps the result
                                        // non-negative, e.g. with 3 pages, position 0 goes to
                                        // (0-1+3)%3 = 2.
                                        pageControl.setCurrentItem((pageControl.currentPosition - 1 + count) % count)
                                        return true
                                    }
                                }
                            }
                            return super.performAccessibilityAction(host, action, args)
                        }
                    }

                    // A tapped page opens its slide's first button link.
                    banner.setDelegate(BGABanner.Delegate<View, SlideInfo> { _, itemView, model, _ ->
                        val link = model.buttons?.firstOrNull()?.gotoUrl
                        (this.tracker as EfficiencyActions?)?.bindUrlClick(itemView, link)
                    })
                    // The listener gets the indicator, navigator, bean and banner together, so it
                    // can follow page changes with them.
                    banner.setOnPageChangeListener(
                        BannerPageChangeListener(
                            this,
                            elementInfo,
                            tracker,
                            magicIndicator,
                            circleNavigator,
                            trackEventBeanData,
                            banner
                        )
                    )
                    // 屏幕阅读模式下，需要禁止自动轮播
                    banner.setAutoPlayInterval(5000)
                    // A single page turns off both swiping and autoplay, and hides the indicator.
                    if (banner.getItemCount() == 1) {
                        banner.setAllowUserScrollable(false)
                        banner.setAutoPlayAble(false)
                        magicIndicator.visibility = View.GONE
                    } else {
                        val accessibilityManager = banner.getContext().getSystemService(
                            Context.ACCESSIBILITY_SERVICE
                        ) as AccessibilityManager
                        // TalkBack is treated as on only when accessibility is enabled and touch
                        // exploration is on. This is read once, at this bind.
                        val talkBackIsOn =
                            accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
                        banner.setAutoPlayAble(!talkBackIsOn)
                        // Only multi-page banners are registered with BannerRegistry, so it can
                        // follow accessibility state changes after this bind.
                        BannerRegistry.setAccessibilityStateChangeListener(
                            banner.context,
                            BannerHolder(banner)
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
