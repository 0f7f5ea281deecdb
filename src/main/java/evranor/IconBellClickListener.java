package evranor;

import android.view.View;

import com.mi.global.shop.home.ui.viewholder.EfficiencyEvraNorViewHolder;
import com.mi.global.shop.model.activity.ElementEvraNorBean;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.track.TransferInfo;

import le.ElementEventListener;
import listener.EfficiencyListener;

/**
 * The bell of a daily pick that has not started: for a signed-in user the tap is tracked (with the
 * state before it: followed or remind) and the reminder is set, or, when one is set, cancelled (the
 * page asks first), through the page's listener, as app.banner.ClickActionListener does for the
 * store. Without a sign-in the page's login check leads to the login and nothing else happens.
 */
public class IconBellClickListener implements View.OnClickListener {
    private final EfficiencyEvraNorViewHolder viewHolder;
    private final ElementEventListener<ElementInfo> listener;
    private final ElementEvraNorBean.Children child;
    private final View view;
    private final ElementInfo elementInfo;
    private final int position;

    public IconBellClickListener(EfficiencyEvraNorViewHolder viewHolder, ElementEventListener<ElementInfo> listener,
                                 ElementEvraNorBean.Children child, View view, ElementInfo elementInfo, int position) {
        this.viewHolder = viewHolder;
        this.listener = listener;
        this.child = child;
        this.view = view;
        this.elementInfo = elementInfo;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!(listener instanceof EfficiencyListener) || child == null) {
            return;
        }
        EfficiencyListener efficiencyListener = (EfficiencyListener) listener;
        if (!efficiencyListener.checkLogin()) {
            return;
        }
        TransferInfo info = new TransferInfo();
        info.setIsEfficiency(true);
        info.setName(String.valueOf(child.act_id));
        info.setText(child.is_follow ? "followed" : "remind");
        info.setGotoUrl(child.buy_url);
        info.setGoodId(child.goods_ids);
        info.setChildPosition(1);
        info.setPromotionId(String.valueOf(child.act_id));
        info.setTag(child.marketing_tags);
        viewHolder.trackElementClick(true, view, elementInfo, 0, -1, info, "select_item");
        // Guess: the reminder's indexes are the section, the pick's tab and its place in the list;
        // the pick is named by its activity and child ids.
        efficiencyListener.onEvraNorRemind(position, child.tab_position, viewHolder.children.indexOf(child),
                child.act_id, child.child_id, !child.is_follow);
    }
}
