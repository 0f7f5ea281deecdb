package app.adapter

import android.view.View
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.DraftListItemWrapper

/**
 * The delete controls of a draft row (tag 0 the text, 1 the icon, 2 the layout around them): each
 * asks for confirmation before the draft is deleted.
 */
class DraftItemClickListener(
    val adapter: DraftListAdapter,
    val holder: BaseViewHolder,
    val item: DraftListItemWrapper,
    val tag: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.showDeleteDialog(holder, item)
    }
}
