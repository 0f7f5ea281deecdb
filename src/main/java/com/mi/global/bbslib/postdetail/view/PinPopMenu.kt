/*
 * Shows a popup window with a search field above a vertical topic list. initViews binds the list
 * and the search field and sets the popup width. initListeners creates the adapter and attaches it
 * to rv, so initViews must run first; otherwise reading rv throws
 * UninitializedPropertyAccessException.
 */
package com.mi.global.bbslib.postdetail.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonbiz.utils.dpToPx
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonbiz.view.BasePopupWindow
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.postdetail.adapter.TopicSelectAdapter2

class PinPopMenu(context: Context) : BasePopupWindow(context) {

    /**
     * Created in initListeners rather than in initViews; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: TopicSelectAdapter2

    lateinit var rv: RecyclerView

    lateinit var etSearch: CommonEditText

    override fun getLayoutId(): Int {
        return LayoutIds.pin_pop_menu
    }

    override fun initListeners() {
        adapter = TopicSelectAdapter2()
        rv.adapter = adapter
    }

    override fun initViews() {
        rv = contentView.findViewById(ViewIds.rv)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rv.layoutManager = linearLayoutManager
        // Screen width minus a 16dp margin on each side
        val screenWidth = getDisplayMetrics2(context).widthPixels
        // Example: on a 1080px-wide screen where 16dp is 48px, width = 1080 - 48 * 2 = 984.
        width = screenWidth - dpToPx(16, context) * 2

        etSearch = contentView.findViewById(ViewIds.etSearch)
        // The text watcher is added only after etSearch is assigned, and it receives this popup
        // itself.
        val textWatcher = TopicFilterWatcher(this, 0)
        etSearch.addTextChangedListener(textWatcher)
    }
}
