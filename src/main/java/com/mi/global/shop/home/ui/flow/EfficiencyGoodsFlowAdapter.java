/*
 * Binds recommendation feed rows of a RecyclerView through a multi-type quick adapter. Image cards
 * (type 0) get a rounded picture, a title and an optional subtitle. Product cards (type 2) get a
 * picture, energy labels, marketing tags, sale and origin prices and button text. convert first
 * resets every optional product-card view to hidden, then reveals only what the item's first
 * GoodsInfo supplies, so a recycled row never keeps a previous item's content. Bound rows get a
 * TrackEventBean built by trackExposure, which reads the externally set sectionIndex and
 * pageIndex. The two static span helpers style the merged price text at the end of convert.
 */
package com.mi.global.shop.home.ui.flow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.font.CamphorTextView;
import com.mi.global.shop.model.home.element.ButtonInfo;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.home.element.GoodsInfo;
import com.mi.global.shop.model.label.EnergyInfo;
import com.mi.global.shop.model.label.marketing.MarketingTag;
import com.mi.global.shop.model.track.TrackEventBean;
import com.mi.global.shop.widget.EfficiencyIconTextView;
import com.mi.global.shop.widget.EnergyLabelLayout;
import com.mi.global.shop.widget.MarketingTagTotal;
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout;

import app.res.ColorIds;
import app.resources4.DrawableRes;
import app.resources4.IdRes;
import app.resources4.LayoutRes;
import app.resource.StringRes;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import util.ViewUtil;
import ke.FontLoader;
import com.mi.global.shop.app.RegionHelper;
import util.DimenUtil;
import ze.ImageUrlHelper;
import pricing.PriceFormatter;
import util.PriceSpanUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EfficiencyGoodsFlowAdapter extends BaseMultiItemQuickAdapter<ElementInfo, BaseViewHolder> {
    /**
     * Zero-based; trackExposure adds one, so section 0 is reported as "1_recommended" and page 0
     * as the "1_" prefix of the C1 value.
     */
    public int sectionIndex = 0;
    public int pageIndex = 0;

    /**
     * These view fields are reassigned on every type-2 bind to the views of the row being bound.
     * Outside convert they refer to whichever product row was bound last, not to any particular
     * item.
     */
    public CamphorTextView fromView;
    public CamphorTextView oldPriceView;
    public CamphorTextView nowPriceView;
    public CamphorTextView titleView;
    public CamphorTextView bottomOldPriceView;
    public ImageView recommendImage;
    public MarketingTagTotal marketingTagView;
    public EfficiencyIconTextView freeReturnView;
    public EfficiencyIconTextView stageView;
    public EnergyLabelLayout energyLayout;
    public ImageView giftImage;


    /**
     * The base adapter picks the layout from the item type each ElementInfo reports, so these keys
     * must match those values.
     */
    public EfficiencyGoodsFlowAdapter(final List<ElementInfo> data) {
        super(data);
        addItemType(0, LayoutRes.efficiency_recommend_img_item);
        addItemType(1, LayoutRes.efficiency_recommend_video_item);
        addItemType(2, LayoutRes.efficiency_recommended_item);
    }

    @Override
    public final void convert(BaseViewHolder helper, ElementInfo item) {
        ElementInfo multipleItem = item;
        GoodsInfo goodsModelInfo = null;
        // The view type is looked up by adapter position, so the branch follows the type the
        // adapter assigned to this row.
        switch (getItemViewType(helper.getAdapterPosition())) {
            case 0:
                if (!TextUtils.isEmpty(ImageUrlHelper.getImageUrl(item))) {
                    // Glide decodes a bitmap, shows the placeholder until it arrives, and rounds
                    // its corners by 6 dp converted to pixels.
                    Glide.with(helper.itemView.getContext())
                            .asBitmap()
                            .load(ImageUrlHelper.getImageUrl(item))
                            .placeholder(DrawableRes.default_pic_small_inverse)
                            .transform(new RoundedCorners(DimenUtil.dp(6.0F)))
                            .into((ImageView) helper.getView(IdRes.efficiency_recommend_img_item_iv));
                }
                ((TextView) helper.getView(IdRes.efficiency_recommend_img_item_title)).setText(multipleItem.getTitle());

                TextView subtitleView = helper.getView(IdRes.efficiency_recommend_img_item_sub_title);
                // An empty or null subtitle hides the view with GONE; a present one is re-shown,
                // because a recycled row may have hidden it before.
                if (TextUtils.isEmpty(multipleItem.getSubtitle())) {
                    subtitleView.setVisibility(View.GONE);
                } else {
                    subtitleView.setVisibility(View.VISIBLE);
                    subtitleView.setText(multipleItem.getSubtitle());
                }
                trackExposure(helper.itemView, multipleItem, helper.getAdapterPosition());
                break;
            case 1:
                break;
            case 2:

                int pos = helper.getAdapterPosition();

                recommendImage = helper.getView(IdRes.iv_efficiency_recommend_img);
                marketingTagView = helper.getView(IdRes.efficiency_recommend_marketing_tag);
                titleView = helper.getView(IdRes.efficiency_recommend_title);

                fromView = helper.getView(IdRes.efficiency_recommend_from);
                nowPriceView = helper.getView(IdRes.efficiency_recommend_now_price);
                oldPriceView = helper.getView(IdRes.efficiency_recommend_old_price);
                bottomOldPriceView = helper.getView(IdRes.efficiency_recommend_bottom_old_price);

                freeReturnView = helper.getView(IdRes.tv_efficiency_recommend_free_return);
                stageView = helper.getView(IdRes.tv_efficiency_recommend_stage);
                energyLayout = helper.getView(IdRes.efficiency_recommend_energy);
                giftImage = helper.getView(IdRes.efficiency_recommend_gift_img);

                // Reset step: the two price views use INVISIBLE rather than GONE, so they keep
                // their space when no price is shown, while the other optional views collapse.
                marketingTagView.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
                fromView.setVisibility(View.GONE);
                nowPriceView.setVisibility(View.INVISIBLE);
                oldPriceView.setVisibility(View.INVISIBLE);
                bottomOldPriceView.setVisibility(View.GONE);
                freeReturnView.setVisibility(View.GONE);
                stageView.setVisibility(View.GONE);
                energyLayout.setVisibility(View.GONE);
                giftImage.setVisibility(View.GONE);

                View collectResult = helper.itemView;
                // Exposure data is bound only when the root is an ExposureConstraintLayout,
                // because trackExposure casts the view to that type.
                if (collectResult instanceof ExposureConstraintLayout) {
                    trackExposure(collectResult, item, pos);
                }
                // 2.设置图片
                if (!TextUtils.isEmpty(ImageUrlHelper.getImageUrl(item))) {
                    Glide.with(recommendImage.getContext())
                            .load(ImageUrlHelper.getImageUrl(item))
                            .placeholder(DrawableRes.default_pic_small_inverse)
                            .error(DrawableRes.default_pic_small_inverse)
                            .into(recommendImage);
                    recommendImage.setVisibility(View.VISIBLE);
                }

                // 3.文本设置数据
                if (item.getGoods() != null && item.getGoods().size() > 0) {
                    goodsModelInfo = item.getGoods().get(0);
                }
                if (goodsModelInfo != null && goodsModelInfo.getEnergy() != null && goodsModelInfo.getEnergy().size() > 0) {
                    List<EnergyInfo> labelArray = goodsModelInfo.getEnergy();
                    if (labelArray != null && !labelArray.isEmpty()) {
                        if (labelArray.size() > 0) {
                            energyLayout.setTextTopMargin(DimenUtil.dp(6));
                            energyLayout.setVisibility(View.VISIBLE);
                            // Labels are drawn at fixed sizes of 41 by 23 dp with text size 11,
                            // after a 6 dp top margin is set.
                            energyLayout.setLabelsByLabelsTextAttr(labelArray, DimenUtil.dp(41), DimenUtil.dp(23), 11, DimenUtil.dp(98));
                        }
                    }
                }

                if (goodsModelInfo != null && goodsModelInfo.getMarketingTags() != null && goodsModelInfo.getMarketingTags().size() > 0) {
                    marketingTagView.setVisibility(View.VISIBLE);
                    // setData returns the tags to route; each is dispatched on its subtype. Null
                    // tags, empty subtypes and unknown subtypes are skipped. A tag with empty text
                    // leaves its view hidden. A later tag of the same subtype overwrites an
                    // earlier one's text.
                    List<MarketingTag> marketingTagList = marketingTagView.setData(goodsModelInfo.getMarketingTags());
                    for (int index = 0; index < marketingTagList.size(); index++) {
                        MarketingTag marketingTag = marketingTagList.get(index);
                        if (marketingTag == null || TextUtils.isEmpty(marketingTag.getSubType())) {
                            continue;
                        }

                        switch (marketingTag.getSubType()) {
                            case "exchange":
                                if (!TextUtils.isEmpty(marketingTag.getTagText())) {
                                    freeReturnView.setText(marketingTag.getTagText());
                                    freeReturnView.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "interestfree":
                                if (!TextUtils.isEmpty(marketingTag.getTagText())) {
                                    stageView.setText(marketingTag.getTagText());
                                    stageView.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "gift":
                                // Gift tags show an image, not text; the relative path is expanded
                                // by getFullUrl before Glide loads it.
                                if (marketingTag.getGiftExtend() != null && !TextUtils.isEmpty(marketingTag.getGiftExtend().getImage())) {
                                    Glide.with(titleView.getContext())
                                            .load(ImageUrlHelper.getFullUrl(marketingTag.getGiftExtend().getImage()))
                                            .placeholder(DrawableRes.default_pic_small_inverse)
                                            .error(DrawableRes.default_pic_small_inverse)
                                            .into(giftImage);
                                    giftImage.setVisibility(View.VISIBLE);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }


                if (goodsModelInfo != null) {
                    // The ready-made sale price text wins. Otherwise a non-zero numeric price is
                    // stringified, e.g. 1299.0 becomes "1299.0" before formatting. With neither,
                    // the view stays INVISIBLE from the reset.
                    if (!TextUtils.isEmpty(goodsModelInfo.getSalePriceText())) {
                        nowPriceView.setVisibility(View.VISIBLE);
                        nowPriceView.setText(PriceFormatter.formatPrice((int) nowPriceView.getTextSize(), goodsModelInfo.getSalePriceText()));
                    } else if (goodsModelInfo.getSalePrice() != 0.0) {
                        nowPriceView.setVisibility(View.VISIBLE);
                        nowPriceView.setText(PriceFormatter.formatPrice((int) nowPriceView.getTextSize(), String.valueOf(goodsModelInfo.getSalePrice())));
                    }

                    // The doubles are compared exactly. Only when they differ and origin text
                    // exists is a struck-through origin price built. Equal prices hide both origin
                    // views.
                    if (goodsModelInfo.getSalePrice() != goodsModelInfo.getOriginPrice()) {
                        if (!TextUtils.isEmpty(goodsModelInfo.getOriginPriceText())) {
                            SpannableStringBuilder salePriceText = new SpannableStringBuilder();
                            // The prefix is added only when isSalePriceIsEQ is false, a sale price
                            // is showing, and the from view's current text equals that same fixed
                            // string.
                            if (!goodsModelInfo.isSalePriceIsEQ() &&
                                    nowPriceView.getVisibility() == View.VISIBLE &&
                                    TextUtils.equals("\u041e\u0442", fromView.getText())) {
                                salePriceText.append("\u041e\u0442 ");
                            }
                            salePriceText.append(PriceSpanUtils.buildOriginPriceSpan(oldPriceView.getContext(), (int) oldPriceView.getTextSize(), goodsModelInfo.getOriginPriceText()));
                            oldPriceView.setText(salePriceText);
                            // The same span goes into both origin views, and the region decides
                            // which one shows: the bottom line in Indonesia, the inline one
                            // elsewhere.
                            bottomOldPriceView.setText(salePriceText);
                            // setFlags replaces the paint's whole flag set, leaving strike-through
                            // as the only flag on these views.
                            oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            bottomOldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            if (RegionHelper.isIndonesia()) {
                                bottomOldPriceView.setVisibility(View.VISIBLE);
                                oldPriceView.setVisibility(View.GONE);
                            } else {
                                bottomOldPriceView.setVisibility(View.GONE);
                                oldPriceView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        oldPriceView.setVisibility(View.GONE);
                        bottomOldPriceView.setVisibility(View.GONE);
                    }

                    // The from label appears only beside a visible sale price whose
                    // isSalePriceIsEQ flag is false, matching the prefix condition above.
                    if (!goodsModelInfo.isSalePriceIsEQ() && nowPriceView.getVisibility() == View.VISIBLE) {
                        fromView.setVisibility(View.VISIBLE);
                    }
                }

                if (multipleItem.getButtons() != null && multipleItem.getButtons().size() > 0) {
                    if (!TextUtils.isEmpty(multipleItem.getButtons().get(0).getText())) {
                        // The first button's text fills the title view. Its name is rewritten on
                        // the shared model object, so the change persists across later binds of
                        // the same item.
                        titleView.setText(multipleItem.getButtons().get(0).getText());
                        titleView.setVisibility(View.VISIBLE);
                        multipleItem.getButtons().get(0).setName("learn_more");
                    }
                }

                // Colours are set on every bind so a recycled row always ends with this colour.
                titleView.setTextColor(titleView.getResources().getColor(ColorIds.elementcell_clo_191919));
                nowPriceView.setTextColor(helper.itemView.getResources().getColor(ColorIds.elementcell_clo_191919));

                // 4.自定义label
                SpannableStringBuilder builder = null;
                CamphorTextView goodsFrom = fromView;
                CamphorTextView goodsNowPriceView = nowPriceView;
                CamphorTextView goodsOldPriceView = oldPriceView;
                // In suffix-order formatting with a visible sale price, the from label and origin
                // price are folded into the sale price view as one spannable, and their own views
                // are hidden. For example, a price with both parts visible outside "jp" becomes
                // price, from text, two spaces, then the struck grey origin price.
                if (PriceFormatter.isSuffixOrder() && goodsNowPriceView.getVisibility() == View.VISIBLE) {
                    CharSequence includeStr = goodsNowPriceView.getText();
                    // toString drops any spans the formatter put on the price, so the merged price
                    // shows in the view's own style.
                    String text = includeStr.toString();
                    SpannableString spanText = new SpannableString(text);
                    builder = new SpannableStringBuilder();
                    builder.append(spanText);

                    if (goodsFrom.getVisibility() == View.VISIBLE) {
                        // The label comes from the string resource, not from the view's text. It
                        // is restyled at 11 sp, in the regular font, in black.
                        String fromText = goodsFrom.getResources().getText(StringRes.store_goods_from).toString();
                        SpannableString spanTextFrom = new SpannableString(fromText);
                        float defaultSize = 11;
                        setAbsoluteTextSize(goodsFrom, fromText, spanTextFrom, defaultSize);
                        applyTypeface(goodsFrom, fromText, spanTextFrom);
                        spanTextFrom.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, fromText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        goodsFrom.setVisibility(View.GONE);
                        builder.append(spanTextFrom);
                    }

                    if (goodsOldPriceView.getVisibility() == View.VISIBLE) {
                        String oldText = goodsOldPriceView.getText().toString();
                        SpannableString spanTextOld = new SpannableString(oldText);
                        float defaultSize = 11;
                        setAbsoluteTextSize(goodsOldPriceView, oldText, spanTextOld, defaultSize);
                        applyTypeface(goodsOldPriceView, oldText, spanTextOld);
                        // The origin part is rebuilt as grey struck-through spans, because the
                        // merged text cannot use the other view's paint flag.
                        spanTextOld.setSpan(new ForegroundColorSpan(Color.parseColor("#d0d0d0")), 0, oldText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spanTextOld.setSpan(new StrikethroughSpan(), 0, oldText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append("  ");
                        // For country code "jp", a line break puts the origin price under the sale
                        // price instead of beside it.
                        if ("jp".equalsIgnoreCase(RegionHelper.countryCode)) {
                            builder.append("\n"); // 日文时原价换行显示
                        }
                        builder.append(spanTextOld);
                        goodsOldPriceView.setVisibility(View.GONE);
                    }

                    goodsNowPriceView.setText(builder);
                }
                // Both price views end in a disabled state on every type-2 bind, whether or not
                // the merge ran.
                ViewUtil.setEnabledState(nowPriceView, false);
                ViewUtil.setEnabledState(oldPriceView, false);
                break;
        }
    }

    /**
     * Converts the sp size to pixels with the view's display metrics and truncates it, spanning
     * the whole text. For example, 11 sp at a scaled density of 3.0 gives a 33 px
     * AbsoluteSizeSpan.
     */
    public static void setAbsoluteTextSize(CamphorTextView payLaterTextView, String payLaterText, SpannableString spanText, float defaultSize) {
        spanText.setSpan(new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultSize,
                        payLaterTextView.getContext().getResources().getDisplayMetrics())),
                0, payLaterText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static void applyTypeface(CamphorTextView payLaterTextView, String payLaterText, SpannableString spanText) {
        // The TypefaceSpan constructor taking a Typeface exists only from API 28. Older devices
        // get a normal StyleSpan, which keeps the view's own font family.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The font asset is loaded through FontLoader on every call.
            Typeface mTypeface = FontLoader.load(payLaterTextView.getContext(), "fonts/camphor_pro_for_xiaomi_regular.otf");
            spanText.setSpan(new TypefaceSpan(mTypeface), 0, payLaterText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spanText.setSpan(new StyleSpan(Typeface.NORMAL), 0, payLaterText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 埋点
     */
    public final void trackExposure(View layout, ElementInfo item, int pos) {
        TrackEventBean tracked;
        tracked = new TrackEventBean();
        tracked.setB("store");
        // The list id is the one-based position plus the element name, e.g. position 2 and name
        // "banner" give "3_banner".
        tracked.setItemListId((pos + 1) + "_" + item.getName());
        tracked.setD(0);
        tracked.setElementName("feed");
        // The algorithm fields come from the "frm_track" object in the element's extra JSON. Bad
        // JSON or a missing key throws JSONException, which is swallowed, and fields set before
        // the failure stay set. For example, a missing "algGroup" leaves alg set and both later
        // fields unset.
        if (!TextUtils.isEmpty(((ElementInfo) item).getExtstr())) {
            try {
                JSONObject jsonObject = new JSONObject(((ElementInfo) item).getExtstr());
                JSONObject frmTrack = jsonObject.getJSONObject("frm_track");
                tracked.setAlg(frmTrack.getString("alg"));
                tracked.setAlgGroup(frmTrack.getString("algGroup"));
                tracked.setAlgVer(frmTrack.getString("algVer"));
            } catch (JSONException e) {

            }
        }
        // One-based section and page, e.g. sectionIndex 0, pageIndex 1 and position 4 give
        // "1_recommended" and "2_5".
        tracked.setC(((sectionIndex + 1) + "_" + "recommended"));
        tracked.setC1(((pageIndex + 1) + "_" + (pos + 1)));
        // Title and link come from the first button; the element title is the fallback when the
        // button text is empty or no button exists.
        if (item.getButtons() != null && item.getButtons().size() > 0) {
            ButtonInfo button = item.getButtons().get(0);
            tracked.setElementTitle(button.getText());
            tracked.setLink(button.getGotoUrl());
        }
        if (TextUtils.isEmpty(tracked.getElementTitle())) {
            tracked.setElementTitle(item.getTitle());
        }
        if (((ElementInfo) item).getGoods() != null && ((ElementInfo) item).getGoods().size() > 0 && ((ElementInfo) item).getGoods().get(0) != null) {
            GoodsInfo goodsModelInfo = ((ElementInfo) item).getGoods().get(0);
            tracked.setProductId(String.valueOf(goodsModelInfo.getProductId()));
            tracked.setSpuId(goodsModelInfo.getSpuId());
            tracked.setItemId(String.valueOf(goodsModelInfo.getItemID()));
            tracked.setPrice(goodsModelInfo.getSalePriceText());
            tracked.setItemName(goodsModelInfo.getName());
            if (goodsModelInfo.getCategories() != null) {
                // One category is used as the leaf. With two or more, the last two are taken as
                // parent and leaf; e.g. a size of 3 uses index 1 as parent and index 2 as leaf,
                // ignoring index 0. An empty list sets neither.
                if (goodsModelInfo.getCategories().size() == 1) {
                    tracked.setCategoryId(goodsModelInfo.getCategories().get(0).cat_id);
                    tracked.setCategoryName(goodsModelInfo.getCategories().get(0).title);
                } else if (goodsModelInfo.getCategories().size() >= 2) {
                    int level2 = goodsModelInfo.getCategories().size() - 1;
                    int level1 = goodsModelInfo.getCategories().size() - 2;
                    tracked.setParentCategoryId(goodsModelInfo.getCategories().get(level1).cat_id);
                    tracked.setParentCategoryName(goodsModelInfo.getCategories().get(level1).title);
                    tracked.setCategoryId(goodsModelInfo.getCategories().get(level2).cat_id);
                    tracked.setCategoryName(goodsModelInfo.getCategories().get(level2).title);
                }

            }
        }
        tracked.setE("16756");
        // The event name depends on the same non-null first goods check as above: item-list views
        // for product elements, promotion views otherwise.
        if (((ElementInfo) item).getGoods() != null && ((ElementInfo) item).getGoods().size() > 0 && ((ElementInfo) item).getGoods().get(0) != null) {
            tracked.setGaEventName("view_item_list");
        } else {
            tracked.setGaEventName("view_promotion");
        }
        // The remaining ecommerce fields are fixed values, and the element itself is attached as
        // the tag before the bean is handed to the exposure layout.
        tracked.setItemListName("store-recommends");
        tracked.setItemBrand("");
        tracked.setItemCategory("");
        tracked.setItemCategory2("");
        tracked.setItemVariant("");
        tracked.setIndex(1);
        tracked.setQuantity("");
        tracked.setTag(item);
        tracked.setCommodityId("");
        tracked.setPageReferrer("");
        tracked.setPageType("");

        ((ExposureConstraintLayout) layout).setExposureBindData(tracked);
    }
}
