/*
 * Immutable bundle of the EvraNor view holder, a view, its element info, the adapter view holder,
 * the callback and a position. The values are captured together at construction so they can be
 * handed on as one object. It has no behaviour of its own.
 */
package app.banner;

import android.view.View;

import callback.EfficiencyCallback;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.product.viewholder.EfficiencyEvraNorViewHolder;
import com.xiaomi.elementcell.bean.ElementInfo;

public final class EvraNorClickData {
    public final EfficiencyEvraNorViewHolder viewHolder;
    public final View view;
    public final ElementInfo elementInfo;
    public final BaseViewHolder holder;
    public final EfficiencyCallback listener;
    public final int position;

    public EvraNorClickData(EfficiencyEvraNorViewHolder efficiencyEvraNorViewHolder, View view, ElementInfo elementInfo, BaseViewHolder baseViewHolder, EfficiencyCallback callback, int position) {
        this.viewHolder = efficiencyEvraNorViewHolder;
        this.view = view;
        this.elementInfo = elementInfo;
        this.holder = baseViewHolder;
        this.listener = callback;
        this.position = position;
    }
}
