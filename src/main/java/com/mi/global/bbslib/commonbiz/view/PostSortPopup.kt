/*
 * A popup that lists three post sort options in a vertical RecyclerView and logs analytics around
 * showing itself. The init block inflates the layout, fills the adapter and marks row 0 as
 * selected, so currentSort returns the first option until updateSelected moves the choice.
 * showAtAnchor logs a click event, positions the window with CommonUtils.calculatePopupPosition
 * shifted left by xOffset, then logs an expose event. Both events fire only when TrackEvents
 * recognises the page config built from currentPage and sourceLocation. Callers reach row clicks
 * through sortAdapter, which returns the same lazily built adapter.
 */
package com.mi.global.bbslib.commonbiz.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.R
import com.mi.global.bbslib.commonbiz.model.PostSortModel
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import models.PageConfig
import app.talvozo.PageRegistry
import app.talvozo.TrackEvents
import analytics.EventParams

class PostSortPopup(val context: Context,private val currentPage: String,private val sourceLocation: String) : PopupWindow(context) {
    /**
     * Lazy, but first used in init, so it is created during construction and every accessor shares
     * this one instance.
     */
    val adapter by lazy {
        PostSortAdapter()
    }

    /**
     * Null only when the adapter holds no data; after init it is the recommend option.
     */
    val firstModel:PostSortModel?
        get() {
            return if (adapter.data.size>0) adapter.data[0] else null
        }

    fun showAtAnchor(anchorView: View) {
        //埋点-弹窗-点击
        val pageConfig = PageConfig(currentPage, sourceLocation)
        // The whole event is skipped for an unknown page config, so the page id is looked up only
        // for tracked pages.
        if (TrackEvents.hasPageConfig(pageConfig)) {
            val page_id =
                PageRegistry.getPageId(currentPage)
            val params = EventParams(25)
            params.put(pageConfig.currentPage, "page_type")
            params.put(pageConfig.sourceLocation, "source_location")
            params.put(pageConfig.openPage, "open_page")
            params.put("order", "module_name")
            params.put("", "button_name")
            AnalyticsTracker.addTipParams(params, "1222.35.order.0.30328", "0", page_id)
            AnalyticsTracker.trackEvent("click", params.build())
        }
        // xOffset is a raw 20 passed straight to showAtLocation, so the popup moves 20 pixels left
        // with no dp conversion.
        val (xoff,yoff) = CommonUtils.calculatePopupPosition(anchorView,contentView)
        showAtLocation(anchorView,Gravity.TOP or Gravity.START,xoff - xOffset,yoff)

        //埋点
        val exposePageConfig = PageConfig(currentPage, sourceLocation)
        if (TrackEvents.hasPageConfig(exposePageConfig)) {
            val page_id =
                PageRegistry.getPageId(currentPage)
            val params = EventParams(25)
            params.put(exposePageConfig.currentPage, "page_type")
            params.put(exposePageConfig.sourceLocation, "source_location")
            params.put(exposePageConfig.openPage, "open_page")
            params.put("orderPop", "module_name")
            params.put("", "button_name")
            AnalyticsTracker.addTipParams(params, "1222.4.orderPop.1.30330", "0", page_id)
            AnalyticsTracker.trackEvent("expose", params.build())
        }
    }

    /** The sort option now selected (the first one until another is picked). */
    fun currentSort(): PostSortModel? = adapter.data.getOrNull(adapter.selectedPosition)

    /** Makes [model] the picked sort: only it stays isSelected, and the highlight moves to its row. */
    fun updateSelected(model: PostSortModel) {
        // Uses an identity check, so an equal but separate model instance clears the flag on every
        // row.
        adapter.data.forEach { it.isSelected = it === model }
        // indexOf compares with equals, unlike the identity check above. If nothing matches, -1 is
        // stored and currentSort then returns null.
        adapter.selectedPosition = adapter.data.indexOf(model)
        // A full refresh rebinds both the previously highlighted row and the new one.
        adapter.notifyDataSetChanged()
    }

    /** The list of sort options; a click on one of its rows picks that sort. */
    fun sortAdapter(): PostSortAdapter = adapter

    private val xOffset by lazy {
        20
    }


    init {
        // Inflated with a null parent, so the root's layout params are not applied; the window's
        // size comes from the WRAP_CONTENT settings below.
        contentView = LayoutInflater.from(context).inflate(R.layout.post_sort_pop_menu, null)

        isOutsideTouchable = true // 点击外部可取消
        // Focus lets the popup take the back press, which together with outside touches can
        // dismiss it.
        isFocusable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The non-null transparent background lets outside touches dismiss the window while
        // leaving the CardView's own look visible.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val cardView = contentView.findViewById<CardView>(R.id.cardView)
        val rv = contentView.findViewById<RecyclerView>(R.id.rv)
        cardView.translationZ=5f
        rv.layoutManager=LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
        // The second argument is the sort code for each option: 1, 3 and 2 in display order, so
        // row order and code order differ.
        adapter.addData(listOf(PostSortModel(context.getString(com.mi.global.bbslib.commonui.R.string.str_recommend),1),
            PostSortModel(context.getString(com.mi.global.bbslib.commonui.R.string.str_lasted_post),3),
            PostSortModel(context.getString(com.mi.global.bbslib.commonui.R.string.str_lasted_comment),2),
            ))
        rv.adapter=adapter

        // Set after the data and adapter are in place, so the first option starts highlighted;
        // updateSelected changes it later.
        adapter.selectedPosition=0
    }
}
