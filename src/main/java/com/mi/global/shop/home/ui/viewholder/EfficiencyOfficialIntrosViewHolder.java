/*
 * Binds the "official service" block: three fixed slots whose titles and links come from a JSON
 * string on the first child element. Each bind parses that string into IntroData and sends an
 * "expose" event through the listener before the slots are filled. Slot n takes entry n of the
 * list, with n from 0 to 2. Extra entries are ignored, and a slot with no entry keeps its current
 * text and gets no click.
 */
package com.mi.global.shop.home.ui.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.model.home.Layouts;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.home.service.IntroData;
import com.mi.global.shop.model.home.service.ItemData;
import com.mi.global.shop.model.track.TrackEventBean;
import com.mi.global.shop.model.track.TransferInfo;

import app.resources4.IdRes;

import java.util.List;

import le.ElementEventListener;

import json.JsonUtils;

public class EfficiencyOfficialIntrosViewHolder extends CommonViewHolder{

    public EfficiencyOfficialIntrosViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindData(BaseViewHolder viewHolder, ElementEventListener<ElementInfo> listener, Layouts layout, List<Object> payloads) {
        int currentItemPosition = viewHolder.getAdapterPosition();
        ElementInfo elementInfo = layout.getChildren().get(0);
        int groupPosition = viewHolder.getAdapterPosition();
        this.listener = listener;
        // A null element or an empty extension string ends the bind before any event is sent.
        if (elementInfo == null || elementInfo.getExtstr().isEmpty()) return;

        String extStr = elementInfo.getExtstr();
        // The JSON must deserialize into IntroData, and its data list drives the slots below.
        List<ItemData> dataList = new JsonUtils().fromJson(IntroData.class, extStr).getDataList();

        TrackEventBean trackEventBean = new TrackEventBean();
        trackEventBean.setEventName("expose");
        trackEventBean.setGaEventName("expose");
        trackEventBean.setPageType("store");
        trackEventBean.setB("store");
        trackEventBean.setElementName("support");
        // C is the one based position plus "_official-service", for example "4_official-service"
        // at adapter position 3.
        trackEventBean.setC((viewHolder.getAdapterPosition()+1)+"_official-service");
        trackEventBean.setD(0);
        trackEventBean.setE("16756");
        // The exposure is sent on every bind, so rebinding the same holder reports it again.
        if (listener != null) listener.onExpose(trackEventBean);

        LinearLayout introView1 = viewHolder.getView(IdRes.official_item1);
        TextView introTxt1 = introView1.findViewById(IdRes.official_intro_txt1);
        LinearLayout introView2 = viewHolder.getView(IdRes.official_item2);
        TextView introTxt2 = introView2.findViewById(IdRes.official_intro_txt2);
        LinearLayout introView3 = viewHolder.getView(IdRes.official_item3);
        TextView introTxt3 = introView3.findViewById(IdRes.official_intro_txt3);
        if(dataList != null && dataList.size()>0) {
            ItemData info1 = dataList.get(0);
            introTxt1.setText(info1.getTitle());
            TransferInfo transferInfo = new TransferInfo();
            transferInfo.setGotoUrl(info1.getUrl());
            transferInfo.setGotoUrl(info1.getUrl());
            // The tracked text is the title in lower case with spaces turned into underscores, so
            // "Free Shipping" becomes "free_shipping".
            transferInfo.setText(info1.getTitle().toLowerCase().replace(" ","_"));
            transferInfo.setIsEfficiency(true);
            transferInfo.setGroupPosition(viewHolder.getAdapterPosition() + 1);
            transferInfo.setName("support");

            // A click is bound only when the entry has a URL; the slot index 0 is passed as group
            // index, and the other slots pass 1 and 2.
            if (!TextUtils.isEmpty(transferInfo.getGotoUrl())) {
                bindClickListener(introView1, elementInfo, transferInfo, 0, "click");
            }
        }
        if(dataList != null && dataList.size()>1) {
            ItemData info2 = dataList.get(1);
            introTxt2.setText(info2.getTitle());
            TransferInfo transferInfo = new TransferInfo();
            transferInfo.setGotoUrl(info2.getUrl());
            transferInfo.setText(info2.getTitle().toLowerCase().replace(" ","_"));
            transferInfo.setIsEfficiency(true);
            transferInfo.setGroupPosition(viewHolder.getAdapterPosition() + 1);
            transferInfo.setName("support");
            if (!TextUtils.isEmpty(transferInfo.getGotoUrl())) {
                bindClickListener(introView2, elementInfo, transferInfo, 1, "click");
            }
        }
        if(dataList != null && dataList.size()>2) {
            ItemData info3 = dataList.get(2);
            introTxt3.setText(info3.getTitle());
            TransferInfo transferInfo = new TransferInfo();
            transferInfo.setGotoUrl(info3.getUrl());
            transferInfo.setText(info3.getTitle().toLowerCase().replace(" ", "_"));
            transferInfo.setGroupPosition(viewHolder.getAdapterPosition() + 1);
            transferInfo.setIsEfficiency(true);
            transferInfo.setName("support");
            if (!TextUtils.isEmpty(transferInfo.getGotoUrl())) {
                bindClickListener(introView3, elementInfo, transferInfo, 2, "click");
            }
        }
    }
}
