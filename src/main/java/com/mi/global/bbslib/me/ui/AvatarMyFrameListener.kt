/*
 * Handles taps and load-more events for the pendant list of AvatarMyFrameFragment. It reads and
 * writes that fragment's adapter, its selection, its selectedPendant field and its view model.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.listener.OnItemClickListener
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonui.StringResourceIds

class AvatarMyFrameListener(private val fragment: AvatarMyFrameFragment) : OnLoadMoreListener,
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = fragment.pendantAdapter.getItem(position)
        // Only items whose expiration_state is 1 or 2 can be picked; any other value shows the
        // expired tip and leaves both the selection and selectedPendant unchanged.
        if(item.expiration_state != 2 && item.expiration_state != 1){
            fragment.toast(StringResourceIds.str_txt_expired_tip)
            return
        }
        // Tapping the row that is already selected only refreshes the wear button, with no redraw.
        if(position == fragment.pendantAdapter.selectedPosition){
            fragment.updateWearButton(item.wear_state)
            return
        }
        // 切换选中项并刷新新旧两项
        val pendantAdapter = fragment.pendantAdapter
        if (position >= 0 && position < pendantAdapter.data.size) {
            val oldPosition = pendantAdapter.selectedPosition
            if (position != oldPosition) {
                pendantAdapter.selectedPosition = position
                // Adapter positions count header rows, so headerLayoutCount is added: with one
                // header, data position 2 is redrawn at 3. When nothing was selected before (-1),
                // only the new row is redrawn.
                if (oldPosition == -1) {
                    pendantAdapter.notifyItemChanged(pendantAdapter.headerLayoutCount + position)
                } else if (oldPosition >= 0 && position >= 0) {
                    pendantAdapter.notifyItemChanged(pendantAdapter.headerLayoutCount + oldPosition)
                    pendantAdapter.notifyItemChanged(pendantAdapter.headerLayoutCount + position)
                }
            }
        }
        if (position == fragment.pendantAdapter.selectedPosition) {
            fragment.updateWearButton(item.wear_state)
        }

        fragment.selectedPendant = item
    }

    override fun onLoadMore() {
        // Further pages are requested only while the view model reports more, so extra load-more
        // events after the last page do nothing.
        if (!fragment.viewModel.hasMore) return
        fragment.viewModel.fetchPendants(false)
    }
}
