package listener;

import com.mi.global.shop.home.ui.adapter.EfficiencyMultipleSpuAdapter;
import com.mi.global.shop.home.ui.viewholder.EfficiencyMultipleSpuViewHolder;
import com.mi.global.shop.model.home.element.ElementInfo;

/**
 * What a tap on a card of the home page's multiple-spu row reports through: the row's holder, its
 * element and its position (the adapter's card clicks read them).
 */
public final class MultipleSpuListener implements EfficiencyMultipleSpuAdapter.ClickCallback {
    public final EfficiencyMultipleSpuViewHolder holder;
    public final ElementInfo elementInfo;
    public final int position;

    public MultipleSpuListener(EfficiencyMultipleSpuViewHolder holder, ElementInfo elementInfo, int position) {
        this.holder = holder;
        this.elementInfo = elementInfo;
        this.position = position;
    }
}
