package kd;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mi.global.shop.category.ui.adapter.CategoryChildV4AdapterNew;
import com.mi.global.shop.model.category.CategoryItemV4;

/**
 * A tap on a sub-category cell of a category block: the adapter's item click callback gets type 2
 * with the cell's position.
 */
public class ChildClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final CategoryChildV4AdapterNew adapter;
    private final CategoryItemV4 item;
    private final BaseViewHolder holder;

    public ChildClickListener(CategoryChildV4AdapterNew adapter, CategoryItemV4 item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(2, position, item);
        }
    }
}
