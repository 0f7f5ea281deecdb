/*
 * One callback used two ways, fixed by which constructor ran: with a level path adapter it
 * forwards the level to that adapter's listener, and with a date-time selection it stores a Long
 * into that adapter's values at this index.
 */
package com.mi.global.bbslib.postdetail.ui.growth

import androidx.recyclerview.widget.RecyclerView

import datetime.DateTimeSelection

class IndexedListCallback: (Any?) -> Unit {
    constructor(adapter: LevelPathAdapter, currentLevel: Int){
        this.adapter = adapter
        this.currentLevel = currentLevel
        type = 0
    }
    constructor(currentLevel: Int, adapter: DateTimeSelection) {
        this.currentLevel = currentLevel
        this.adapter = adapter
        type = 1
    }

    private val currentLevel: Int
    private val adapter: RecyclerView.Adapter<*>
    private val type:Int
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val pathAdapter = adapter as LevelPathAdapter
                // Skips the listener when this level equals the adapter's current level minus one:
                // with adapter level 3, index 2 is ignored, while index 4 calls listener(4).
                if ((pathAdapter.currentLevel - 1) != currentLevel)
                    pathAdapter.listener?.invoke(currentLevel)
            }
            else ->{
                // A value that is not a Long throws ClassCastException, and an index beyond the
                // values array is silently dropped.
                val time = value as Long
                val values = (adapter as DateTimeSelection).values
                if (currentLevel < values.size) {
                    values[currentLevel] = time
                }
            }
        }
    }

}
