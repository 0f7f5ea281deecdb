/*
 * Binds activity entries to rows that can load more: each row gets a cover image sized from the
 * screen width, the activity name, and a status badge chosen by maskStatus. Clicking a row passes
 * its activityId to adapterCallback, which the owning screen sets. The item list is exposed
 * through activities.
 */
package com.mi.global.bbslib.me.ui

import android.view.View
import android.widget.ImageView
import coil.load
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.module.LoadMoreModule
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.XfcActManagementListModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import app.res.ids.DrawableIds
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import androidx.core.content.ContextCompat

class ActManagementAdapter(currentPage: String) : BaseQuickAdapter<XfcActManagementListModel.XfcActivity, BaseViewHolder>(
    LayoutResIds.me_item_xfc_act_managenment,
    ArrayList()
),
    LoadMoreModule {

    /**
     * Computed once on first use: half the screen width after 52 dp of margins, e.g. 1080 px at
     * density 3 gives (1080 - 156) / 2 = 462 px.
     */
    private val imageWidth by lazy {
        val metrics = context.resources.displayMetrics
        ((metrics.widthPixels - 52 * metrics.density) / 2).toInt()
    }

    /**
     * Keeps a 1.6 width-to-height ratio: 462 / 1.6 = 288.75, truncated to 288 px.
     */
    private val imageHeight by lazy {
        (imageWidth / 1.6).toInt()
    }

    /**
     * Receives the clicked row's activityId; while it is null, clicks do nothing.
     */
    var adapterCallback = null as ((Long) -> Unit)?

    /** The management list screen's adapter (its rows carry no page name). */
    constructor() : this("")

    /** The management list screen's row handler (a row position: its delete). */
    var actListener: ((Int) -> Unit)? = null

    /**
     * Reads through to the adapter's data list on every access.
     */
    val activities: MutableList<XfcActManagementListModel.XfcActivity>
        get() = data

    override fun convert(holder: BaseViewHolder, item: XfcActManagementListModel.XfcActivity) {
        val actImage = holder.getView<ImageView>(ViewIds.actImage)
        val actTitle = holder.getView<CommonTextView>(ViewIds.actTitle)
        val actStatus = holder.getView<CommonTextView>(ViewIds.actStatus)

        // The size is set again on every bind because holders are recycled.
        val params = actImage.layoutParams
        params.width = imageWidth
        params.height = imageHeight
        actImage.load(item.activityImage) {
            placeholder(DrawableResources2.cu_ic_img_placeholder)
            error(DrawableResources2.cu_xfc_default)
        }

        actTitle.text = item.activityName


        /*
        * maskStatus：
        1、3：進行中
        2：下架
        4：結束
        * */
        when (item.maskStatus) {
            // A maskStatus outside 1 to 4 matches no branch, so a recycled row keeps the badge,
            // enabled state and title color of its previous item.
            1, 3 -> {
                actStatus.visibility = View.GONE
                // Enabled again explicitly, since the 2 or 4 branch may have disabled this
                // recycled view.
                holder.itemView.isEnabled = true
                actTitle.setTextColor(ContextCompat.getColor(context, CommonUiColors.xfcActProcessStatus))
            }

            2 -> {
                actStatus.visibility = View.VISIBLE
                actStatus.text = context.getString(StringResourceIds.str_txt_offline)
                actStatus.setBackgroundResource(DrawableIds.me_act_status_offline_bg)
                holder.itemView.isEnabled = false
                actTitle.setTextColor(ContextCompat.getColor(context, CommonUiColors.xfcActEndStatus))
            }

            4 -> {
                actStatus.visibility = View.VISIBLE
                actStatus.text = context.getString(StringResourceIds.str_act_end)
                actStatus.setBackgroundResource(DrawableIds.me_act_status_end_bg)
                holder.itemView.isEnabled = false
                actTitle.setTextColor(ContextCompat.getColor(context, CommonUiColors.xfcActEndStatus))
            }
        }

        // Set on every bind so the listener captures this row's item, not one from an earlier
        // bind.
        holder.itemView.setOnClickListener {
            adapterCallback?.invoke(item.activityId)
        }
    }
}
