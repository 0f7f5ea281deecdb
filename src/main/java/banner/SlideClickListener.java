package banner;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.mi.global.product.viewholder.CommonViewHolder;
import com.xiaomi.elementcell.bean.ElementInfo;
import com.xiaomi.elementcell.bean.SlideInfo;
import com.xiaomi.elementcell.bean.week.TransferInfo;

/**
 * A tap on one slide of a store section (the custom spu cards): the slide's link (its first
 * button's, else its own) is opened and the click is tracked through the section's holder, with
 * the slide's 1-based position.
 */
public final class SlideClickListener implements View.OnClickListener {
    private final CommonViewHolder holder;
    private final SlideInfo slideInfo;
    private final ImageView imageView;
    private final ElementInfo elementInfo;
    private final int parentPosition;
    private final int slidePosition;

    public SlideClickListener(CommonViewHolder holder, SlideInfo slideInfo, ImageView imageView,
                              ElementInfo elementInfo, int parentPosition, int slidePosition) {
        this.holder = holder;
        this.slideInfo = slideInfo;
        this.imageView = imageView;
        this.elementInfo = elementInfo;
        this.parentPosition = parentPosition;
        this.slidePosition = slidePosition;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens without a tracker: the holder has not been bound by the store page.
        if (holder.getTracker() == null) {
            return;
        }
        String link = slideInfo.getGotoUrl();
        if (slideInfo.getButtons() != null && !slideInfo.getButtons().isEmpty()
                && slideInfo.getButtons().get(0) != null
                && !TextUtils.isEmpty(slideInfo.getButtons().get(0).getGotoUrl())) {
            link = slideInfo.getButtons().get(0).getGotoUrl();
        }
        TransferInfo transferInfo = new TransferInfo();
        transferInfo.setIsEfficiency(true);
        transferInfo.setName(elementInfo.getName());
        transferInfo.setText(slideInfo.getTitle());
        transferInfo.setGotoUrl(link);
        transferInfo.setGroupPosition(parentPosition);
        transferInfo.setChildPosition(slidePosition);
        holder.trackClick(imageView, elementInfo, transferInfo, parentPosition, "select_item");
    }
}
