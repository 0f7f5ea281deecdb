/*
 * Routes a tap on one daily-pick child. After checking the child index against the view holder's
 * current children list, it either hands off to a new IconBellClickListener for kind 1 or builds
 * tracking data from the child and passes it to trackElementClick.
 */
package evranor;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.home.ui.viewholder.EfficiencyEvraNorViewHolder;
import com.mi.global.shop.model.activity.ElementEvraNorBean;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.track.TransferInfo;

import le.ElementEventListener;

/**
 * Taps in the daily-pick list (adapter.DailyPickAdapter): kind 0 the card, which opens the pick's
 * buy link and tracks select_item, as the single card does; kind 1 its bell (IconBellClickListener).
 */
public class AdapterItemClickListener {
    private final EfficiencyEvraNorViewHolder viewHolder;
    private final View view;
    private final ElementInfo elementInfo;
    private final BaseViewHolder holder;
    private final ElementEventListener<ElementInfo> listener;
    private final int position;

    public AdapterItemClickListener(EfficiencyEvraNorViewHolder viewHolder, View view, ElementInfo elementInfo,
                                    BaseViewHolder holder, ElementEventListener<ElementInfo> listener, int position) {
        this.viewHolder = viewHolder;
        this.view = view;
        this.elementInfo = elementInfo;
        this.holder = holder;
        this.listener = listener;
        this.position = position;
    }

    public void onItemClick(View clicked, int childPosition, int kind) {
        // The list is read at tap time, so a negative index, or one from an earlier bind that no
        // longer fits, is dropped without tracking.
        if (childPosition < 0 || childPosition >= viewHolder.children.size()) {
            return;
        }
        ElementEvraNorBean.Children child = viewHolder.children.get(childPosition);
        if (child == null) {
            return;
        }
        if (kind == 1) {
            new IconBellClickListener(viewHolder, listener, child, clicked, elementInfo, position).onClick(clicked);
            return;
        }
        // Any kind other than 1 reaches this path. A child without a buy link is ignored, so
        // nothing is tracked for it.
        if (TextUtils.isEmpty(child.buy_url)) {
            return;
        }
        TransferInfo info = new TransferInfo();
        // The activity id fills both name and promotion id as a string; for example, act_id 42
        // gives "42" for each. Child position is fixed at 2, while the list index goes separately
        // to trackElementClick.
        info.setName(String.valueOf(child.act_id));
        info.setText("learn_more");
        info.setPromotionId(String.valueOf(child.act_id));
        info.setGotoUrl(child.buy_url);
        info.setGoodId(child.goods_ids);
        info.setChildPosition(2);
        info.setTag(child.marketing_tags);
        viewHolder.trackElementClick(false, clicked, elementInfo, position, childPosition, info, "select_item");
    }
}
