/*
 * Routes taps on the tab list and on the empty view's reload button back into CategoryFragmentV41.
 * A reload calls loadData(false), and a tab tap moves the selection and scrolls the content list.
 */
package com.mi.global.category.v4

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.mi.global.shopcomponents.widget.EmptyLoadingView

internal class CategoryClickListener(private val fragment: CategoryFragmentV41) :
    BaseQuickAdapter.OnItemClickListener, EmptyLoadingView.OnErrorReloadButtonClick {

    override fun onErrorButtonClick() {
        fragment.loadData(false)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Selecting a different tab pauses the slide monitor and clears renderPending, so the
        // scroll this tap starts cannot reselect tabs. The content list still scrolls on a repeat
        // tap.
        if (fragment.tabAdapter.selectedPosition != position) {
            fragment.tabAdapter.selectItem(position)
            fragment.exposureHelper?.visible = false
            fragment.renderPending = false
        }
        val binding = fragment.getBindingView()
        if (binding != null) {
            CategoryFragmentV41.scrollToPosition(fragment.tabToCatPosMap[position], binding.contentRv)
        }
    }
}
