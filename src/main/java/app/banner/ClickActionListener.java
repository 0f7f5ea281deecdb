/*
 * Handles clicks in two modes, chosen by which constructor built the listener. Mode 0 passes the
 * stored view, element info, transfer info, position and text to the view holder's trackClick.
 * Mode 1 works on an EvraNor child item: the stored callback must be an EfficiencyActions, and
 * only when it is non-null and ensureLoggedIn returns true does the listener build a TransferInfo
 * from the child, report a select_item event and ask the actions object to follow or unfollow. The
 * fields target and data change type with the mode, and onClick casts them to match.
 */
package app.banner;

import android.view.View;

import callback.EfficiencyCallback;

import com.mi.global.product.viewholder.CommonViewHolder;
import com.mi.global.product.viewholder.EfficiencyEvraNorViewHolder;
import com.mi.global.store.ui.EfficiencyActions;
import com.xiaomi.elementcell.bean.ElementEvraNorBean;
import com.xiaomi.elementcell.bean.ElementInfo;
import com.xiaomi.elementcell.bean.week.TransferInfo;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Set to 0 by the tracking constructor and 1 by the EvraNor child constructor; onClick sends
     * any value other than 0 down the follow branch.
     */
    public final int mode;
    public final CommonViewHolder viewHolder;
    /**
     * onClick reports this stored view rather than the view it receives as its argument.
     */
    public final View view;
    public final ElementInfo elementInfo;
    /**
     * Holds a TransferInfo in mode 0 and an EfficiencyCallback in mode 1.
     */
    public final Object target;
    public final int position;
    /**
     * In mode 0 this is a String and in mode 1 an ElementEvraNorBean.Children.
     */
    public final Object data;

    /**
     * Mode 0 constructor: a click is only forwarded to trackClick with these values.
     */
    public ClickActionListener(CommonViewHolder viewHolder, View view, ElementInfo elementInfo, TransferInfo transferInfo, int position, String data) {
        mode = 0;
        this.viewHolder = viewHolder;
        this.view = view;
        this.elementInfo = elementInfo;
        this.target = transferInfo;
        this.position = position;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ElementInfo elementInfo = this.elementInfo;
        Object data = this.data;
        Object target = this.target;
        // The casts in each branch rely on mode matching the constructor that was used; a
        // mismatched type throws ClassCastException.
        switch (this.mode) {
            case 0:
                int defaultPosition = CommonViewHolder.DEFAULT_TEXT_STYLE;
                this.viewHolder.trackClick(this.view, elementInfo, (TransferInfo) target, this.position, (String) data);
                return;
            default:
                int defaultFlag = EfficiencyEvraNorViewHolder.DEFAULT_FLAG;
                EfficiencyEvraNorViewHolder efficiencyEvraNorViewHolder = (EfficiencyEvraNorViewHolder) this.viewHolder;
                EfficiencyCallback callback = (EfficiencyCallback) target;
                // With a null callback the click does nothing.
                if (callback != null) {
                    final EfficiencyActions efficiencyActions = (EfficiencyActions) callback;
                    // When ensureLoggedIn returns false, nothing is tracked and no follow request
                    // is sent.
                    if (efficiencyActions.ensureLoggedIn()) {
                        final TransferInfo transferInfo = new TransferInfo();
                        transferInfo.setIsEfficiency(true);
                        final ElementEvraNorBean.Children children = (ElementEvraNorBean.Children) data;
                        transferInfo.setName(String.valueOf(children.act_id));
                        // The text records the state before the click: a followed child reports
                        // followed, any other reports remind.
                        if (children.is_follow) {
                            transferInfo.setText("followed");
                        } else {
                            transferInfo.setText("remind");
                        }
                        transferInfo.setGotoUrl(children.buy_url);
                        transferInfo.setGoodId(children.goods_ids);
                        transferInfo.setChildPosition(1);
                        transferInfo.setPromotionId(String.valueOf(children.act_id));
                        transferInfo.setTag(children.marketing_tags);
                        // The event is sent before the follow request, so it carries the follow
                        // state as it was before the click.
                        efficiencyEvraNorViewHolder.trackElementEvent(true, this.view, elementInfo, 0, -1, transferInfo, "select_item");
                        // The fourth argument inverts is_follow; for example, a child with
                        // is_follow false passes true. The activity and child ids identify the
                        // item.
                        efficiencyActions.followOrConfirm(3, this.position, 0, !children.is_follow, children.act_id, children.child_id);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Mode 1 constructor: target holds the callback and data holds the child bean that onClick
     * reads.
     */
    public ClickActionListener(EfficiencyEvraNorViewHolder efficiencyEvraNorViewHolder, EfficiencyCallback callback, ElementEvraNorBean.Children children, View view, ElementInfo elementInfo, int position) {
        this.mode = 1;
        this.viewHolder = efficiencyEvraNorViewHolder;
        this.target = callback;
        this.data = children;
        this.view = view;
        this.elementInfo = elementInfo;
        this.position = position;
    }
}
