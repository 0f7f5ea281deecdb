/*
 * Builds its title row and indicator from an adapter, rebuilding both from scratch whenever the
 * adapter is replaced, the adapter notifies its observers, or the navigator is attached. Page
 * events from MagicIndicator drive it. onPageScrolled passes swipe progress to the two titles
 * around the gap, onPageSelected resets every title and scrolls the row, and all three events
 * reach the indicator. selectedIndex is the only state carried across rebuilds, so a rebuilt row
 * keeps the current selection.
 */
package com.mi.global.shop.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.mi.global.shop.widget.magicindicator.IPagerNavigator;
import com.mi.global.shop.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.mi.global.shop.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.mi.global.shop.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A row of tab titles that scrolls sideways, with the adapter's indicator over it. The selected
 * page's title is told it is selected, the others that they are not; while the pager is swiped
 * the leaving title and the entering one are told how far; the row scrolls to keep the selected
 * title in view.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView scrollView;
    private final LinearLayout titleContainer;
    private final FrameLayout indicatorContainer;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    /**
     * Last page passed to onPageSelected; build uses it to mark the selected title.
     */
    private int selectedIndex;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Fires when the adapter's notifyDataSetChanged is called.
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        FrameLayout content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer = new FrameLayout(context);
        // Added before titleContainer, so the indicator layer is drawn under the titles; both sit
        // in the same scrolled content and move together.
        content.addView(indicatorContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(titleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Setting the same adapter again does not rebuild; call the adapter's notifyDataSetChanged
        // for that.
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            // After this, the old adapter's later changes no longer rebuild this navigator.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        build();
    }

    public IPagerTitleView getPagerTitleView(int index) {
        View child = titleContainer.getChildAt(index);
        // Returns null for an index past the last child as well as for a child that is not a title
        // view.
        return child instanceof IPagerTitleView ? (IPagerTitleView) child : null;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    private void build() {
        titleContainer.removeAllViews();
        indicatorContainer.removeAllViews();
        indicator = null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        // Example: a selectedIndex of 4 with a new count of 3 falls back to 0.
        if (selectedIndex >= count) {
            selectedIndex = 0;
        }
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                titleContainer.addView((View) title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (i == selectedIndex) {
                    title.onSelected(i, count);
                } else {
                    title.onDeselected(i, count);
                }
            }
        }
        // The indicator is asked for anew on every build; null leaves the indicator layer empty,
        // and page events then skip it.
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        build();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titleContainer.getChildCount();
        // Example: with 5 titles, position 2 and offset 0.3 make title 2 get onLeave and title 3
        // get onEnter, both with 0.3. At offset 0 or on the last page no title is told, but the
        // indicator still is.
        if (position >= 0 && position + 1 < count && positionOffset > 0f) {
            IPagerTitleView leaving = getPagerTitleView(position);
            IPagerTitleView entering = getPagerTitleView(position + 1);
            if (leaving != null) {
                leaving.onLeave(position, count, positionOffset, true);
            }
            if (entering != null) {
                entering.onEnter(position + 1, count, positionOffset, true);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = getPagerTitleView(i);
            if (title == null) {
                continue;
            }
            if (i == position) {
                title.onSelected(i, count);
                // Full enter and leave values settle any title that a swipe left part-way.
                title.onEnter(i, count, 1f, true);
            } else {
                title.onDeselected(i, count);
                title.onLeave(i, count, 1f, true);
            }
        }
        View selected = titleContainer.getChildAt(position);
        if (selected != null) {
            // Keeps the selected title in the middle of the row where the row allows it.
            int target = selected.getLeft() + selected.getWidth() / 2 - scrollView.getWidth() / 2;
            // Example: a title at left 300 px and 100 px wide, in a 400 px row, gives 300 + 50 -
            // 200 = 150; a negative target near the start is clamped to 0.
            scrollView.smoothScrollTo(Math.max(0, target), 0);
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only the indicator hears of scroll-state changes; the titles are not told.
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
