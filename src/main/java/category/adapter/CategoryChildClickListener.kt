/*
 * Forwards a click on a child row to the adapter's callback, passing the group position, child
 * position and item fixed at construction. Nothing happens while the callback is null.
 */
package category.adapter

import android.view.View
import com.mi.global.category.adapter.v41.CategoryChildV4AdapterNew
import com.mi.global.shop.model.category.CategoryItemV4

class CategoryChildClickListener(
    private val adapter: CategoryChildV4AdapterNew,
    private val item: CategoryItemV4,
    private val groupPosition: Int,
    private val childPosition: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.callback?.onItemClick(groupPosition, childPosition, item)
    }
}
