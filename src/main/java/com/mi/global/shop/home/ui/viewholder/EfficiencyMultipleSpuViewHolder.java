/*
 * Binds a titled two-column grid of combined products from the first child element. The incoming
 * list is compared with the holder's stored copy by serializing both to JSON, and the views are
 * rebuilt only when the two differ. The stored list is refilled in place and handed to an adapter
 * that is created once per holder. A MultipleSpuListener carrying the current element and position
 * is attached on each rebuild.
 */
package com.mi.global.shop.home.ui.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.font.CamphorTextView;
import com.mi.global.shop.home.ui.adapter.EfficiencyMultipleSpuAdapter;
import com.mi.global.shop.model.activity.MultipleSpuBean;
import com.mi.global.shop.model.home.Layouts;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.bbslib.commonui.GridSpacingItemDecoration;

import app.res2.DimenRes;
import app.resources4.IdRes;

import java.util.ArrayList;
import java.util.List;

import le.ElementEventListener;

import json.JsonUtils;

import listener.MultipleSpuListener;

/**
 * Spu分区
 */
public class EfficiencyMultipleSpuViewHolder extends CommonViewHolder {

    public EfficiencyMultipleSpuAdapter adapter;
    /**
     * Holds the last bound products; it starts empty and is only cleared and refilled, never
     * replaced.
     */
    public ArrayList<MultipleSpuBean> multipleSpuList = new ArrayList<>();
    public static final int INITIAL_VALUE = 0;

    public EfficiencyMultipleSpuViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindData(BaseViewHolder viewHolder, ElementEventListener<ElementInfo> listener, Layouts layout, List<Object> payloads) {
        int currentItemPosition = viewHolder.getAdapterPosition();
        ElementInfo elementInfo = layout.getChildren().get(0);
        this.listener = listener;
        if (elementInfo != null && elementInfo.getMultipleSpuInfo() != null) {
            ArrayList<MultipleSpuBean> newList = elementInfo.getMultipleSpuInfo();
            ArrayList<MultipleSpuBean> oldList = multipleSpuList;
            // Comparing JSON strings means a rebind with identical content skips all view work. On
            // the first bind an empty incoming list also matches the empty stored list, so nothing
            // is drawn.
            boolean isSameData;
            if (newList == null || oldList == null) {
                isSameData = true;
            } else {
                JsonUtils util = new JsonUtils();
                isSameData = TextUtils.equals(util.toJson(newList), util.toJson(oldList));
            }
            if (!isSameData) {
                //标题
                CamphorTextView titleTextView = viewHolder.getView(IdRes.tv_efficiency_combination_goods_title);
                //组合商品RecycleView
                RecyclerView productRecyclerView = viewHolder.getView(IdRes.rv_efficiency_combination_goods);

                if (!TextUtils.isEmpty(elementInfo.getTitle())) {
                    titleTextView.setText(elementInfo.getTitle());
                    titleTextView.setVisibility(View.VISIBLE);
                } else {
                    titleTextView.setVisibility(View.GONE);
                }
                // Refilled in place so the adapter built from this same list instance sees the new
                // entries.
                multipleSpuList.clear();
                multipleSpuList.addAll(elementInfo.getMultipleSpuInfo());

                // A new two-span grid manager is set on every rebuild.
                GridLayoutManager linearLayoutManager = new GridLayoutManager(itemView.getContext(), 2);
                productRecyclerView.setLayoutManager(linearLayoutManager);
                // The spacing decoration is added only together with the first adapter, so it does
                // not pile up across rebinds; the adapter keeps the position it was created with.
                if (adapter == null) {
                    int spanCount = 2;
                    int spacing = (int) productRecyclerView.getContext().getResources().getDimension(DimenRes.dimen_8_5dp);
                    productRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing));
                    adapter = new EfficiencyMultipleSpuAdapter(multipleSpuList, currentItemPosition);

                }
                productRecyclerView.setAdapter(adapter);
                // Replaced on every rebuild so clicks use the current element and position.
                adapter.listener = new MultipleSpuListener(EfficiencyMultipleSpuViewHolder.this, elementInfo, currentItemPosition);
            }
        }
    }
}
