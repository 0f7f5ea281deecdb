/*
 * Builds a tabbed pane of RecyclerViews, one per slide of an ElementInfo, shown through a
 * ViewPager2 and a MagicIndicator tab strip inflated from a layout. The constructor creates and
 * records each slide's list, wires the pager adapter, the page-change callback and the indicator,
 * then registers with the parent NestedRecyclerView. Maps keyed by title track each list and its
 * load state. When the user first reaches a page other than 0, the callback asks the fragment
 * behind loadMoreListener to load that title's goods flow. setLoadMoreListener and setCategory
 * must therefore be called before such a page is selected.
 */
package com.mi.global.product.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ids.LayoutIds;
import app.ids.ViewIds;

import com.mi.global.shop.widget.magicindicator.MagicIndicator;
import com.mi.global.shop.widget.magicindicator.ViewPagerHelper;
import com.mi.global.shop.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.xiaomi.elementcell.bean.ElementInfo;
import com.xiaomi.elementcell.bean.SlideInfo;
import com.xiaomi.elementcell.bean.flow.FlowEventBean;
import com.mi.global.bbslib.me.ui.ListenerDispatcher;
import com.mi.global.store.ui.EfficiencyFragment;
import com.xiaomi.widget.recyclerview.NestedRecyclerView;

import callback.EfficiencyCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pager.RecyclerViewPagerAdapter;

import tabview.ParentDismissListener;
import tabview.TabNavigatorAdapter;
import com.chad.library.adapter.base2.listener.OnLoadMoreListener;

public class BottomTabView extends FrameLayout {

    public static final int VIEW_TYPE = 0;
    public final ElementInfo elementInfo;
    public final MagicIndicator indicator;
    public ViewPager2 viewPager;

    public final NestedRecyclerView parentRecyclerView;
    public int viewHeight;
    /**
     * Keyed by slide title, so two slides with the same title map to a single entry.
     */
    public final HashMap recyclerViewsByTitle = new HashMap();
    public final ArrayList viewList = new ArrayList<>();
    /**
     * Holds 1 for each title once its list is created; the page callback passes this value into
     * the FlowEventBean for the request.
     */
    public final HashMap titleAttached = new HashMap();
    public final HashMap titleFlags = new HashMap();
    /**
     * A title stays false until the page callback has requested its flow, then turns true, so each
     * title is requested at most once for the life of this view.
     */
    public final HashMap titleLoaded = new HashMap();

    public RecyclerView curRecyclerView; //当前的RecyclerView
    public OnLoadMoreListener loadMoreListener;
    public EfficiencyCallback itemClickListener;
    /**
     * Holds the index of the last selected page, set in the page callback.
     */
    public int scrollOffset = 0;
    /**
     * Set from the constructor argument and from setBottomTabViewPosition; inside the page
     * callback, the callback's own position parameter shadows it.
     */
    public int position = 0;
    /**
     * Maps a slide title to the category value sent with that title's flow request.
     */
    public Map<String, String> category;

    public RecyclerView getCurRecyclerView() {
        return curRecyclerView;
    }

    public BottomTabView(Context context, int position, ElementInfo elementInfo, NestedRecyclerView parentRecyclerView) {
        super(context);
        this.parentRecyclerView = parentRecyclerView;
        this.elementInfo = elementInfo;
        this.position = position;
        viewList.clear();
        recyclerViewsByTitle.clear();
        titleAttached.clear();
        removeAllViews();

        // 创建子RecyclerView
        for (SlideInfo slideInfo : elementInfo.getSlides()) {
            /*需要判断title是否是上次的*/
            RecyclerView recyclerView = (RecyclerView) recyclerViewsByTitle.get(slideInfo.getTitle());
            // viewPager is still null at this point and a freshly created list has no parent. A
            // title seen earlier in this loop therefore reuses its list, while a new title gets a
            // fresh full-size list.
            if (recyclerView == null || recyclerView.getParent() != this.viewPager) {
                recyclerView = new RecyclerView(getContext());
                recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                recyclerView.setOnFocusChangeListener(new tabview.RecyclerFocusListener(this, recyclerView));
                recyclerViewsByTitle.put(slideInfo.getTitle(), recyclerView);
                titleAttached.put(slideInfo.getTitle(), 1);
                titleFlags.put(slideInfo.getTitle(), false);
                titleLoaded.put(slideInfo.getTitle(), false);
            }

            // viewList keeps slide order, so page index i shows slide i's list; a repeated title
            // puts the same list in viewList twice.
            viewList.add(recyclerView);
        }

        // 加载布局, 获取指示器和 ViewPager2
        View inflate = LayoutInflater.from(getContext()).inflate(LayoutIds.efficiency_goods_flow, this);
        indicator = inflate.findViewById(ViewIds.efficicncy_goods_flow_indicator);
        viewPager = inflate.findViewById(ViewIds.viewPager);

        // 只有一个tab时不展示标签
        if (elementInfo.getSlides().size() == 1) {
            indicator.setVisibility(GONE);
        } else {
            indicator.setVisibility(VISIBLE);
        }

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new TabNavigatorAdapter(this, elementInfo));
        indicator.setNavigator(commonNavigator);


        // 设置 ViewPager2 的缓存和适配器
        viewPager.setOffscreenPageLimit(viewList.size());

        elementInfo.getSlides();
        // 初始设置
        viewPager.setAdapter(new RecyclerViewPagerAdapter(viewList));
        // On each selection the callback first updates curRecyclerView and scrollOffset, then
        // requests goods only for pages after the first whose title is still marked unloaded.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // viewList must hold a RecyclerView at every selectable position.
                if (!viewList.isEmpty()) {
                    // Page indexes match viewList indexes because the pager adapter is built from
                    // viewList.
                    curRecyclerView = (RecyclerView) viewList.get(position);
                    scrollOffset = position;
                }
                // Page 0 loads no flow data here.
                if (position == 0) {
                    return;
                }
                // 滑动到指定的页面后，加载相关的数据
                String title = elementInfo.getSlides().get(position).getTitle();
                // Only titles marked false trigger the request.
                if (Boolean.FALSE.equals(titleLoaded.get(title))) { // 如果没有开始加载过了
                    // Example: a first visit to page 2 titled T, with titleLoaded false, builds a
                    // bean from T, 1 and category.get(T), asks the fragment to load, then marks T
                    // true so that returning to page 2 sends nothing.
                    FlowEventBean bean = new FlowEventBean(title, (Integer) titleAttached.get(title), category.get(title));
                    // loadMoreListener must be a ListenerDispatcher whose target is an
                    // EfficiencyFragment; with any other listener, or none, the cast or the field
                    // read throws.
                    EfficiencyFragment fragment = (EfficiencyFragment) ((ListenerDispatcher) loadMoreListener).target;
                    fragment.getViewModel().loadGoodsFlow(bean.getPage(), bean.getTitle(), bean.getCategory());
                    titleLoaded.put(title, true); // 标记已经加载过
                }
            }
        });

        // 绑定 MagicIndicator 和 ViewPager2
        ViewPagerHelper.bind(indicator, viewPager);

        // Seeds curRecyclerView before any page callback fires; with no slides, viewList is empty
        // and this get throws.
        curRecyclerView = (RecyclerView) viewList.get(viewPager.getCurrentItem());

        ParentDismissListener parentDismissListener = new ParentDismissListener(this);
        parentRecyclerView.addOnActionListener(parentDismissListener);
    }

    /**
     * Returns the field itself rather than a copy.
     */
    public List<RecyclerView> getViewList() {
        return this.viewList;
    }

    /**
     * Layout params can be null before the view is attached, and then only the field is stored;
     * otherwise the params are passed back so the view lays out again at the new height.
     */
    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
        if (getLayoutParams() != null) {
            getLayoutParams().height = viewHeight;
            setLayoutParams(getLayoutParams());
        }
    }

    public int getViewHeight() {
        return this.viewHeight;
    }


    /**
     * Updates only the field; nothing else in this class is recomputed.
     */
    public void setBottomTabViewPosition(int position) {
        this.position = position;
    }


    public void setLoadMoreListener(OnLoadMoreListener l) {
        loadMoreListener = l;
    }


    public void setItemClickListener(EfficiencyCallback l) {
        itemClickListener = l;
    }

    /**
     * Must be set before the user selects any page after the first, because the page callback
     * reads the map without a null check.
     */
    public void setCategory(Map<String, String> category) {
        this.category = category;
    }
}
