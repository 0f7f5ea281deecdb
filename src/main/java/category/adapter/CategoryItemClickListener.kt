/*
 * Reports item clicks from a nested quick adapter to the outer adapter's callback, passing the
 * clicked position and the item fixed at construction.
 */
package category.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mi.global.category.adapter.v41.CategoryChildV4AdapterNew
import com.mi.global.shop.model.category.CategoryItemV4

class CategoryItemClickListener(
    private val adapter: CategoryChildV4AdapterNew,
    private val item: CategoryItemV4,
    private val type: Int
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // this.adapter is needed because the parameter named adapter shadows the field.
        val callback = this.adapter.callback
        // A type of 0 reports group index 3, and every other type reports 4. A null callback
        // ignores the click.
        when (type) {
            0 -> {
                callback?.onItemClick(3, position, item)
            }
            else -> {
                callback?.onItemClick(4, position, item)
            }
        }
    }
}
