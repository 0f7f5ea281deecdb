package ie;

import android.view.View;

import com.mi.global.shop.category.ui.adapter.CategoryChildV4AdapterNew;
import com.mi.global.shop.model.category.CategoryItemV4;

/**
 * A tap on a category block's title row (type -1) or ad image (type 0): handed to the adapter's
 * item click callback with the block's position at bind time.
 */
public class ChildItemClickListener implements View.OnClickListener {
    private final CategoryChildV4AdapterNew adapter;
    private final CategoryItemV4 item;
    private final int type;
    private final int position;

    public ChildItemClickListener(CategoryChildV4AdapterNew adapter, CategoryItemV4 item, int type, int position) {
        this.adapter = adapter;
        this.item = item;
        this.type = type;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(type, position, item);
        }
    }
}
