/*
 * Forwards a thread row click to the adapter's itemListener with the clicked view and the holder's
 * current bindingAdapterPosition, skipping null views; both kind branches act alike and payload is
 * never read.
 */
package headlines.adapter

import android.view.View
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.HeadlinesModel

class HeadlinesItemClickListener(
    val target: HeadlineListAdapter,
    val payload: HeadlinesModel.Data.Thread,
    val holder: BaseViewHolder,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                target.itemListener?.invoke(v ?: return, holder.bindingAdapterPosition)
            }

            else -> {
                target.itemListener?.invoke(v ?: return, holder.bindingAdapterPosition)
            }
        }
    }
}
