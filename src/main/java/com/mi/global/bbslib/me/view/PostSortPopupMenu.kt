/*
 * Builds a popup card that holds a vertical list whose adapter is a PopupAdapter.
 */
package com.mi.global.bbslib.me.view

import android.content.Context
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonbiz.view.BasePopupWindow

class PostSortPopupMenu(context: Context) : BasePopupWindow(context) {
    lateinit var rv : RecyclerView
    lateinit var sortAdapter : PopupAdapter

    override fun initViews() {
        val cardView = contentView.findViewById<CardView>(ViewIds.cardView)
        // Lifts the card by 2 on the z axis so it draws above siblings with a lower elevation.
        cardView.translationZ = 2f
        rv = contentView.findViewById(ViewIds.rv);
        val layoutManager = LinearLayoutManager(context).also {
            it.orientation = RecyclerView.VERTICAL
        }
        rv.layoutManager = layoutManager
    }

    override fun initListeners() {
        // Reads rv, so initViews must have run first; any access to sortAdapter throws until this
        // line has run.
        sortAdapter = PopupAdapter()
        rv.adapter = sortAdapter
    }

    override fun getLayoutId(): Int {
        return LayoutIds.post_sort_pop_menu
    }
}
