/*
 * Turns a list of page sections into rows of a multi-type RecyclerView. onCreateDefViewHolder maps
 * view-type codes 40 to 51 to inflated layouts and holder classes; code 46 reuses one externally
 * supplied BottomTabView instead of inflating. onBindViewHolder reads the item type of each
 * section's first child ElementInfo. It fills the banner, big banner, menu and week rows inline
 * and hands the other types to their holder's bindData. The listener field is handed to the
 * holders and helpers, and evraNorPosition records where a type-44 row was last bound. The casts
 * in onBindViewHolder hold only when the child's item type matches the view type the row was
 * created with.
 */
package com.mi.global.shop.home.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.tool.ExtStrUtils;
import com.mi.global.shop.app.ShopApp;
import com.mi.global.shop.font.CamphorTextView;
import com.mi.global.shop.font.FontType;
import listener.EfficiencyListener;
import com.mi.global.shop.home.ui.flow.BottomTabView;
import com.mi.global.shop.home.ui.viewholder.CommonViewHolder;
import com.mi.global.shop.home.ui.viewholder.EfficiencyBannerBigViewHolder;
import com.mi.global.shop.home.ui.viewholder.EfficiencyBannerViewHolder;
import com.mi.global.shop.home.ui.viewholder.EfficiencyEvraNorViewHolder;
import com.mi.global.shop.home.ui.viewholder.EfficiencyEventViewHolder;
import com.mi.global.shop.home.ui.viewholder.EfficiencyMenuViewHolder;
import com.mi.global.shop.home.ui.viewholder.EfficiencyMultipleSpuViewHolder;
import com.mi.global.shop.home.ui.viewholder.EfficiencyNewProductsViewHolder;
import com.mi.global.shop.home.ui.viewholder.EfficiencyOfficialIntrosViewHolder;
import com.mi.global.shop.home.ui.viewholder.EfficiencyRecommendTitleHolder;
import com.mi.global.shop.home.ui.viewholder.EfficiencySpuCustomViewHolder;
import com.mi.global.shop.home.ui.viewholder.EfficiencyWeekViewHolder;
import com.mi.global.shop.model.activity.ProductInfo;
import com.mi.global.shop.model.home.Layouts;
import com.mi.global.shop.model.home.element.ButtonInfo;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.home.element.GoodsInfo;
import com.mi.global.shop.model.home.element.SlideInfo;
import com.mi.global.shop.model.track.TrackEventBean;
import com.mi.global.shop.model.track.TransferInfo;
import com.xiaomi.widget.EfficiencyCircleNavigator;
import com.mi.global.shop.widget.EnergyLabelLayout;
import com.mi.global.bbslib.commonbiz.view.HIndicator;
import com.mi.global.shop.widget.WidgetTool;
import com.mi.global.shop.widget.exposure.RecyclerViewExposureHelper;
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout;
import com.mi.global.shop.widget.magicindicator.MagicIndicator;

import dd.BannerClickListener;

import app.res2.ColorRes;
import app.res2.DimenRes;
import app.resources4.DrawableRes;
import app.resources4.IdRes;
import app.resources4.LayoutRes;
import app.resource.StringRes;

import com.bumptech.glide.request.RequestOptions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import util.ViewUtil;

import le.ElementEventListener;

import re.BannerPageChangeListener;
import re.MenuScrollChangeListener;
import re.MenuScrollChangedListener;
import re.WeekExposureCallback;
import re.WeekItemClickListener;
import re.WeekItemDecoration;

import com.mi.global.product.viewholder.helper.CountdownTimer;

import w5.BannerAdapter;
import w5.BannerDelegate;

import util.DimenUtil;
import app.common.ShopUtils;
import widget.BannerDots;
import ze.ImageUrlHelper;
import pricing.PriceFormatter;
import util.PriceSpanUtils;
import com.bumptech.glide.Glide;

/**
 * The base adapter starts with no data, because the constructor passes null. Rows arrive through
 * setNewData, and each element of getData() is cast to Layouts when it is bound.
 */
public class EfficiencyAdapter extends BaseMultiItemQuickAdapter {
    /**
     * This single view is detached from any earlier parent and becomes the item view for type 46.
     * It must be assigned before such a row is created, because its height is set unconditionally
     * in that branch.
     */
    public BottomTabView bottomTab;
    /**
     * Stays -1 until a type-44 row is bound, and then holds the adapter position of the most
     * recent such bind.
     */
    public int evraNorPosition = -1;
    /**
     * Shared with every holder and helper that reports element events. The banner, big-banner,
     * menu and week branches store it on the holder or pass it on before binding.
     */
    public ElementEventListener<ElementInfo> listener;

    /**
     * The listener argument is stored in the generically typed field, so EfficiencyListener must
     * be assignable to ElementEventListener<ElementInfo>.
     */
    public EfficiencyAdapter(EfficiencyListener elementEventListener) {
        super(null);
        new ArrayList();
        this.listener = elementEventListener;
    }

    /**
     * Each known code inflates its own layout with attachToRoot false. The parent supplies layout
     * params, but the RecyclerView still adds the view itself. Codes outside 40 to 51 fall through
     * to the base class.
     */
    @Override
    public final BaseViewHolder onCreateDefViewHolder(final ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 40:
                View bannerView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.efficiency_banner, viewGroup, false);
                return new EfficiencyBannerViewHolder(bannerView);
            case 41:
                View bannerBigView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.efficiency_banner_big, viewGroup, false);
                return new EfficiencyBannerBigViewHolder(bannerBigView);
            case 42:
                View menuView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.efficiency_menu, viewGroup, false);
                return new EfficiencyMenuViewHolder(menuView);
            case 43:
                View weekView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.efficiency_week, viewGroup, false);
                return new EfficiencyWeekViewHolder(weekView);
            case 44:
                View evraNorView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.efficiency_evranor, viewGroup, false);
                return new EfficiencyEvraNorViewHolder(evraNorView);
            case 45:
                View officialIntrosView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.efficiency_offcial_intros, viewGroup, false);
                return new EfficiencyOfficialIntrosViewHolder(officialIntrosView);
            case 46:
                // Android throws if a view that already has a parent is added again. Removing the
                // shared tab from its old parent first lets a newly created type-46 holder take it
                // over.
                BottomTabView bottomTabView = this.bottomTab;
                if (!(bottomTabView == null || bottomTabView.getParent() == null)) {
                    ((ViewGroup) this.bottomTab.getParent()).removeView(this.bottomTab);
                }
                // A measured height of zero means the RecyclerView has not been laid out yet. The
                // height is then computed later in a posted runnable, from a stored height rather
                // than the measurement.
                if (getRecyclerView().getMeasuredHeight() == 0) {
                    getRecyclerView().post(new Runnable() {
                        @Override
                        public void run() {
                            // On the deferred path the height is the stored holder height minus
                            // dimen_45dp and main_tab_height. No status bar height is subtracted
                            // here, unlike the immediate path.
                            EfficiencyAdapter.this.bottomTab.setViewHeight((ShopUtils.holder.height - ((int) viewGroup.getContext().getResources().getDimension(DimenRes.dimen_45dp))) - ((int) viewGroup.getContext().getResources().getDimension(DimenRes.main_tab_height)));
                        }
                    });
                } else {
                    // The immediate path uses the measured list height minus the status bar and
                    // dimen_45dp. For example, 2000 px measured, an 80 px status bar and
                    // dimen_45dp resolving to 135 px give 1785 px.
                    this.bottomTab.setViewHeight(
                            (getRecyclerView().getMeasuredHeight() - WidgetTool.INSTANCE.getStatusBarHeight(viewGroup.getContext())) - ((int) viewGroup.getContext().getResources().getDimension(DimenRes.dimen_45dp)));
                }
                // The width matches the parent. The height is whatever the tab holds at this
                // point, and on the deferred path the posted update has not run yet.
                this.bottomTab.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.bottomTab.getViewHeight()));
                // Only one tab view exists, so at most one type-46 holder can show it at a time.
                // Creating another holder moves the view to it through the removal above.
                return createBaseViewHolder(this.bottomTab);
            case 47:
                View eventView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.efficiency_event, viewGroup, false);
                return new EfficiencyEventViewHolder(eventView);
            case 48:
                View newProductView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.efficiency_new_product, viewGroup, false);
                return new EfficiencyNewProductsViewHolder(newProductView);
            case 49:
                View recommendTitleView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.efficiency_recommend_title, viewGroup, false);
                return new EfficiencyRecommendTitleHolder(recommendTitleView);
            case 50:
                View spuCustomView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.efficiency_spu_custom, viewGroup, false);
                return new EfficiencySpuCustomViewHolder(spuCustomView);
            case 51:
                View multipleSpuView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.efficiency_multiple_spu, viewGroup, false);
                return new EfficiencyMultipleSpuViewHolder(multipleSpuView);
            default:
                return super.onCreateDefViewHolder(viewGroup, viewType);
        }
    }

    /**
     * Left empty because every row is bound in the onBindViewHolder override below, which works
     * from the payload list and the section's first child.
     */
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
    }

    /**
     * The payload list is passed on to the delegated holders. The week branch also uses it to
     * decide whether to rebuild. Each branch ends with return, so only one binding runs per call.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int itemPosition, List list) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        super.onBindViewHolder(baseViewHolder, itemPosition, list);
        // The branch is chosen by the first child's item type, not by the holder's view type.
        // Binding is skipped when the section, its children list or the first child is null.
        if (getData().get(itemPosition) != null && ((Layouts) getData().get(itemPosition)).getChildren() != null && ((Layouts) getData().get(itemPosition)).getChildren().get(0) != null) {
            switch (((Layouts) getData().get(itemPosition)).getChildren().get(0).getItemType()) {
                case 40: {
                    EfficiencyBannerViewHolder efficiencyBannerViewHolder = (EfficiencyBannerViewHolder) baseViewHolder;
                    Layouts layouts = (Layouts) getData().get(itemPosition);
                    efficiencyBannerViewHolder.listener = this.listener;
                    ElementInfo elementInfo = layouts.getChildren().get(0);
                    if (!(elementInfo == null || elementInfo.getSlides() == null || elementInfo.getSlides().size() <= 0)) {
                        BGABanner bGABanner = (BGABanner) baseViewHolder.getView(IdRes.efficiency_banner);
                        // getViews() is null only before the banner has received data. All of the
                        // setup below therefore runs once per holder, and a holder that already
                        // shows slides skips it.
                        if (bGABanner.getViews() == null) {
                            TrackEventBean trackEventBean = new TrackEventBean();
                            trackEventBean.setEventName("expose");
                            trackEventBean.setB("store");
                            // C combines the 1-based row position with the element name. For
                            // example, adapter position 2 and name "hero" give "3_hero".
                            trackEventBean.setC((baseViewHolder.getAdapterPosition() + 1) + "_" + elementInfo.getName());
                            SlideInfo slideInfo = elementInfo.getSlides().get(0);
                            trackEventBean.setElementTitle(slideInfo.getTitle());
                            // The tracked link comes from the first slide's first button and is
                            // set only when that slide has buttons.
                            if (slideInfo.getButtons() != null && slideInfo.getButtons().size() > 0) {
                                ButtonInfo buttonInfo = slideInfo.getButtons().get(0);
                                trackEventBean.setElementName("banner");
                                trackEventBean.setLink(buttonInfo.getGotoUrl());
                            }
                            trackEventBean.setE("16756");
                            trackEventBean.setItemListName(elementInfo.getName());
                            trackEventBean.setIndex(1);
                            trackEventBean.setItemId("");
                            trackEventBean.setItemBrand("");
                            trackEventBean.setItemCategory("");
                            trackEventBean.setItemVariant("");
                            trackEventBean.setPromotionName("");
                            trackEventBean.setPromotionId("");
                            trackEventBean.setCreativeName("");
                            trackEventBean.setCreativeSlot("");
                            trackEventBean.setQuantity("");
                            // Without goods on the first slide, the item fields are set to empty
                            // strings rather than left unset.
                            if (slideInfo.getGoods() == null || slideInfo.getGoods().size() <= 0) {
                                trackEventBean.setSpuId("");
                                trackEventBean.setProductId("");
                                trackEventBean.setPrice("");
                                trackEventBean.setItemName("");
                            } else {
                                GoodsInfo goodsInfo = slideInfo.getGoods().get(0);
                                trackEventBean.setSpuId(goodsInfo.getSpuId());
                                trackEventBean.setProductId(String.valueOf(goodsInfo.getProductId()));
                                trackEventBean.setPrice(goodsInfo.getSalePriceText());
                                trackEventBean.setItemName(goodsInfo.getName());
                                // One category gives only the category fields. Two or more take
                                // the last entry as the category and the second-to-last as its
                                // parent. For [A, B, C], the parent is B at index 1 and the
                                // category is C at index 2.
                                if (goodsInfo.getCategories() != null) {
                                    if (goodsInfo.getCategories().size() == 1) {
                                        trackEventBean.setCategoryId(goodsInfo.getCategories().get(0).cat_id);
                                        trackEventBean.setCategoryName(goodsInfo.getCategories().get(0).title);
                                    } else if (goodsInfo.getCategories().size() >= 2) {
                                        trackEventBean.setParentCategoryId(goodsInfo.getCategories().get(goodsInfo.getCategories().size() - 2).cat_id);
                                        trackEventBean.setParentCategoryName(goodsInfo.getCategories().get(goodsInfo.getCategories().size() - 2).title);
                                        trackEventBean.setCategoryId(goodsInfo.getCategories().get(goodsInfo.getCategories().size() - 1).cat_id);
                                        trackEventBean.setCategoryName(goodsInfo.getCategories().get(goodsInfo.getCategories().size() - 1).title);
                                    }
                                }
                            }
                            trackEventBean.setTag((ElementInfo) null);
                            trackEventBean.setCommodityId("");
                            trackEventBean.setPageReferrer("");
                            trackEventBean.setPageType("store");
                            // The GA event name depends on the element's own goods list, not the
                            // slide's goods. A null list gives view_promotion and any list, even
                            // an empty one, gives view_item_list.
                            if (elementInfo.getGoods() == null) {
                                trackEventBean.setGaEventName("view_promotion");
                            } else {
                                trackEventBean.setGaEventName("view_item_list");
                            }
                            // This writes the first slide's title, link and goods fields a second
                            // time, so the exposure bean ends up holding the first slide's
                            // values with D set to 1.
                            trackEventBean.setElementTitle(slideInfo.getTitle());
                            if (slideInfo.getButtons() != null && slideInfo.getButtons().size() > 0) {
                                trackEventBean.setLink(slideInfo.getButtons().get(0).getGotoUrl());
                            }
                            trackEventBean.setElementName("banner");
                            // D is the 1-based index of the slide the exposure describes, here the
                            // first slide.
                            trackEventBean.setD(1);
                            if (slideInfo.getGoods() == null || slideInfo.getGoods().size() <= 0) {
                                trackEventBean.setSpuId("");
                                trackEventBean.setProductId("");
                                trackEventBean.setPrice("");
                                trackEventBean.setItemName("");
                            } else {
                                GoodsInfo goodsInfo = slideInfo.getGoods().get(0);
                                trackEventBean.setSpuId(goodsInfo.getSpuId());
                                trackEventBean.setProductId(String.valueOf(goodsInfo.getProductId()));
                                trackEventBean.setPrice(goodsInfo.getSalePriceText());
                                trackEventBean.setItemName(goodsInfo.getName());
                            }
                            ((ExposureConstraintLayout) baseViewHolder.itemView).setExposureBindData(trackEventBean);
                            // The adapter is given both holders and the listener. Each page is
                            // inflated from efficiency_banner_item and matched with one entry of
                            // the element's slide list passed to setData.
                            bGABanner.setAdapter(new BannerAdapter(efficiencyBannerViewHolder, baseViewHolder, this.listener));
                            bGABanner.setData(LayoutRes.efficiency_banner_item, elementInfo.getSlides(), (List<String>) null);
                            // The banner's own dots are hidden, because the MagicIndicator set up
                            // below shows the position instead.
                            BannerDots.setVisible(bGABanner, false);
                            MagicIndicator magicIndicator = (MagicIndicator) baseViewHolder.getView(IdRes.efficiency_banner_indicator);
                            EfficiencyCircleNavigator efficiencyCircleNavigator = new EfficiencyCircleNavigator(magicIndicator.getContext());
                            // The dot count is read back from the banner after setData, so it
                            // matches the number of pages the banner created.
                            efficiencyCircleNavigator.setCircleCount(bGABanner.getItemCount());
                            // The first slide's theme sets the dot colours for all pages. "light"
                            // gives dark dots and any other value gives white ones, each with a
                            // translucent second colour.
                            if (TextUtils.equals("light", elementInfo.getSlides().get(0).getTheme())) {
                                efficiencyCircleNavigator.setCircleColor(Color.parseColor("#222222"), Color.parseColor("#30333333"));
                            } else {
                                efficiencyCircleNavigator.setCircleColor(Color.parseColor("#ffffff"), Color.parseColor("#30ffffff"));
                            }
                            magicIndicator.setNavigator(efficiencyCircleNavigator);
                            // The delegate gets the first slide and the element, so it is built
                            // from the first slide even when the banner holds several.
                            bGABanner.setDelegate(new BannerDelegate(efficiencyBannerViewHolder, slideInfo, elementInfo));
                            // The page-change listener is given the indicator, the navigator and
                            // the same exposure bean attached to the item view above. All three
                            // therefore stay reachable when the page changes.
                            bGABanner.setOnPageChangeListener(new BannerPageChangeListener(efficiencyBannerViewHolder, elementInfo, this.listener, magicIndicator, efficiencyCircleNavigator, trackEventBean));
                            // With a single page, swiping and autoplay are turned off and the
                            // indicator is hidden. Two or more pages keep the banner's default
                            // behaviour.
                            if (bGABanner.getViews().size() == 1) {
                                bGABanner.setAllowUserScrollable(false);
                                bGABanner.setAutoPlayAble(false);
                                magicIndicator.setVisibility(View.GONE);
                            }
                        }
                    }
                    return;
                }
                case 41: {
                    EfficiencyBannerBigViewHolder efficiencyBannerBigViewHolder = (EfficiencyBannerBigViewHolder) baseViewHolder;
                    Layouts layouts = (Layouts) getData().get(itemPosition);
                    efficiencyBannerBigViewHolder.listener = this.listener;
                    ElementInfo elementInfo = layouts.getChildren().get(0);
                    if (!(elementInfo == null || elementInfo.getSlides() == null || elementInfo.getSlides().size() <= 0)) {
                        TextView titleText = (TextView) baseViewHolder.getView(IdRes.efficiency_big_banner_tv_title);
                        ImageView titleImage = (ImageView) baseViewHolder.getView(IdRes.efficiency_big_banner_img_tittle);
                        ImageView bannerImage = (ImageView) baseViewHolder.getView(IdRes.efficiency_banner_big_img);
                        ImageView signedNameImage = (ImageView) baseViewHolder.getView(IdRes.efficiency_big_banner_signed_name);
                        TextView subTitleText = (TextView) baseViewHolder.getView(IdRes.efficiency_big_banner_tv_sub_title);
                        TextView tipsText = (TextView) baseViewHolder.getView(IdRes.efficiency_big_banner_tv_tips);
                        TextView buttonText = (TextView) baseViewHolder.getView(IdRes.efficiency_big_banner_btn);
                        TextView originPriceText = (TextView) baseViewHolder.getView(IdRes.efficiency_big_banner_origin_price);
                        TextView oldPriceText = (TextView) baseViewHolder.getView(IdRes.efficiency_big_banner_old_price);
                        EnergyLabelLayout energyLabelLayout = (EnergyLabelLayout) baseViewHolder.getView(IdRes.efficiency_big_banner_energy);
                        ConstraintLayout constraintLayout = (ConstraintLayout) baseViewHolder.getView(IdRes.efficiency_banner_countdown);
                        // Every optional view is hidden first, and each is shown again only when
                        // its data is present. Without this, a recycled holder would keep
                        // visibility left over from the previous section.
                        titleText.setVisibility(View.GONE);
                        titleImage.setVisibility(View.GONE);
                        bannerImage.setVisibility(View.GONE);
                        signedNameImage.setVisibility(View.GONE);
                        subTitleText.setVisibility(View.GONE);
                        tipsText.setVisibility(View.GONE);
                        // Only the first slide is shown, even if the element has more. The
                        // exposure bean built next reports that slide with D set to 1.
                        SlideInfo slideInfo = elementInfo.getSlides().get(0);
                        TrackEventBean trackEventBean = new TrackEventBean();
                        trackEventBean.setElementName("banner");
                        originPriceText.setVisibility(View.GONE);
                        energyLabelLayout.setVisibility(View.GONE);
                        oldPriceText.setVisibility(View.GONE);
                        trackEventBean.setB("store");
                        trackEventBean.setC((baseViewHolder.getAdapterPosition() + 1) + "_" + elementInfo.getName());
                        trackEventBean.setD(1);
                        trackEventBean.setE("16756");
                        // A title ending in "png" is treated as an image path and loaded into
                        // titleImage; otherwise it is drawn as text. The unused view is made
                        // INVISIBLE, which keeps its layout space. An empty title makes both views
                        // GONE.
                        if (!TextUtils.isEmpty(slideInfo.getTitle())) {
                            trackEventBean.setElementTitle(slideInfo.getTitle());
                            if (slideInfo.getTitle().endsWith("png")) {
                                Glide.with(baseViewHolder.itemView.getContext()).load(ImageUrlHelper.toFullUrl(slideInfo.getTitle())).apply(new RequestOptions().placeholder(DrawableRes.default_pic_small_inverse).error(DrawableRes.default_pic_small_inverse)).into(titleImage);
                                titleImage.setVisibility(View.VISIBLE);
                                titleText.setVisibility(View.INVISIBLE);
                            } else {
                                // fitTitle gets the text before setText. The text view may be
                                // adjusted for this title before it is shown.
                                DimenUtil.fitTitle(titleText, slideInfo.getTitle());
                                titleText.setText(slideInfo.getTitle());
                                titleImage.setVisibility(View.INVISIBLE);
                                titleText.setVisibility(View.VISIBLE);
                            }
                        } else {
                            titleImage.setVisibility(View.GONE);
                            titleText.setVisibility(View.GONE);
                        }
                        ViewUtil.applyPriceFont(originPriceText, true);
                        ViewUtil.applyPriceFont(oldPriceText, false);
                        // The joint icon is read from the slide's extstr under the key
                        // "jointIcon".
                        String jointIcon = ExtStrUtils.getValue(slideInfo.getExtstr(), "jointIcon");
                        List<String> pathSegments;
                        // The icon is shown only when the last path segment ends in ".png". The
                        // query is not part of the path segments, so "/a/sign.png?v=2" gives
                        // segment "sign.png" and passes.
                        boolean endsWith = !TextUtils.isEmpty(jointIcon) && !TextUtils.isEmpty(".png")
                                && !(pathSegments = Uri.parse(jointIcon).getPathSegments()).isEmpty()
                                && pathSegments.get(pathSegments.size() - 1).endsWith(".png");
                        if (endsWith) {
                            Glide.with(baseViewHolder.itemView.getContext()).load(ImageUrlHelper.toFullUrl(jointIcon)).apply(new RequestOptions().placeholder(DrawableRes.default_pic_small_inverse).error(DrawableRes.default_pic_small_inverse)).into(signedNameImage);
                            signedNameImage.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(slideInfo.getSubTitle())) {
                            subTitleText.setText(slideInfo.getSubTitle());
                            subTitleText.setVisibility(View.VISIBLE);
                        }
                        // A slide with goods shows prices and energy labels. A slide without goods
                        // may start a countdown instead, so the two never appear from the same
                        // bind.
                        if (slideInfo.getGoods() != null && slideInfo.getGoods().size() > 0) {
                            GoodsInfo goodsInfo = slideInfo.getGoods().get(0);
                            if (goodsInfo.getCategories() != null) {
                                if (goodsInfo.getCategories().size() == 1) {
                                    trackEventBean.setCategoryId(goodsInfo.getCategories().get(0).cat_id);
                                    trackEventBean.setCategoryName(goodsInfo.getCategories().get(0).title);
                                } else if (goodsInfo.getCategories().size() >= 2) {
                                    int childIndex = goodsInfo.getCategories().size() - 1;
                                    int parentIndex = goodsInfo.getCategories().size() - 2;
                                    trackEventBean.setParentCategoryId(goodsInfo.getCategories().get(parentIndex).cat_id);
                                    trackEventBean.setParentCategoryName(goodsInfo.getCategories().get(parentIndex).title);
                                    trackEventBean.setCategoryId(goodsInfo.getCategories().get(childIndex).cat_id);
                                    trackEventBean.setCategoryName(goodsInfo.getCategories().get(childIndex).title);
                                }
                            }
                            // Energy labels are bound only for a non-empty list. Otherwise the
                            // layout stays GONE from the reset above.
                            if (goodsInfo.getEnergy() != null && goodsInfo.getEnergy().size() > 0) {
                                CommonViewHolder.bindEnergyLabels(energyLabelLayout, goodsInfo.getEnergy(), 12, 150, 6, 36, 18);
                            }
                            // The price row appears only when the sale price text is non-empty. An
                            // empty sale price also leaves the old price hidden.
                            if (!TextUtils.isEmpty(goodsInfo.getSalePriceText())) {
                                originPriceText.setVisibility(View.VISIBLE);
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
                                // The locale's price order decides where the "from" string goes.
                                // In suffix order it follows the price with no space. In prefix
                                // order it comes first and is followed by a space. It is omitted
                                // when the sale price is flagged as equal.
                                if (PriceFormatter.isSuffixOrder()) {
                                    spannableStringBuilder.append(PriceFormatter.formatPrice((int) originPriceText.getTextSize(), goodsInfo.getSalePriceText()));
                                    if (!goodsInfo.isSalePriceIsEQ()) {
                                        spannableStringBuilder.append(originPriceText.getContext().getResources().getString(StringRes.store_goods_from));
                                    }
                                } else {
                                    if (!goodsInfo.isSalePriceIsEQ()) {
                                        spannableStringBuilder.append(originPriceText.getContext().getResources().getString(StringRes.store_goods_from)).append(" ");
                                    }
                                    spannableStringBuilder.append(PriceFormatter.formatPrice((int) originPriceText.getTextSize(), goodsInfo.getSalePriceText()));
                                }
                                originPriceText.setText(spannableStringBuilder);
                                originPriceText.setTextColor(originPriceText.getResources().getColor(ColorRes.elementcell_clo_191919));
                                // The struck-through old price is hidden in four cases: its text
                                // is empty, it equals the sale text, it parses to 0, or the
                                // numeric sale and origin prices are equal. Only when all four
                                // checks fail is it shown.
                                if (TextUtils.isEmpty(goodsInfo.getOriginPriceText()) || TextUtils.equals(goodsInfo.getSalePriceText(), goodsInfo.getOriginPriceText()) || PriceFormatter.parsePrice(goodsInfo.getOriginPriceText()) == 0.0f || goodsInfo.getSalePrice() == goodsInfo.getOriginPrice()) {
                                    oldPriceText.setVisibility(View.GONE);
                                } else {
                                    // setFlags replaces every paint flag with strike-through plus
                                    // anti-aliasing. Any other flag the text view had is cleared.
                                    oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    oldPriceText.setVisibility(View.VISIBLE);
                                    oldPriceText.setText(PriceSpanUtils.buildPriceSpan(oldPriceText.getContext(), (int) oldPriceText.getTextSize(), goodsInfo.getOriginPriceText()));
                                    oldPriceText.setTextColor(originPriceText.getResources().getColor(ColorRes.color_999999));
                                }
                            }
                        } else if (!efficiencyBannerBigViewHolder.selected) {
                            // The flag is set before the timer starts, so a later bind of the same
                            // holder does not start a second countdown.
                            efficiencyBannerBigViewHolder.selected = true;
                            String extstr = slideInfo.getExtstr();
                            String theme = slideInfo.getTheme();
                            // The countdown value from extstr is in seconds and is multiplied by
                            // 1000 below. For example, 90 becomes 90000 ms. A value of 0 starts no
                            // timer.
                            long q = ExtStrUtils.getLong(extstr, "countdown");
                            if (q != 0) {
                                // The timer holds the countdown layout through a WeakReference, so
                                // a running timer does not keep a detached view from being
                                // collected.
                                new CountdownTimer(new WeakReference<>(constraintLayout), q * 1000, theme).start();
                            }
                        }
                        // When extstr reports a timeout, the button stays GONE and no link is
                        // recorded on the exposure bean.
                        boolean hideButton = ExtStrUtils.isTimeout(slideInfo.getExtstr());
                        buttonText.setVisibility(View.GONE);
                        List<ButtonInfo> buttons = slideInfo.getButtons();
                        // The link is recorded whenever a first button exists and the slide has
                        // not timed out. The button is shown only if that button's text is
                        // non-empty.
                        if (!hideButton && slideInfo.getButtons() != null && buttons.size() > 0) {
                            trackEventBean.setLink(buttons.get(0).getGotoUrl());
                            String text = buttons.get(0).getText();
                            if (!TextUtils.isEmpty(text)) {
                                buttonText.setVisibility(View.VISIBLE);
                                buttonText.setText(text);
                            }
                        }
                        trackEventBean.setPageType("store");
                        // The click event name follows the slide's goods, as does the GA name:
                        // select_item with goods and select_promotion without. This differs from
                        // the banner branch, which keys on the element's goods.
                        String selectEventName = "select_promotion";
                        if (slideInfo.getGoods() == null || slideInfo.getGoods().size() <= 0) {
                            trackEventBean.setGaEventName("view_promotion");
                        } else {
                            trackEventBean.setGaEventName("view_item_list");
                            if (!TextUtils.isEmpty(slideInfo.getGoods().get(0).getName())) {
                                trackEventBean.setItemName(slideInfo.getGoods().get(0).getName());
                            }
                            selectEventName = "select_item";
                        }
                        ((ExposureConstraintLayout) baseViewHolder.itemView).setExposureBindData(trackEventBean);
                        if (slideInfo.getImages() != null && slideInfo.getImages().size() > 0) {
                            Glide.with(baseViewHolder.itemView.getContext()).load("https://" + slideInfo.getImages().get(0).getSrc().getMobile()).apply(new RequestOptions().placeholder(DrawableRes.default_pic_small_inverse).error(DrawableRes.default_pic_small_inverse)).into(bannerImage);
                            bannerImage.setVisibility(View.VISIBLE);
                        }
                        // The click listener is attached even when no image was loaded, so taps on
                        // the hidden or empty view still carry the slide, the element and the
                        // chosen event name.
                        bannerImage.setOnClickListener(new BannerClickListener(efficiencyBannerBigViewHolder, slideInfo, elementInfo, selectEventName));
                        if (!TextUtils.isEmpty(slideInfo.getTips())) {
                            tipsText.setText(slideInfo.getTips());
                            tipsText.setVisibility(View.VISIBLE);
                        }
                        // The theme is applied last, over the whole item view, after every child's
                        // visibility and text have been set.
                        CommonViewHolder.applyThemeMode((ViewGroup) efficiencyBannerBigViewHolder.itemView, slideInfo.getTheme());
                    }
                    return;
                }
                case 42: {
                    EfficiencyMenuViewHolder efficiencyMenuViewHolder = (EfficiencyMenuViewHolder) baseViewHolder;
                    Layouts layouts = (Layouts) getData().get(itemPosition);
                    ElementInfo elementInfo = layouts.getChildren().get(0);
                    efficiencyMenuViewHolder.listener = this.listener;
                    // The menu is built once per holder, guarded by flagChecked, and needs at
                    // least four slides. Fewer slides leave the container empty, and later binds
                    // of the same holder change nothing.
                    if (elementInfo != null && elementInfo.getSlides() != null && elementInfo.getSlides().size() >= 4 && !efficiencyMenuViewHolder.flagChecked) {
                        efficiencyMenuViewHolder.flagChecked = true;
                        List<SlideInfo> slides = elementInfo.getSlides();
                        int size = slides.size();
                        // An odd slide count drops the last slide from the element's own list, so
                        // the grid stays two rows deep. For example, 9 slides become 8, and 5
                        // become 4.
                        if (size % 2 == 1) {
                            slides.remove(slides.size() - 1);
                            size--;
                        }
                        // The holder keeps the row position and element name for use outside this
                        // bind, by its own methods and by the scroll listeners.
                        efficiencyMenuViewHolder.menuPosition = baseViewHolder.getAdapterPosition();
                        efficiencyMenuViewHolder.menuName = elementInfo.getName();
                        ArrayList arrayList = new ArrayList(slides.size());
                        ConstraintLayout container = (ConstraintLayout) baseViewHolder.getView(IdRes.constraint_container);
                        HorizontalScrollView horizontalScrollView = (HorizontalScrollView) baseViewHolder.getView(IdRes.menu_scroll_content);
                        WeakReference weakReference = new WeakReference(horizontalScrollView);
                        HIndicator hIndicator = (HIndicator) baseViewHolder.getView(IdRes.menu_hIndicator);
                        // Up to eight items fit without the indicator. With more, its ratio is 8
                        // divided by the count, so 12 items give a ratio of about 0.667.
                        if (size <= 8) {
                            hIndicator.setVisibility(View.GONE);
                        } else {
                            hIndicator.setVisibility(View.VISIBLE);
                            hIndicator.setRatio(8.0f / ((float) size));
                            // View.setOnScrollChangeListener exists only from API 23. Older
                            // devices instead listen through the ViewTreeObserver, with the scroll
                            // view held weakly.
                            if (Build.VERSION.SDK_INT >= 23) {
                                horizontalScrollView.setOnScrollChangeListener(new MenuScrollChangeListener(efficiencyMenuViewHolder, hIndicator, container));
                            } else {
                                horizontalScrollView.getViewTreeObserver().addOnScrollChangedListener(new MenuScrollChangedListener(efficiencyMenuViewHolder, weakReference, hIndicator, container));
                            }
                        }
                        ArrayList<TrackEventBean> trackEvents = new ArrayList<>();
                        // For each slide, an icon and a label are created, given generated ids and
                        // added to the container. The pair is kept in arrayList in slide order, so
                        // the layout pass below can look both views up by index.
                        for (int i = 0; i < size; i++) {
                            Context context = baseViewHolder.itemView.getContext();
                            SlideInfo slide = slides.get(i);
                            ImageView iconView = new ImageView(context);
                            iconView.setId(View.generateViewId());
                            iconView.setPadding(efficiencyMenuViewHolder.itemOffset, 0, efficiencyMenuViewHolder.itemOffset, 0);
                            iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            iconView.setLayoutParams(new ConstraintLayout.LayoutParams(efficiencyMenuViewHolder.itemWidth, efficiencyMenuViewHolder.iconSize));
                            iconView.setTag(slide);
                            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                            CamphorTextView camphorTextView = new CamphorTextView(context);
                            camphorTextView.setFontWeight(FontType.Medium.INSTANCE);
                            camphorTextView.setMaxLines(2);
                            camphorTextView.setEllipsize(TextUtils.TruncateAt.END);
                            camphorTextView.setGravity(Gravity.CENTER);
                            camphorTextView.setMaxWidth(efficiencyMenuViewHolder.itemWidth);
                            camphorTextView.setId(View.generateViewId());
                            camphorTextView.setLayoutParams(layoutParams);
                            camphorTextView.setTextColor(ContextCompat.getColor(camphorTextView.getContext(), efficiencyMenuViewHolder.textColor));
                            camphorTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, efficiencyMenuViewHolder.textSize);
                            // The label is centred under its own icon by tying its start and end
                            // to the icon's start and end, with a top margin of dimen_6dp below
                            // it.
                            layoutParams.startToStart = iconView.getId();
                            layoutParams.endToEnd = iconView.getId();
                            layoutParams.topToBottom = iconView.getId();
                            layoutParams.topMargin = (int) context.getResources().getDimension(DimenRes.dimen_6dp);
                            // An icon image is loaded only when the slide has images. A label text
                            // is set only when it has a button, so either view can stay empty.
                            if (slide.getImages() != null && !slide.getImages().isEmpty()) {
                                Glide.with(context).load(ImageUrlHelper.toFullUrl(ImageUrlHelper.toFullUrl(slide.getImages().get(0).getSrc().getMobile()))).apply(new RequestOptions().placeholder(DrawableRes.default_pic_small_inverse).error(DrawableRes.default_pic_small_inverse)).into(iconView);
                            }
                            if (slide.getButtons() != null && !slide.getButtons().isEmpty()) {
                                camphorTextView.setText(slide.getButtons().get(0).getText());
                            }
                            Pair<ImageView, CamphorTextView> pair = new Pair<>(iconView, camphorTextView);
                            // Click handling is bound only for slides that have a button. The icon
                            // and the label share one TransferInfo, so both report the same target
                            // and index.
                            if (!(slides.get(i).getButtons() == null || slides.get(i).getButtons().isEmpty())) {
                                TransferInfo transferInfo = new TransferInfo();
                                if (!TextUtils.isEmpty(slides.get(i).getType())) {
                                    transferInfo.setType(slides.get(i).getType());
                                }
                                transferInfo.setText(slides.get(i).getButtons().get(0).getText());
                                transferInfo.setName("subheader");
                                transferInfo.setIsEfficiency(true);
                                transferInfo.setGroupPosition(baseViewHolder.getAdapterPosition() + 1);
                                transferInfo.setGroupPosition(baseViewHolder.getAdapterPosition() + 1);
                                transferInfo.setProductId(slides.get(i).getButtons().get(0).getProductId());
                                transferInfo.setGotoUrl(slides.get(i).getButtons().get(0).getGotoUrl());
                                transferInfo.setItemName(slides.get(i).getButtons().get(0).getItemName());
                                transferInfo.setPromotionId(slides.get(i).getButtons().get(0).getPromotionId());
                                transferInfo.setChildPosition(slides.get(i).getButtons().get(0).getChildPosition());
                                transferInfo.setTag(slides.get(i).getButtons().get(0).getTag());
                                // The anchor is the URL fragment. For example, "/page#deals" gives
                                // "deals". It is parsed only when the goto URL is non-empty.
                                if (!TextUtils.isEmpty(slides.get(i).getButtons().get(0).getGotoUrl())) {
                                    transferInfo.setAnchor(Uri.parse(slides.get(i).getButtons().get(0).getGotoUrl()).getFragment());
                                }
                                // Both views use a null event name, unlike the week branch, which
                                // passes select_promotion.
                                efficiencyMenuViewHolder.bindClickListener(pair.first, elementInfo, transferInfo, i, (String) null);
                                efficiencyMenuViewHolder.bindClickListener(pair.second, elementInfo, transferInfo, i, (String) null);
                            }
                            // Tracking events are built only for the first eight items, with a
                            // 1-based index. Items past eight are laid out but not reported in
                            // this exposure list.
                            if (i < 8) {
                                trackEvents.add(efficiencyMenuViewHolder.buildTrackEvent(i + 1, slides.get(i)));
                            }
                            container.addView(pair.first);
                            container.addView(pair.second);
                            arrayList.add(pair);
                        }
                        // The exposure bean carries only the list of per-item beans, and is
                        // attached only when the row's root view supports exposure.
                        if (baseViewHolder.itemView instanceof ExposureConstraintLayout) {
                            TrackEventBean exposureBean = new TrackEventBean();
                            exposureBean.setTrackEventList(trackEvents);
                            ((ExposureConstraintLayout) baseViewHolder.itemView).setExposureBindData(exposureBean);
                        }
                        // The constraint set is cloned from the container after all views were
                        // added. Without that, the set would hold no entries for the new icons and
                        // labels.
                        ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone(container);
                        // The first item's label id is the anchor for the lower row: every icon
                        // placed below is tied to this label's bottom.
                        int id = ((CamphorTextView) ((Pair) arrayList.get(0)).second).getId();
                        // PARENT_ID seeds the chain, so the first icon attaches to the parent's
                        // start edge.
                        int previousIconId = ConstraintSet.PARENT_ID;
                        // Items 0-3 form the top row and 4-7 the bottom row; past eight, even items extend the top row and odd ones sit below them.
                        for (int index = 0; index < size; index++) {
                            // Only icons are positioned directly. Each label follows its icon
                            // through the params set when it was created.
                            int iconId = ((ImageView) ((Pair) arrayList.get(index)).first).getId();
                            // Tracing ten items: indices 0 to 3 chain along the top, 4 starts at
                            // the parent, and 5 to 7 follow 4. Index 8 then goes to the top row
                            // after 7's end, and 9 sits below, aligned to 8's start.
                            if (index < 4 || (index >= 8 && index % 2 == 0)) {
                                // The first icon starts at the parent start, and
                                // each later top-row icon starts at the previous icon's end.
                                constraintSet.connect(iconId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                                constraintSet.connect(iconId, ConstraintSet.START, previousIconId, index == 0 ? ConstraintSet.START : ConstraintSet.END, efficiencyMenuViewHolder.mediumSpacing);
                            } else {
                                // Lower-row icons are spaced below the first label by
                                // smallSpacing, so both rows share one baseline, whatever each
                                // label's height.
                                constraintSet.connect(iconId, ConstraintSet.TOP, id, ConstraintSet.BOTTOM, efficiencyMenuViewHolder.smallSpacing);
                                if (index == 4) {
                                    constraintSet.connect(iconId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, efficiencyMenuViewHolder.mediumSpacing);
                                } else if (index < 8) {
                                    constraintSet.connect(iconId, ConstraintSet.START, previousIconId, ConstraintSet.END, efficiencyMenuViewHolder.mediumSpacing);
                                } else {
                                    // Past eight, an odd icon shares the start edge of the even
                                    // icon before it, so the two form a column with no extra
                                    // spacing.
                                    constraintSet.connect(iconId, ConstraintSet.START, previousIconId, ConstraintSet.START);
                                }
                            }
                            // Only the last icon is tied to the parent's end, with mediumSpacing.
                            // This gives the container its scrollable width.
                            if (index == size - 1) {
                                constraintSet.connect(iconId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, efficiencyMenuViewHolder.mediumSpacing);
                            }
                            // The previous id is tracked across rows, so each new icon is placed
                            // relative to the icon created just before it.
                            previousIconId = iconId;
                        }
                        // Applying the set writes the computed constraints back into the
                        // container's children in one step.
                        constraintSet.applyTo(container);
                    }
                    return;
                }
                case 43: {
                    EfficiencyWeekViewHolder efficiencyWeekViewHolder = (EfficiencyWeekViewHolder) baseViewHolder;
                    Layouts layouts = (Layouts) getData().get(itemPosition);
                    int adapterPosition = baseViewHolder.getAdapterPosition();
                    ElementInfo elementInfo = layouts.getChildren().get(0);
                    if (!(elementInfo == null || elementInfo.getWeekInfo() == null || elementInfo.getWeekInfo().getProducts() == null)) {
                        RecyclerView recyclerView = (RecyclerView) baseViewHolder.getView(IdRes.rv_efficiency_week_recycleview);
                        // The header, click and list setup runs when the inner list has no adapter
                        // yet or the bind carries no payload. A payload bind of an already-built
                        // row leaves it untouched.
                        if (recyclerView.getAdapter() == null || list.size() <= 0) {
                            efficiencyWeekViewHolder.listener = this.listener;
                            CamphorTextView weekTitleText = (CamphorTextView) baseViewHolder.getView(IdRes.tv_efficiency_week_tittle);
                            CamphorTextView weekDescText = (CamphorTextView) baseViewHolder.getView(IdRes.tv_efficiency_week_desc);
                            ImageView weekBackground = (ImageView) baseViewHolder.getView(IdRes.efficiency_week_bg);
                            ImageView learnMoreIcon = (ImageView) baseViewHolder.getView(IdRes.efficiency_right_icon);
                            TextView learnMoreText = (TextView) baseViewHolder.getView(IdRes.efficiency_week_learn_more);
                            // The description and background start hidden and the learn-more text
                            // and icon start visible. Each is changed below only when its data
                            // calls for it.
                            weekDescText.setVisibility(View.GONE);
                            weekBackground.setVisibility(View.GONE);
                            learnMoreText.setVisibility(View.VISIBLE);
                            learnMoreIcon.setVisibility(View.VISIBLE);
                            // The learn-more click is bound to the background image, and only when
                            // the element has a button. It uses the element title as both name and
                            // item name, and "learn_more" as text.
                            if (elementInfo.getButtons() != null && elementInfo.getButtons().size() > 0) {
                                TransferInfo transferInfo = new TransferInfo();
                                transferInfo.setName(elementInfo.getTitle());
                                transferInfo.setItemName(elementInfo.getTitle());
                                transferInfo.setIsEfficiency(true);
                                transferInfo.setText("learn_more");
                                transferInfo.setGroupPosition(baseViewHolder.getAdapterPosition() + 1);
                                transferInfo.setProductId(elementInfo.getButtons().get(0).getProductId());
                                transferInfo.setGotoUrl(elementInfo.getButtons().get(0).getGotoUrl());
                                transferInfo.setPromotionId(elementInfo.getButtons().get(0).getPromotionId());
                                transferInfo.setChildPosition(elementInfo.getButtons().get(0).getChildPosition());
                                transferInfo.setTag(elementInfo.getButtons().get(0).getTag());
                                efficiencyWeekViewHolder.bindClickListener(weekBackground, elementInfo, transferInfo, 0, "select_promotion");
                            }
                            weekTitleText.setText(elementInfo.getTitle());
                            if (!TextUtils.isEmpty(elementInfo.getSubtitle())) {
                                weekDescText.setVisibility(View.VISIBLE);
                                weekDescText.setText(elementInfo.getSubtitle());
                            }
                            // The background is loaded only when the first image entry, its source
                            // and its mobile path are all non-null.
                            if (!(elementInfo.getImages() == null || elementInfo.getImages().size() <= 0 || elementInfo.getImages().get(0) == null || elementInfo.getImages().get(0).getSrc() == null || elementInfo.getImages().get(0).getSrc().getMobile() == null)) {
                                Glide.with(baseViewHolder.itemView.getContext()).load(ImageUrlHelper.toFullUrl(elementInfo.getImages().get(0).getSrc().getMobile())).apply(new RequestOptions().placeholder(DrawableRes.default_pic_small_inverse).error(DrawableRes.default_pic_small_inverse)).into(weekBackground);
                                weekBackground.setVisibility(View.VISIBLE);
                            }
                            Resources resources = weekTitleText.getContext().getResources();
                            // Only the exact theme "dark" switches to white text and the white
                            // learn-more icon. Any other value, including null, uses the dark
                            // colour and the black icon.
                            if (TextUtils.equals(elementInfo.getTheme(), "dark")) {
                                weekTitleText.setTextColor(Color.WHITE);
                                weekDescText.setTextColor(Color.WHITE);
                                learnMoreText.setTextColor(Color.WHITE);
                                learnMoreIcon.setImageDrawable(resources.getDrawable(DrawableRes.icon_learn_more_white));
                            } else {
                                weekTitleText.setTextColor(resources.getColor(ColorRes.color_191919));
                                weekDescText.setTextColor(resources.getColor(ColorRes.color_191919));
                                learnMoreText.setTextColor(resources.getColor(ColorRes.color_191919));
                                learnMoreIcon.setImageDrawable(resources.getDrawable(DrawableRes.icon_learn_more_black));
                            }
                            List<ProductInfo> products = elementInfo.getWeekInfo().getProducts();
                            // The layout manager, decoration and adapter are set up only for a
                            // list without an adapter. Adding the decoration on every bind would
                            // stack one more decoration each time.
                            if (recyclerView.getAdapter() == null) {
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(efficiencyWeekViewHolder.itemView.getContext());
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                recyclerView.setLayoutManager(linearLayoutManager);
                                // The decoration is added here, on the adapter's first creation,
                                // so it runs once per inner list.
                                recyclerView.addItemDecoration(new WeekItemDecoration());
                                EfficiencyWeekRvAdapter efficiencyWeekRvAdapter = new EfficiencyWeekRvAdapter(LayoutRes.efficiency_week_item, elementInfo.getTitle(), adapterPosition, products);
                                ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
                                // The inner list's height is the screen width divided by 2.2. For
                                // example, a 1080 px wide display gives 490 px after the float is
                                // truncated to int.
                                marginLayoutParams.height = (int) (((float) ((WindowManager) ShopApp.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth()) / 2.2f);
                                recyclerView.setLayoutParams(marginLayoutParams);
                                recyclerView.setAdapter(efficiencyWeekRvAdapter);
                            } else {
                                ((EfficiencyWeekRvAdapter) recyclerView.getAdapter()).setNewData(products);
                            }
                            ((EfficiencyWeekRvAdapter) recyclerView.getAdapter()).setOnItemClickListener(new WeekItemClickListener(efficiencyWeekViewHolder, products, elementInfo, baseViewHolder));
                            // A new exposure helper is created on each full bind and told at once
                            // that the list is visible. Item exposures are reported through the
                            // row's listener.
                            new RecyclerViewExposureHelper<>(recyclerView, 100, new WeekExposureCallback(this.listener)).onVisible();
                        }
                    }
                    return;
                }
                // Binds of the remaining types pass the holder, the listener, this section and the
                // payloads to the holder's own bindData.
                case 44:
                    // The position is recorded before the holder binds, so it is current even if
                    // bindData throws.
                    this.evraNorPosition = itemPosition;
                    ((EfficiencyEvraNorViewHolder) baseViewHolder).bindData(baseViewHolder, this.listener, (Layouts) getData().get(itemPosition), list);
                    return;
                // Types 45 and 47 to 51 bind the same way as 44, but record no position.
                case 45:
                    ((EfficiencyOfficialIntrosViewHolder) baseViewHolder).bindData(baseViewHolder, this.listener, (Layouts) getData().get(itemPosition), list);
                    return;
                case 47:
                    ((EfficiencyEventViewHolder) baseViewHolder).bindData(baseViewHolder, this.listener, (Layouts) getData().get(itemPosition), list);
                    return;
                case 48:
                    ((EfficiencyNewProductsViewHolder) baseViewHolder).bindData(baseViewHolder, this.listener, (Layouts) getData().get(itemPosition), list);
                    return;
                case 49:
                    ((EfficiencyRecommendTitleHolder) baseViewHolder).bindData(baseViewHolder, this.listener, (Layouts) getData().get(itemPosition), list);
                    return;
                case 50:
                    ((EfficiencySpuCustomViewHolder) baseViewHolder).bindData(baseViewHolder, this.listener, (Layouts) getData().get(itemPosition), list);
                    return;
                case 51:
                    ((EfficiencyMultipleSpuViewHolder) baseViewHolder).bindData(baseViewHolder, this.listener, (Layouts) getData().get(itemPosition), list);
                    return;
                // Type 46 and any unknown type reach here. The shared bottom tab needs no binding,
                // so its view is shown as created.
                default:
                    return;
            }
        }
    }

    /**
     * Forwards the new list unchanged to the base adapter, which replaces the rows that getData()
     * returns in the binds above.
     */
    @Override
    public final void setNewData(List list) {
        super.setNewData(list);
    }

}
