/*
 * Binds a recommendation title row from the first child element. The last payload decides whether
 * the secondary label is visible; with no payloads its visibility stays as it is.
 */
package com.mi.global.shop.home.ui.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.model.home.Layouts;
import com.mi.global.shop.model.home.element.ElementInfo;

import app.resources4.IdRes;

import java.util.List;

import le.ElementEventListener;

public class EfficiencyRecommendTitleHolder extends CommonViewHolder {
    public EfficiencyRecommendTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindData(BaseViewHolder viewHolder, ElementEventListener<ElementInfo> listener, Layouts layout, List<Object> payloads) {
        TextView titleView = viewHolder.getView(IdRes.efficiency_recommend_title_tv);
        if(payloads.size()>0) {
            // Only Boolean.TRUE shows the secondary label; any other last payload, null included,
            // hides it with INVISIBLE.
            if(Boolean.TRUE.equals(payloads.get(payloads.size() - 1))) {
                viewHolder.getView(IdRes.efficiency_recommend_title_for).setVisibility(View.VISIBLE);
            }else  {
                viewHolder.getView(IdRes.efficiency_recommend_title_for).setVisibility(View.INVISIBLE);
            }
        }
        ElementInfo elementInfo = layout.getChildren().get(0);
        // The title text changes only when the new title is non-empty.
        if(!TextUtils.isEmpty(elementInfo.getTitle())) {
            titleView.setText(elementInfo.getTitle());
        }
    }
}
