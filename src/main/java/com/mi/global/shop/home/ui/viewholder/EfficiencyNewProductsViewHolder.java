/*
 * Binds a horizontal strip of new products with a clickable title from the first child element.
 * Work runs only on the first bind, while the RecyclerView has no adapter yet, or when payloads
 * are present. The first run creates the layout manager, spacing and adapter, with a
 * NewProductClickListener for item clicks. Each run rebinds the title and its "learn more" click,
 * then starts a RecyclerViewExposureHelper that reports visible items through the listener.
 */
package com.mi.global.shop.home.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.font.CamphorTextView;
import com.mi.global.shop.home.ui.adapter.EfficiencyNewProductRvAdapter;
import com.mi.global.shop.model.activity.NewProductItemInfo;
import com.mi.global.shop.model.home.Layouts;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.track.TransferInfo;
import com.mi.global.shop.widget.exposure.RecyclerViewExposureHelper;
import com.mi.global.shop.widget.recyclerview.SpaceItemDecoration;

import app.resources4.IdRes;
import app.resources4.LayoutRes;

import java.util.List;

import le.ElementEventListener;

import listener.NewProductClickListener;
import listener.NewProductExposeListener;

/**
 * 新品推荐 container view holder
 */
public class EfficiencyNewProductsViewHolder extends CommonViewHolder {

    public static final int INITIAL_VALUE = 0;

    public EfficiencyNewProductsViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindData(BaseViewHolder viewHolder, ElementEventListener<ElementInfo> listener, Layouts layout, List<Object> payloads) {
        int currentItemPosition = viewHolder.getAdapterPosition();
        ElementInfo elementInfo = layout.getChildren().get(0);
        if (elementInfo != null && elementInfo.getNewProductInfo() != null) {
            RecyclerView recommendRecycleView = viewHolder.getView(IdRes.tv_efficiency_new_product_total);
            // A full rebind of a holder that already has an adapter and gets no payloads does
            // nothing, so the strip keeps its existing content.
            if (recommendRecycleView.getAdapter() == null || payloads.size() != 0) {
                List<NewProductItemInfo> recommendItemsForData = elementInfo.getNewProductInfo().getFilterList();
                //标题
                CamphorTextView titleTextView = viewHolder.getView(IdRes.tv_efficiency_new_product_total_tittle);

                // Setup runs once per RecyclerView; later payload binds keep the first adapter and
                // its item list, so the decoration is added only once.
                if (recommendRecycleView.getAdapter() == null) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
                    //水平滚动
                    linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    recommendRecycleView.setLayoutManager(linearLayoutManager);
                    //间距
                    recommendRecycleView.addItemDecoration(new SpaceItemDecoration.Builder().dividerWidth(30, 30).build());

                    EfficiencyNewProductRvAdapter newProductRvAdapter = new EfficiencyNewProductRvAdapter(LayoutRes.efficiency_new_product_item, currentItemPosition, recommendItemsForData);
                    newProductRvAdapter.setOnItemClickListener(new NewProductClickListener(this, recommendItemsForData, viewHolder, elementInfo));
                    recommendRecycleView.setAdapter(newProductRvAdapter);

                }

                // The listener is stored only when this block runs, before the title click is
                // bound.
                this.listener = listener;

                //learn more处理 跳转
                if (elementInfo.getButtons() != null && elementInfo.getButtons().size() > 0) {
                    TransferInfo transferInfo = new TransferInfo();
                    transferInfo.setName("new_product");
                    transferInfo.setText("learn_more");
                    transferInfo.setIsEfficiency(true);
                    transferInfo.setGroupPosition(viewHolder.getAdapterPosition() + 1);
                    transferInfo.setProductId(elementInfo.getButtons().get(0).getProductId());
                    transferInfo.setGotoUrl(elementInfo.getButtons().get(0).getGotoUrl());
                    transferInfo.setItemName(elementInfo.getButtons().get(0).getItemName());
                    transferInfo.setPromotionId(elementInfo.getButtons().get(0).getPromotionId());
                    transferInfo.setChildPosition(elementInfo.getButtons().get(0).getChildPosition());
                    transferInfo.setTag(elementInfo.getButtons().get(0).getTag());
                    // The title click uses -1 as group index, unlike the product items.
                    bindClickListener(titleTextView, elementInfo, transferInfo, -1, "select_promotion");

                }

                //标题
                titleTextView.setText(elementInfo.getTitle());
                //曝光行为处理
                new RecyclerViewExposureHelper<>(recommendRecycleView, 100, new NewProductExposeListener(listener)).onVisible();
            }
        }
    }
}
