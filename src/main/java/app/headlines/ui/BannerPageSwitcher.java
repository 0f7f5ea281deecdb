/*
 * Moves a looping banner's pager one page forward or backward, given the current position and a
 * direction flag. Normal steps are animated. A step that would leave the real pages, positions 1
 * through pageCount, jumps without animation to the page at the other end. The first argument must
 * be an Integer and the second a Boolean, and the result is always Unit.
 */
package app.headlines.ui;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public final class BannerPageSwitcher implements kotlin.jvm.functions.Function2 {

    public final ViewPager viewPager;
    public final PagerAdapter adapter;
    public final int pageCount;

    public BannerPageSwitcher(ViewPager viewPager, PagerAdapter adapter, int pageCount) {
        this.viewPager = viewPager;
        this.adapter = adapter;
        this.pageCount = pageCount;
    }

    @Override
    public Object invoke(Object index, Object reverse) {
        int position = (Integer) index;
        boolean previous = (Boolean) reverse;
        int target;
        if (previous) {
            target = position - 1;
        } else {
            target = position + 1;
        }
        // Wrap around past the first and last real pages of the looping banner
        if (target <= 0) {
            this.viewPager.setCurrentItem(this.adapter.getCount() - 2, false);
        } else if (target > this.pageCount) {
            this.viewPager.setCurrentItem(1, false);
        } else {
            this.viewPager.setCurrentItem(target, true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
