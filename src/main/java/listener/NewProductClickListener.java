/*
 * Turns a tap on one new-product card into a TransferInfo and hands it to the row holder's
 * trackElementClick as a select_item event. The product list is captured at construction, so a
 * tap's position is looked up in that list, not in the adapter's current data.
 */
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.home.ui.viewholder.CommonViewHolder;
import com.mi.global.shop.model.activity.NewProductItemInfo;
import com.mi.global.shop.model.home.element.ElementInfo;
import com.mi.global.shop.model.track.TransferInfo;

import java.util.List;

/**
 * A tap on one card of the home page's new-product row: the card's product link is opened and the
 * click tracked ("select_item") through the row's holder, with the card's 1-based position.
 */
public final class NewProductClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final CommonViewHolder holder;
    private final List<NewProductItemInfo> products;
    private final BaseViewHolder viewHolder;
    private final ElementInfo elementInfo;

    public NewProductClickListener(CommonViewHolder holder, List<NewProductItemInfo> products, BaseViewHolder viewHolder, ElementInfo elementInfo) {
        this.holder = holder;
        this.products = products;
        this.viewHolder = viewHolder;
        this.elementInfo = elementInfo;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null list or a position outside it, such as a tap reported after the list shrank, is
        // ignored instead of throwing.
        if (products == null || position < 0 || position >= products.size()) {
            return;
        }
        NewProductItemInfo product = products.get(position);
        TransferInfo transferInfo = new TransferInfo();
        transferInfo.setName("new_product");
        transferInfo.setItemName(product.product_name);
        transferInfo.setIsEfficiency(true);
        transferInfo.setText(product.product_name);
        // The row's adapter position plus one; the row at adapter position 2 reports 3, and a
        // detached holder (NO_POSITION, -1) reports 0.
        transferInfo.setGroupPosition(viewHolder.getAdapterPosition() + 1);
        transferInfo.setProductId(product.product_id);
        transferInfo.setGotoUrl(product.link);
        // The event carries the card's 1-based position while trackElementClick below gets the
        // 0-based one: the first card sends 1 here and 0 there.
        transferInfo.setChildPosition(position + 1);
        holder.trackElementClick(false, view, elementInfo, holder.position, position, transferInfo, "select_item");
    }
}
