/*
 * Binds a daily-picks list item: the element's time slots become a row of tabs, and their products
 * become either one product card or a horizontal list, depending on how many products remain in
 * slots that have not ended. bindDailyPicks first handles partial-refresh payloads. It then
 * flattens the slots into childrenList, stamping each product with its slot's times, id and tab
 * index, and rebuilds views only when that list's JSON differs from the last bind. The first tab
 * can carry a live countdown whose spoken text setCountdownDescription keeps current, and
 * updateTabStyles and isCountdownTab both read the same childrenList. bindBellIcon redraws the
 * follow bell of the single card, and the companion helpers reach every view through the
 * BaseViewHolder passed to them.
 */
package com.mi.global.product.viewholder

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ids.ColorRes
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.ids.StringIds
import app.ids.ViewIds

import app.banner.ClickActionListener
import app.banner.EvraNorClickData
import app.banner.EvraNorScrollListener
import app.banner.EvraNorTabListener
import app.banner.ItemStateResetter
import app.banner.TrackEventDispatcher
import callback.EfficiencyCallback
import app.evranor.EvraNorAdapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.mi.global.shop.app.RegionHelper
import util.ViewUtil
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil
import com.xiaomi.adapter.layout.EnergyLabelAndDurabilityLayout
import com.xiaomi.elementcell.bean.ButtonInfo
import com.xiaomi.elementcell.bean.ComponentInfo
import com.xiaomi.elementcell.bean.EvraNorFollowChangeBean
import com.xiaomi.elementcell.bean.ElementEvraNorBean
import com.xiaomi.elementcell.bean.ElementInfo
import com.xiaomi.elementcell.bean.TrackEventBean
import com.xiaomi.elementcell.bean.week.TransferInfo
import com.mi.global.shop.font.CamphorTextView
import com.xiaomi.elementcell.view.HomeTagView
import com.mi.global.shop.widget.exposure.view.ExposureConstraintLayout
import com.xiaomi.widget.countdown.CountdownView

import com.mi.global.shop.font.FontType
import pricing.PriceFormatter
import com.mi.global.shop.widget.exposure.IExposureStateChangeListener
import com.mi.global.shop.widget.exposure.RecyclerViewExposureHelper
import com.mi.global.store.ui.EfficiencyActions
import com.mi.global.product.viewholder.helper.CountdownTimer
import kotlin.Pair
import measure.HeightMeasureDecoration
import widget.EvraNorTags
import widget.ImageUrls
import widget.ServerClock
import widget.TabTimeFormatter
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * Keeps state that outlives a single bind of this holder: the cached product list, the nested
 * adapter and its layout manager, and the last follow-change payload. The view argument must be
 * non-null, because it is forced with !! before it reaches CommonViewHolder.
 */
open class EfficiencyEvraNorViewHolder(view: View?) : CommonViewHolder(view!!) {
    /**
     * Last follow-state payload received. It is assigned even when the payload's data is null, and
     * it stays set after the bind returns.
     */
    @JvmField
    var evraNorFollowChange: EvraNorFollowChangeBean? = null

    /**
     * Created on the first bind that shows more than one product and reused after that. While it
     * is non-null, later binds only notify it that the data changed.
     */
    @JvmField
    var adapter: EvraNorAdapter? = null

    /**
     * Horizontal, non-reversed manager for the product list, created together with adapter.
     */
    @JvmField
    var layoutManager: LinearLayoutManager? = null

    @JvmField
    var selectedPosition: Int = -1

    /**
     * Products of every slot that had not ended at the last full bind, in slot order. Follow
     * payloads index into it with childrenPosition, and its first entry drives the countdown and
     * isCountdownTab.
     */
    @JvmField
    val childrenList: ArrayList<ElementEvraNorBean.Children?> = ArrayList()

    /**
     * Payloads are checked first. An update payload swaps the element's picks and falls through to
     * a full bind, while a follow payload with data updates one product's bell and returns. The
     * full bind rebuilds tabs, countdown and product views only if the flattened product list
     * changed.
     */
    fun bindDailyPicks(
        helper: BaseViewHolder,
        tracker: EfficiencyCallback?,
        layouts: ComponentInfo.Layouts,
        payloads: List<Any?>?
    ) {
        // Only the first child of the layout is read, so layouts.children must not be empty. A
        // null result skips the whole full bind below.
        val elementInfo = layouts.children[0] as ElementInfo?
        val absoluteAdapterPosition = helper.absoluteAdapterPosition
        // Stored before any early return, so the countdown end listener, which reads this.tracker
        // when it fires, uses the latest callback.
        this.tracker = tracker
        // 局部刷新：处理更新数据或订阅状态变化
        if (payloads != null && payloads.size > 0) {
            for (i in payloads.indices) {
                val payload = payloads[i]
                if (payload is Pair<*, *>) {
                    // The Pair's first element is the key and its second element is the data.
                    val o: String? = payload.first as String?
                    if ("daily_pick_update" == o) {
                        // The new picks replace the element's list and the loop stops, so the full
                        // bind below renders them. Payloads after this one are not read.
                        elementInfo!!.dailyPicks =
                            payload.second as ArrayList<ElementEvraNorBean>?
                        break
                    }
                    // A follow payload with non-null data always ends the method here. With null
                    // data, only the field is cleared and the loop goes on.
                    if ("daily_pick_is_follow" == o) {
                        val second = payload.second as EvraNorFollowChangeBean?
                        evraNorFollowChange = second
                        if (second != null) {
                            // viewType 2 routes the change to the nested list: the item at
                            // childrenPosition is notified with the same Pair as its payload. The
                            // method returns even when there is no list or no adapter.
                            if (second.viewType == 2) {
                                val recyclerView = helper.getView<RecyclerView>(
                                    ViewIds.rv_efficiency_evraNor_detail
                                )
                                if (recyclerView != null) {
                                    val adapter: RecyclerView.Adapter<*>? =
                                        recyclerView.adapter as EvraNorAdapter?
                                    if (adapter != null) {
                                        adapter.notifyItemChanged(
                                            second.childrenPosition,
                                            payload
                                        )
                                        return
                                    }
                                }
                                return
                            }
                            // Any other viewType refreshes the single card. The cached product at
                            // childrenPosition gets the new follow flag, and its bell is redrawn
                            // from the slot's current time state. childrenPosition must be a valid
                            // index into childrenList.
                            val children =
                                this.childrenList[second.childrenPosition]
                            if (children != null) {
                                children.is_follow = second.isFollow
                                bindBellIcon(
                                    helper, children, ServerClock.timeState(
                                        children.start_time,
                                        children.end_time
                                    )
                                )
                            }
                            return
                        }
                    }
                }
            }
        }
        // A null element info ends the bind without touching any view.
        if (elementInfo != null) {
            if (elementInfo.dailyPicks != null && elementInfo.dailyPicks.size != 0) {
                val dailyPicks = elementInfo.dailyPicks
                val childrenList = ArrayList<ElementEvraNorBean.Children?>()
                if (dailyPicks != null) {
                    // Server time in seconds decides which slots are kept. It is read once, so
                    // every slot is judged against the same instant.
                    val nowSeconds = ServerClock.getInstance().getNowSeconds()
                    // Counts kept slots only, so tab_position is the index among slots that have
                    // not ended. Example: end times of now-10, now+50 and now+900 give the first
                    // slot no entry, and tab positions 0 and 1 to the other two.
                    var tabPosition = -1
                    for (i in dailyPicks.indices) {
                        // Null picks and picks without children are skipped before the counter
                        // moves, so they take no tab position.
                        val evraNorBean = dailyPicks[i] ?: continue
                        val children = evraNorBean.children ?: continue
                        // A slot is kept while now is strictly before its end. When now equals
                        // end_time, the slot is already dropped.
                        if (nowSeconds < evraNorBean.end_time) {
                            tabPosition++
                            for (j in children.indices) {
                                val child: ElementEvraNorBean.Children = children[j] ?: continue
                                // Each product is stamped with its slot's times and id, so later
                                // code, including the payload path and isCountdownTab, can work
                                // from childrenList alone.
                                child.start_time = evraNorBean.start_time
                                child.end_time = evraNorBean.end_time
                                child.act_id = evraNorBean.act_id
                                child.tab_position = tabPosition
                                childrenList.add(child)
                            }
                        }
                    }
                }

                // The new and cached lists are compared through their Gson JSON. Equal JSON skips
                // all view work, so a rebind with unchanged data keeps the tabs, countdown and
                // listeners exactly as they are.
                val gson = Gson()
                if (!TextUtils.equals(
                        gson.toJson(childrenList),
                        gson.toJson(this.childrenList)
                    )
                ) {
                    // The cached list is refilled in place rather than replaced by a new object.
                    this.childrenList.clear()
                    this.childrenList.addAll(childrenList)

                    val evraNorTop = helper.getView<View>(ViewIds.efficiency_home_evraNor_top)
                    val rvTimestamp = helper.getView<TabLayout>(
                        ViewIds.rv_efficiency_evraNor_timestamp_navigation
                    )
                    val rvDetail = helper.getView<RecyclerView>(
                        ViewIds.rv_efficiency_evraNor_detail
                    )
                    val ivEfficiencyEvraNorTittle =
                        helper.getView<ImageView>(ViewIds.iv_efficiency_evraNor_tittle)
                    // root is the single-product card. Both the single branch and the list branch
                    // pass it on to their click handlers.
                    val root = helper.getView<View>(ViewIds.efficiency_daily_picks_only_one)
                    val rvLayoutMoreAgain = helper.getView<ExposureConstraintLayout>(
                        ViewIds.efficiency_daily_picks_rv_layout_more
                    )
                    // Placeholder and error use the same title icon, so the title view shows that
                    // icon while loading and when the load fails.
                    val options: com.bumptech.glide.request.RequestOptions =
                        (com.bumptech.glide.request.RequestOptions().placeholder(DrawableIds.icon_evranor_title) as com.bumptech.glide.request.RequestOptions)
                            .error(DrawableIds.icon_evranor_title) as com.bumptech.glide.request.RequestOptions

                    Glide.with(
                        helper.itemView.context
                    ).load(
                        ImageUrls.toHttpsUrlOrNull(
                            ImageUrls.toHttpsUrl(
                                elementInfo.title
                            )
                        )
                    ).apply(options).into(ivEfficiencyEvraNorTittle)

                    // Both product containers are hidden first. showSingleOrMore later makes
                    // exactly one of them visible.
                    rvLayoutMoreAgain.visibility = View.GONE
                    root.visibility = View.GONE
                    // This block runs only when the list changed. An empty list here therefore
                    // means every slot has ended since the last bind, and the section is
                    // collapsed.
                    if (this.childrenList.size == 0) {
                        CommonViewHolder.setViewExpanded(helper, false)
                    } else {
                        CommonViewHolder.setViewExpanded(helper, true)
                        // Only the first button is used. Its fields are copied into a TransferInfo
                        // for the header click, which is tracked with child position 0 and the
                        // select_promotion event.
                        if (elementInfo.buttons != null && elementInfo.buttons.size > 0) {
                            val info = TransferInfo()
                            info.name = "daily_picks"
                            info.text = "learn_more"
                            info.setIsEfficiency(true)
                            // One more than the section's adapter position; for example, position
                            // 4 gives 5.
                            info.groupPosition = helper.absoluteAdapterPosition + 1
                            info.productId = (elementInfo.buttons[0] as ButtonInfo).productId
                            info.gotoUrl = (elementInfo.buttons[0] as ButtonInfo).gotoUrl
                            info.itemName = (elementInfo.buttons[0] as ButtonInfo).itemName
                            info.promotionId = (elementInfo.buttons[0] as ButtonInfo).promotionId
                            info.childPosition = (elementInfo.buttons[0] as ButtonInfo).childPosition
                            info.tag = (elementInfo.buttons[0] as ButtonInfo).tag
                            bindClickListener(
                                evraNorTop,
                                elementInfo,
                                info,
                                0,
                                "select_promotion"
                            )
                            // The clickable header is announced with the Button role to
                            // accessibility services.
                            evraNorTop.accessibilityDelegate = AccessibilityUtils.roleDelegate(Button::class.java.name)
                        }
                        // Exposure data for the list container carries the section's adapter
                        // position and the element name.
                        val trackEventBean = TrackEventBean()
                        trackEventBean.elementName = "daily-picks-app"
                        trackEventBean.setD(absoluteAdapterPosition)
                        (helper.getView<ExposureConstraintLayout>(
                            ViewIds.efficiency_daily_picks_rv_layout_more
                        )).exposureBindData = trackEventBean
                        // Tabs are rebuilt from scratch, one per non-null pick, and this loop
                        // walks elementInfo.dailyPicks rather than the kept slots.
                        rvTimestamp.removeAllTabs()
                        for (i in elementInfo.dailyPicks.indices) {
                            val pickBean = elementInfo.dailyPicks[i]
                            if (pickBean == null) continue
                            val newTab: TabLayout.Tab = rvTimestamp.newTab()
                            var tabItemView: View? = null
                            // Only index 0 is inflated from the countdown tab layout. Every other
                            // index uses the plain time tab.
                            if (i == 0) {
                                tabItemView = LayoutInflater.from(rvTimestamp.context).inflate(
                                    LayoutIds.tab_daily_pick_count_down, null
                                )
                                val clTabBaseCountDown =
                                    tabItemView.findViewById<ConstraintLayout>(
                                        ViewIds.cl_tab_base_count_down
                                    )
                                if (clTabBaseCountDown != null) {
                                    // Same 9dp horizontal padding that the plain tabs get.
                                    clTabBaseCountDown.setPadding(
                                        DensityUtil.dp2px(9.0f),
                                        0,
                                        DensityUtil.dp2px(9.0f),
                                        0
                                    )
                                }
                                val textView =
                                    tabItemView.findViewById<TextView>(ViewIds.tv_efficiency_evraNor_end_time)
                                val textContext = textView.context
                                val endsInRes = StringIds.store_daily_pick_ends_in
                                val endsIn: String
                                // When PriceFormatter enables its own locale, the string is read
                                // from a context built on a copy of the current configuration with
                                // that locale set. The app's own configuration is left unchanged,
                                // and the same pattern is used below for every localized string.
                                if (PriceFormatter.useLocaleFormat) {
                                    val locale = PriceFormatter.getLocale()
                                    val configuration = textContext.resources.configuration
                                    val localeConfiguration = Configuration(configuration)
                                    endsIn = run { localeConfiguration.setLocale(locale); textContext.createConfigurationContext(localeConfiguration).resources }.getString(endsInRes)
                                } else {
                                    endsIn = textContext.resources.getString(endsInRes)
                                }
                                textView.text = endsIn
                                val countdownView: CountdownView? =
                                    tabItemView.findViewById<CountdownView>(
                                        ViewIds.efficiency_store_daily_picks_countdown
                                    )
                                // The countdown view may be absent from the layout. In that case
                                // no timer, listener or spoken text is set.
                                if (countdownView != null) {
                                    // The slot's end reloads the daily picks of this section.
                                    countdownView.setOnCountdownEndListener {
                                        (this.tracker as EfficiencyActions?)?.refreshEvraNor(absoluteAdapterPosition, true, true)
                                    }
                                    // Each second the spoken time left follows the countdown.
                                    countdownView.setOnCountdownIntervalListener(1000L) { cv, remain ->
                                        setCountdownDescription(cv.parent as View, remain)
                                    }
                                    // The timer runs to the end of the first kept slot, read from
                                    // childrenList rather than from dailyPicks[0].
                                    if (this.childrenList != null && this.childrenList.size > 0) {
                                        val children =
                                            this.childrenList.get(0)
                                        if (children != null) {
                                            // end_time and the server clock are both in seconds,
                                            // so the difference is scaled to milliseconds. For
                                            // example, 90 seconds left gives 90000.
                                            val remainTime =
                                                (children.end_time - ServerClock.getInstance()
                                                    .getNowSeconds()) * 1000L
                                            // 停止旧计时器后重新开始倒计时
                                            countdownView.start(remainTime)
                                            // The spoken text is set once here with the starting
                                            // time. The interval listener above updates it
                                            // afterwards.
                                            setCountdownDescription(
                                                countdownView.parent as View,
                                                remainTime
                                            )
                                        }
                                    }
                                }
                                // What the first tab shows depends on isCountdownTab: either the
                                // countdown row, or the tv_tab text with the slot's time range.
                                val clCountdown =
                                    tabItemView.findViewById<ConstraintLayout>(
                                        ViewIds.cl_tab_count_down
                                    )
                                val tvTab = tabItemView.findViewById<TextView>(ViewIds.tv_tab)
                                tvTab.layoutDirection = View.LAYOUT_DIRECTION_RTL
                                if (isCountdownTab) {
                                    // The countdown and the ends-in text swap places by country
                                    // code. For hk or tw, the countdown sits at the start with the
                                    // text 7dp after it. Elsewhere the text comes first and the
                                    // countdown follows 7dp later, and setCountdownDescription
                                    // orders its spoken text the same way.
                                    if (countdownView != null) {
                                        val constraintSet = ConstraintSet()
                                        // Cloning keeps every other constraint of the row. Only
                                        // the four connections below are replaced before applyTo.
                                        constraintSet.clone(clCountdown)
                                        if ("hk".equals(
                                                RegionHelper.countryCode,
                                                ignoreCase = true
                                            ) || "tw".equals(
                                                RegionHelper.countryCode,
                                                ignoreCase = true
                                            )
                                        ) {
                                            constraintSet.connect(
                                                ViewIds.efficiency_store_daily_picks_countdown,
                                                ConstraintSet.START,
                                                ConstraintSet.PARENT_ID,
                                                ConstraintSet.START,
                                                0
                                            )
                                            constraintSet.connect(
                                                ViewIds.efficiency_store_daily_picks_countdown,
                                                ConstraintSet.END,
                                                ViewIds.tv_efficiency_evraNor_end_time,
                                                ConstraintSet.START
                                            )
                                            constraintSet.connect(
                                                ViewIds.tv_efficiency_evraNor_end_time,
                                                ConstraintSet.END,
                                                ConstraintSet.PARENT_ID,
                                                ConstraintSet.END
                                            )
                                            constraintSet.connect(
                                                ViewIds.tv_efficiency_evraNor_end_time,
                                                ConstraintSet.START,
                                                ViewIds.efficiency_store_daily_picks_countdown,
                                                ConstraintSet.END,
                                                DensityUtil.dp2px(7.0f)
                                            )
                                        } else {
                                            constraintSet.connect(
                                                ViewIds.efficiency_store_daily_picks_countdown,
                                                ConstraintSet.END,
                                                ConstraintSet.PARENT_ID,
                                                ConstraintSet.END
                                            )
                                            constraintSet.connect(
                                                ViewIds.efficiency_store_daily_picks_countdown,
                                                ConstraintSet.START,
                                                ViewIds.tv_efficiency_evraNor_end_time,
                                                ConstraintSet.END,
                                                DensityUtil.dp2px(7.0f)
                                            )
                                            constraintSet.connect(
                                                ViewIds.tv_efficiency_evraNor_end_time,
                                                ConstraintSet.START,
                                                ConstraintSet.PARENT_ID,
                                                ConstraintSet.START,
                                                0
                                            )
                                            constraintSet.connect(
                                                ViewIds.tv_efficiency_evraNor_end_time,
                                                ConstraintSet.END,
                                                ViewIds.efficiency_store_daily_picks_countdown,
                                                ConstraintSet.START
                                            )
                                        }
                                        constraintSet.applyTo(clCountdown)
                                    }
                                    clCountdown.visibility = View.VISIBLE
                                    tvTab.visibility = View.GONE
                                } else {
                                    // Without a countdown, the first tab shows the formatted
                                    // start-to-end time, just like the other tabs.
                                    tvTab.text =
                                        TabTimeFormatter.format(
                                            helper.itemView.context,
                                            pickBean.start_time,
                                            pickBean.end_time
                                        )

                                    clCountdown.visibility = View.GONE
                                    tvTab.visibility = View.VISIBLE
                                }
                            } else {
                                // 普通 Tab（时间点 Tab）
                                tabItemView = LayoutInflater.from(rvTimestamp.context).inflate(
                                    LayoutIds.tab_daily_pick, null
                                )
                                // Plain tabs get the same 9dp padding and a formatted time range
                                // for their own pick.
                                val clBase = tabItemView.findViewById<ConstraintLayout>(
                                    ViewIds.cl_tab
                                )
                                if (clBase != null) {
                                    clBase.setPadding(
                                        DensityUtil.dp2px(9.0f),
                                        0,
                                        DensityUtil.dp2px(9.0f),
                                        0
                                    )
                                }
                                val casTv = tabItemView.findViewById<CamphorTextView>(
                                    ViewIds.tv_tab
                                )
                                casTv.text = TabTimeFormatter.format(
                                    helper.itemView.context,
                                    pickBean.start_time,
                                    pickBean.end_time
                                )
                            }
                            newTab.customView = tabItemView
                            // The second argument is true only while the tab count is still zero,
                            // so only the first tab added is selected.
                            rvTimestamp.addTab(newTab, rvTimestamp.tabCount == 0)
                        }

                        // Exactly one kept product shows the single card, and two or more use the
                        // horizontal list.
                        if (this.childrenList.size == 1) {
                            showSingleOrMore(helper, true)
                            // 更新Tab样式：默认选中第一个 Tab
                            updateTabStyles(rvTimestamp, 0)
                            val itemChildren = this.childrenList[0]
                            if (itemChildren != null) {
                                // The bell's visibility comes from the slot's time state;
                                // bindBellIcon shows it only when that state is 1.
                                bindBellIcon(
                                    helper, itemChildren, ServerClock.timeState(
                                        itemChildren.start_time, itemChildren.end_time
                                    )
                                )
                                val tvTitle =
                                    root.findViewById<CamphorTextView>(ViewIds.efficiency_card_phone_tv_title)
                                val memory =
                                    root.findViewById<CamphorTextView>(ViewIds.efficiency_card_phone_memory_version)
                                val newPrice =
                                    root.findViewById<CamphorTextView>(ViewIds.efficiency_card_phone_tv_new_price)
                                val oldPrice =
                                    root.findViewById<CamphorTextView>(ViewIds.efficiency_card_phone_tv_old_price)
                                val eImgMain =
                                    root.findViewById<ImageView>(ViewIds.efficiency_card_phone_img_main)
                                val imgGiftBase =
                                    root.findViewById<ConstraintLayout>(ViewIds.efficiency_card_phone_img_gift_base)
                                val imgGift =
                                    root.findViewById<ImageView>(ViewIds.efficiency_card_phone_img_gift)
                                val edlEvraNor =
                                    root.findViewById<EnergyLabelAndDurabilityLayout>(ViewIds.edl_energy_daily_picks)
                                val tvStaging =
                                    root.findViewById<CamphorTextView>(ViewIds.staging_information)
                                val evraNorTags =
                                    root.findViewById<HomeTagView>(ViewIds.efficiency_recommend_marketing_tag)
                                // The staging line starts hidden. Only an interest-free marketing
                                // tag below makes it visible.
                                tvStaging.visibility = View.GONE
                                // Assigning flags replaces every paint flag with strike-through
                                // alone, which is why anti-aliasing is switched back on in the
                                // next line.
                                oldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                                oldPrice.paint.isAntiAlias = true
                                // Energy data is sized from the new price's text size. The
                                // visibility it ends with decides whether discount tags may show.
                                edlEvraNor.setEnergyDataAndSize(
                                    itemChildren.energy,
                                    itemChildren.bundle_compliance_label,
                                    newPrice.textSize
                                )
                                val tags = itemChildren.tags
                                // Discount tags show only while the energy layout is not visible.
                                // If no discount tags are built, the tag view's visibility is left
                                // as it was.
                                if (edlEvraNor.visibility != View.VISIBLE) {
                                    val discountTags = EvraNorTags.buildDiscountTags(tags)
                                    if (discountTags.size > 0) {
                                        evraNorTags.setTags(discountTags, true)
                                        evraNorTags.visibility = View.VISIBLE
                                    }
                                } else {
                                    evraNorTags.visibility = View.GONE
                                }
                                // Every non-null marketing tag with sub type interestfree and
                                // non-empty text shows the staging line. If several tags match,
                                // the text of the last one stays.
                                if (itemChildren.marketing_tags != null && itemChildren.marketing_tags.size > 0) {
                                    for (marketingTag in itemChildren.marketing_tags) {
                                        if (marketingTag == null) continue
                                        if (!TextUtils.isEmpty(marketingTag.getSub_type())) {
                                            if (marketingTag.getSub_type()
                                                    .equals("interestfree")
                                            ) {
                                                if (!TextUtils.isEmpty(marketingTag.getTag_text())) {
                                                    tvStaging.visibility = View.VISIBLE
                                                    tvStaging.text = marketingTag.getTag_text()
                                                }
                                            }
                                        }
                                    }
                                }
                                tvTitle.text = itemChildren.name
                                // An empty description hides the memory line.
                                if (!TextUtils.isEmpty(itemChildren.desc)) {
                                    memory.text = itemChildren.desc
                                    memory.visibility = View.VISIBLE
                                } else {
                                    memory.visibility = View.GONE
                                }

                                // The discounted price is formatted at the new price view's text
                                // size, cut to whole pixels.
                                val discountPrice = itemChildren.disct_price
                                newPrice.text =
                                    PriceFormatter.formatPrice(
                                        newPrice.textSize.toInt(),
                                        discountPrice
                                    )
                                // The original price shows only when it is present. A non-empty
                                // origin prefix X is put in front with a space, so the text reads
                                // "X " followed by the formatted price.
                                if (!TextUtils.isEmpty(itemChildren.price)) {
                                    val context = oldPrice.context
                                    val price = itemChildren.price
                                    val textSize = oldPrice.textSize.toInt()
                                    val symbol_ =
                                        PriceFormatter.originPricePrefix
                                    var useClassPriceFormat: SpannableStringBuilder =
                                        PriceFormatter.formatPrice(textSize, price)
                                    if (symbol_.length != 0) {
                                        val symbolPriceFormat = SpannableStringBuilder()
                                        symbolPriceFormat.append("$symbol_ ")
                                        symbolPriceFormat.append(useClassPriceFormat)
                                        useClassPriceFormat = symbolPriceFormat
                                    }
                                    oldPrice.text = useClassPriceFormat
                                    oldPrice.visibility = View.VISIBLE
                                    // For the spoken text, a price with a prefix is read exactly
                                    // as shown. Without a prefix, a localized marketing-price
                                    // label is put in front of it.
                                    if (!TextUtils.isEmpty(PriceFormatter.originPricePrefix)) {
                                        oldPrice.contentDescription = oldPrice.text
                                    } else {
                                        val priceContext = oldPrice.context
                                        val marketingPriceRes = StringIds.mistore_accessibility_marketing_price
                                        val marketingPrice: String
                                        if (PriceFormatter.useLocaleFormat) {
                                            val locale = PriceFormatter.getLocale()
                                            val configuration = priceContext.resources.configuration
                                            val localeConfiguration = Configuration(configuration)
                                            marketingPrice = run { localeConfiguration.setLocale(locale); priceContext.createConfigurationContext(localeConfiguration).resources }.getString(marketingPriceRes)
                                        } else {
                                            marketingPrice = priceContext.resources.getString(marketingPriceRes)
                                        }
                                        oldPrice.contentDescription = marketingPrice + " " + oldPrice.text
                                    }
                                } else {
                                    oldPrice.visibility = View.GONE
                                }
                                val imageOptions: com.bumptech.glide.request.RequestOptions =
                                    (com.bumptech.glide.request.RequestOptions().placeholder(DrawableIds.default_pic_small_inverse) as com.bumptech.glide.request.RequestOptions)
                                        .error(DrawableIds.default_pic_small_inverse) as com.bumptech.glide.request.RequestOptions
                                // The product and gift images share one placeholder and error
                                // drawable. An empty main image URL leaves the image view as it
                                // was.
                                if (!TextUtils.isEmpty(itemChildren.img_url)) {
                                    Glide.with(
                                        root.context
                                    ).load(ImageUrls.toHttpsUrlOrNull(itemChildren.img_url))
                                        .apply(imageOptions).into(eImgMain)
                                }
                                // The gift area shows only when a gift URL is present.
                                if (!TextUtils.isEmpty(itemChildren.giftUrl)) {
                                    imgGiftBase.visibility = View.VISIBLE
                                    Glide.with(
                                        root.context
                                    ).load(ImageUrls.toHttpsUrlOrNull(itemChildren.giftUrl))
                                        .apply(imageOptions).into(imgGift)
                                } else {
                                    imgGiftBase.visibility = View.GONE
                                }
                                // The new price is set bold and the old price regular.
                                ViewUtil.setBoldText(
                                    newPrice, true
                                )
                                ViewUtil.setBoldText(
                                    oldPrice, false
                                )
                                val ivBell = root.findViewById<ImageView>(ViewIds.iv_bell)
                                // The bell's click handler gets this holder, the tracker, the
                                // product, the card and the section position.
                                ivBell.setOnClickListener(
                                    ClickActionListener(
                                        this,
                                        tracker,
                                        itemChildren,
                                        root,
                                        elementInfo,
                                        absoluteAdapterPosition
                                    )
                                )

                                // The card is clickable only when the product has a buy URL. Both
                                // name and promotion id are the slot's act_id, and the click is
                                // tracked with child position 2 and the select_item event.
                                if (!TextUtils.isEmpty(itemChildren.buy_url)) {
                                    val transferInfo = TransferInfo()
                                    transferInfo.name = itemChildren.act_id.toString()
                                    transferInfo.text = "learn_more"
                                    transferInfo.promotionId = itemChildren.act_id.toString()
                                    transferInfo.gotoUrl = itemChildren.buy_url
                                    transferInfo.goodId = itemChildren.goods_ids
                                    transferInfo.childPosition = 2
                                    transferInfo.tag = itemChildren.marketing_tags
                                    bindClickListener(
                                        root,
                                        elementInfo,
                                        transferInfo,
                                        2,
                                        "select_item"
                                    )
                                }
                            }
                        } else {
                            // With more than one product, the list container shows instead of the
                            // card.
                            showSingleOrMore(helper, false)
                            // The adapter is built at most once per holder. Its layout manager,
                            // height decoration, data observer, size fallback and exposure helper
                            // are all set up only in this branch.
                            if (adapter == null) {
                                layoutManager =
                                    LinearLayoutManager(helper.itemView.context, LinearLayoutManager.HORIZONTAL, false)
                                val evraNorAdapter = EvraNorAdapter()
                                evraNorAdapter.exposedPositions = ArrayList()
                                evraNorAdapter.items = this.childrenList
                                evraNorAdapter.context = helper.itemView.context
                                evraNorAdapter.sectionIndex = absoluteAdapterPosition
                                evraNorAdapter.elementInfo = elementInfo
                                adapter = evraNorAdapter
                                rvDetail.setLayoutManager(layoutManager)
                                rvDetail.setAdapter(adapter)
                                val decoration =
                                    HeightMeasureDecoration(rvDetail)

                                rvDetail.addItemDecoration(decoration)
                                // ItemStateResetter is built with the decoration and is notified
                                // of every data change on the adapter.
                                adapter!!.registerAdapterDataObserver(
                                    ItemStateResetter(decoration, 0)
                                )
                                // Posted so that the size check runs on a later main-thread turn
                                // rather than during the bind.
                                rvDetail.post {
                                    // A list with zero width or height is given match-parent width and wrap-content
                                    // height so it can lay out.
                                    if (rvDetail.width == 0 || rvDetail.height == 0) {
                                        val layoutParams = rvDetail.layoutParams
                                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        rvDetail.layoutParams = layoutParams
                                    }
                                }
                                // Exposure changes of list items are forwarded to the tracker
                                // through the dispatcher, with their position, bound data and
                                // in/out flag. onVisible starts the helper right away.
                                val dispatcher = TrackEventDispatcher(
                                    tracker, 0
                                )
                                RecyclerViewExposureHelper(
                                    rvDetail,
                                    0,
                                    object : IExposureStateChangeListener<Any> {
                                        override fun onExposureStateChange(bindExposureData: Any, position: Int, inExposure: Boolean) {
                                            dispatcher.onTrackEvent(position, bindExposureData, inExposure)
                                        }
                                    }
                                ).onVisible()
                            } else {
                                // Later binds only refresh the existing adapter, after
                                // childrenList has been refilled above.
                                adapter!!.notifyDataSetChanged()
                            }
                            // Both listeners get this holder along with the list and the tab row:
                            // one is attached to list scrolling and the other to tab selection.
                            // Both are added on every bind that reaches this point.
                            rvDetail.addOnScrollListener(
                                EvraNorScrollListener(
                                    this, rvTimestamp
                                )
                            )
                            rvTimestamp.addOnTabSelectedListener(
                                EvraNorTabListener(
                                    this,
                                    rvDetail,
                                    rvTimestamp,
                                    elementInfo,
                                    helper
                                )
                            )
                            // The item click data is set again on every such bind, with the card,
                            // element, holder, tracker and section position.
                            adapter!!.listener =
                                EvraNorClickData(
                                    this, root,
                                    elementInfo, helper, tracker, absoluteAdapterPosition
                                )
                        }
                    }
                }
            } else {
                // Null or empty picks collapse the section without touching the cached list.
                CommonViewHolder.setViewExpanded(helper, false)
            }
        }
    }

    /**
     * 更新 TabLayout 中所有 Tab 的样式
     * 选中：color_ff6900 + 粗体 + 选中背景
     * 未选中：color_191919 + 常规字重 + 无背景
     */
    fun updateTabStyles(tabLayout: TabLayout, selectedPosition: Int) {
        // Walks every tab and skips any tab that has no custom view.
        for (i in 0 until tabLayout.tabCount) {
            val tabView: View? = tabLayout.getTabAt(i)?.customView
            if (tabView == null) continue

            val isFirstTab = (i == 0)
            // Only the first tab, and only while isCountdownTab holds, is styled through its
            // countdown container. In every other case, even the first tab is styled through its
            // tv_tab text, which the countdown layout also contains.
            if (isFirstTab && isCountdownTab) {
                // 第一个 Tab 是倒计时视图
                val cl = tabView.findViewById<View>(ViewIds.cl_tab_count_down)
                if (cl != null) {
                    // Selecting the countdown tab also refreshes its spoken time left from the
                    // running countdown, as long as time remains.
                    if (selectedPosition == i) {
                        cl.background = cl.context.getDrawable(DrawableIds.efficiency_evranor_current_down_tab_select_bg)
                        val countdown = cl.findViewById<CountdownView>(ViewIds.efficiency_store_daily_picks_countdown)
                        val remainTime = countdown.getRemainTime()
                        if (remainTime > 0L) {
                            setCountdownDescription(cl, remainTime)
                        }
                    } else {
                        // An unselected countdown tab has its background cleared to transparent.
                        cl.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            } else {
                // 普通 tab
                val tvTab = tabView.findViewById<CamphorTextView>(ViewIds.tv_tab)
                if (tvTab != null) {
                    if (selectedPosition == i) {
                        tvTab.setTextColor(tvTab.context.resources.getColor(ColorRes.color_ff6900))
                        tvTab.setFontWeight(FontType.Bold)
                        tvTab.background = tvTab.context.getDrawable(DrawableIds.efficiency_evranor_tab_select_bg)
                    } else {
                        tvTab.setTextColor(tvTab.context.resources.getColor(ColorRes.color_191919))
                        tvTab.setFontWeight(FontType.Normal)
                        tvTab.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
        }
    }

    /**
     * Recomputed from the server clock on every read, so the result can change between calls as
     * the first slot's time passes.
     */
    val isCountdownTab: Boolean
        /**
         * 判断 childrenList 第一个元素所在时间段的状态是否为倒计时（状态值 3）
         */
        get() {
            // 4 is the default when the list is empty or its first entry is null, so in those
            // cases the result is false.
            var state = 4
            if (childrenList.size > 0) {
                val children = childrenList[0]
                if (childrenList[0] != null) {
                    state = ServerClock.timeState(
                        children!!.start_time, children.end_time
                    )
                }
            }
            return 3 == state
        }

    /**
     * Helpers that keep no state and work only on views found through the BaseViewHolder or passed
     * in.
     */
    companion object {
        @JvmField
        val DEFAULT_FLAG: Int = 0

        /**
         * Sets the single card's bell icon and spoken state from the follow flag, then shows the
         * bell only when bellType is 1. children must be non-null, and nothing happens if the card
         * view is missing.
         */
        @JvmStatic
        fun bindBellIcon(helper: BaseViewHolder, children: ElementEvraNorBean.Children?, bellType: Int) {
            val eProductsOnlyOneLayoutHpMoreAgain = helper.getView<View>(
                ViewIds.efficiency_daily_picks_only_one
            )
            if (eProductsOnlyOneLayoutHpMoreAgain != null) {
                val ivBell = eProductsOnlyOneLayoutHpMoreAgain
                    .findViewById<ImageView>(ViewIds.iv_bell)
                val resources: Resources = ivBell.resources
                // Followed products get the grey bell and the subscribed label. All others get the
                // black bell and the not-subscribed label, each label resolved in PriceFormatter's
                // locale when that is enabled.
                if (children!!.is_follow) {
                    ivBell.setImageDrawable(
                        resources.getDrawable(
                            DrawableIds.icon_bell_grey_bg
                        )
                    )
                    val context = ivBell.context
                    val subscribedRes = StringIds.mistore_accessibility_subscribed
                    val subscribed: String
                    if (PriceFormatter.useLocaleFormat) {
                        val locale = PriceFormatter.getLocale()
                        val configuration = Configuration(context.resources.configuration)
                        subscribed = run { configuration.setLocale(locale); context.createConfigurationContext(configuration).resources }.getString(subscribedRes)
                    } else {
                        subscribed = context.resources.getString(subscribedRes)
                    }
                    ivBell.contentDescription = subscribed
                } else {
                    ivBell.setImageDrawable(
                        resources.getDrawable(
                            DrawableIds.icon_bell_black_bg
                        )
                    )
                    val context = ivBell.context
                    val notSubscribedRes = StringIds.mistore_accessibility_not_subscribed
                    val notSubscribed: String
                    if (PriceFormatter.useLocaleFormat) {
                        val locale = PriceFormatter.getLocale()
                        val configuration = Configuration(context.resources.configuration)
                        notSubscribed = run { configuration.setLocale(locale); context.createConfigurationContext(configuration).resources }.getString(notSubscribedRes)
                    } else {
                        notSubscribed = context.resources.getString(notSubscribedRes)
                    }
                    ivBell.contentDescription = notSubscribed
                }
                if (bellType == 1) {
                    ivBell.visibility = View.VISIBLE
                } else {
                    ivBell.visibility = View.GONE
                }
            }
        }

        /**
         * Exactly one of the two containers ends up visible: the single card when showSingle is
         * true, and the list container otherwise.
         */
        @JvmStatic
        fun showSingleOrMore(helper: BaseViewHolder, showSingle: Boolean) {
            val eProductsOnlyOneLayoutHp =
                helper.getView<View>(ViewIds.efficiency_daily_picks_only_one)
            val eProductsDailyLayoutMoreAgain =
                helper.getView<ExposureConstraintLayout>(
                    ViewIds.efficiency_daily_picks_rv_layout_more
                )
            eProductsOnlyOneLayoutHp.visibility =
                if (showSingle) View.VISIBLE else View.GONE
            eProductsDailyLayoutMoreAgain.visibility =
                if (!showSingle) View.VISIBLE else View.GONE
        }

        /**
         * Builds the spoken time left as hours, minutes and seconds. The ends-in label goes before
         * it, or after it for hk and tw. The view is then made focusable and given the Button
         * role. A null view is ignored; callers pass the countdown's parent at bind time, on each
         * interval tick and when the tab is selected.
         */
        @JvmStatic
        fun setCountdownDescription(view: View?, remainTime: Long) {
            if (view != null) {
                // Focusable in both touch and non-touch modes, so accessibility navigation can
                // land on the countdown.
                view.isFocusable = true
                view.isFocusableInTouchMode = true
                val context = view.context
                val endsInRes = StringIds.store_daily_pick_ends_in
                val inter: String
                if (PriceFormatter.useLocaleFormat) {
                    val locale = PriceFormatter.getLocale()
                    val configuration = Configuration(context.resources.configuration)
                    inter = run { configuration.setLocale(locale); context.createConfigurationContext(configuration).resources }.getString(endsInRes)
                } else {
                    inter = context.resources.getString(endsInRes)
                }
                // remainTime is in milliseconds; for example, 3725000 gives 1 hour, 2 minutes and
                // 5 seconds. Hours are not wrapped at 24.
                val hour = remainTime / 3600000L
                val minute = remainTime % 3600000L / 60000L
                val second = remainTime % 60000L / 1000L
                val viewContext = view.context
                val resources: Resources
                if (PriceFormatter.useLocaleFormat) {
                    val locale = PriceFormatter.getLocale()
                    val configuration = Configuration(viewContext.resources.configuration)
                    resources = run { configuration.setLocale(locale); viewContext.createConfigurationContext(configuration).resources }
                } else {
                    resources = viewContext.resources
                }
                val countdownStr = StringBuilder()
                countdownStr.append(hour)
                    .append(" ")
                // The plural word is used only above 1, so both 0 and 1 take the singular. The
                // example reads 1, the hour word, 2, the minutes word, 5, the seconds word.
                if (hour > 1L) {
                    countdownStr.append(resources.getString(StringIds.mistore_accessibility_hours))
                } else {
                    countdownStr.append(resources.getString(StringIds.mistore_accessibility_hour))
                }
                countdownStr.append(" ").append(minute).append(" ")
                if (minute > 1L) {
                    countdownStr.append(resources.getString(StringIds.mistore_accessibility_minutes))
                } else {
                    countdownStr.append(resources.getString(StringIds.mistore_accessibility_minute))
                }
                countdownStr.append(" ").append(second).append(" ")
                if (second > 1L) {
                    countdownStr.append(resources.getString(StringIds.mistore_accessibility_seconds))
                } else {
                    countdownStr.append(resources.getString(StringIds.mistore_accessibility_second))
                }
                val string = countdownStr.toString()
                // The same country codes put the countdown before the ends-in text on screen, so
                // the spoken order matches the visual order.
                if ("hk".equals(
                        RegionHelper.countryCode,
                        ignoreCase = true
                    ) || "tw".equals(RegionHelper.countryCode, ignoreCase = true)
                ) {
                    view.contentDescription = string + " " + inter
                } else {
                    view.contentDescription = inter + " " + string
                }

                view.accessibilityDelegate = AccessibilityUtils.roleDelegate(Button::class.java.name)
            }
        }
    }
}
