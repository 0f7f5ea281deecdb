/*
 * Wraps a PopupWindow around a RecyclerView whose rows the nested adapter builds in code from
 * builder.data. Builder gathers the settings, and create() runs init, which wires up the list, the
 * divider, the window and the click path. showAtView then opens or closes the popup. A tap on a
 * row first dismisses the window and then passes the view, the item and the position to the
 * builder's listener, if one is set. setUnReadMessageCount on the adapter redraws all rows with
 * the new count.
 */
package com.mi.global.shop.widget.wpop

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mi.global.shopcomponents.newmodel.sdk.user.ItemInfo

/**
 * The store title bar's "more" menu: a popup list of the user-centre entries (icon and title),
 * opened under the tapped view. The message entry ("SDKMessageJumpLink") shows the unread count.
 */
class WPopup private constructor(private val builder: Builder) {
    val adapter = PopupAdapter(builder)
    private val popupWindow: PopupWindow

    init {
        val list = RecyclerView(builder.activity)
        // Only "HORIZONTAL", in any letter case, lays the list out sideways; any other string,
        // "VERTICAL" included, gives a vertical list.
        val vertical = !"HORIZONTAL".equals(builder.orientation, ignoreCase = true)
        val orientation = if (vertical) RecyclerView.VERTICAL else RecyclerView.HORIZONTAL
        list.layoutManager = LinearLayoutManager(builder.activity, orientation, false)
        list.addItemDecoration(DividerItemDecoration(builder.activity, orientation).apply {
            setDrawable(GradientDrawable().apply {
                setColor(builder.dividerColor)
                // A 1 x 1 px drawable gives a 1 px line: DividerItemDecoration uses its height
                // between vertical rows and its width between horizontal ones.
                setSize(1, 1)
            })
        })
        list.adapter = adapter
        list.background = ColorDrawable(builder.popupBgColor)
        // The width wraps the widest row, and the height is builder.height, which defaults to wrap
        // content. The focusable true passed here is overridden by cancelable just below.
        popupWindow = PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT, builder.height, true)
        popupWindow.isOutsideTouchable = builder.cancelable
        popupWindow.isFocusable = builder.cancelable
        // On older Android releases a PopupWindow handles outside touches only when it has a
        // background, so a transparent one is set and the list's own colour stays visible.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Dismisses before calling out, so a listener that opens another screen or popup finds
        // this one already closed.
        adapter.onItemClick = { view, item, position ->
            popupWindow.dismiss()
            builder.listener?.onItemClick(view, item, position)
        }
    }

    /** Shows the popup under view, aligned to its end. */
    fun showAtView(view: View) {
        // Works as a toggle: a call while the popup is shown closes it and does not reopen it.
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
            return
        }
        popupWindow.showAsDropDown(view, 0, 0, Gravity.END)
    }

    fun dismiss() {
        popupWindow.dismiss()
    }

    class PopupAdapter(private val builder: Builder) : RecyclerView.Adapter<PopupAdapter.Holder>() {
        var onItemClick: ((View, ItemInfo, Int) -> Unit)? = null
        /**
         * There is one count for the whole list, and it shows only on the message row.
         */
        private var unread = 0

        /** The unread count shown on the message entry; 0 hides it. */
        fun setUnReadMessageCount(count: Int) {
            unread = count
            // Rebinds every row, since the adapter does not track which row is the message entry.
            notifyDataSetChanged()
        }

        class Holder(val root: LinearLayout, val icon: ImageView, val title: TextView, val badge: TextView) :
            RecyclerView.ViewHolder(root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val context = parent.context
            /**
             * The system density, not the context's, converts the dp sizes below; dividerMargin is
             * used as pixels, unchanged.
             */
            val density = Resources.getSystem().displayMetrics.density
            val padding = builder.dividerMargin
            val root = LinearLayout(context)
            root.orientation = LinearLayout.HORIZONTAL
            root.gravity = Gravity.CENTER_VERTICAL
            root.setPadding(padding, (12 * density).toInt(), padding, (12 * density).toInt())
            val iconSize = (20 * density).toInt()
            val icon = ImageView(context)
            root.addView(icon, LinearLayout.LayoutParams(iconSize, iconSize))
            val title = TextView(context)
            title.setTextColor(builder.textColor)
            title.setPadding((10 * density).toInt(), 0, 0, 0)
            root.addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            val badge = TextView(context)
            badge.setTextColor(Color.WHITE)
            badge.textSize = 10f
            badge.setPadding((5 * density).toInt(), 0, (5 * density).toInt(), 0)
            badge.background = GradientDrawable().apply {
                setColor(Color.RED)
                cornerRadius = 8 * density
            }
            root.addView(badge, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = (6 * density).toInt()
            })
            return Holder(root, icon, title, badge)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = builder.data[position]
            holder.title.text = item.title
            holder.icon.contentDescription = item.iconDesc
            // Visibility is set both ways because holders are reused between rows with and without
            // an icon.
            if (item.icon.isNullOrEmpty()) {
                holder.icon.visibility = View.GONE
            } else {
                holder.icon.visibility = View.VISIBLE
                Glide.with(holder.icon).load(item.icon).into(holder.icon)
            }
            val showBadge = "SDKMessageJumpLink" == item.className && unread > 0
            holder.badge.visibility = if (showBadge) View.VISIBLE else View.GONE
            // The text is set even while the badge is hidden, and counts over 99 read "99+": 150
            // shows "99+" and 7 shows "7".
            holder.badge.text = if (unread > 99) "99+" else unread.toString()
            // The item is captured at bind time, while the position is read when the tap happens.
            holder.root.setOnClickListener { onItemClick?.invoke(it, item, holder.bindingAdapterPosition) }
        }

        override fun getItemCount(): Int = builder.data.size
    }

    /**
     * Every field has a default, so create() works with no setter called; an empty data list gives
     * an empty popup.
     */
    class Builder(val activity: Activity) {
        var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        /**
         * The adapter reads this list on each bind and count rather than a copy taken at create().
         */
        var data: List<ItemInfo> = emptyList()
        var dividerMargin: Int = 0
        var popupBgColor: Int = Color.WHITE
        var textColor: Int = Color.BLACK
        var cancelable: Boolean = true
        var dividerColor: Int = Color.LTGRAY
        var orientation: String = "VERTICAL"
        var listener: OnItemClickListener? = null

        fun setHeight(height: Int) = apply { this.height = height }
        fun setData(data: List<ItemInfo>) = apply { this.data = data }
        fun setDividerMargin(margin: Int) = apply { this.dividerMargin = margin }
        fun setPopupBgColor(color: Int) = apply { this.popupBgColor = color }
        fun setTextColor(color: Int) = apply { this.textColor = color }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setDividerColor(color: Int) = apply { this.dividerColor = color }
        fun setPopupOrientation(orientation: String) = apply { this.orientation = orientation }
        fun setOnItemClickListener(listener: OnItemClickListener) = apply { this.listener = listener }
        fun create(): WPopup = WPopup(this)

        interface OnItemClickListener {
            fun onItemClick(view: View?, itemInfo: ItemInfo, position: Int)
        }
    }
}
