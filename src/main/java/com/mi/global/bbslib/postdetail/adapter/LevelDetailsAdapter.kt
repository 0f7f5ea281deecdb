/*
 * Binds level-unlock cards for the level details page. Each card is 39% of the screen width and
 * shows an icon loaded with Coil, a title and a description. It then shows either a button or a
 * required-app-version note, depending on the item. When config is set, it supplies every colour;
 * the card and button backgrounds are built on the first styled bind and then shared by all cards.
 * Button clicks go to growthPopup with that card's item.
 */
package com.mi.global.bbslib.postdetail.adapter

import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.setThrottleClickListener
import com.mi.global.bbslib.commonbiz.model.LevelDetails
import com.mi.global.bbslib.commonbiz.model.LevelDetailsConfig
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.view.GradientStrokeDrawable
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import coil.dispose
import androidx.core.content.ContextCompat

class LevelDetailsAdapter private constructor(
    val dataList: MutableList<LevelDetails.UnlockDetails>
) : BaseQuickAdapter<LevelDetails.UnlockDetails, BaseViewHolder>(
    LayoutIds.pd_item_level_details_unlock,
    dataList
) {
    /**
     * Built once, from the first config seen, and reused for every row. Assigning a different
     * config later does not rebuild these two drawables.
     */
    private var levelBackground: GradientStrokeDrawable? = null
    private var buttonBackground: GradientDrawable? = null

    /**
     * Receives the card's item when its unlock button is clicked.
     */
    var growthPopup: ((LevelDetails.UnlockDetails) -> Unit)? = null

    /**
     * While null, all styling in convert is skipped, and rows keep their layout colours.
     */
    var config: LevelDetailsConfig? = null

    /**
     * Example: a 1080 px wide display gives (1080 × 0.39).toInt() = 421 px per card.
     */
    private val itemWidth by lazy { (context.getDisplayMetrics2().widthPixels * 0.39).toInt() }

    /**
     * functionPath values for which a card may show its unlock button.
     */
    private val functionPaths by lazy { listOf(1, 2, 3, 4) }

    constructor() : this(ArrayList<LevelDetails.UnlockDetails>())

    /** The list's kind on the level details page (1: its growth tasks). */
    var type = 0

    constructor(type: Int) : this() {
        this.type = type
    }

    /** Run when the task popup updates (the level page restores its level icon then). */
    var onGrowthPopupUpdated: (() -> Unit)? = null

    var currentLevel = 0

    var growthTasks: List<LevelDetails.UnlockDetails>? = null

    /** Whether the user holds the "Getting Started" badge. */
    var hasGrantedBadge = false

    /**
     * Replaces the whole list through the base adapter's setList.
     */
    fun submitList(list: List<LevelDetails.UnlockDetails>?) {
        setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: LevelDetails.UnlockDetails) {
        val info = item
        val imageIcon = holder.getView<ImageView>(ViewIds.imageIcon)
        val title = holder.getView<CommonTextView>(ViewIds.title)
        val textContent = holder.getView<CommonTextView>(ViewIds.textContent)
        val textContentNoBottom = holder.getView<CommonTextView>(ViewIds.textContentNoBottom)
        val line = holder.getView<View>(ViewIds.line)
        val unlock = holder.getView<CommonTextView>(ViewIds.btnView)
        val misChecked = holder.getView<CommonTextView>(ViewIds.versionText)
        holder.itemView.layoutParams.width = (itemWidth as Number).toInt()
        config?.let { cfg ->
            //背景
            if (levelBackground == null) {
                levelBackground = GradientStrokeDrawable(
                    cfg.itemBgColors, cfg.itemBgStrokeColors, DpLazyHolder.getDp15().toFloat()
                )
            }
            // The same drawable instance is set on every row's view.
            holder.itemView.background = levelBackground
            //标题
            title.setTextColor(ContextCompat.getColor(context, cfg.itemTitleColor))
            title.setLineSpacing(0f, 1.2f)
            //内容
            val contentColor = ContextCompat.getColor(context, cfg.itemContentColor)
            textContent.setTextColor(contentColor)
            textContentNoBottom.setTextColor(contentColor)
            textContent.setLineSpacing(0f, 0.95f)
            textContentNoBottom.setLineSpacing(0f, 0.95f)
            //按钮背景
            if (buttonBackground == null) {
                val colorBtnBg = ContextCompat.getColor(context, cfg.itemBtnBg)
                buttonBackground = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(colorBtnBg)
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                    cornerRadius = DpLazyHolder.getDp15().toFloat()
                }
            }
            unlock.background = buttonBackground
            unlock.setTextColor(ContextCompat.getColor(context, cfg.itemBtnTextColor))
            misChecked.setTextColor(ContextCompat.getColor(context, cfg.itemContentColor))
            misChecked.setLineSpacing(0f, 0.9f)
            line.setBackgroundColor(ContextCompat.getColor(context, cfg.itemLineColor))
        }

        // Cancels any Coil request still bound to this recycled ImageView, so an earlier row's
        // icon cannot arrive after this row's icon.
        imageIcon.dispose()
        val iconImage = info.iconImage
        val imageLoader = Coil.imageLoader(imageIcon.context)
        val requestBuilder = ImageRequest.Builder(imageIcon.context)
        requestBuilder.data(iconImage)
        requestBuilder.target(imageIcon)
        requestBuilder.placeholder(DrawableResources2.cu_ic_img_placeholder)
        requestBuilder.error(DrawableResources2.cu_ic_img_placeholder)
        // Asks Coil for a software bitmap instead of a hardware one.
        requestBuilder.allowHardware(false)
        val request = requestBuilder.build()
        imageLoader.enqueue(request)

        title.text = info.title ?: ""
        textContent.text = info.description ?: ""
        textContentNoBottom.text = info.description ?: ""

        // Example: isShowViewBtn true with functionPath 3 gives a hidden line and note and a
        // visible button. The same item with functionPath 7 gives a gone button, so the branch
        // below swaps in textContentNoBottom. With isShowViewBtn false, the line and version note
        // show and the button is gone.
        line.visibility = if (info.isShowViewBtn) View.INVISIBLE else View.VISIBLE
        unlock.visibility = if (info.isShowViewBtn && (functionPaths as List<*>).contains(info.functionPath)) View.VISIBLE else View.GONE
        misChecked.visibility = if (info.isShowViewBtn) View.INVISIBLE else View.VISIBLE

        // Only when neither the button nor the note is shown does the card switch to the
        // description view without bottom spacing. Every other case uses textContent.
        if (unlock.visibility != View.VISIBLE && misChecked.visibility == View.INVISIBLE) {
            textContent.visibility = View.INVISIBLE
            textContentNoBottom.visibility = View.VISIBLE
        }else{
            textContent.visibility = View.VISIBLE
            textContentNoBottom.visibility = View.INVISIBLE
        }

        // A null minVersion is formatted as an empty string.
        misChecked.text = context.getString(StringResourceIds.str_app_version_need, info.minVersion ?: "")

        val listener = { _: View? -> growthPopup?.invoke(info) }

        // Throttled so that rapid taps do not open the popup repeatedly.
        unlock.setThrottleClickListener { listener(it) }
        AccessibilityUtils.setButtonRole(unlock)
    }
}
