/*
 * Handles a tap on a BGABanner page. It builds a TransferInfo from the slide's first button and
 * passes it, with an event name, to the view holder's trackElementClick. A slide without buttons
 * is ignored.
 */
package w5;

import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.mi.global.shop.home.ui.viewholder.EfficiencyBannerViewHolder;
import com.mi.global.shop.model.home.element.ButtonInfo;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.home.element.SlideInfo;
import com.mi.global.shop.model.track.TransferInfo;

/**
 * A tap on a top-banner page: its slide's first button link opens and the tap is tracked
 * (select_item for a slide with goods, else select_promotion).
 */
public class BannerDelegate implements BGABanner.Delegate<View, SlideInfo> {
    private final EfficiencyBannerViewHolder viewHolder;
    private final SlideInfo firstSlide;
    private final ElementInfo elementInfo;

    public BannerDelegate(EfficiencyBannerViewHolder viewHolder, SlideInfo firstSlide, ElementInfo elementInfo) {
        this.viewHolder = viewHolder;
        this.firstSlide = firstSlide;
        this.elementInfo = elementInfo;
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, SlideInfo model, int position) {
        // A null model falls back to the slide given at construction.
        SlideInfo slide = model != null ? model : firstSlide;
        if (slide == null || slide.getButtons() == null || slide.getButtons().isEmpty()) {
            return;
        }
        ButtonInfo button = slide.getButtons().get(0);
        TransferInfo info = new TransferInfo();
        info.setName("banner");
        info.setText(slide.getTitle());
        info.setIsEfficiency(true);
        // groupPosition is one-based: a holder at adapter position 2 records 3, while
        // trackElementClick below receives the raw position 2.
        info.setGroupPosition(viewHolder.getAdapterPosition() + 1);
        info.setProductId(button.getProductId());
        info.setGotoUrl(button.getGotoUrl());
        info.setItemName(button.getItemName());
        info.setPromotionId(button.getPromotionId());
        info.setChildPosition(position);
        info.setTag(button.getTag());
        // A slide with at least one goods entry yields select_item; a null or empty goods list
        // yields select_promotion.
        String event = slide.getGoods() != null && !slide.getGoods().isEmpty() ? "select_item" : "select_promotion";
        viewHolder.trackElementClick(false, itemView, elementInfo, viewHolder.getAdapterPosition(), position, info, event);
    }
}
