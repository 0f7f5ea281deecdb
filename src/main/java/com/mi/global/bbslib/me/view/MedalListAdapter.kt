/*
 * Shows a user's medals as a row of small square icons, at most five, each loaded from the medal's
 * image.
 */
package com.mi.global.bbslib.me.view

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.UserCenterModel.Data.Medal
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds

internal class MedalListAdapter private constructor(
    val medals: MutableList<Medal>,
) : BaseQuickAdapter<Medal, BaseViewHolder>(
    LayoutResIds.me_item_user_medal_list,
    medals,
) {
    constructor() : this(ArrayList())

    /**
     * Computed once, on first use, from screen density: at density 3.0 this is 72 px, truncated
     * toward zero.
     */
    private val iconSize: Int by lazy { (context.resources.displayMetrics.density * 24).toInt() }

    override fun convert(holder: BaseViewHolder, item: Medal) {
        val imageView = holder.getView<ImageView>(ViewIds.imageUserMedal)
        // Every item view gets this fixed square size, replacing whatever the layout declared.
        val layoutParams = RecyclerView.LayoutParams(iconSize, iconSize)
        holder.itemView.layoutParams = layoutParams
        imageView.load(item.image)
    }

    override fun getDefItemCount(): Int {
        // Caps the shown count at five however many medals are held: 8 medals show 5, and 3 show
        // 3.
        return minOf(medals.size, 5)
    }
}
