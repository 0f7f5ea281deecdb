/*
 * Feeds a ViewPager's page changes to the banner's MagicIndicator and reports page views through
 * the element's listener. Scroll and scroll-state calls go straight to the indicator. The
 * positions already reported are kept in the view holder's items, so the once-only check spans
 * every listener sharing that holder. One TrackEventBean is overwritten for every report.
 */
package re;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.mi.global.shop.home.ui.viewholder.EfficiencyBannerViewHolder;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.home.element.GoodsInfo;
import com.mi.global.shop.model.home.element.SlideInfo;
import com.mi.global.shop.model.track.TrackEventBean;
import com.mi.global.shop.widget.magicindicator.MagicIndicator;
import com.xiaomi.widget.EfficiencyCircleNavigator;

import le.ElementEventListener;
import listener.EfficiencyListener;

/**
 * The top banner's page changes, as app.banner.BannerPageChangeListener does for the store: the
 * page's theme goes to the page's header style (EfficiencyListener.onStyleChanged) and recolours
 * the dots (dark on a light page), the dots follow the pager, and each page after the first is
 * reported once as seen (its slide's title, link and first goods in the banner's event).
 */
public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    private final EfficiencyBannerViewHolder holder;
    private final ElementInfo elementInfo;
    private final ElementEventListener<ElementInfo> listener;
    private final MagicIndicator indicator;
    private final EfficiencyCircleNavigator circleNavigator;
    private final TrackEventBean trackEvent;

    public BannerPageChangeListener(EfficiencyBannerViewHolder holder, ElementInfo elementInfo, ElementEventListener<ElementInfo> listener,
                                    MagicIndicator indicator, EfficiencyCircleNavigator circleNavigator, TrackEventBean trackEvent) {
        this.holder = holder;
        this.elementInfo = elementInfo;
        this.listener = listener;
        this.indicator = indicator;
        this.circleNavigator = circleNavigator;
        this.trackEvent = trackEvent;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // Slide-less or out-of-range positions change nothing, not even the indicator.
        if (elementInfo.getSlides() == null || position < 0 || position >= elementInfo.getSlides().size()) {
            return;
        }
        SlideInfo slide = elementInfo.getSlides().get(position);
        String theme = slide.getTheme();
        // The style call happens only when the listener also implements EfficiencyListener; a null
        // listener fails instanceof and is skipped.
        if (listener instanceof EfficiencyListener) {
            ((EfficiencyListener) listener).onStyleChanged(theme);
        }
        // TextUtils.equals accepts a null theme, which, like any theme other than light, takes the
        // white dots.
        if (TextUtils.equals("light", theme)) {
            circleNavigator.setCircleColor(Color.parseColor("#222222"), Color.parseColor("#30333333"));
        } else {
            circleNavigator.setCircleColor(Color.parseColor("#ffffff"), Color.parseColor("#30ffffff"));
        }
        indicator.onPageSelected(position);
        // Position 0 is never recorded or reported here; any later position is added before its
        // report, so swiping 1, 2, then back to 1 reports page 1 once.
        if (position == 0 || holder.items.contains(position)) {
            return;
        }
        holder.items.add(position);
        // Chosen from the element's goods, not the slide's: view_item_list when the element has
        // any, else view_promotion.
        trackEvent.setGaEventName(elementInfo.getGoods() != null && elementInfo.getGoods().size() > 0 ? "view_item_list" : "view_promotion");
        trackEvent.setElementTitle(slide.getTitle());
        if (slide.getButtons() != null && slide.getButtons().size() > 0) {
            trackEvent.setLink(slide.getButtons().get(0).getGotoUrl());
        }
        trackEvent.setElementName("banner");
        // One-based: the third page, position 2, reports 3.
        trackEvent.setD(position + 1);
        if (slide.getGoods() != null && slide.getGoods().size() > 0) {
            GoodsInfo goods = slide.getGoods().get(0);
            trackEvent.setSpuId(goods.getSpuId());
            trackEvent.setProductId(String.valueOf(goods.getProductId()));
            trackEvent.setPrice(goods.getSalePriceText());
            trackEvent.setItemName(goods.getName());
        } else {
            // Blanked so that the product fields of an earlier slide's report do not carry over
            // into this one through the shared bean.
            trackEvent.setSpuId("");
            trackEvent.setProductId("");
            trackEvent.setPrice("");
            trackEvent.setItemName("");
        }
        // Without a listener the page is still marked as seen, so it is not reported later either.
        if (listener != null) {
            listener.onExpose(trackEvent);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        indicator.onPageScrollStateChanged(state);
    }
}
