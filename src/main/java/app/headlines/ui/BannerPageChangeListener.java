/*
 * The mode fixed at construction selects one of two behaviours for a banner's pager. Mode 0 only
 * pauses auto-looping when the user drags and resumes it when scrolling goes idle. Any other mode
 * handles the looping edge pages, the indicator dots and exposure tracking. In that mode,
 * onPageScrolled writes each reported position into the banner's bannerIndex, and
 * onPageScrollStateChanged reads it once scrolling settles. The adapter's view list is treated as
 * having one extra page at each end, so real pages sit at positions 1 through size minus 2.
 */
package app.headlines.ui;

import androidx.viewpager.widget.ViewPager;

import com.mi.global.bbslib.headlines.view.HeadlinesBannerView;

public final class BannerPageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {

    /**
     * Zero selects the drag-pausing behaviour; every other value selects the edge-page, dot and
     * exposure behaviour.
     */
    public final int mode;
    public final HeadlinesBannerView bannerView;

    public BannerPageChangeListener(HeadlinesBannerView headlinesBannerView, int mode) {
        this.mode = mode;
        this.bannerView = headlinesBannerView;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        HeadlinesBannerView bannerView = this.bannerView;
        switch (this.mode) {
            case 0:
                // State 1 is a user drag, which stops the loop; state 0 restarts it unless the
                // loop is kept off for a screen reader.
                if (state != ViewPager.SCROLL_STATE_IDLE) {
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        bannerView.stopLoop(false);
                    }
                } else if (!bannerView.getAccessibilityEnabled()) {
                    bannerView.startLoop();
                }
                return;
            default:
                // Jump from the edge copies to the matching real page once scrolling settles
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Example with five views (three real pages and two edge copies): settling on
                    // position 0 jumps without animation to position 3, the last real page.
                    if (bannerView.bannerIndex == 0) {
                        HeadlinesBannerView.getViewPager(bannerView).setCurrentItem(HeadlinesBannerView.getBannerAdapter(bannerView).getViews().size() - 2, false);
                    }
                    // With those five views, settling on position 4 jumps to position 1, the first
                    // real page.
                    if (bannerView.bannerIndex == HeadlinesBannerView.getBannerAdapter(bannerView).getViews().size() - 1) {
                        HeadlinesBannerView.getViewPager(bannerView).setCurrentItem(1, false);
                    }
                }
                return;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.mode) {
            case 0:
                break;
            default:
                HeadlinesBannerView.trackBannerExpose(this.bannerView, positionOffset, position);
                // bannerIndex is overwritten on every scroll frame, so it holds the last position
                // the pager reported when the idle state arrives.
                this.bannerView.bannerIndex = position;
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        switch (this.mode) {
            case 0:
                break;
            default:
                HeadlinesBannerView bannerView = this.bannerView;
                try {
                    // Dots count only real pages, so position p maps to dot p minus 1. The leading
                    // copy at position 0 maps to the last dot, size minus 3, which is dot 2 when
                    // five views exist.
                    if (position == 0) {
                        HeadlinesBannerView.getIndicator(bannerView).setDotSelected(HeadlinesBannerView.getBannerAdapter(bannerView).getViews().size() - 3);
                        break;
                    }
                    // The trailing copy maps back to the first dot.
                    if (position == HeadlinesBannerView.getBannerAdapter(bannerView).getViews().size() - 1) {
                        HeadlinesBannerView.getIndicator(bannerView).setDotSelected(0);
                        break;
                    }
                    HeadlinesBannerView.getIndicator(bannerView).setDotSelected(position - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
