/*
 * Builds the tracking record for one tapped custom-spu tile and passes it to the section holder's
 * trackElementClick, naming the tile's image view as the clicked view. Each listener is built for
 * a single tile, so its link source and both positions are fixed when it is created.
 */
package listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.mi.global.shop.home.ui.viewholder.CommonViewHolder;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.home.element.SlideInfo;
import com.mi.global.shop.model.track.TransferInfo;

/**
 * A tap on one tile of the home page's custom spu section: the tile's link (its first button's,
 * else its own) is opened and the click tracked ("select_item") through the section's holder, with
 * the tile's 1-based position.
 */
public final class SlideClickListener implements View.OnClickListener {
    private final CommonViewHolder holder;
    private final SlideInfo slideInfo;
    private final ImageView imageView;
    private final ElementInfo elementInfo;
    private final int parentPosition;
    /**
     * 1-based: it goes into TransferInfo as it is, and one less is passed as the 0-based child
     * index.
     */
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
        // The tile's own link is the fallback; it is replaced only when a first button exists and
        // has a non-empty link, so a null or empty button list, a null first button or a blank
        // button link all keep the tile's link.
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
        // The image view, not the view passed to onClick, is reported as clicked; for the third
        // tile slidePosition 3 becomes index 2 here while TransferInfo keeps 3.
        holder.trackElementClick(false, imageView, elementInfo, parentPosition, slidePosition - 1, transferInfo, "select_item");
    }
}
