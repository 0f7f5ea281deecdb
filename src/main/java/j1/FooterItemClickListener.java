package j1;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mi.global.shop.category.ui.adapter.CategoryChildV4AdapterNew;
import com.mi.global.shop.model.category.CategoryItemV4;

/**
 * A tap on a footer link of a category block: the adapter's item click callback gets type 4 with
 * the link's position.
 */
public class FooterItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final CategoryChildV4AdapterNew adapter;
    private final CategoryItemV4 item;

    public FooterItemClickListener(CategoryChildV4AdapterNew adapter, CategoryItemV4 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(4, position, item);
        }
    }
}
