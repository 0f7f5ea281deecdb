/*
 * Sends an updated daily-pick list to the adapter as a partial change of the item at pair.first,
 * with the payload tagged "daily_pick_update". A null pair is ignored.
 */
package com.mi.global.store.ui

import com.xiaomi.elementcell.bean.ElementEvraNorBean
import widget.ServerClock

class EvraNorUpdateAction(private val fragment: EfficiencyFragment) :
    (Pair<Int, ArrayList<ElementEvraNorBean>>?) -> Unit {
    override fun invoke(it: Pair<Int, ArrayList<ElementEvraNorBean>>?) {
        it?.let {
            val second = Pair("daily_pick_update", it.second)
            ServerClock.getInstance()
            fragment.adapter?.notifyItemChanged(it.first, second)
        }
    }
}
