/*
 * Builds a TransferInfo for the tapped product from the product and the element's title, then
 * passes it to the week view holder's trackElementClick along with the row's adapter position and
 * the product's index.
 */
package re;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.home.ui.viewholder.EfficiencyWeekViewHolder;
import com.mi.global.shop.model.activity.ProductInfo;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.track.TransferInfo;

import java.util.List;

/**
 * A tap on an event-week product: the product's page opens and select_item is tracked (as the
 * store's week row does).
 */
public class WeekItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final EfficiencyWeekViewHolder viewHolder;
    private final List<ProductInfo> products;
    private final ElementInfo elementInfo;
    private final BaseViewHolder holder;

    public WeekItemClickListener(EfficiencyWeekViewHolder viewHolder, List<ProductInfo> products, ElementInfo elementInfo, BaseViewHolder holder) {
        this.viewHolder = viewHolder;
        this.products = products;
        this.elementInfo = elementInfo;
        this.holder = holder;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on a position outside products, or on a null entry, do nothing.
        if (products == null || position < 0 || position >= products.size() || products.get(position) == null) {
            return;
        }
        ProductInfo product = products.get(position);
        TransferInfo info = new TransferInfo();
        info.setName(elementInfo.getTitle());
        info.setItemName(product.getProductTitle());
        info.setIsEfficiency(true);
        info.setText(product.getProductTitle());
        // Stored 1-based, as is the child position below: adapter position 4 with product 0 gives
        // 5 and 1, while trackElementClick receives the 0-based values.
        info.setGroupPosition(holder.getAdapterPosition() + 1);
        info.setProductId(product.getProductId());
        info.setGotoUrl(product.getDetailLink());
        info.setChildPosition(position + 1);
        info.setTag(product.getMarketingTags());
        viewHolder.trackElementClick(false, view, elementInfo, holder.getAdapterPosition(), position, info, "select_item");
    }
}
