package com.mi.global.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import callback.EfficiencyCallback
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mi.global.product.viewholder.EfficiencyBannerBigViewHolder
import com.mi.global.product.viewholder.EfficiencyBannerViewHolder
import com.mi.global.product.viewholder.EfficiencyEventViewHolder
import com.mi.global.product.viewholder.EfficiencyEvraNorViewHolder
import com.mi.global.product.viewholder.EfficiencyMenuViewHolder
import com.mi.global.product.viewholder.EfficiencyMultipleSpuViewHolder
import com.mi.global.product.viewholder.EfficiencyNewProductsViewHolder
import com.mi.global.product.viewholder.EfficiencyOfficialIntrosViewHolder
import com.mi.global.product.viewholder.EfficiencyRecommendTitleHolder
import com.mi.global.product.viewholder.EfficiencySpuCustomViewHolder
import com.mi.global.product.viewholder.EfficiencyWeekViewHolder
import com.mi.global.product.widget.BottomTabView
import com.xiaomi.elementcell.bean.ComponentInfo
import de.DimenRes
import statusbar.StatusBarHelper

/**
 * The store page's section list: one row per layout, its view type from the layout's first
 * element (homepage.ModuleTypes: 40 banner ... 51 multiple spu), the holder of the product
 * package for each type; 46 is the bottom tab view that the page keeps.
 */
class EfficiencyAdapter(data: List<ComponentInfo.Layouts>?) :
    BaseMultiItemQuickAdapter<ComponentInfo.Layouts, BaseViewHolder>(data) {

    /** Position of the daily picks row, -1 until one is bound. */
    var evraNorPosition = -1
    var trackListener: EfficiencyCallback? = null
    var bottomTabView: BottomTabView? = null

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            40 -> EfficiencyBannerViewHolder(inflater.inflate(LayoutIds.efficiency_banner, parent, false))
            41 -> EfficiencyBannerBigViewHolder(inflater.inflate(LayoutIds.efficiency_banner_big, parent, false))
            42 -> EfficiencyMenuViewHolder(inflater.inflate(LayoutIds.efficiency_menu, parent, false))
            43 -> EfficiencyWeekViewHolder(inflater.inflate(LayoutIds.efficiency_week, parent, false))
            44 -> EfficiencyEvraNorViewHolder(inflater.inflate(LayoutIds.efficiency_evranor, parent, false))
            45 -> EfficiencyOfficialIntrosViewHolder(inflater.inflate(LayoutIds.efficiency_offcial_intros, parent, false))
            46 -> {
                val tab = bottomTabView ?: return super.onCreateDefViewHolder(parent, viewType)
                // The one tab view is reused as the row: detach it from an earlier parent first.
                (tab.parent as? ViewGroup)?.removeView(tab)
                val list = recyclerView
                if (list.measuredHeight == 0) {
                    list.post {
                        bottomTabView?.setViewHeight(
                            parent.resources.displayMetrics.heightPixels
                                - parent.resources.getDimension(DimenRes.dimen_45dp).toInt()
                                - parent.resources.getDimension(DimenRes.main_tab_height).toInt()
                        )
                    }
                } else {
                    tab.setViewHeight(
                        list.measuredHeight - StatusBarHelper.getStatusBarHeight(parent.context)
                            - parent.resources.getDimension(DimenRes.dimen_45dp).toInt()
                    )
                }
                tab.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, tab.getViewHeight())
                createBaseViewHolder(tab)
            }
            47 -> EfficiencyEventViewHolder(inflater.inflate(LayoutIds.efficiency_event, parent, false))
            48 -> EfficiencyNewProductsViewHolder(inflater.inflate(LayoutIds.efficiency_new_product, parent, false))
            49 -> EfficiencyRecommendTitleHolder(inflater.inflate(LayoutIds.efficiency_recommend_title, parent, false))
            50 -> EfficiencySpuCustomViewHolder(inflater.inflate(LayoutIds.efficiency_spu_custom, parent, false))
            51 -> EfficiencyMultipleSpuViewHolder(inflater.inflate(LayoutIds.efficiency_multiple_spu, parent, false))
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /** Binding is done by view type in onBindViewHolder. */
    override fun convert(helper: BaseViewHolder, item: ComponentInfo.Layouts?) {
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val layouts = data.getOrNull(position) ?: return
        if (layouts.children.isNullOrEmpty() || layouts.children[0] == null) return
        val tracker = trackListener
        when (layouts.itemType) {
            40 -> if (tracker != null) (holder as EfficiencyBannerViewHolder).bindBanner(holder, tracker, layouts, null)
            41 -> if (tracker != null) (holder as EfficiencyBannerBigViewHolder).bindBanner(holder, tracker, layouts, null)
            44 -> {
                // The daily picks row's position, for the page's later refreshes of that row.
                evraNorPosition = position
                (holder as EfficiencyEvraNorViewHolder).bindDailyPicks(holder, tracker, layouts, payloads)
            }
        }
    }
}
