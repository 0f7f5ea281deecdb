package re;

import android.view.View;

import com.mi.global.shop.home.ui.viewholder.CommonViewHolder;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.track.TransferInfo;

/**
 * A click on one view of a home-page element: dispatches it and sends its tracking event through
 * the holder, with the holder's position and the view's index inside the element.
 */
public final class ElementClickHandler implements View.OnClickListener {
    private final CommonViewHolder holder;
    private final View view;
    private final TransferInfo transferInfo;
    private final ElementInfo elementInfo;
    private final String eventName;
    private final int childIndex;

    public ElementClickHandler(CommonViewHolder holder, View view, TransferInfo transferInfo, ElementInfo elementInfo, String eventName, int childIndex) {
        this.holder = holder;
        this.view = view;
        this.transferInfo = transferInfo;
        this.elementInfo = elementInfo;
        this.eventName = eventName;
        this.childIndex = childIndex;
    }

    @Override
    public void onClick(View v) {
        holder.trackElementClick(false, view, elementInfo, holder.position, childIndex, transferInfo, eventName);
    }
}
