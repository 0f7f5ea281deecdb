/*
 * Binds one promotion tile from the first child element of a layout: it loads the background
 * image, fills the title, subtitle and buy label, and prepares two tracking payloads. If a first
 * button exists, a TransferInfo built from it is wired as the click handler of the whole item
 * through bindClickListener. A TrackEventBean is then attached to the item's exposure layout. Both
 * payloads take category fields from the first goods entry in the same way. The theme is applied
 * last.
 */
package com.mi.global.shop.home.ui.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.font.CamphorTextView;
import com.mi.global.shop.model.home.Layouts;
import com.mi.global.shop.model.home.element.ButtonInfo;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.home.element.GoodsInfo;
import com.mi.global.shop.model.track.TrackEventBean;
import com.mi.global.shop.model.track.TransferInfo;
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout;

import app.resources4.DrawableRes;
import app.resources4.IdRes;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import le.ElementEventListener;

import ze.ImageUrlHelper;

public class EfficiencyEventViewHolder extends CommonViewHolder {
    public EfficiencyEventViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindData(BaseViewHolder viewHolder, ElementEventListener<ElementInfo> listener, Layouts layout, List<Object> payloads) {
        // Only the first child is used, so the layout must have at least one child or get(0)
        // throws.
        ElementInfo eleInfo = layout.getChildren().get(0);
        this.listener = listener;
        if (eleInfo != null) {
            ImageView iv_bg = viewHolder.getView(IdRes.efficiency_event_img_bg);
            CamphorTextView tv_title = viewHolder.getView(IdRes.efficiency_event_tv_title);
            CamphorTextView tv_des = viewHolder.getView(IdRes.efficiency_event_tv_sub_title);
            CamphorTextView tv_buy = viewHolder.getView(IdRes.efficiency_event_tv_buy);
            TrackEventBean data = new TrackEventBean();
            // The same drawable serves as placeholder while loading and as fallback when loading
            // fails.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(DrawableRes.default_pic_small_inverse)
                    .error(DrawableRes.default_pic_small_inverse);
            Glide
                    .with(viewHolder.itemView.getContext())
                    .load(ImageUrlHelper.getImageUrl(eleInfo))
                    .apply(requestOptions)
                    .into(iv_bg);

            data.setB("store");
            data.setGaEventName("view_promotion");
            // Title and subtitle are made visible only when non-empty; the else case leaves their
            // current visibility untouched. The title also becomes the tracked element name.
            if (!TextUtils.isEmpty(eleInfo.getTitle())) {
                data.setElementName(eleInfo.getTitle());
                tv_title.setText(eleInfo.getTitle());
                tv_title.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(eleInfo.getSubtitle())) {
                tv_des.setText(eleInfo.getSubtitle());
                tv_des.setVisibility(View.VISIBLE);
            }
            // A missing button list, an empty one or a null first entry hides the buy label with
            // INVISIBLE, which keeps its space in the layout; no click handler is bound in that
            // case.
            if (eleInfo.getButtons() == null || eleInfo.getButtons().size() == 0 || eleInfo.getButtons().get(0) == null) {
                tv_buy.setVisibility(View.INVISIBLE);
            } else {
                ButtonInfo buttonInfo = eleInfo.getButtons().get(0);
                tv_buy.setText(buttonInfo.getText());
                tv_buy.setVisibility(View.VISIBLE);
                data.setLink(buttonInfo.getGotoUrl());
                TransferInfo transferInfo = new TransferInfo();
                transferInfo.setName(buttonInfo.getName());
                transferInfo.setText(buttonInfo.getText());
                transferInfo.setIsEfficiency(true);
                // Adapter positions are zero based, so the group position is one based: the holder
                // at adapter position 2 reports 3.
                transferInfo.setGroupPosition(viewHolder.getAdapterPosition() + 1);
                transferInfo.setProductId(eleInfo.getButtons().get(0).getProductId());
                transferInfo.setGotoUrl(eleInfo.getButtons().get(0).getGotoUrl());
                transferInfo.setItemName(eleInfo.getButtons().get(0).getItemName());
                transferInfo.setPromotionId(eleInfo.getButtons().get(0).getPromotionId());
                transferInfo.setChildPosition(eleInfo.getButtons().get(0).getChildPosition());

                transferInfo.setTag(eleInfo.getButtons().get(0).getTag());
                // One category fills only the category fields. Two or more use the last entry as
                // the category and the one before it as the parent: for three entries, index 2 is
                // the category and index 1 the parent, and index 0 is ignored.
                if (eleInfo.getGoods() != null && eleInfo.getGoods().size() > 0 && eleInfo.getGoods().get(0) != null) {

                    GoodsInfo goodsInfo = eleInfo.getGoods().get(0);
                    if (goodsInfo.getCategories() != null) {
                        if (goodsInfo.getCategories().size() == 1) {
                            transferInfo.setCategoryId(goodsInfo.getCategories().get(0).cat_id);
                            transferInfo.setCategoryName(goodsInfo.getCategories().get(0).title);
                        } else if (goodsInfo.getCategories().size() >= 2) {
                            //需要展示二级
                            int one = goodsInfo.getCategories().size() - 1;
                            int two = goodsInfo.getCategories().size() - 2;
                            transferInfo.setParentCategoryId(goodsInfo.getCategories().get(two).cat_id);
                            transferInfo.setParentCategoryName(goodsInfo.getCategories().get(two).title);
                            transferInfo.setCategoryId(goodsInfo.getCategories().get(one).cat_id);
                            transferInfo.setCategoryName(goodsInfo.getCategories().get(one).title);
                        }

                    }
                }
                // The click is bound on the whole item view with a fixed group index of 0 and the
                // "select_promotion" action.
                int groupPosition = 0;
                bindClickListener(viewHolder.itemView, eleInfo, transferInfo, groupPosition, "select_promotion");
            }
            // C joins the one based position and the element name, for example "3_" plus the name
            // at adapter position 2.
            int groupPosition = viewHolder.getAdapterPosition() + 1;
            data.setC(groupPosition + "_" + eleInfo.getName());
            data.setD(0);
            data.setE("16756");
            data.setEventName("expose");

            // Repeats the category mapping above for the exposure bean, so click and exposure
            // report the same category and parent.
            if (eleInfo.getGoods() != null && eleInfo.getGoods().size() > 0 && eleInfo.getGoods().get(0) != null) {

                GoodsInfo goodsInfo = eleInfo.getGoods().get(0);
                if (goodsInfo.getCategories() != null) {
                    if (goodsInfo.getCategories().size() == 1) {
                        data.setCategoryId(goodsInfo.getCategories().get(0).cat_id);
                        data.setCategoryName(goodsInfo.getCategories().get(0).title);
                    } else if (goodsInfo.getCategories().size() >= 2) {
                        //需要展示二级
                        int one = goodsInfo.getCategories().size() - 1;
                        int two = goodsInfo.getCategories().size() - 2;
                        data.setParentCategoryId(goodsInfo.getCategories().get(two).cat_id);
                        data.setParentCategoryName(goodsInfo.getCategories().get(two).title);
                        data.setCategoryId(goodsInfo.getCategories().get(one).cat_id);
                        data.setCategoryName(goodsInfo.getCategories().get(one).title);

                    }

                }
            }
            // The item root must be an ExposureConstraintLayout, or this cast throws
            // ClassCastException.
            ExposureConstraintLayout item = (ExposureConstraintLayout) viewHolder.itemView;
            item.setExposureBindData(data);

            // The theme is applied after all views are filled and is skipped when the element is
            // null.
            applyThemeMode((ViewGroup) itemView, eleInfo.getTheme());
        }
    }
}
