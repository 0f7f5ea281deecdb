package widget;

import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

/**
 * The banner library's own page dots: hidden where the page draws its own indicator (every child of
 * the banner but its pager), as the store's banner does; this library version has no switch for it.
 */
public final class BannerDots {
    private BannerDots() {
    }

    public static void setVisible(BGABanner banner, boolean visible) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            View child = banner.getChildAt(i);
            if (child != banner.getViewPager()) {
                child.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
