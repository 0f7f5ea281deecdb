/*
 * Forwards tracking events to a callback. When shouldTrack is true, the data, cast to
 * TrackEventBean, is passed to the callback's trackEvent; otherwise the event is dropped. The mode
 * given at construction selects a case, and every case does this same forwarding.
 */
package app.banner;

import callback.EfficiencyCallback;

import com.mi.global.product.viewholder.EfficiencyEvraNorViewHolder;
import com.mi.global.product.viewholder.EfficiencyNewProductsViewHolder;
import com.mi.global.product.viewholder.EfficiencyWeekViewHolder;
import com.mi.global.store.ui.EfficiencyActions;
import com.xiaomi.elementcell.bean.TrackEventBean;

import track.TrackEventListener;

public final class TrackEventDispatcher implements TrackEventListener {
    public final int mode;
    /**
     * Must also implement EfficiencyActions, because each branch casts it to that type before
     * calling trackEvent.
     */
    public final EfficiencyCallback listener;

    public TrackEventDispatcher(EfficiencyCallback callback, int mode) {
        this.mode = mode;
        this.listener = callback;
    }

    @Override // track.TrackEventListener
    public final void onTrackEvent(int position, Object data, boolean shouldTrack) {
        EfficiencyCallback callback = this.listener;
        int mode = this.mode;
        // The cast runs before shouldTrack is checked, so data of another type throws even for an
        // event that would be dropped; a null value passes the cast.
        TrackEventBean trackEventBean = (TrackEventBean) data;
        switch (mode) {
            case 0:
                int evraNorFlag = EfficiencyEvraNorViewHolder.DEFAULT_FLAG;
                if (shouldTrack) {
                    ((EfficiencyActions) callback).trackEvent(trackEventBean);
                    return;
                }
                return;
            case 1:
                int newProductsViewType = EfficiencyNewProductsViewHolder.VIEW_TYPE;
                if (shouldTrack) {
                    ((EfficiencyActions) callback).trackEvent(trackEventBean);
                    return;
                }
                return;
            default:
                int weekViewType = EfficiencyWeekViewHolder.VIEW_TYPE;
                if (shouldTrack) {
                    ((EfficiencyActions) callback).trackEvent(trackEventBean);
                    return;
                }
                return;
        }
    }
}
