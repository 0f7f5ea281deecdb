package popup

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.listener.OnItemClickListener
import com.mi.global.bbslib.discover.ui.NewDiscoverFragment

/**
 * A row of the sort popup was picked. Kind 8 (discover feed): the picked sort becomes the list's
 * sort type and label, the popup closes and the list loads again from its first page.
 */
class SortItemClickListener(
    private val kind: Int,
    private val fragment: NewDiscoverFragment,
    private val sortText: TextView
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            8 -> {
                if (fragment.context == null) return
                val popup = fragment.sortPopup
                val model = popup.sortAdapter().data.getOrNull(position) ?: return
                val previous = popup.sortAdapter().selectedPosition
                popup.sortAdapter().selectedPosition = position
                if (previous >= 0) popup.sortAdapter().notifyItemChanged(previous)
                popup.sortAdapter().notifyItemChanged(position)
                val viewModel = fragment.getViewModel()
                viewModel.pageIndex = model.type
                viewModel.keyword = model.title
                sortText.text = model.title
                popup.dismiss()
                fragment.onRefresh()
            }
        }
    }
}
