/*
 * Reacts to banner page selection by moving accessibility focus, restyling the indicator and
 * reporting a tracking event. When touch exploration is on, it sends a focus accessibility event
 * to the newly selected page's view. It reports the slide's theme to the selection listener,
 * recolors the circle navigator to match and redraws the indicator at the new position. The first
 * time a non-zero position is selected, it records that position in holder.items and fills the
 * shared trackEvent from that slide before passing it to the listener. Scroll-state changes are
 * forwarded to the indicator, and scroll offsets are ignored.
 */
package app.banner

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner
import cn.bingoogolapple.bgabanner.BGAViewPager
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.product.viewholder.EfficiencyBannerViewHolder
import com.mi.global.shop.widget.magicindicator.MagicIndicator
import com.mi.global.store.ui.EfficiencyActions
import com.xiaomi.elementcell.bean.ButtonInfo
import com.xiaomi.elementcell.bean.ElementInfo
import com.xiaomi.elementcell.bean.GoodsInfo
import com.xiaomi.elementcell.bean.SlideInfo
import com.xiaomi.elementcell.bean.TrackEventBean
import com.xiaomi.widget.EfficiencyCircleNavigator

class BannerPageChangeListener(
    @JvmField val holder: EfficiencyBannerViewHolder,
    @JvmField val elementInfo: ElementInfo,
    @JvmField val selectionListener: Any?,
    @JvmField val indicator: MagicIndicator,
    @JvmField val circleNavigator: EfficiencyCircleNavigator,
    @JvmField val trackEvent: TrackEventBean,
    @JvmField val banner: BGABanner,
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) {
        val context: Context = banner.context
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (manager.isEnabled && manager.isTouchExplorationEnabled) {
            // holder.mInit is consumed by the first selection seen while touch exploration is
            // enabled, so that one selection sends no focus event and later ones do.
            if (holder.mInit) {
                holder.mInit = false
            } else {
                // Move accessibility focus to the page that just became selected
                val viewPager: BGAViewPager = banner.viewPager
                // A failing lookup is logged and leaves itemView null, so no focus event is sent
                // but theming and tracking still run.
                val itemView: View? = try {
                    banner.getItemView<View>(position)
                } catch (e: Exception) {
                    LogUtil.e("ViewPager2.getItem() failed")
                    null
                }
                itemView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }

        // position is used directly as an index into slides, so it must be within the slides list.
        val slideInfo = elementInfo.slides[position] as SlideInfo
        val statusBarTheme = slideInfo.theme
        (selectionListener as EfficiencyActions?)?.onStatusBarTheme(statusBarTheme)

        val pagerNavigator = indicator.navigator
        // A "light" theme gets dark dot colors and any other theme, null included, gets white
        // ones, because TextUtils.equals returns false when one side is null.
        if (TextUtils.equals("light", statusBarTheme)) {
            circleNavigator.setCircleColor(Color.parseColor("#222222"), Color.parseColor("#30333333"))
        } else {
            circleNavigator.setCircleColor(Color.parseColor("#ffffff"), Color.parseColor("#30ffffff"))
        }

        // The navigator read before recoloring is assigned back, and the position is then reported
        // with zero offset, so the indicator is redrawn resting on the selected page.
        indicator.navigator = pagerNavigator
        indicator.onPageScrolled(position, 0.0f, 0)
        // Position 0 is never tracked here, and every other position is tracked only on its first
        // selection because it is then added to holder.items.
        if (!(holder.items.contains(position) || position == 0)) {
            holder.items.add(position)

            val goods = elementInfo.goods
            if (goods != null && goods.size != 0) {
                // The event name depends on the element-level goods list, not on the selected
                // slide's own goods.
                trackEvent.gaEventName = "view_item_list"
            } else {
                trackEvent.gaEventName = "view_promotion"
            }

            val slide = elementInfo.slides[position] as SlideInfo
            trackEvent.elementTitle = slide.title

            if (slide.buttons != null && slide.buttons.size > 0) {
                val buttonInfo = slide.buttons[0] as ButtonInfo
                trackEvent.link = buttonInfo.gotoUrl
            }

            trackEvent.elementName = "banner"
            // The reported position is 1-based, so selecting index 2 sends 3.
            trackEvent.d = position + 1
            if (slide.goods != null && slide.goods.size > 0) {
                val goodsInfo = slide.goods[0] as GoodsInfo
                trackEvent.spuId = goodsInfo.spuId
                trackEvent.productId = goodsInfo.productId.toString()
                trackEvent.price = goodsInfo.salePriceText
                trackEvent.itemName = goodsInfo.name
            } else {
                // trackEvent is one object reused across pages, so the goods fields are blanked to
                // keep a slide without goods from carrying the previous slide's product values.
                trackEvent.spuId = ""
                trackEvent.productId = ""
                trackEvent.price = ""
                trackEvent.itemName = ""
            }

            (selectionListener as EfficiencyActions?)?.trackEvent(trackEvent)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        indicator.onPageScrollStateChanged(state)
    }
}
