/*
 * Shows one energy label as an icon, a short text and a menu icon, all sized from a single dp
 * value. setEnergyDataAndSize loads the image with Glide, sets the texts and accessibility labels,
 * and wires the clicks. It then picks which children are visible, overwrites the size fields from
 * a per-dp table and calls updateLayout to push them into the children's layout params. onMeasure
 * reads the same fields to fit the text between the icon and the menu. The callback properties are
 * read only when a click happens, so they can be assigned at any time.
 */
package com.xiaomi.adapter.layout

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.graphics.Rect
import android.view.TouchDelegate
import com.bumptech.glide.Glide
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.shopcomponents.util.isNullOrEmptyKt
import com.mi.global.shopcomponents.widget.refreshlayout.util.DensityUtil
import com.xiaomi.elementcell.bean.EnergyInfo
import com.mi.global.shop.font.CamphorTextView
import pricing.PriceFormatter
import app.resource.LayoutRes
import app.resource.ResourceIds
import app.resource.StringRes
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class EnergyLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * This click type is used for the icon. The description uses CLICK_TAG + 1, which
         * EnergyInfoClickListener treats as its other branch.
         */
        private const val CLICK_TAG = 0
    }

    private val iconView: ImageView
    private val menuView: ImageView
    private val descriptionView: CamphorTextView

    var onMoreClickListener: (()->Unit)? = null
    var onEnergyClickListener: (()->Unit)? = null
    /**
     * This is read only inside setEnergyDataAndSize, so changing it afterwards leaves the menu
     * unchanged until the next data call.
     */
    var energyMenuVisible: Boolean = false
    /**
     * The size fields below are pixel defaults, except textSize, which is in sp as
     * TextView.textSize takes it. setEnergyDataAndSize replaces them all, and they reach the views
     * only through updateLayout.
     */
    var iconWidth = DensityUtil.dp2px(44f)
    var iconHeight = DensityUtil.dp2px(24f)
    var iconMarginEnd = DensityUtil.sp2px(6f)
    var textSize = 10f
    var maxTextWidth = DensityUtil.dp2px(90f)
    var menuIconWidth = DensityUtil.sp2px(14f)
    var menuIconHeight = DensityUtil.sp2px(24f)
    var menuIconMarginStart = DensityUtil.sp2px(12f)
    /**
     * The same rule as energyMenuVisible applies: it decides description visibility only when data
     * is set, and only when product_energy_info is present.
     */
    var energyTextVisible = true

    init {
        val view = LayoutInflater.from(context).inflate(LayoutRes.energy_label_view, this)
        iconView = view.findViewById(ResourceIds.iv_energy_label_icon)
        menuView = view.findViewById(ResourceIds.iv_energy_label_menu)
        descriptionView = view.findViewById(ResourceIds.tv_energy_label_des)
        // This applies the default sizes so the children match the fields before any data arrives.
        updateLayout()
    }

    /**
     * Each call installs fresh listeners bound to the given info and replaces the earlier ones,
     * including a new debouncer whose last-click time starts at zero.
     */
    private fun setItemListener(info: EnergyInfo) {
        iconView.setOnClickListener(EnergyInfoClickListener(this, info, CLICK_TAG))
        descriptionView.setOnClickListener(EnergyInfoClickListener(this, info, CLICK_TAG + 1))
        menuView.apply {
            val parentView = parent as View
            // This is posted so the hit rect is read after the parent has laid out the menu. A
            // view holds one TouchDelegate, so this replaces any earlier one on the parent.
            parentView.post {
                // The menu icon's touch area grows by 20px on every side.
                val rect = Rect()
                menuView.getHitRect(rect)
                rect.left -= 20
                rect.top -= 20
                rect.right += 20
                rect.bottom += 20
                parentView.touchDelegate = TouchDelegate(rect, menuView)
            }
            setOnClickListener(MoreClickDebouncer(this@EnergyLabelView))
        }
    }

    /**
     * Copies the current size fields into the children. Callers must change the fields first and
     * call this afterwards, as setEnergyDataAndSize does.
     */
    fun updateLayout() {
        iconView.apply {
            layoutParams = (layoutParams as LayoutParams).apply {
                width = iconWidth
                height = iconHeight
                marginEnd = iconMarginEnd
            }
        }
        menuView.apply {
            setLayoutParams((layoutParams as LayoutParams).apply {
                width = menuIconWidth
                height = menuIconHeight
                marginStart = menuIconMarginStart
            })
        }
        descriptionView.textSize = textSize
    }

    /**
     * After the normal pass, only the description is re-measured, so its width takes what the row
     * has left, capped at maxTextWidth.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        descriptionView?.let {
            val availableWidth = MeasureSpec.getSize(widthMeasureSpec)
            // When the spec carries no size, there is nothing to fit against.
            if (availableWidth <= 0) return
            val textNeedWidth = it.paint.measureText(it.text.toString().trim()).toInt()
            // For example, take 300px available, an icon of 100, marginEnd of 12, a menu of 28 and
            // a menu margin of 24. A 200px text gives 364, so it is cut by 64 to 136px. A 100px
            // text gives 264, which fits, so it is only capped at maxTextWidth.
            val expectWidth = iconWidth + iconMarginEnd + textNeedWidth + menuIconWidth + menuIconMarginStart
            var correctWidth = textNeedWidth
            if (expectWidth > availableWidth) {
                correctWidth = textNeedWidth - (expectWidth - availableWidth)
            } else {
                correctWidth = if (textNeedWidth > maxTextWidth) maxTextWidth else textNeedWidth
            }
            // The width is forced exactly and the height is left unconstrained, so a narrowed text
            // can wrap onto more lines.
            it.measure(MeasureSpec.makeMeasureSpec(correctWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

        }
    }

    /**
     * A null info only logs, and the view keeps whatever it showed before.
     */
    fun setEnergyDataAndSize(info: EnergyInfo?, dp: Int) {
        if (info == null) {
            LogUtil.e("energy is null")
            return
        }
        Glide.with(context).load(info.energy_image).into(iconView)
        iconView.contentDescription = info.description
        val text = info.product_energy
        descriptionView.text = text
        // Accessibility services announce the text as a button, since tapping it opens product
        // energy info.
        descriptionView.accessibilityDelegate = AccessibilityUtils.roleDelegate(Button::class.java.name)

        val resId = StringRes.mistore_accessibility_detail
        // The menu's spoken label is looked up in PriceFormatter's locale when locale formatting
        // is on, and in the context's own locale otherwise.
        val detailText = if (PriceFormatter.useLocaleFormat) {
            val locale = PriceFormatter.getLocale()
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            context.createConfigurationContext(configuration).resources.getString(resId)
        } else {
            context.resources.getString(resId)
        }
        menuView.contentDescription = detailText

        // Listeners are attached even when the children are hidden below.
        setItemListener(info)

        //处理 icon和文字的比例， 具体值是icon的宽高
        val imageUrl = info.energy_image
        val product_energy_info = info.product_energy_info
        // With no image, the whole label is hidden. With an image but no product_energy_info, the
        // icon shows and the text never does. With both, the text and menu follow
        // energyTextVisible and energyMenuVisible.
        if (imageUrl.isNullOrEmptyKt()) {
            //如果没有标存在的话，统一隐藏掉
            iconView.visibility = View.GONE
            descriptionView.visibility = View.GONE
            menuView.visibility = View.GONE
        } else if (product_energy_info.isNullOrEmptyKt()) {
            iconView.visibility = View.VISIBLE
            descriptionView.visibility = View.GONE
            menuView.visibility = if (energyMenuVisible) View.VISIBLE else View.GONE
        } else {
            iconView.visibility = View.VISIBLE
            descriptionView.visibility = if (energyTextVisible) View.VISIBLE else View.GONE
            menuView.visibility = if (energyMenuVisible) View.VISIBLE else View.GONE
        }
        val originHeight = 52.61f     // 该图样的原始高度
        val originWidth = 97f     // 该图样的原始宽度
        // The icon height applies the 97 by 52.61 ratio to the rounded width. For dp 16 the width
        // is 45.65dp, which rounds to 46, so the height is 46 × 52.61 / 97 ≈ 24.95dp before it is
        // converted to pixels.
        val iconWidthDp = dp * 2.85294117745f
        iconWidth = DensityUtil.dp2px(iconWidthDp)
        iconHeight = DensityUtil.dp2px(Math.round(iconWidthDp) * originHeight / originWidth)

        // Only the listed dp values have their own sizes. Any other value, such as 19 or 21, falls
        // to the else branch, which matches the 16 entry.
        when (dp) {
            10 -> {
                textSize = 7f; maxTextWidth = DensityUtil.dp2px(95f); iconMarginEnd = DensityUtil.dp2px(4f); menuIconMarginStart = DensityUtil.dp2px(8f); menuIconWidth = DensityUtil.dp2px(12f); menuIconHeight = DensityUtil.dp2px(14f)
            }

            11 -> {
                textSize = 7f; maxTextWidth = DensityUtil.dp2px(95f); iconMarginEnd = DensityUtil.dp2px(4f); menuIconMarginStart = DensityUtil.dp2px(8f); menuIconWidth = DensityUtil.dp2px(12f); menuIconHeight = DensityUtil.dp2px(16f)
            }

            12 -> {
                textSize = 8f; maxTextWidth = DensityUtil.dp2px(95f); iconMarginEnd = DensityUtil.dp2px(4f); menuIconMarginStart = DensityUtil.dp2px(8f); menuIconWidth = DensityUtil.dp2px(12f); menuIconHeight = DensityUtil.dp2px(18f)
            }

            13 -> {
                textSize = 8f; maxTextWidth = DensityUtil.dp2px(95f); iconMarginEnd = DensityUtil.dp2px(4f); menuIconMarginStart = DensityUtil.dp2px(9f); menuIconWidth = DensityUtil.dp2px(12f); menuIconHeight = DensityUtil.dp2px(19f)
            }

            14 -> {
                textSize = 9f; maxTextWidth = DensityUtil.dp2px(95f); iconMarginEnd = DensityUtil.dp2px(5f); menuIconMarginStart = DensityUtil.dp2px(12f); menuIconWidth = DensityUtil.dp2px(12f); menuIconHeight = DensityUtil.dp2px(20f)
            }

            15 -> {
                textSize = 10f; maxTextWidth = DensityUtil.dp2px(95f); iconMarginEnd = DensityUtil.dp2px(6f); menuIconMarginStart = DensityUtil.dp2px(12f); menuIconWidth = DensityUtil.dp2px(14f); menuIconHeight = DensityUtil.dp2px(20f)
            }

            16 -> {
                textSize = 10f; maxTextWidth = DensityUtil.dp2px(95f); iconMarginEnd = DensityUtil.dp2px(6f); menuIconMarginStart = DensityUtil.dp2px(12f); menuIconWidth = DensityUtil.dp2px(14f); menuIconHeight = DensityUtil.dp2px(24f)
            }

            17 -> {
                textSize = 11f; maxTextWidth = DensityUtil.dp2px(95f); iconMarginEnd = DensityUtil.dp2px(6f); menuIconMarginStart = DensityUtil.dp2px(12f); menuIconWidth = DensityUtil.dp2px(14f); menuIconHeight = DensityUtil.dp2px(26f)
            }

            18 -> {
                textSize = 11f; maxTextWidth = DensityUtil.dp2px(114f); iconMarginEnd = DensityUtil.dp2px(6f); menuIconMarginStart = DensityUtil.dp2px(12f); menuIconWidth = DensityUtil.dp2px(14f); menuIconHeight = DensityUtil.dp2px(28f)
            }

            20 -> {
                textSize = 12f; maxTextWidth = DensityUtil.dp2px(114f); iconMarginEnd = DensityUtil.dp2px(6f); menuIconMarginStart = DensityUtil.dp2px(16f); menuIconWidth = DensityUtil.dp2px(16f); menuIconHeight = DensityUtil.dp2px(30f)
            }

            22 -> {
                textSize = 12f; maxTextWidth = DensityUtil.dp2px(114f); iconMarginEnd = DensityUtil.dp2px(7f); menuIconMarginStart = DensityUtil.dp2px(15f); menuIconWidth = DensityUtil.dp2px(16f); menuIconHeight = DensityUtil.dp2px(32f)
            }

            24 -> {
                textSize = 13f; maxTextWidth = DensityUtil.dp2px(114f); iconMarginEnd = DensityUtil.dp2px(8f); menuIconMarginStart = DensityUtil.dp2px(15f); menuIconWidth = DensityUtil.dp2px(16f); menuIconHeight = DensityUtil.dp2px(36f)
            }

            26 -> {
                textSize = 14f; maxTextWidth = DensityUtil.dp2px(114f); iconMarginEnd = DensityUtil.dp2px(8f); menuIconMarginStart = DensityUtil.dp2px(16f); menuIconWidth = DensityUtil.dp2px(16f); menuIconHeight = DensityUtil.dp2px(40f)
            }

            28 -> {
                textSize = 15f; maxTextWidth = DensityUtil.dp2px(148f); iconMarginEnd = DensityUtil.dp2px(8f); menuIconMarginStart = DensityUtil.dp2px(16f); menuIconWidth = DensityUtil.dp2px(16f); menuIconHeight = DensityUtil.dp2px(42f)
            }

            30 -> {
                textSize = 16f; maxTextWidth = DensityUtil.dp2px(148f); iconMarginEnd = DensityUtil.dp2px(10f); menuIconMarginStart = DensityUtil.dp2px(20f); menuIconWidth = DensityUtil.dp2px(16f); menuIconHeight = DensityUtil.dp2px(46f)
            }

            32 -> {
                textSize = 17f; maxTextWidth = DensityUtil.dp2px(148f); iconMarginEnd = DensityUtil.dp2px(10f); menuIconMarginStart = DensityUtil.dp2px(20f); menuIconWidth = DensityUtil.dp2px(16f); menuIconHeight = DensityUtil.dp2px(48f)
            }

            34 -> {
                textSize = 18f; maxTextWidth = DensityUtil.dp2px(148f); iconMarginEnd = DensityUtil.dp2px(10f); menuIconMarginStart = DensityUtil.dp2px(20f); menuIconWidth = DensityUtil.dp2px(16f); menuIconHeight = DensityUtil.dp2px(50f)
            }

            else -> {
                textSize = 10f; maxTextWidth = DensityUtil.dp2px(95f); iconMarginEnd = DensityUtil.dp2px(6f); menuIconMarginStart = DensityUtil.dp2px(12f); menuIconWidth = DensityUtil.dp2px(14f); menuIconHeight = DensityUtil.dp2px(24f)
            }
        }

        // Pushes the new sizes into the children, and the next measure pass reads the same fields.
        updateLayout()
    }


}
