/*
 * Binds a home-page section of time-limited pick groups: a row of time tabs above either one
 * product card or a horizontal card list. bindData first scans payloads for a partial update; a
 * follow-state change is applied to one card and returns, while a picks-data update replaces the
 * element's picks and falls through to a full bind. The full bind flattens the children of groups
 * that have not ended into the shared children field, stamping each with its group's times, act_id
 * and tab index, and stops early when the result serializes the same as before. It then rebuilds
 * the tabs, starts the first tab's countdown and fills either the single card or the lazily
 * created adapter. isCountDownMode and updateTabSelection read children, so their answers match
 * the new data only after bindData has refilled it; the listener objects are handed this holder
 * and can reach its public fields.
 */
package com.mi.global.shop.home.ui.viewholder;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.mi.global.shop.font.CamphorTextView;
import com.mi.global.shop.model.activity.EvraNorFollowChangeBean;
import com.mi.global.shop.model.activity.ElementEvraNorBean;
import com.mi.global.shop.model.home.Layouts;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.label.EnergyInfo;
import com.mi.global.shop.model.label.marketing.MarketingTag;
import com.mi.global.shop.model.track.TrackEventBean;
import com.mi.global.shop.model.track.TransferInfo;
import com.mi.global.shop.widget.MarketingTagTotal;
import com.mi.global.shop.widget.exposure.RecyclerViewExposureHelper;
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout;
import com.mi.global.shop.widget.recyclerview.SpaceItemDecoration;
import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil;

import app.res.ColorIds;
import app.resources4.DrawableRes;
import app.resources4.IdRes;
import app.resources4.LayoutRes;

import kotlin.Pair;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import util.ViewUtil;

import le.ElementEventListener;

import widget.ServerClock;

import adapter.DailyPickAdapter;

import json.JsonHelper;

import helper.HandlerHolder;
import helper.TagConverter;

import evranor.CountdownIntervalListener;
import evranor.DetailScrollListener;
import evranor.ExposureCallback;
import evranor.IconBellClickListener;
import evranor.TabSelectedListener;
import evranor.AdapterItemClickListener;

import com.mi.global.shop.app.RegionHelper;

import ze.ImageUrlHelper;
import pricing.PriceFormatter;
import util.PriceSpanUtils;
import widget.TabTimeFormatter;
import listener.EfficiencyListener;

/**
 * Keeps per-section state across binds: the flattened children list, the lazily built list adapter
 * and layout manager, and the last follow-change payload, all public so the helper listener
 * classes given this holder can reach them.
 */
public class EfficiencyEvraNorViewHolder extends CommonViewHolder {
    /**
     * Set from a "daily_pick_is_follow" payload and kept after bindData returns, so it holds the
     * most recent follow change rather than one per child.
     */
    public EvraNorFollowChangeBean followChangeBean;
    public static final int DEFAULT_VIEW_TYPE = 0;

    public LinearLayoutManager layoutManager;
    /**
     * Created on the first full bind that has more than one child and reused afterwards; it stays
     * null while only the single card has been shown.
     */
    public DailyPickAdapter evraNorAdapter;
    //当前选中页下标
    public int selectedTab = -1;
    /**
     * Flattened children of every group whose end_time is still ahead, in group order; bindData
     * refills this same object with clear and addAll, and the single-card path, the countdown
     * start and isCountDownMode all read index 0 of it.
     */
    public ArrayList<ElementEvraNorBean.Children> children = new ArrayList<>();

    public EfficiencyEvraNorViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The first child of home is taken before any check, so home must have at least one child; a
     * null or empty payloads list goes straight to the full bind.
     */
    public final void bindData(BaseViewHolder holder, ElementEventListener<ElementInfo> listener,
                                Layouts home, List<Object> payloads
    ) {
        ElementInfo headElement = home.getChildren().get(0);
        //每次刷新都拿到最新的position
        int groupPosition = holder.getAdapterPosition();
        this.listener = listener;
        // Each Pair payload is keyed by its first value: "daily_pick_update" swaps in new picks
        // and still runs the full bind below, while "daily_pick_is_follow" with a non-null bean
        // updates one card and returns without rebuilding anything. Payloads of other types or
        // keys are skipped.
        if (payloads != null && payloads.size() > 0) {
            for (int i = 0; i < payloads.size(); i++) {
                Object payload = payloads.get(i);
                if (payload instanceof Pair) {
                    Pair pair = (Pair) payload;
                    if (pair != null) {
                        String first = (String) pair.getFirst();
                        if ("daily_pick_update".equals(first)) {
                            // Unchecked cast: the second value must be an ArrayList of
                            // ElementEvraNorBean or a ClassCastException follows. The break stops
                            // reading further payloads so the new picks go through the normal
                            // rebuild.
                            ArrayList<ElementEvraNorBean> beans = (ArrayList<ElementEvraNorBean>) pair.getSecond();
                            headElement.setDailyPicks(beans);
                            break;
                        } else if ("daily_pick_is_follow".equals(first)) {
                            followChangeBean = (EvraNorFollowChangeBean) pair.getSecond();
                            if (followChangeBean != null) {

                                // viewType 2 forwards the whole pair as a payload to the list
                                // adapter for the item at childrenPosition; any other viewType
                                // updates the entry in children and the bell on the single card
                                // directly, so childrenPosition must be a valid index into
                                // children there.
                                if (followChangeBean.viewType == 2) {

                                    RecyclerView recyclerView = holder.getView(IdRes.rv_efficiency_evraNor_detail);
                                    if (recyclerView != null) {
                                        DailyPickAdapter adapter = (DailyPickAdapter) recyclerView.getAdapter();
                                        if (adapter != null) {
                                            adapter.notifyItemChanged(followChangeBean.childrenPosition, pair);
                                        }
                                    }
                                } else {
                                    ElementEvraNorBean.Children child = children.get(followChangeBean.childrenPosition);
                                    if (child != null) {
                                        child.is_follow = followChangeBean.isFollow;
                                        // The bell's visibility depends on the child's time state,
                                        // so it is recomputed from the stamped start_time and
                                        // end_time at this moment.
                                        int timeState = ServerClock.timeState(child.start_time, child.end_time);
                                        updateBellIcon(holder, child, timeState);
                                    }
                                }
                                // Returning here skips the full bind, so a follow change never
                                // rebuilds the tabs or restarts the countdown; a null bean instead
                                // lets the loop go on to later payloads.
                                return;
                            }

                        }

                    }
                }

            }

        }

        if (headElement != null) {
            // With no picks the section collapses and children keeps its previous contents, so the
            // next bind with picks compares against that older list.
            if (headElement.getDailyPicks() == null || headElement.getDailyPicks().size() == 0) {
                toggleItemHeight(holder, false);
                return;
            }
            List<ElementEvraNorBean> dailyPicks = headElement.getDailyPicks();
            ArrayList<ElementEvraNorBean.Children> childrenClone = new ArrayList<>();
            if (dailyPicks != null) {
                // One server-clock reading is used for every group, so all groups are judged
                // against the same moment.
                long now = ServerClock.getInstance().getNowSeconds();
                int tabPosition = -1;
                for (int i = 0; i < dailyPicks.size(); i++) {
                    ElementEvraNorBean pickBean = dailyPicks.get(i);
                    if (pickBean != null) {
                        List<ElementEvraNorBean.Children> children = pickBean.children;
                        // A group stays only while now is strictly before its end_time; groups
                        // with null children are dropped too and take no tab index. Example:
                        // groups [ended, 2 children, null children, 1 child] give tab_position 0
                        // to the two children of the second group and 1 to the child of the
                        // fourth, and childrenClone holds three entries.
                        boolean inEfficiency = now < pickBean.end_time;
                        if (inEfficiency && children != null) {
                            tabPosition++;
                            List<ElementEvraNorBean.Children> childList = children;
                            for (int j = 0; j < childList.size(); j++) {
                                //顺便附上tab位置
                                ElementEvraNorBean.Children child = childList.get(j);
                                if (child != null) {
                                    // Writes the group's fields into the child object itself, so
                                    // the instances inside headElement's picks carry them as well;
                                    // childrenClone holds the same references.
                                    child.start_time = pickBean.start_time;
                                    child.end_time = pickBean.end_time;
                                    child.act_id = pickBean.act_id;
                                    child.tab_position = tabPosition;
                                
                                    childrenClone.add(child);
                                }
                               
                            }
                        }

                    }
                }

            }

            ArrayList<ElementEvraNorBean.Children> oldChildren = this.children;
            Handler mainHandler = HandlerHolder.handler;
            boolean different = true;
            if (oldChildren != null) {
                JsonHelper json = new JsonHelper();
                // Serializing both lists to JSON compares every field, stamped ones included;
                // identical output means nothing to redraw, so the method returns before touching
                // any view.
                different = !TextUtils.equals(json.toJson(childrenClone), json.toJson(oldChildren));

            }
            if (different) {
                // The list object that was passed to the DailyPickAdapter constructor on the first
                // list bind is refilled here rather than replaced by a new list.
                this.children.clear();
                this.children.addAll(childrenClone);

            } else {

                return;
            }
            View evraNorTop = holder.getView(IdRes.efficiency_home_evraNor_top);
            TabLayout evraNorTimestampNavigation = holder.getView(IdRes.rv_efficiency_evraNor_timestamp_navigation);
            RecyclerView evraNorDetail = holder.getView(IdRes.rv_efficiency_evraNor_detail);
            ImageView evraNorTittle = holder.getView(IdRes.iv_efficiency_evraNor_tittle);
            View onlyOne = holder.getView(IdRes.efficiency_daily_picks_only_one);
            ExposureConstraintLayout layoutMore = holder.getView(IdRes.efficiency_daily_picks_rv_layout_more);
            // The head element's title is used as an image URL, formatted and passed through the
            // CDN helper, with the same placeholder shown while loading and on error.
            String url = ImageUrlHelper.formatUrl(headElement.getTitle());
            RequestOptions options = new RequestOptions().placeholder(DrawableRes.default_pic_small_inverse)
                    .error(DrawableRes.default_pic_small_inverse);
            Glide.with(holder.itemView.getContext())
                    .load(ImageUrlHelper.toCdnUrl(url))
                    .apply(options).into(evraNorTittle);
            // 先隐藏onlyOne和moreLayout，再根据数据判断显示与隐藏
            layoutMore.setVisibility(View.GONE);
            // Both content layouts start hidden on every full bind; setOnlyOneVisible later shows
            // exactly one of them, and when children is empty neither is shown.
            onlyOne.setVisibility(View.GONE);

            // children can be empty here even though picks were not, when every group has ended or
            // has null children.
            if (this.children.size() == 0) {
                toggleItemHeight(holder, false);
            } else {
                toggleItemHeight(holder, true);
                // Only the first button is read; its fields are copied into a TransferInfo so a
                // tap on the top area reports it with the "select_promotion" event name.
                if (headElement.getButtons() != null && headElement.getButtons().size() > 0) {
                    TransferInfo info = new TransferInfo();
                    info.setName("daily_picks");
                    info.setText("learn_more");
                    info.setIsEfficiency(true);
                    // Uses the adapter position plus one, while the exposure data below uses the
                    // unshifted groupPosition.
                    info.setGroupPosition(holder.getAdapterPosition() + 1);
                    info.setProductId(headElement.getButtons().get(0).getProductId());
                    info.setGotoUrl(headElement.getButtons().get(0).getGotoUrl());
                    info.setItemName(headElement.getButtons().get(0).getItemName());
                    info.setPromotionId(headElement.getButtons().get(0).getPromotionId());
                    info.setChildPosition(headElement.getButtons().get(0).getChildPosition());
                    info.setTag(headElement.getButtons().get(0).getTag());
                    bindClickListener(evraNorTop, headElement, info, 0, "select_promotion");
                }
                // Exposure data for the more-layout carries the element name and the section's
                // adapter position.
                TrackEventBean exposureTrack = new TrackEventBean();
                exposureTrack.setElementName("daily-picks-app");

                exposureTrack.setD(groupPosition);
                ExposureConstraintLayout moreView = holder.getView(IdRes.efficiency_daily_picks_rv_layout_more);
                moreView.setExposureBindData(exposureTrack);


                // 清空原有的标签页后重新添加
                evraNorTimestampNavigation.removeAllTabs();

                // Tabs are built from every non-null group in the picks, including ended groups
                // that were left out of children.
                for (int i = 0; i < headElement.getDailyPicks().size(); i++) {
                    ElementEvraNorBean evraNorTab = headElement.getDailyPicks().get(i);
                    if (evraNorTab != null) {
                        //                    先设置时间页签
                        TabLayout.Tab timeTab = evraNorTimestampNavigation.newTab();
                        View viewTab;
                        // Index 0 gets the countdown layout; later groups get the plain tab layout
                        // with a start-to-end time label from TabTimeFormatter.
                        if (i == 0) {
                            viewTab = LayoutInflater.from(evraNorTimestampNavigation.getContext()).inflate(LayoutRes.tab_daily_pick_count_down, null);
//                            用于增加padding
                            ConstraintLayout tabCountDownBase = viewTab.findViewById(IdRes.cl_tab_base_count_down);
                            if (tabCountDownBase != null) {
                                tabCountDownBase.setPadding(DensityUtil.dp2px(8), 0, DensityUtil.dp2px(8), 0);
                            }
                            TextView tabText = viewTab.findViewById(IdRes.tv_efficiency_evraNor_end_time);
                            CountdownView countdownView = viewTab.findViewById(IdRes.efficiency_store_daily_picks_countdown);
                            if (countdownView != null) {
                                // When the countdown reaches zero the listener, if it is an
                                // EfficiencyListener, is told through onEvraNorChanged which
                                // section changed.
                                countdownView.setOnCountdownEndListener(cv -> { if (listener instanceof EfficiencyListener) ((EfficiencyListener) listener).onEvraNorChanged(groupPosition, true, true); });
                                int[] days = {4};
                                // The interval listener fires every 1000 ms of the countdown and
                                // is given this holder, so it can read the shared fields on each
                                // tick.
                                countdownView.setOnCountdownIntervalListener(1000,
                                        new CountdownIntervalListener(this, groupPosition, days,
                                                holder));
                                // Here children is the field, since the local of that name was
                                // scoped to the earlier loop. The length comes from its first
                                // child's end_time in seconds, converted to milliseconds: an
                                // end_time 120 seconds after now starts the view at 120000 ms, and
                                // an end_time already passed gives a negative value.
                                if (children != null && children.size() > 0) {
                                    ElementEvraNorBean.Children child = children.get(0);
                                    if (child != null) {
                                        countdownView.start(1000
                                                * (child.end_time - ServerClock.getInstance().getNowSeconds()));
                                    }
                                }
                            }
                            ConstraintLayout countdownLayout = viewTab.findViewById(IdRes.cl_tab_count_down);
                            TextView title = viewTab.findViewById(IdRes.tv_tab);
                            // The plain title is always right-to-left; only the countdown row's
                            // direction depends on the region.
                            title.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                            // isCountDownMode reads children, which was already refilled above, so
                            // the choice reflects the new data.
                            if (isCountDownMode()) {
                                if (countdownView != null && tabText != null) {
                                    // Region codes hk and tw, compared ignoring case, lay out the
                                    // end-time text and countdown right-to-left; every other
                                    // region uses left-to-right.
                                    if ("hk".equalsIgnoreCase(RegionHelper.countryCode) || "tw".equalsIgnoreCase(RegionHelper.countryCode)) {
                                        tabText.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                                        countdownView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                                    } else {
                                        tabText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                                        countdownView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                                    }
                                }
                                countdownLayout.setVisibility(View.VISIBLE);
                                title.setVisibility(View.GONE);
                            } else {
                                // Outside countdown mode the first tab shows the same formatted
                                // time range the other tabs use, with the countdown row hidden.
                                title.setText(TabTimeFormatter.format(holder.itemView.getContext(),
                                        evraNorTab.start_time, evraNorTab.end_time));
                                countdownLayout.setVisibility(View.GONE);
                                title.setVisibility(View.VISIBLE);
                            }
                        } else {
                            viewTab = LayoutInflater.from(evraNorTimestampNavigation.getContext()).inflate(LayoutRes.tab_daily_pick, null);
                            ConstraintLayout tabBase = viewTab.findViewById(IdRes.cl_tab);
                            if (tabBase != null) {
                                tabBase.setPadding(DensityUtil.dp2px(8), 0, DensityUtil.dp2px(8), 0);
                            }
                            TextView tabText = viewTab.findViewById(IdRes.tv_tab);
                            tabText.setText(TabTimeFormatter.format(holder.itemView.getContext(),
                                    evraNorTab.start_time, evraNorTab.end_time));
                        }
                        timeTab.setCustomView(viewTab);

                        // Only the first tab added is selected, because getTabCount is zero only
                        // before the first addTab; if group 0 is null, that first tab uses the
                        // plain layout.
                        evraNorTimestampNavigation.addTab(timeTab, evraNorTimestampNavigation.getTabCount() == 0);
                    }
                }
                // Exactly one child shows the single card; two or more show the horizontal list.
                if (this.children.size() == 1) {//显示只有一个
                    setOnlyOneVisible(holder, true);
                    // Highlights tab 0 visually; the selectedTab field is not changed, because the
                    // parameter of the same name shadows it.
                    updateTabSelection(evraNorTimestampNavigation, 0);
                    ElementEvraNorBean.Children child = this.children.get(0);
                    if (child != null) {
                        int timeState = ServerClock.timeState(child.start_time, child.end_time);
                        updateBellIcon(holder, child, timeState);
                        CamphorTextView mTitle = onlyOne.findViewById(IdRes.efficiency_card_phone_tv_title);//标题
                        CamphorTextView mSubTitle = onlyOne.findViewById(IdRes.efficiency_card_phone_memory_version);
                        TextView mSaleNow = onlyOne.findViewById(IdRes.efficiency_card_phone_tv_new_price);//折扣价
                        CamphorTextView mMarketPrice = onlyOne.findViewById(IdRes.efficiency_card_phone_tv_old_price);//原价
                        ImageView mImg = onlyOne.findViewById(IdRes.efficiency_card_phone_img_main);
                        ConstraintLayout mGiftImgBase = onlyOne.findViewById(IdRes.efficiency_card_phone_img_gift_base);
                        ImageView mGiftImg = onlyOne.findViewById(IdRes.efficiency_card_phone_img_gift);

                        ImageView mEnergyInfo = onlyOne.findViewById(IdRes.efficiency_daily_picks_energy_label);
                        TextView mTvProductEnergyInfo = onlyOne.findViewById(IdRes.efficiency_daily_picks_productInfoSheet);
                        CamphorTextView tvInterestFree = onlyOne.findViewById(IdRes.staging_information);
                        MarketingTagTotal marketingTagLayout = onlyOne.findViewById(IdRes.efficiency_recommend_marketing_tag);
                        // Energy views and the interest-free text start hidden and are shown only
                        // by the checks below, so a child without that data leaves them hidden.
                        mEnergyInfo.setVisibility(View.GONE);
                        mTvProductEnergyInfo.setVisibility(View.GONE);
                        tvInterestFree.setVisibility(View.GONE);
                        // setFlags replaces the paint's flags with strike-through alone, which is
                        // why antialiasing is turned back on by the next call.
                        mMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        mMarketPrice.getPaint().setAntiAlias(true);// 抗锯齿
                        if (child.energy != null && !child.energy.isEmpty() && child.energy.size() > 0) {
                            List<EnergyInfo> energy = child.energy;
                            if (energy != null && energy.size() > 0) {
//                            先取第一个位置的值
                                EnergyInfo energyInfo = energy.get(0);
                                String energyImageUrl = energyInfo.getEnergyImage();
                                String energyInfoGotoUrl = energyInfo.getEnergyInfo();
                                String productEnergyInfo = energyInfo.getProductEnergy();
                                String productEnergyInfoUrl = energyInfo.getProductEnergyInfo();
                                TransferInfo energyInfoTransfer = new TransferInfo();
                                energyInfoTransfer.setGotoUrl(energyInfoGotoUrl);
                                TransferInfo productEnergyTransfer = new TransferInfo();
                                productEnergyTransfer.setGotoUrl(productEnergyInfoUrl);
                                // Both energy views get click targets even when they end up
                                // hidden.
                                bindClickListener(mEnergyInfo, headElement, energyInfoTransfer, 1, null);
                                bindClickListener(mTvProductEnergyInfo, headElement, productEnergyTransfer, 1, null);
                                Glide.with(mEnergyInfo.getContext()).load(energyImageUrl).into(mEnergyInfo);
                                mTvProductEnergyInfo.setText(productEnergyInfo);
                                mTvProductEnergyInfo.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //下划线
                                // Three cases: no image URL hides both; an image but no
                                // product-info URL shows only the image; both present shows both.
                                if (energyImageUrl == null || energyImageUrl.isEmpty()) {
                                    mEnergyInfo.setVisibility(View.GONE);
                                    mTvProductEnergyInfo.setVisibility(View.GONE);
                                } else if (productEnergyInfoUrl == null || productEnergyInfoUrl.isEmpty()) {
                                    mEnergyInfo.setVisibility(View.VISIBLE);
                                    mTvProductEnergyInfo.setVisibility(View.GONE);
                                } else {
                                    mEnergyInfo.setVisibility(View.VISIBLE);
                                    mTvProductEnergyInfo.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mEnergyInfo.setVisibility(View.GONE);
                                mTvProductEnergyInfo.setVisibility(View.GONE);
                            }
                        }
                        List<ElementEvraNorBean.Tag> tags = child.tags;
                        // Marketing tags are shown only when the energy image is not visible. If
                        // the converted list is empty, the tag layout's visibility is left as it
                        // was.
                        if (mEnergyInfo.getVisibility() != View.VISIBLE) {
                            ArrayList<MarketingTag> evraNorTags = TagConverter.convert(tags);
                            if (evraNorTags.size() > 0) {
                                marketingTagLayout.setData(evraNorTags);
                                marketingTagLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            marketingTagLayout.setVisibility(View.GONE);
                        }
                        // Only tags whose subType is "interestfree" and whose text is non-empty
                        // show the interest-free line; with several such tags, the last one's text
                        // remains.
                        if (child.marketing_tags != null && child.marketing_tags.size() > 0) {
                            for (MarketingTag tag : child.marketing_tags) {
                                //不为空且是分期付款标签
                                if (tag != null && !TextUtils.isEmpty(tag.getSubType())) {
                                    switch (tag.getSubType()) {
                                        case "interestfree":
                                            //空标签不显示
                                            if (!TextUtils.isEmpty(tag.getTagText())) {
                                                tvInterestFree.setVisibility(View.VISIBLE);
                                                tvInterestFree.setText(tag.getTagText());
                                            }
                                            break;
                                    }
                                }

                            }
                        }
                        mTitle.setText(child.name);
                        // An empty or null description hides the subtitle rather than showing a
                        // blank line.
                        if (!TextUtils.isEmpty(child.desc)) {
                            mSubTitle.setText(child.desc);
                            mSubTitle.setVisibility(View.VISIBLE);
                        } else {
                            mSubTitle.setVisibility(View.GONE);
                        }
                        Pattern pricePattern = PriceFormatter.nonNumericPattern;
                        // The discount price is formatted at the text view's current size, cast to
                        // whole pixels.
                        CharSequence show = PriceFormatter.formatPrice((int) mSaleNow.getTextSize(), child.disct_price);
                        mSaleNow.setText(show);
                        // The original price appears only when a price string exists, and it
                        // carries the strike-through paint set earlier.
                        if (!TextUtils.isEmpty(child.price)) {
                            Spannable span = PriceSpanUtils.createPriceSpan(mMarketPrice.getContext(),
                                    (int) mMarketPrice.getTextSize(), child.price);
                            mMarketPrice.setText(span);
                            mMarketPrice.setVisibility(View.VISIBLE);
                        } else {
                            mMarketPrice.setVisibility(View.GONE);
                        }
                        RequestOptions requestOptions = new RequestOptions().placeholder(DrawableRes.default_pic_small_inverse)
                                .error(DrawableRes.default_pic_small_inverse);
                        if (!TextUtils.isEmpty(child.img_url)) {
                            Glide.with(onlyOne.getContext()).load(ImageUrlHelper.toCdnUrl(child.img_url)).apply(requestOptions).into(mImg);
                        }
                        // The gift badge container is shown only when giftUrl is non-empty.
                        if (!TextUtils.isEmpty(child.giftUrl)) {
                            mGiftImgBase.setVisibility(View.VISIBLE);
                            Glide.with(onlyOne.getContext()).load(ImageUrlHelper.toCdnUrl(child.giftUrl)).apply(requestOptions).into(mGiftImg);
                        } else {
                            mGiftImgBase.setVisibility(View.GONE);
                        }
                        // Marks the sale price enabled and the market price disabled through
                        // ViewUtil.
                        ViewUtil.setViewEnabled(mSaleNow, true);
                        ViewUtil.setViewEnabled(mMarketPrice, false);
                        ImageView bellIcon = onlyOne.findViewById(IdRes.iv_bell);
                        // The bell listener is replaced on each single-card bind and gets this
                        // holder, the child and the section position, so it acts on the current
                        // data.
                        bellIcon.setOnClickListener(new IconBellClickListener(this, listener, child, onlyOne, headElement, groupPosition));
                        // The card is clickable only when buy_url is set; act_id serves as both
                        // name and promotion id, and childPosition is fixed at 2.
                        if (!TextUtils.isEmpty(child.buy_url)) {
                            TransferInfo info = new TransferInfo();
                            info.setName(String.valueOf(child.act_id));
                            info.setText("learn_more");
                            info.setPromotionId(String.valueOf(child.act_id));
                            info.setGotoUrl(child.buy_url);
                            info.setGoodId(child.goods_ids);
                            info.setChildPosition(2);
                            info.setTag(child.marketing_tags);
                            bindClickListener(onlyOne, headElement, info, 2, "select_item");
                        }
                    }
                } else {//显示不只一个
                    setOnlyOneVisible(holder, false);
                    // The layout manager, adapter, spacing decoration and exposure helper are set
                    // up once per holder, since addItemDecoration adds another decoration on each
                    // call and would stack the spacing.
                    if (evraNorAdapter == null) {
                        layoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
                        // The adapter receives the children list object together with the section
                        // position and head element from this first list bind.
                        evraNorAdapter = new DailyPickAdapter(holder.itemView.getContext(), this.children, groupPosition, headElement);
                        evraNorDetail.setLayoutManager(layoutManager);
                        evraNorDetail.setAdapter(evraNorAdapter);
                        evraNorDetail.addItemDecoration(new SpaceItemDecoration.Builder()
                                .dividerWidth(30, 30)
                                .padding(30, 0)
                                .build());
                        // Exposure reporting for list items goes through an ExposureCallback built
                        // from the element event listener.
                        new RecyclerViewExposureHelper<>(evraNorDetail,
                                new ExposureCallback(listener)).onVisible();
                    }
                    // The scroll and tab-selection listeners receive this holder and both views,
                    // and are added on each full bind that reaches the list branch.
                    evraNorDetail.addOnScrollListener(new DetailScrollListener(this, evraNorTimestampNavigation));
                    evraNorTimestampNavigation.addOnTabSelectedListener(new TabSelectedListener(this, evraNorDetail,
                            evraNorTimestampNavigation, headElement, holder));
                    // Assigning the field replaces any earlier item click listener, so taps use
                    // this bind's head element, holder and position.
                    evraNorAdapter.itemClickListener = new AdapterItemClickListener(this, onlyOne, headElement,
                            holder, listener, groupPosition);
                }
            }

        }

    }

    /**
     * Static so the payload path and listeners can call it with only a holder; it does nothing
     * when the single-card view is missing.
     */
    public static void updateBellIcon(BaseViewHolder holder,
                                       ElementEvraNorBean.Children child, int timeState) {
        View only = holder.getView(IdRes.efficiency_daily_picks_only_one);
        if (only != null) {
            ImageView bell = only.findViewById(IdRes.iv_bell);//闹钟
            Resources rs = bell.getResources();
            // A followed child gets the grey-background bell and an unfollowed one the
            // black-background bell.
            if (child.is_follow) {
//                已订阅
                bell.setImageDrawable(rs.getDrawable(DrawableRes.icon_bell_grey_bg));

            } else {
//                未订阅
                bell.setImageDrawable(rs.getDrawable(DrawableRes.icon_bell_black_bg));
            }
            // The bell is visible only for time state 1, whatever the follow state.
            if (timeState == 1) {
                bell.setVisibility(View.VISIBLE);
            } else {
                bell.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置页面是显示带一个tab的view还是多个tab的view
     *
     * @param holder
     * @param isVisible true是一个tab，false是多个tab
     */
    public static void setOnlyOneVisible(BaseViewHolder holder, boolean isVisible) {
        // The two layouts always get opposite visibility, so exactly one of them is shown after
        // this call.
        View only = holder.getView(IdRes.efficiency_daily_picks_only_one);
        View more = holder.getView(IdRes.efficiency_daily_picks_rv_layout_more);
        only.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        more.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 判断当前数据是否需要显示倒计时
     */
    public final boolean isCountDownMode() {
//   获取当前状态
        int current;
        // Uses the first child only; an empty list or a null first entry falls back to state 4,
        // which never equals 3, so the result is false.
        if (children.size() > 0) {
            // This local named children is the first element, not the list, and shadows the field
            // inside this block.
            ElementEvraNorBean.Children children = this.children.get(0);
            if (this.children.get(0) != null) {
                current = ServerClock.timeState(children.start_time, children.end_time);
            } else {
                current = 4;
            }
        } else {
            current = 4;
        }
        // True only when ServerClock.timeState returns 3 for the first child.
        return 3 == current;
    }


    /**
     * 更新页签的选中效果
     *
     * @param pickTabs
     * @param selectedTab
     */
    public final void updateTabSelection(TabLayout pickTabs, int selectedTab) {
        // Styles every tab by comparing its index with selectedTab, skipping tabs without a custom
        // view; an index outside the tab range leaves every tab unselected.
        if (pickTabs != null) {
            for (int i = 0; i < pickTabs.getTabCount(); i++) {
                TabLayout.Tab pickTab = pickTabs.getTabAt(i);
                View tabView = pickTab.getCustomView();
                if (tabView != null) {
//                    第0个页签在倒计时模式下是含有倒计时的容器，所以需要区别出来
                    if (i == 0 && isCountDownMode()) {
                        // In countdown mode tab 0 is styled through its countdown container's
                        // background rather than a text view, since its title is hidden in that
                        // mode.
                        ConstraintLayout layout = tabView.findViewById(IdRes.cl_tab_count_down);
                        if (layout != null) {
                            if (selectedTab == i) {
                                layout.setBackground(layout.getContext().
                                        getDrawable(DrawableRes.efficiency_evranor_current_down_tab_select_bg));
                            } else {
                                layout.setBackgroundColor(Color.TRANSPARENT);
                            }
                        }

                    } else {
                        TextView tab = tabView.findViewById(IdRes.tv_tab);
                        if (tab != null) {
                            // The selected text tab gets the color_ff6900 color, bold type and the
                            // selection background; others get color_191919, normal type and a
                            // transparent background.
                            if (selectedTab == i) {
                                //                    这里是选中效果
                                tab.setTextColor(tab.getContext().getResources().getColor(ColorIds.color_ff6900));
                                tab.setTypeface(null, Typeface.BOLD);
                                tab.setBackground(tab.getContext().getDrawable(DrawableRes.efficiency_evranor_tab_select_bg));
                            } else {
                                //                    这里是没选中的效果
                                tab.setTextColor(tab.getContext().getResources().getColor(ColorIds.color_191919));
                                tab.setTypeface(null, Typeface.NORMAL);
                                tab.setBackgroundColor(Color.TRANSPARENT);
                            }
                        }
                    }

                }
            }
        }
    }


}
