/*
 * Builds a tab strip above a ViewPager, with one RecyclerView page per slide of the element. The
 * constructor creates the pages keyed by slide title and sets up per-title page-count, refresh and
 * load-more state. It then inflates the layout and wires the navigator adapter, the pager adapter,
 * a page-change listener and the indicator-to-pager binding. These helper objects receive this
 * view, and the public fields are shared with them. Finally the constructor records the first
 * page's RecyclerView and registers an action listener on the outer NestedRecyclerView. The
 * setters at the end assign values after construction.
 */
package com.mi.global.shop.home.ui.flow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.home.element.SlideInfo;
import com.mi.global.shop.widget.magicindicator.MagicIndicator;
import com.mi.global.shop.widget.magicindicator.ViewPagerHelper;
import com.mi.global.shop.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.xiaomi.widget.recyclerview.NestedRecyclerView;

import res.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import le.ElementEventListener;

import bottomtab.BottomTabNavigatorAdapter;
import bottomtab.BottomTabActionListener;
import bottomtab.BottomTabPagerAdapter;

public class BottomTabView extends FrameLayout {
    public static final int INITIAL_POSITION = 0;
    /**
     * Keyed by slide title, so slides with the same title share one RecyclerView, which then
     * appears in viewList once per such slide.
     */
    public final HashMap<String, RecyclerView> recyclerViews = new HashMap<>();
    /**
     * Ordered like the slides, so index i is pager page i.
     */
    public final ArrayList<RecyclerView> viewList = new ArrayList<>();
    /**
     * Values are boxed Integers and start at 1 for each title.
     */
    public final HashMap slidePageCounts = new HashMap();//记录title对应的页数
    public final HashMap loadMoreStates = new HashMap();//记录title对应的是否加载更多
    public int currentPosition = 0;

    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    public ElementEventListener<ElementInfo> itemClickListener;
    public NestedRecyclerView nestedRecyclerView;
    public RecyclerView curRecyclerView;
    public LoadMoreListener loadMoreListener;
    public Map<String, String> category;
    public ElementInfo elementInfo;
    public int bottomTabViewPosition = 0;

    public int viewHeight;
    /**
     * Starts at false for each title, like loadMoreStates.
     */
    public final HashMap refreshStates = new HashMap();

    public BottomTabView(Context context, int modulePosition, ElementInfo elementInfo, NestedRecyclerView nestedRecyclerView) {
        super(context);
        this.nestedRecyclerView = nestedRecyclerView;
        this.elementInfo = elementInfo;
        this.bottomTabViewPosition = modulePosition;
        viewList.clear();
        recyclerViews.clear();
        slidePageCounts.clear();
        removeAllViews();
        for (SlideInfo slideInfo : elementInfo.getSlides()) {
            RecyclerView cacheView = recyclerViews.get(slideInfo.getTitle());
            RecyclerView v;
            // viewPager is still null here, so a cached view with no parent counts as reusable;
            // only a missing title creates a new RecyclerView and resets its state entries.
            if (cacheView == null || cacheView.getParent() != viewPager) {
                v = new RecyclerView(getContext());
                recyclerViews.put(slideInfo.getTitle(), v);
                slidePageCounts.put(slideInfo.getTitle(), 1);
                refreshStates.put(slideInfo.getTitle(), false);
                loadMoreStates.put(slideInfo.getTitle(), false);
            }
            viewList.add(recyclerViews.get(slideInfo.getTitle()));
        }
        // With this as root, the layout is attached to this FrameLayout and the returned view is
        // this view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.efficiency_goods_flow, this);

        magicIndicator = view.findViewById(R.id.efficicncy_goods_flow_indicator);
        viewPager = view.findViewById(R.id.viewPager);


        if (elementInfo.getSlides().size() == 1) {
            magicIndicator.setVisibility(GONE);
        } else {
            magicIndicator.setVisibility(VISIBLE);
        }

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new BottomTabNavigatorAdapter(this, elementInfo));
        magicIndicator.setNavigator(commonNavigator);
        // Sets the offscreen limit to the page count, so every page stays attached instead of
        // being destroyed when it scrolls off screen.
        viewPager.setOffscreenPageLimit(viewList.size());
        BottomTabPagerAdapter viewPagerAdapter = new BottomTabPagerAdapter(viewList, elementInfo.getSlides());
        viewPager.setAdapter(viewPagerAdapter);

        viewPager.addOnPageChangeListener(new BottomTabPageChangeListener(this));

        ViewPagerHelper.bind(magicIndicator, viewPager);

        // The pager starts on item 0, so this is the first slide's RecyclerView.
        this.curRecyclerView = viewList.get(viewPager.getCurrentItem());
        // Lets the outer NestedRecyclerView's actions reach this view through the listener.
        nestedRecyclerView.addOnActionListener(new BottomTabActionListener(this));
    }

    /**
     * If the view has no layout params yet, the height is only stored; otherwise it is also
     * written to the params and reapplied so the layout updates.
     */
    public void setViewHeight(int height) {
        this.viewHeight = height;
        if (getLayoutParams() != null) {
            getLayoutParams().height = height;
            setLayoutParams(getLayoutParams());
        }
    }

    public RecyclerView getCurRecyclerView() {
        return curRecyclerView;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public List<RecyclerView> getViewList() {
        return viewList;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public interface LoadMoreListener {
    }

    /**
     * ----外部赋值全放到下面----
     */
    public void setBottomTabViewPosition(int bottomTabViewPosition) {
        this.bottomTabViewPosition = bottomTabViewPosition;
    }

    public void setCategory(Map<String, String> category) {
        this.category = category;
    }

    public void setItemClickListener(ElementEventListener<ElementInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
