/*
 * Builds tracking data for a banner tap from the slide's first button and hands it, with the
 * element and the tap's event name, to the view holder's trackElementClick. The listener keeps
 * nothing between taps: on each click it reads the slide and the holder's current adapter
 * position.
 */
package dd;

import android.view.View;

import com.mi.global.shop.home.ui.viewholder.EfficiencyBannerBigViewHolder;
import com.mi.global.shop.model.home.element.ButtonInfo;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.home.element.SlideInfo;
import com.mi.global.shop.model.track.TransferInfo;

/**
 * A tap on the big banner's picture: its slide's first button link opens and the tap is tracked
 * under the event name the adapter chose (select_item with goods, else select_promotion).
 */
public class BannerClickListener implements View.OnClickListener {
    private final EfficiencyBannerBigViewHolder viewHolder;
    private final SlideInfo slideInfo;
    private final ElementInfo elementInfo;
    private final String eventName;

    public BannerClickListener(EfficiencyBannerBigViewHolder viewHolder, SlideInfo slideInfo, ElementInfo elementInfo, String eventName) {
        this.viewHolder = viewHolder;
        this.slideInfo = slideInfo;
        this.elementInfo = elementInfo;
        this.eventName = eventName;
    }

    @Override
    public void onClick(View v) {
        // A slide with no buttons has no link or tracking data, so the tap does nothing.
        if (slideInfo.getButtons() == null || slideInfo.getButtons().isEmpty()) {
            return;
        }
        ButtonInfo button = slideInfo.getButtons().get(0);
        TransferInfo info = new TransferInfo();
        info.setName("banner");
        info.setText(button.getText());
        info.setIsEfficiency(true);
        // Group position is one-based: a banner at adapter position 0 is reported as group 1,
        // while trackElementClick below still gets the raw position.
        info.setGroupPosition(viewHolder.getAdapterPosition() + 1);
        info.setProductId(button.getProductId());
        info.setGotoUrl(button.getGotoUrl());
        info.setItemName(button.getItemName());
        info.setPromotionId(button.getPromotionId());
        info.setChildPosition(button.getChildPosition());
        info.setTag(button.getTag());
        viewHolder.trackElementClick(false, v, elementInfo, viewHolder.getAdapterPosition(), 0, info, eventName);
    }
}
