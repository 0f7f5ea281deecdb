/*
 * Click handler attached to each panic-buy product card; its onClick does nothing.
 */
package com.xiaomi.shopviews.widget.homepanicbuyview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

import res.R.color;
import res.R.drawable;
import res.R.id;
import res.R.layout;

import viewhelper.ItemViewHelper;
import viewhelper.PriceViewHelper;

import com.xiaomi.base.imageloader.ImageLoader;
import com.xiaomi.base.utils.ArrayUtils;
import com.xiaomi.base.utils.Coder;
import com.xiaomi.base.utils.FontUtils;
import com.xiaomi.base.utils.ScreenInfo;
import com.xiaomi.base.utils.ServerTimerUtils;
import com.xiaomi.shopviews.model.HomeSection;
import com.xiaomi.shopviews.model.HomeSectionItem;
import com.xiaomi.shopviews.model.HomeThemeConstant;
import com.xiaomi.shopviews.model.IHomeItemView;
import com.xiaomi.shopviews.widget.hdhorizontalrecyclergoods.CustRecylerView;

import java.util.ArrayList;

public class HomePanicBuyView extends LinearLayout implements IHomeItemView {
    /**
     * Tab whose products bind loads first and whose index bind selects in the tab strip.
     */
    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * Currently selected tab: reset to DEFAULT_TAB_INDEX on each bind and set to the clicked index
     * by the tab listener.
     */
    public int selectPosition = 0;
    public RelativeLayout timeOrRemindWrap;
    /**
     * Countdown shown with many tabs; updateCountDown restarts it, while detach and hideCountDown
     * stop it.
     */
    public FlashTimerView countDownView;
    public TextView remindText;
    /**
     * Every tab item is added on each bind; cancelled before reuse and on both kinds of detach.
     */
    public PanicBuyRemindManager remindManager = new PanicBuyRemindManager();

    public CustRecylerView recyclerView;
    public HomePanicBuyItemDecoration itemDecoration;
    public HomePanicBuyAdapter adapter;
    public HomePanicBuyTabView tabView;
    public RelativeLayout singleTabContainer;
    public ImageView singleTitleImg;
    public FlashTimerView singleCountDownView;
    /**
     * True after bind when the section has exactly one tab.
     */
    public boolean singleItem = false;
    /**
     * Tab items of the last bound section; indexOfItem searches this list.
     */
    public ArrayList<HomeSectionItem> items;

    public HomePanicBuyView(Context context) {
        super(context);
        initViews();

    }

    @Override
    public final void draw(HomeSection homeSection) {

    }


    /**
     * Inflates the layout into this view and looks up the child views. Every constructor calls it,
     * so countDownView, singleCountDownView, recyclerView and adapter are set before any other
     * method runs. Both countdown views get the same item background and text colors.
     */
    public final void initViews() {
        inflate(getContext(), layout.listitem_panic_buy_view, this);
        timeOrRemindWrap = (RelativeLayout) findViewById(id.time_or_remind_wrap);
        countDownView = (FlashTimerView) findViewById(id.count_down_view);
        countDownView.setItemBackground(getResources().getDrawable(drawable.bg_panic_buy_count_down));
        countDownView.setItemTextColor(getResources().getColorStateList(color.panic_buy_count_down_color));
        remindText = (TextView) findViewById(id.current_active_remind);
        recyclerView = (CustRecylerView) findViewById(id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        itemDecoration = new HomePanicBuyItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new HomePanicBuyAdapter(getContext());
        recyclerView.setAdapter(adapter);

        LinearLayout tablContainer = findViewById(id.panic_buy_tab_view_container);
        tabView = findViewById(id.panic_buy_tab_view);
        singleTabContainer = findViewById(id.single_tab_container);
        singleTitleImg = findViewById(id.single_title_img);
        singleCountDownView = findViewById(id.single_count_down_view);
        singleCountDownView.setItemBackground(getResources().getDrawable(drawable.bg_panic_buy_count_down));
        singleCountDownView.setItemTextColor(getResources().getColorStateList(color.panic_buy_count_down_color));

        // Each tab click records the index, sets the clicked tab's title as the button text of
        // every card, loads that tab's products and restarts the countdown from its start and end
        // times.
        tabView.setOnItemClickListener(new HomePanicBuyTabView.OnItemClickListener() {
            @Override
            public void onItemClickListener(final int index, HomeSectionItem item) {
                selectPosition = index;
                adapter.setTitle(item.mTitle);
                adapter.setItems(item.mItems);
                updateCountDown(item.mStartTime, item.mEndTime);
            }
        });
    }

    /**
     * Adds a 16dp margin before the first and after the last item and an 8dp gap after the others.
     */
    public static final class HomePanicBuyItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * The last position is itemCount - 1. While this is 0, before setItemCount runs, no
         * position counts as last, so every right offset is 8dp.
         */
        public int itemCount = 0;

        @Override
        public final void getItemOffsets(android.graphics.Rect outRect, int itemPosition, RecyclerView
                parent) {
            // With itemCount 3: position 0 gets 16dp left and 8dp right, position 1 gets 0 and
            // 8dp, position 2 gets 0 and 16dp. With itemCount 1 the only item is position 0, which
            // the itemPosition != 0 check holds at 8dp on the right.
            int left = itemPosition == 0 ? Coder.dip2px(parent.getContext(), 16) : 0;
            int right = (itemPosition != 0 && itemPosition == itemCount - 1) ? 16 : 8;
            // right holds dp values, so it is converted here, while left was already converted
            // above.
            outRect.set(left, 0, Coder.dip2px(parent.getContext(), right), 0);
        }

        public final void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

    }

    /**
     * Holds a card's child views for both card layouts; onCreateViewHolder resizes
     * contentContainer and recyclerImg, so both layouts need those ids. The price font is applied
     * once here rather than on every bind.
     */
    public static final class HomePanicBuyViewHolder extends RecyclerView.ViewHolder {

        public ImageView recyclerImg;
        public TextView favorText;
        public TextView titleText;
        public TextView actionButton;
        public ItemViewHelper viewHelper;
        public TextView priceText;
        public TextView marketPriceText;
        public LinearLayout contentContainer;
        public TextView priceQiText;
        public ImageView sellOutImg;

        public HomePanicBuyViewHolder(View itemView) {
            super(itemView);
            contentContainer = itemView.findViewById(id.content_container);
            recyclerImg = itemView.findViewById(id.recycler_img);
            favorText = itemView.findViewById(id.text_favor);
            ImageView tagImage = itemView.findViewById(id.listitem_home_tag_image);
            titleText = itemView.findViewById(id.text_title);
            actionButton = itemView.findViewById(id.btn_action);
            priceText = itemView.findViewById(id.tv_viewhelper_price);
            priceQiText = itemView.findViewById(id.tv_viewhelper_price_qi);
            marketPriceText = itemView.findViewById(id.tv_viewhelper_marketprice);
            FontUtils.bindPrice(itemView.getContext(), priceText);
            FontUtils.bindPrice(itemView.getContext(), marketPriceText);
            viewHelper = new ItemViewHelper(itemView);
            sellOutImg = itemView.findViewById(id.img_sell_out);
        }
    }

    /**
     * Shows one tab's products as cards, all of one view type: a full-width big card when the list
     * has exactly one item, short cards otherwise.
     */
    public static final class HomePanicBuyAdapter extends RecyclerView.Adapter {

        public ArrayList<HomeSectionItem> items = new ArrayList();

        public String title;

        public Context context;

        /**
         * Set by HomePanicBuyView.bind, true for a one-tab section; it gives each card an 8dp top
         * margin.
         */
        public boolean hasTopMargin;

        public boolean isSingle;

        public HomePanicBuyAdapter(Context context) {
            this.context = context;
        }

        /**
         * The title becomes every card's button text, so all bound cards are refreshed.
         */
        public final void setTitle(String title) {
            this.title = title;
            notifyDataSetChanged();
        }

        /**
         * isSingle is fixed from the new list's size before notifyDataSetChanged, so
         * getItemViewType and bindItem see a value that matches the list. Old items are cleared
         * first, and the adapter keeps its own list holding the new items.
         */
        public final void setItems(ArrayList<HomeSectionItem> itemList) {
            items.clear();
            if (itemList != null && itemList.size() == 1) {
                isSingle = true;
            } else {
                isSingle = false;
            }
            items.addAll(itemList);
            notifyDataSetChanged();
        }

        @Override
        public final HomePanicBuyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            HomePanicBuyViewHolder holder = null;
            // Sizes scale from a 1080px design: at a 720px screen the big card's content is
            // 656x429 with a 328px image, and a short card's is 320x429 with a 213px image.
            if (viewType == 0) {
                itemView = LayoutInflater.from(context).inflate(layout.listitem_panic_buy_recycler_big_item_view, parent, false);
                holder = new HomePanicBuyViewHolder(itemView);
                // The big card row spans the whole screen width.
                itemView.getLayoutParams().width = ScreenInfo.getInstance().getScreenWidth();
                holder.contentContainer.getLayoutParams().width = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 984);
                holder.contentContainer.getLayoutParams().height = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 644);
                holder.recyclerImg.getLayoutParams().height = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 492);
            } else {
                itemView = LayoutInflater.from(context).inflate(layout.listitem_panic_buy_recycler_short_item_view, parent, false);
                holder = new HomePanicBuyViewHolder(itemView);
                holder.contentContainer.getLayoutParams().width = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 480);
                holder.contentContainer.getLayoutParams().height = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 644);
                holder.recyclerImg.getLayoutParams().height = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 320);
            }

            return holder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((HomePanicBuyViewHolder) holder, position);
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final int getItemViewType(int position) {
            if (isSingle) {
                return 0;
            } else {
                return 1;
            }
        }

        public final void bindItem(HomePanicBuyViewHolder holder, int position) {
            Drawable placeholder = new ColorDrawable(HomeThemeConstant.HOME_THEME_IMAGE_PLACE_HOLDER_COLOR);
            HomeSectionItem item = items.get(position);
            // A single big card uses the full image URL; short cards use the small image URL.
            if (isSingle) {
                ImageLoader.get().url(item.mImageUrl, holder.recyclerImg);
            } else {
                ImageLoader.get().url(item.mSmallImgUrl, holder.recyclerImg);
            }
            if (!TextUtils.isEmpty(item.mProductName)) {
                holder.titleText.setText(Html.fromHtml(item.mProductName));
            } 

            // The margin is set on both branches because holders are recycled between bindings.
            if (hasTopMargin) {
                ((ViewGroup.MarginLayoutParams) holder.contentContainer.getLayoutParams()).topMargin = Coder.dip2px(context, 8);
            } else {
                ((ViewGroup.MarginLayoutParams) holder.contentContainer.getLayoutParams()).topMargin = 0;
            }

            holder.actionButton.setText(title);
            PriceViewHelper.bindPrices(holder.priceText, holder.marketPriceText, holder.priceQiText, item);

            // A new listener is created on each bind.
            holder.itemView.setOnClickListener(new HomePanicBuyItemClickListener());
            holder.viewHelper.bind(item);

            // Visibility is reset on both branches so a recycled card never keeps the previous
            // product's label.
            if (TextUtils.isEmpty(item.mFavorDesc)) {
                holder.favorText.setVisibility(View.GONE);
            } else {
                holder.favorText.setVisibility(View.VISIBLE);
                holder.favorText.setText(Html.fromHtml(item.mFavorDesc));
            }

            // Only whether sell_out_img is non-empty is checked; the image itself is not loaded
            // here.
            if (!TextUtils.isEmpty(item.sell_out_img)) {
                holder.sellOutImg.setVisibility(View.VISIBLE);
            } else {
                holder.sellOutImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears the list's child views, stops both countdowns and cancels pending reminders so no
     * timer keeps running for a detached view.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (recyclerView != null) {
            recyclerView.removeAllViews();
        }
        countDownView.stop();
        singleCountDownView.stop();
        remindManager.cancel();
    }

    /**
     * Performs the same cleanup as a full detach.
     */
    @Override
    public final void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        if (recyclerView != null) {
            recyclerView.removeAllViews();
        }
        countDownView.stop();
        singleCountDownView.stop();
        remindManager.cancel();
    }

    /**
     * Tab items come from section.mBody.mItems. When checkArrayEmpty reports them empty, only
     * items and selectPosition change; visibility and the adapter keep their previous state.
     */
    @Override
    public final void bind(HomeSection section, int pageIndex, int itemIndex) {
        items = section.mBody.mItems;
        selectPosition = DEFAULT_TAB_INDEX;
        if (!ArrayUtils.checkArrayEmpty(items)) {
            final ArrayList<HomeSectionItem> tabItems = section.mBody.mItems;
            // One tab shows the single header and hides the tab strip and the countdown/remind
            // line; more tabs show the strip and that line instead.
            if (tabItems.size() == 1) {
                singleItem = true;
                singleTabContainer.setVisibility(View.VISIBLE);
                tabView.setVisibility(View.GONE);
                timeOrRemindWrap.setVisibility(View.GONE);
                // hasTopMargin is set before bindItems so the notifyDataSetChanged inside
                // adapter.setItems binds cards with the right margin.
                adapter.hasTopMargin = true;
            } else {
                singleItem = false;
                singleTabContainer.setVisibility(View.GONE);
                tabView.setVisibility(View.VISIBLE);
                // The strip gets all tabs and starts on the first one.
                tabView.setItems(tabItems);
                tabView.setSelectPosition(selectPosition);
                timeOrRemindWrap.setVisibility(View.VISIBLE);
                adapter.hasTopMargin = false;
            }
            HomeSectionItem defCountDownItem = section.mBody.mItems.get(DEFAULT_TAB_INDEX);
            HomePanicBuyAdapter mAdapter = this.adapter;
            long expiredTime = defCountDownItem.mStartTime;
            // Loads the products of the first tab, not the tab list itself.
            bindItems(defCountDownItem.mItems);
            ArrayList<HomeSectionItem> homeSectionItems = section.mBody.mItems;
            // Cancelling first clears reminders from an earlier bind before the new listener and
            // tabs are registered.
            remindManager.cancel();
            remindManager.listener = new PanicBuyRemindListener(this);
            for (HomeSectionItem item : homeSectionItems) {
                remindManager.add(item, true);
            }
        }
    }

    /**
     * Picks the single-card or multi-card setup from the product count; an empty or null list
     * leaves the list unchanged.
     */
    public final void bindItems(ArrayList<HomeSectionItem> defCountDownItems) {

        if (!ArrayUtils.checkArrayEmpty(defCountDownItems)) {
            if (defCountDownItems.size() == 1) {
                bindSingleItem(defCountDownItems);
            } else {
                bindMultipleItems(defCountDownItems);
            }
        }

    }

    // List height scales with the screen width against a 1080px wide design.
    public final void bindMultipleItems(ArrayList<HomeSectionItem> defCountDownItems) {
        // Removing before adding keeps the decoration attached only once and makes the list
        // recompute offsets with the new count.
        recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration.setItemCount(defCountDownItems.size());
        recyclerView.addItemDecoration(itemDecoration);
        // At a 720px screen width the list is 720 / 1080 * 690 = 460px tall.
        recyclerView.getLayoutParams().height = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 690);
        adapter.setItems(defCountDownItems);
    }

    /**
     * The decoration is removed and not re-added, so the single full-width card gets no offsets
     * until bindMultipleItems adds it back.
     */
    public final void bindSingleItem(ArrayList<HomeSectionItem> defCountDownItems) {
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.getLayoutParams().height = (int) (ScreenInfo.getInstance().getScreenWidth() / 1080f * 690);
        adapter.setItems(defCountDownItems);

    }

    /**
     * Shows the header countdown and starts it from the span getSpaceTime returns; both times are
     * multiplied by 1000 first, so 5 and 65 are passed as 5000 and 65000.
     */
    public final void updateCountDown(long mStartTime, long mEndTime) {
        countDownView.setVisibility(View.VISIBLE);
        countDownView.start(ServerTimerUtils.getSpaceTime(
                mStartTime * 1000,
                mEndTime * 1000));
    }

    /**
     * Returns 0 for an empty list, the index of the first tab equal to item by equals, or
     * items.size() when none matches; with three tabs and no match the result is 3.
     */
    public final int indexOfItem(HomeSectionItem item) {
        if (ArrayUtils.checkArrayEmpty(items)) {
            return 0;
        } else {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).equals(item)) {
                    return i;
                }
            }
        }
        return items.size();
    }

    /**
     * Static forwarders expose this view's state and actions through a HomePanicBuyView argument;
     * each one only reads a field or calls the matching instance method.
     */
    public static int getSelectPosition(HomePanicBuyView homePanicBuyView) {
        return homePanicBuyView.selectPosition;
    }

    public static int indexOfItemIn(HomePanicBuyView homePanicBuyView, HomeSectionItem item) {
        return homePanicBuyView.indexOfItem(item);
    }

    public static HomePanicBuyTabView getTabView(HomePanicBuyView homePanicBuyView) {
        return homePanicBuyView.tabView;
    }

    public static void updateCountDownOf(HomePanicBuyView homePanicBuyView, long mStartTime, long mEndTime) {
        homePanicBuyView.updateCountDown(mStartTime, mEndTime);
    }

    public static boolean isSingleItem(HomePanicBuyView homePanicBuyView) {
        return homePanicBuyView.singleItem;
    }

    public static ImageView getSingleTitleImg(HomePanicBuyView homePanicBuyView) {
        return homePanicBuyView.singleTitleImg;
    }

    public static HomePanicBuyAdapter getAdapter(HomePanicBuyView homePanicBuyView) {
        return homePanicBuyView.adapter;
    }

    public static void showRemindText(HomePanicBuyView homePanicBuyView, String s) {
        homePanicBuyView.remindText.setVisibility(VISIBLE);
        homePanicBuyView.remindText.setText(s);
    }

    public static void hideRemindText(HomePanicBuyView homePanicBuyView) {
        homePanicBuyView.remindText.setVisibility(GONE);
    }

    /**
     * Stops the timer before hiding it, so it does not keep running while invisible.
     */
    public static void hideCountDown(HomePanicBuyView homePanicBuyView) {
        homePanicBuyView.countDownView.stop();
        homePanicBuyView.countDownView.setVisibility(GONE);
    }

    public static void hideSingleCountDown(HomePanicBuyView homePanicBuyView) {
        homePanicBuyView.singleCountDownView.stop();
        homePanicBuyView.singleCountDownView.setVisibility(GONE);
    }


    /**
     * Calls initViews like the other constructors, so a view inflated from XML has its child views
     * and adapter ready.
     */
    public HomePanicBuyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomePanicBuyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
