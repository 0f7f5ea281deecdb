package com.mi.global.shop.home.ui.flow;

import androidx.viewpager.widget.ViewPager;

/**
 * The goods flow's page changes: the shown page's list becomes the current one (the list the home
 * list hands its scrolling on to).
 */
public class BottomTabPageChangeListener implements ViewPager.OnPageChangeListener {
    private final BottomTabView tabView;

    public BottomTabPageChangeListener(BottomTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position >= 0 && position < tabView.viewList.size()) {
            tabView.curRecyclerView = tabView.viewList.get(position);
        }
        tabView.currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
