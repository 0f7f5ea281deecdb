package com.mi.global.store.ui

import androidx.recyclerview.widget.RecyclerView
import com.xiaomi.widget.recyclerview.NestedRecyclerView

/** The store list's inner list: that of the bottom tab view, while there is one. */
class ChildRecyclerHelper(private val fragment: EfficiencyFragment) : NestedRecyclerView.ChildRecyclerViewHelper {
    override fun getCurRecyclerView(): RecyclerView? = fragment.bottomTabView?.getCurRecyclerView()
}
