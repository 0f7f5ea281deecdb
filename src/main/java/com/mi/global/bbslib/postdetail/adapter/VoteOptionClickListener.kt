/*
 * Click handler for vote option rows. Type 0 removes the clicked option, and any other type
 * inserts a blank option. Each path then refreshes the option states when the count crosses two.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.VoteOptionItem

class VoteOptionClickListener(
    val owner: VoteOptionAdapter,
    val holder: BaseViewHolder,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val pos = holder.bindingAdapterPosition
                // Skips removal when the holder has no position (-1) or the index is past the
                // data. onOptionTextChanged is still called with that position.
                if (pos != -1 && pos < owner.data.size) {
                    owner.removeAt(pos)
                }
                owner.onOptionTextChanged(pos)
                // Refreshes states once two or fewer options remain.
                if (owner.countOptionItems() <= 2) {
                    owner.updateOptionStates()
                }
            }
            else -> {
                // At most 30 options can be added
                if (owner.countOptionItems() < 30) {
                    // The blank option goes in at the clicked row's position, pushing that row
                    // down. No option is added once 30 exist.
                    owner.addData(
                        holder.layoutPosition,
                        VoteOptionItem(0, 0L, "", false)
                    )
                    owner.onAddOption.invoke()
                    // Refreshes states only when the count goes above two.
                    if (owner.countOptionItems() > 2) {
                        owner.updateOptionStates()
                    }
                }
            }
        }
    }
}
