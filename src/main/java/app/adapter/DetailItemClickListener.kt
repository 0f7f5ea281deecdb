/*
 * Routes a click on a detail row to one of the owning adapter's two item callbacks, chosen by
 * kind, and passes it the row's item.
 */
package app.adapter

import android.view.View
import com.mi.global.bbslib.commonbiz.model.XfcManagementDetailListModel

class DetailItemClickListener(
    private val owner: XfcManagementDetailAdapter2,
    private val item: XfcManagementDetailListModel.DetailList.Item,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Kind 0 goes to onItemClick and every other kind goes to onItemLongClick. Each callback
        // is read at click time, and a null one makes the click do nothing.
        when (kind) {
            0 -> {
                val itemClickListener = owner.onItemClick
                if (itemClickListener != null) {
                    itemClickListener.invoke(item)
                }
            }
            else -> {
                val itemClickListener = owner.onItemLongClick
                if (itemClickListener != null) {
                    itemClickListener.invoke(item)
                }
            }
        }
    }
}
