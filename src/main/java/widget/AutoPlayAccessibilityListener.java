/*
 * Switches banner auto play whenever the system accessibility state changes, walking every
 * BannerHolder that BannerRegistry has grouped per page. BannerRegistry adds this listener when
 * the first banner registers and removes it once no page is left.
 */
package widget;

import android.view.accessibility.AccessibilityManager;

import app.banner.BannerHolder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.mi.global.product.viewholder.EfficiencyBannerViewHolder;

import java.util.Iterator;
import java.util.Map;

public final class AutoPlayAccessibilityListener implements AccessibilityManager.AccessibilityStateChangeListener {
    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        Iterator groups = BannerRegistry.bannerRegistry.entrySet().iterator();
        while (groups.hasNext()) {
            // Each map value is the list of holders registered for one Context.
            Iterator holders = ((Iterable) ((Map.Entry) groups.next()).getValue()).iterator();
            while (holders.hasNext()) {
                BannerHolder bannerHolder = (BannerHolder) holders.next();
                bannerHolder.getClass();
                int i = EfficiencyBannerViewHolder.DEFAULT_VALUE;
                BGABanner banner = bannerHolder.banner;
                // Auto play stays off while accessibility is on
                if (banner.getItemCount() > 1) {
                    if (enabled) {
                        banner.setAutoPlayAble(false);
                    } else {
                        banner.setAutoPlayAble(true);
                        // Turning the flag back on alone does not resume scrolling, so the timer
                        // is restarted explicitly.
                        banner.startAutoPlay();
                    }
                }
            }
        }
    }
}
