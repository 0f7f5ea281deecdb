package com.mi.global.product.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.ColorRes
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.ids.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import callback.EfficiencyCallback
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mi.global.product.viewholder.EfficiencyBannerBigViewHolder
import com.mi.global.product.viewholder.EfficiencyBannerViewHolder
import com.mi.global.product.viewholder.EfficiencyEvraNorViewHolder
import com.mi.global.product.viewholder.EfficiencyMultipleSpuViewHolder
import com.mi.global.product.viewholder.EfficiencyNewProductsViewHolder
import com.mi.global.product.viewholder.EfficiencyWeekViewHolder
import com.mi.global.bbslib.commonui.GridSpacingItemDecoration
import com.mi.global.bbslib.commonui.SpaceItemDecoration
import com.mi.global.product.widget.BottomTabView
import com.google.gson.Gson
import com.mi.global.shop.home.ui.adapter.EfficiencyAdapter as ShopEfficiencyAdapter
import com.mi.global.shop.model.home.Layouts as ShopLayouts
import com.mi.global.shop.model.home.element.ButtonInfo as ShopButtonInfo
import com.mi.global.shop.model.home.element.ElementInfo as ShopElementInfo
import com.mi.global.shop.model.track.TrackEventBean as ShopTrackEventBean
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout
import com.mi.global.store.ui.EfficiencyActions
import com.xiaomi.elementcell.bean.ButtonInfo
import com.xiaomi.elementcell.bean.ElementInfo
import com.xiaomi.elementcell.bean.TrackEventBean
import listener.EfficiencyListener
import com.mi.global.shop.font.CamphorTextView
import com.xiaomi.elementcell.bean.ComponentInfo
import com.xiaomi.elementcell.bean.week.TransferInfo
import app.res2.DimenRes
import app.resources4.IdRes
import statusbar.StatusBarHelper
import widget.ImageUrls

/**
 * The store page's section list: one row per layout, its view type from the layout's first
 * element (homepage.ModuleTypes: 40 banner ... 51 multiple spu), the holder of the product
 * package for each type; 46 is the bottom tab view that the page keeps. Banners, the event week,
 * the daily picks, the new products and the multiple-spu grid are bound here; the quick links,
 * official service, event banner, recommended title and custom spu rows by the shop's home adapter
 * through its holders (bindShopRow).
 */
class EfficiencyAdapter(data: List<ComponentInfo.Layouts>?) :
    BaseMultiItemQuickAdapter<ComponentInfo.Layouts, BaseViewHolder>(data) {

    private val gson = Gson()

    /** Position of the daily picks row, -1 until one is bound. */
    var evraNorPosition = -1
    var trackListener: EfficiencyCallback? = null
    var bottomTabView: BottomTabView? = null

    /** The shop rows' taps and tracking go to the store page's actions, in the store's model. */
    private val shopRows = ShopEfficiencyAdapter(object : EfficiencyListener {
        override fun onElementClick(view: View?, element: ShopElementInfo?, link: String?) {
            val actions = trackListener as? EfficiencyActions ?: return
            // A slide's button (a quick link) is routed as a button; any other link is opened.
            val button = element?.slides?.firstNotNullOfOrNull { slide -> slide.buttons?.firstOrNull { it.gotoUrl == link } }
            if (button != null) onButtonClick(view, element, button) else actions.bindUrlClick(view, link)
        }

        override fun onButtonClick(view: View?, info: ShopElementInfo?, button: ShopButtonInfo?) {
            (trackListener as? EfficiencyActions)?.onButtonClick(view, toStore(info, ElementInfo::class.java), toStore(button, ButtonInfo::class.java))
        }

        override fun onTrackEvent(trackEventBean: ShopTrackEventBean?) {
            (trackListener as? EfficiencyActions)?.trackEvent(toStore(trackEventBean, TrackEventBean::class.java) ?: return)
        }

        override fun checkLogin(): Boolean = (trackListener as? EfficiencyActions)?.ensureLoggedIn() ?: false

        override fun onStyleChanged(style: String?) {
            (trackListener as? EfficiencyActions)?.onStatusBarTheme(style ?: "")
        }

        override fun onEvraNorChanged(position: Int, isFiveMin: Boolean, fromItemChanged: Boolean) {
            (trackListener as? EfficiencyActions)?.refreshEvraNor(position, isFiveMin, fromItemChanged)
        }

        /** The daily picks row is the store's own holder's (type 44), which follows through the store's actions. */
        override fun onEvraNorRemind(topAreaIndex: Int, tabIndex: Int, productIndex: Int, evraNorId: Int, plainInStock: Int, isSet: Boolean) {
        }
    })

    /** The shop's model of a row and the store's are the same JSON: one is read as the other. */
    private fun <T> toStore(value: Any?, type: Class<T>): T? = if (value == null) null else gson.fromJson(gson.toJsonTree(value), type)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            40 -> EfficiencyBannerViewHolder(inflater.inflate(LayoutIds.efficiency_banner, parent, false))
            41 -> EfficiencyBannerBigViewHolder(inflater.inflate(LayoutIds.efficiency_banner_big, parent, false))
            42, 45, 47, 49, 50 -> shopRows.onCreateDefViewHolder(parent, viewType)
            43 -> EfficiencyWeekViewHolder(inflater.inflate(LayoutIds.efficiency_week, parent, false))
            44 -> EfficiencyEvraNorViewHolder(inflater.inflate(LayoutIds.efficiency_evranor, parent, false))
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
            48 -> EfficiencyNewProductsViewHolder(inflater.inflate(LayoutIds.efficiency_new_product, parent, false))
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
            43 -> bindWeek(holder as EfficiencyWeekViewHolder, layouts, payloads)
            48 -> bindNewProducts(holder as EfficiencyNewProductsViewHolder, layouts, payloads)
            51 -> bindMultipleSpu(holder as EfficiencyMultipleSpuViewHolder, layouts)
            42, 45, 47, 49, 50 -> bindShopRow(holder, position, layouts, payloads)
            44 -> {
                // The daily picks row's position, for the page's later refreshes of that row.
                evraNorPosition = position
                (holder as EfficiencyEvraNorViewHolder).bindDailyPicks(holder, tracker, layouts, payloads)
            }
        }
    }

    /**
     * A row of the shop's home holders: the shop adapter binds it from this row read as the shop's
     * model (at the same position, which the holders' tracking uses); the exposure data that its
     * holder leaves on the row is handed on in the store's model, as the page's exposure listener reads it.
     */
    private fun bindShopRow(holder: BaseViewHolder, position: Int, layouts: ComponentInfo.Layouts, payloads: MutableList<Any>) {
        val row = toStore(layouts, ShopLayouts::class.java)
        shopRows.setNewData(MutableList(position + 1) { if (it == position) row else null })
        shopRows.onBindViewHolder(holder, position, payloads)
        val view = holder.itemView as? ExposureConstraintLayout ?: return
        val exposure = view.exposureBindData
        if (exposure is ShopTrackEventBean) view.exposureBindData = toStore(exposure, TrackEventBean::class.java)
    }

    /**
     * The event-week row: title, description, background picture and "learn more" (a tap on the
     * picture opens the section's first button), coloured for a dark or light theme, and the
     * week's products in a sideways list whose taps open the product and are tracked.
     */
    private fun bindWeek(holder: EfficiencyWeekViewHolder, layouts: ComponentInfo.Layouts, payloads: List<Any>) {
        val element = layouts.children[0] ?: return
        val products = element.weekInfo?.products ?: return
        val list = holder.getView<RecyclerView>(ViewIds.rv_efficiency_week_recycleview)
        // A payload bind of a row already built keeps it as it is.
        if (list.adapter != null && payloads.isNotEmpty()) return
        holder.tracker = trackListener
        val title = holder.getView<CamphorTextView>(ViewIds.tv_efficiency_week_tittle)
        val desc = holder.getView<CamphorTextView>(ViewIds.tv_efficiency_week_desc)
        val background = holder.getView<ImageView>(ViewIds.efficiency_week_bg)
        val rightIcon = holder.getView<ImageView>(ViewIds.efficiency_right_icon)
        val learnMore = holder.getView<TextView>(ViewIds.efficiency_week_learn_more)
        desc.visibility = View.GONE
        background.visibility = View.GONE
        learnMore.visibility = View.VISIBLE
        rightIcon.visibility = View.VISIBLE
        val button = element.buttons?.firstOrNull()
        if (button != null) {
            val transferInfo = TransferInfo()
            transferInfo.setName(element.title)
            transferInfo.setItemName(element.title)
            transferInfo.setIsEfficiency(true)
            transferInfo.setText("learn_more")
            transferInfo.setGroupPosition(holder.adapterPosition + 1)
            transferInfo.setProductId(button.productId)
            transferInfo.setGotoUrl(button.gotoUrl)
            transferInfo.setPromotionId(button.promotionId)
            transferInfo.setChildPosition(button.childPosition)
            transferInfo.setTag(button.tag)
            holder.bindClickListener(background, element, transferInfo, 0, "select_promotion")
        }
        title.text = element.title
        if (!TextUtils.isEmpty(element.subtitle)) {
            desc.visibility = View.VISIBLE
            desc.text = element.subtitle
        }
        val picture = element.images?.firstOrNull()?.src?.mobile
        if (picture != null) {
            Glide.with(holder.itemView.context).load(ImageUrls.toHttpsUrl(picture))
                .apply(RequestOptions().placeholder(DrawableIds.default_pic_small_inverse).error(DrawableIds.default_pic_small_inverse))
                .into(background)
            background.visibility = View.VISIBLE
        }
        val context = holder.itemView.context
        if (TextUtils.equals(element.theme, "dark")) {
            title.setTextColor(Color.WHITE)
            desc.setTextColor(Color.WHITE)
            learnMore.setTextColor(Color.WHITE)
            rightIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.icon_learn_more_white))
        } else {
            val dark = ContextCompat.getColor(context, ColorRes.color_191919)
            title.setTextColor(dark)
            desc.setTextColor(dark)
            learnMore.setTextColor(dark)
            rightIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.icon_learn_more_black))
        }
        val weekAdapter = list.adapter as? EfficiencyWeekRvAdapter
        if (weekAdapter == null) {
            list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The row is the screen width over 2.2 high: 490 px on a 1080 px wide screen.
            list.layoutParams = list.layoutParams.apply { height = (context.resources.displayMetrics.widthPixels / 2.2f).toInt() }
            list.adapter = EfficiencyWeekRvAdapter(LayoutIds.efficiency_week_item, ArrayList<Any>(products)).apply {
                elementName = element.title
                groupPosition = holder.adapterPosition
            }
        } else {
            weekAdapter.setNewData(ArrayList<Any>(products))
        }
        (list.adapter as EfficiencyWeekRvAdapter).setOnItemClickListener { _, view, position ->
            val product = products.getOrNull(position) ?: return@setOnItemClickListener
            val transferInfo = TransferInfo()
            transferInfo.setName(element.title)
            transferInfo.setItemName(product.productTitle)
            transferInfo.setIsEfficiency(true)
            transferInfo.setText(product.productTitle)
            transferInfo.setGroupPosition(holder.adapterPosition + 1)
            transferInfo.setProductId(product.productId)
            transferInfo.setGotoUrl(product.detailLink)
            transferInfo.setChildPosition(position + 1)
            transferInfo.setTag(product.marketingTags)
            holder.trackClick(view, element, transferInfo, position, "select_item")
        }
    }

    /**
     * The new products row: its title (a tap opens the section's button) over the sideways list of
     * the loaded products (at most six); a tap on a product opens it and is tracked. The list is
     * built once; a payload bind redoes the title and button only.
     */
    private fun bindNewProducts(holder: EfficiencyNewProductsViewHolder, layouts: ComponentInfo.Layouts, payloads: List<Any>) {
        val element = layouts.children[0] ?: return
        val products = element.newProductInfo?.filterList ?: return
        val list = holder.getView<RecyclerView>(IdRes.tv_efficiency_new_product_total)
        if (list.adapter != null && payloads.isEmpty()) return
        holder.tracker = trackListener
        val title = holder.getView<CamphorTextView>(ViewIds.tv_efficiency_new_product_total_tittle)
        if (list.adapter == null) {
            list.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            list.addItemDecoration(SpaceItemDecoration(30, 30))
            val productAdapter = EfficiencyNewProductRvAdapter(LayoutIds.efficiency_new_product_item, products)
            productAdapter.cardPosition = holder.adapterPosition
            productAdapter.setOnItemClickListener { _, view, position ->
                val product = products.getOrNull(position) ?: return@setOnItemClickListener
                val transferInfo = TransferInfo()
                transferInfo.setName("new_product")
                transferInfo.setItemName(product.product_name)
                transferInfo.setIsEfficiency(true)
                transferInfo.setText(product.product_name)
                transferInfo.setGroupPosition(holder.adapterPosition + 1)
                transferInfo.setProductId(product.product_id)
                transferInfo.setGotoUrl(product.link)
                transferInfo.setChildPosition(position + 1)
                holder.trackClick(view, element, transferInfo, position, "select_item")
            }
            list.adapter = productAdapter
        }
        val button = element.buttons?.firstOrNull()
        if (button != null) {
            val transferInfo = TransferInfo()
            transferInfo.setName("new_product")
            transferInfo.setText("learn_more")
            transferInfo.setIsEfficiency(true)
            transferInfo.setGroupPosition(holder.adapterPosition + 1)
            transferInfo.setProductId(button.productId)
            transferInfo.setGotoUrl(button.gotoUrl)
            transferInfo.setItemName(button.itemName)
            transferInfo.setPromotionId(button.promotionId)
            transferInfo.setChildPosition(button.childPosition)
            transferInfo.setTag(button.tag)
            holder.bindClickListener(title, element, transferInfo, -1, "select_promotion")
        }
        title.text = element.title
    }

    /**
     * The multiple-spu row: its title (hidden when empty) over a two-column grid of the section's
     * product cards (normal, big, or two stacked in one cell, by the card's type).
     */
    private fun bindMultipleSpu(holder: EfficiencyMultipleSpuViewHolder, layouts: ComponentInfo.Layouts) {
        val element = layouts.children[0] ?: return
        val cards = element.multipleSpuInfo ?: return
        holder.tracker = trackListener
        val title = holder.getView<CamphorTextView>(ViewIds.tv_efficiency_combination_goods_title)
        if (TextUtils.isEmpty(element.title)) {
            title.visibility = View.GONE
        } else {
            title.text = element.title
            title.visibility = View.VISIBLE
        }
        // The card adapter was made over the holder's own list, so the list is refilled in place.
        holder.items.clear()
        holder.items.addAll(cards)
        val grid = holder.getView<RecyclerView>(ViewIds.rv_efficiency_combination_goods)
        val cardAdapter = holder.adapter
        if (cardAdapter == null) {
            grid.layoutManager = GridLayoutManager(holder.itemView.context, 2)
            val spacing = (8.5f * holder.itemView.resources.displayMetrics.density).toInt()
            grid.addItemDecoration(GridSpacingItemDecoration(2, spacing, 0))
            holder.adapter = EfficiencyMultipleSpuAdapter(holder.items).apply {
                addItemType(1, LayoutIds.efficiency_multiple_spu_normal_item)
                addItemType(2, LayoutIds.efficiency_multiple_spu_big_item)
                addItemType(3, LayoutIds.efficiency_multiple_spu_two_item)
                cardPosition = holder.adapterPosition
            }
            grid.adapter = holder.adapter
        } else {
            cardAdapter.cardPosition = holder.adapterPosition
            cardAdapter.notifyDataSetChanged()
        }
    }
}
