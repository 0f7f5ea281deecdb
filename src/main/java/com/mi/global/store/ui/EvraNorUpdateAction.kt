package com.mi.global.store.ui

import com.xiaomi.elementcell.bean.ElementInfo
import common.ItemUpdateHook

class EvraNorUpdateAction(private val fragment: EfficiencyFragment) :
    (Pair<Int, ElementInfo>?) -> Unit {
    override fun invoke(it: Pair<Int, ElementInfo>?) {
        it?.let {
            // Tagged payload so the bound view can do a partial daily-pick update instead of a
            // full rebind.
            val second = Pair("daily_pick_update", it.second)
            ItemUpdateHook.onItemUpdate()
            fragment.adapter?.notifyItemChanged(it.first, second)
        }
    }
}
