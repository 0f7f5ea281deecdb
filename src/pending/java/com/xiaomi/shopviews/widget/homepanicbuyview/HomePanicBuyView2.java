/*
 * Shows a home-feed flash-sale panel: a tab strip, or a single title bar with one countdown when
 * there is exactly one sale section, above a horizontal RecyclerView of product cards. bind stores
 * the section list, builds the tabs and fills the recycler with the first section's products. It
 * also re-registers every section with the countdown helper, whose listener holds this view. A tab
 * tap swaps the recycler contents to that section. Sizes are scaled from a 1080-pixel-wide design
 * to the screen width, and either detach path stops the timers and clears the helper.
 */
package com.xiaomi.shopviews.widget.homepanicbuyview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import res.R.layout;

import com.xiaomi.base.utils.ArrayUtils;
import com.xiaomi.base.utils.FontUtils;
import com.xiaomi.base.utils.ScreenInfo;
import com.xiaomi.base.utils.ServerTimerUtils;
import com.xiaomi.shopviews.model.HomeSection;
import com.xiaomi.shopviews.model.HomeSectionItem;
import com.xiaomi.shopviews.model.HomeThemeConstant;
import com.xiaomi.shopviews.model.IHomeItemView;
import com.xiaomi.shopviews.widget.hdhorizontalrecyclergoods.CustRecylerView;

import java.util.ArrayList;
import java.util.Iterator;

public class HomePanicBuyView2 extends LinearLayout implements IHomeItemView {
    /**
     * Computed once when the class loads, from the 426-pixel design height. On a 720-pixel-wide
     * screen it is 720 / 1080 * 426 = 284.
     */
    public static final int panicBuyHeight = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 426f);
    /**
     * On a 1080-wide screen this is 24 and edgeMargin is 48. On a 720-wide screen they are 16 and
     * 32, truncated by the int cast.
     */
    public static int itemSpacing = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 24f);
    public static int edgeMargin = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 48f);
    /**
     * Set by updateTabs: true only when the bound list holds exactly one section.
     */
    public boolean singleItem;
    public PanicBuyAdapter adapter;
    public PanicBuyCountDownHelper stateHelper;
    public ArrayList<HomeSectionItem> items;
    /**
     * Index into items of the section whose products the recycler shows. bind resets it to 0 and
     * tab taps change it.
     */
    public int selectedIndex;
    public FlashTimerView countDownView;
    public CustRecylerView recyclerView;
    public HomePanicBuyTabView2 tabView;
    public LinearLayout tabViewContainer;
    public RelativeLayout singleTabContainer;
    public ImageView singleTitleImg;
    public PanicBuyItemDecoration itemDecoration;

    public HomePanicBuyView2(Context context) {
        super(context);
        selectedIndex = 0;
        singleItem = false;
        stateHelper = new PanicBuyCountDownHelper();
        initViews();
    }

    public HomePanicBuyView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedIndex = 0;
        singleItem = false;
        this.stateHelper = new PanicBuyCountDownHelper();
        initViews();
    }

    public HomePanicBuyView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        selectedIndex = 0;
        singleItem = false;
        this.stateHelper = new PanicBuyCountDownHelper();
        initViews();
    }

    // Returns the item's position, or the list size when it is not in the list.
    public final int indexOf(HomeSectionItem data) {
        int i = 0;
        // A null or empty list skips the loop and returns 0, the same value as a match at position
        // 0.
        if (!ArrayUtils.checkArrayEmpty(items)) {
            while (i < items.size()) {
                if (items.get(i).equals(data)) {
                    return i;
                }
                i++;
            }
        }
        return i;
    }

    /**
     * Stops the single-section timer and sets it GONE, so it also gives up its layout space.
     */
    public static void hideCountDown(HomePanicBuyView2 view) {
        view.countDownView.stop();
        view.countDownView.setVisibility(View.GONE);
    }

    /**
     * Inflates the layout into this view and wires the recycler, decoration, adapter and tab
     * listener. The constructors run it before any bind, which relies on these fields.
     */
    public final void initViews() {
        View.inflate(getContext(), layout.listitem_panic_buy_view2, this);
        recyclerView = (CustRecylerView) findViewById(res.R.id.recycler_view);
        tabViewContainer = (LinearLayout) findViewById(res.R.id.panic_buy_tab_view_container);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        itemDecoration = new PanicBuyItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new PanicBuyAdapter(getContext());
        recyclerView.setAdapter(adapter);

        tabView = (HomePanicBuyTabView2) findViewById(res.R.id.panic_buy_tab_view);
        singleTabContainer = (RelativeLayout) findViewById(res.R.id.single_tab_container);
        // Single-title bar height is 120 design pixels, e.g. 80 on a 720-wide screen.
        singleTabContainer.getLayoutParams().height = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 120f);
        singleTitleImg = (ImageView) findViewById(res.R.id.single_title_img);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) singleTitleImg.getLayoutParams();
        // Matches the left offset the decoration gives the first card, so the title lines up with
        // the cards.
        layoutParams.leftMargin = edgeMargin;

        countDownView = (FlashTimerView) findViewById(res.R.id.single_count_down_view);
        countDownView.setItemBackground(getResources().getDrawable(res.R.drawable.bg_panic_buy_count_down));
        countDownView.setItemTextColor(getResources().getColorStateList(res.R.color.panic_buy_count_down_color));
        countDownView.applyStyle();

        tabView.setOnItemClickListener(new HomePanicBuyTabView2.OnItemClickListener() {
            @Override
            public void onTabClicked(int position) {
                // A tap on the tab already shown, or before any non-empty data is bound, changes
                // nothing.
                if (selectedIndex != position && !ArrayUtils.checkArrayEmpty(items)) {
                    selectedIndex = position;
                    setupRecycler(items.get(selectedIndex).mItems);
                }
            }
        });
    }

    /**
     * Stops the single countdown, clears the helper's tracked sections, and stops each tab's
     * count_down_view timer where one is found. It then removes the recycler's child views.
     */
    public final void release() {
        this.countDownView.stop();
        this.stateHelper.clear();
        HomePanicBuyTabView2 tabView = this.tabView;
        for (int i = 0; i < tabView.getChildCount(); i++) {
            View childAt = tabView.tabContainer.getChildAt(i);
            if (childAt != null) {
                FlashTimerView flashTimerView = (FlashTimerView) childAt.findViewById(res.R.id.count_down_view);
                if (flashTimerView != null) {
                    flashTimerView.stop();
                }
            }
        }
        // The recycler is assigned in initViews, so this check only matters if that lookup found
        // nothing.
        if (this.recyclerView != null) {
            this.recyclerView.removeAllViews();
        }
    }

    @Override
    public final void bind(HomeSection data, int sectionIndex, int parentPosition) {
        // Items is replaced even when empty. In that case the tabs, recycler and helper keep
        // whatever the previous bind set.
        this.items = data.mBody.mItems;
        this.selectedIndex = 0;
        if (!ArrayUtils.checkArrayEmpty(items)) {
            // Tabs are built before the recycler is filled; updateTabs reads selectedIndex, which
            // was just reset to 0.
            updateTabs(data.mBody.mItems);
            setupRecycler(data.mBody.mItems.get(selectedIndex).mItems);
            ArrayList<HomeSectionItem> items = data.mBody.mItems;
            PanicBuyCountDownHelper countDownHelper = this.stateHelper;
            // Cleared before re-adding, so sections from an earlier bind stop being tracked. The
            // new listener holds this view for the helper's callbacks.
            countDownHelper.clear();
            countDownHelper.listener = new PanicBuyCountDownListener(this);
            Iterator<HomeSectionItem> it = items.iterator();
            while (it.hasNext()) {
                this.stateHelper.add(it.next(), true);
            }
        }
    }

    @Override
    public final void draw(HomeSection data) {

    }

    public final void updateCountDown(long currentStamp, long endStamp) {
        // Both stamps are scaled by 1000, seconds to milliseconds, before the gap is taken. A zero
        // or negative gap hides the countdown instead of starting it.
        long delta = ServerTimerUtils.getSpaceTime(currentStamp * 1000L, endStamp * 1000L);
        if (delta > 0) {
            countDownView.setVisibility(VISIBLE);
            countDownView.start(delta);
        } else {
            countDownView.setVisibility(GONE);
        }
    }

    /**
     * Null or empty lists leave the recycler as it was. Either branch sets the height to
     * panicBuyHeight and hands the list to the adapter.
     */
    public final void setupRecycler(ArrayList<HomeSectionItem> items) {
        if (!ArrayUtils.checkArrayEmpty(items)) {
            if (items.size() == 1) {
                // A single card gets no decoration at all, so its layout sets its width without
                // added offsets.
                recyclerView.removeItemDecoration(itemDecoration);
                recyclerView.getLayoutParams().height = panicBuyHeight;
                adapter.setItems(items);
            } else {
                // The decoration is removed, its spanCount updated, then added back. This
                // re-applies the offsets for the new count and keeps it from being attached twice.
                recyclerView.removeItemDecoration(itemDecoration);
                itemDecoration.spanCount = items.size();
                recyclerView.addItemDecoration(itemDecoration);
                recyclerView.getLayoutParams().height = panicBuyHeight;
                adapter.setItems(items);
            }
        }
    }

    /**
     * One section shows the single title bar and a 132-design-pixel container. Any other count
     * shows the tab strip, loaded and set to selectedIndex, in a 102-design-pixel container.
     */
    public final void updateTabs(ArrayList<HomeSectionItem> items) {
        if (items.size() == 1) {
            singleItem = true;
            singleTabContainer.setVisibility(View.VISIBLE);
            tabView.setVisibility(View.GONE);
            tabViewContainer.getLayoutParams().height = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 132f);
        } else {
            singleItem = false;
            singleTabContainer.setVisibility(View.GONE);
            tabView.setVisibility(View.VISIBLE);
            tabView.setData(items);
            tabView.setSelectPosition(selectedIndex);
            tabViewContainer.getLayoutParams().height = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 102f);
        }
    }

    /**
     * Both detach paths release timers, so no countdown keeps ticking while the view is off
     * screen.
     */
    @Override
    public final void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        release();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    public static final class PanicBuyItemDecoration extends RecyclerView.ItemDecoration {
        public int spanCount = 0;

        // Outer edges get the wide margin, gaps between items the narrow one.
        @Override
        public final void getItemOffsets(Rect rect, int position, RecyclerView parent) {
            // spanCount must equal the adapter's item count; setupRecycler sets it. With 3 items
            // on a 1080 screen, position 0 gets left 48 and right 24, position 1 gets right 24,
            // and position 2 gets right 48.
            if (spanCount != 1) {
                if (position == 0) {
                    rect.set(edgeMargin, 0, itemSpacing, 0);
                } else if (position == spanCount - 1) {
                    rect.set(0, 0, edgeMargin, 0);
                } else {
                    rect.set(0, 0, itemSpacing, 0);
                }
            } else {
                rect.set(edgeMargin, 0, edgeMargin, 0);
            }
        }
    }

    /**
     * Every row shares one view type, chosen in setItems from the list size. All cards in a list
     * therefore get the same width.
     */
    public static final class PanicBuyAdapter extends RecyclerView.Adapter {
        public int viewType;
        public ArrayList<HomeSectionItem> items = new ArrayList<>();
        public Context context;

        public PanicBuyAdapter(Context context) {
            this.context = context;
        }

        public static final class PanicBuyAdapterClickListener implements View.OnClickListener {

            @Override
            public void onClick(View v) {

            }
        }

        public final void bindItem(PanicBuyViewHolder holder, int position) {
            ViewGroup.MarginLayoutParams contentLayoutParams = (ViewGroup.MarginLayoutParams) holder.contentContainer.getLayoutParams();
            // Cards sit 18 design pixels below the top, e.g. 12 on a 720-wide screen.
            contentLayoutParams.topMargin = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 18f);

            ColorDrawable placeHolder = new ColorDrawable(HomeThemeConstant.HOME_THEME_IMAGE_PLACE_HOLDER_COLOR);
            HomeSectionItem data = items.get(position);
            // An empty product name leaves the title text as it was.
            if (!TextUtils.isEmpty(data.mProductName)) {
                holder.titleText.setText(Html.fromHtml(data.mProductName));
            }
            viewhelper.PriceBinder.bindPrice(holder.priceText, holder.marketPriceText, holder.priceQiText, data);
            holder.itemView.setOnClickListener(new PanicBuyAdapterClickListener());
            holder.itemBinder.bind(data);
            // The favor line is GONE when empty, so it takes no space.
            if (TextUtils.isEmpty(data.mFavorDesc)) {
                holder.favorText.setVisibility(View.GONE);
            } else {
                holder.favorText.setVisibility(View.VISIBLE);
                holder.favorText.setText(Html.fromHtml(data.mFavorDesc));
            }
            // Only the sell-out badge's visibility is set here, from whether sell_out_img is
            // non-empty.
            if (!TextUtils.isEmpty(data.sell_out_img)) {
                holder.sellOutImg.setVisibility(View.VISIBLE);
            } else {
                holder.sellOutImg.setVisibility(View.GONE);
            }
        }

        @Override
        public final PanicBuyViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            PanicBuyViewHolder holder;
            // RecyclerView passes the view type here: 0 is one item, 1 two, 2 three or more. Two
            // cards fill the screen exactly, 480 * 2 + 48 + 24 + 48 = 1080 design pixels. Three
            // cards need 405 * 3 + 48 + 24 + 24 + 48 = 1359, so the row scrolls.
            if (position == 0) {
                View itemView = LayoutInflater.from(this.context).inflate(layout.listitem_panic_buy_recycler_big_item_view2, parent, false);
                holder = new PanicBuyViewHolder(itemView);
                // The single card's item view spans the full screen width, with a 984-pixel
                // content block inside it.
                itemView.getLayoutParams().width = ScreenInfo.getInstance().getScreenWidth();
                holder.contentContainer.getLayoutParams().width = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 984f);
                holder.contentContainer.getLayoutParams().height = HomePanicBuyView2.panicBuyHeight;
                holder.recyclerImg.getLayoutParams().height = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 300f);
            } else if (position == 1) {
                holder = new PanicBuyViewHolder(LayoutInflater.from(this.context).inflate(layout.listitem_panic_buy_recycler_short_item_view2, parent, false));
                holder.contentContainer.getLayoutParams().width = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 480f);
                holder.contentContainer.getLayoutParams().height = HomePanicBuyView2.panicBuyHeight;
                holder.recyclerImg.getLayoutParams().height = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 270f);
            } else {
                holder = new PanicBuyViewHolder(LayoutInflater.from(this.context).inflate(layout.listitem_panic_buy_recycler_short_item_view2, parent, false));
                holder.contentContainer.getLayoutParams().width = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 405f);
                holder.contentContainer.getLayoutParams().height = HomePanicBuyView2.panicBuyHeight;
                holder.recyclerImg.getLayoutParams().height = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 270f);
            }
            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((PanicBuyViewHolder) holder, position);
        }

        @Override
        public final int getItemViewType(int position) {
            return this.viewType;
        }

        public final void setItems(ArrayList<HomeSectionItem> items) {
            // Elements are copied into the adapter's own list, so later changes to the caller's
            // list don't show until the next setItems.
            this.items.clear();
            if (items != null) {
                // Example: a list of 2 gives type 1, the 480-wide card; 3 or more give type 2, the
                // 405-wide card.
                if (items.size() == 1) {
                    this.viewType = 0;
                } else if (items.size() == 2) {
                    this.viewType = 1;
                } else {
                    this.viewType = 2;
                }
            } else {
                this.viewType = 0;
            }
            this.items.addAll(items);
            // Rebinds every row, because the view type and count may both have changed.
            notifyDataSetChanged();
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }
    }

    /**
     * Looks up each card's views once per holder. The price fonts are applied here at creation,
     * not on every bind.
     */
    public static final class PanicBuyViewHolder extends RecyclerView.ViewHolder {
        public viewhelper.ItemViewBinder itemBinder;
        public TextView titleText;
        public TextView priceText;
        public TextView marketPriceText;
        public TextView priceQiText;
        public TextView favorText;
        public ImageView sellOutImg;
        public ImageView recyclerImg;
        public LinearLayout contentContainer;

        public PanicBuyViewHolder(View itemView) {
            super(itemView);
            contentContainer = itemView.findViewById(res.R.id.content_container);
            recyclerImg = itemView.findViewById(res.R.id.recycler_img);
            favorText = itemView.findViewById(res.R.id.text_favor);
            titleText = itemView.findViewById(res.R.id.text_title);
            priceText = itemView.findViewById(res.R.id.tv_viewhelper_price);
            priceQiText = itemView.findViewById(res.R.id.tv_viewhelper_price_qi);
            marketPriceText = itemView.findViewById(res.R.id.tv_viewhelper_marketprice);
            FontUtils.bindPrice(itemView.getContext(), priceText);
            FontUtils.bindPrice(itemView.getContext(), marketPriceText);
            itemBinder = new viewhelper.ItemViewBinder(itemView);
            sellOutImg = (ImageView) itemView.findViewById(res.R.id.img_sell_out);
        }
    }

    /**
     * Static forwarders that take the view as an argument; each only reads a field or calls the
     * matching instance method.
     */
    public static int getItemIndex(HomePanicBuyView2 instance, HomeSectionItem data) {
        return instance.indexOf(data);
    }

    public static int getPanicBuyHeight() {
        return HomePanicBuyView2.panicBuyHeight;
    }

    public static boolean isSingleItem(HomePanicBuyView2 instance) {
        return instance.singleItem;
    }

    public static HomePanicBuyTabView2 getTabView(HomePanicBuyView2 instance) {
        return instance.tabView;
    }

    public static ImageView getSingleTitleImg(HomePanicBuyView2 instance) {
        return instance.singleTitleImg;
    }

    /**
     * Forwards to updateCountDown, which takes stamps in seconds.
     */
    public static void refreshCountDown(HomePanicBuyView2 instance, long currentStamp, long endStamp) {
        instance.updateCountDown(currentStamp, endStamp);
    }
}
