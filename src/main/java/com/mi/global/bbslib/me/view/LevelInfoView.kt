/*
 * Renders a user's level card: a screen-wide header image whose height comes from the screen
 * width, a content panel that overlaps its lower third, a progress bar with current/max text, and
 * a gradient level title. The constructor sizes the child views once from the screen width and
 * routes taps to onToDetailsClick. setLevelInfo is then called with the data. It picks a palette
 * for the level, applies it to the bound views, and waits for the first layout to fix the footer's
 * width and its side for the text direction. The binding, the sizes and the default palette are
 * lazy and shared by both steps.
 */
package com.mi.global.bbslib.me.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.setThrottleClickListener
import com.mi.global.bbslib.commonbiz.model.UserDataModel
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import app.databinding.ProgressBinding
import app.res.ids.DrawableResIds
import java.util.Locale
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class LevelInfoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflated and attached to this view on first access, which happens in init, so every child
     * view exists before setLevelInfo runs.
     */
    private val binding by lazy {
        ProgressBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }
    /**
     * Full screen width in pixels, not this view's measured width; every size below is derived
     * from it.
     */
    private val infoBgImageWidth by lazy { context.resources.displayMetrics.widthPixels }

    // the background image keeps a fixed aspect ratio
    private val infoBgImageHeight by lazy { (infoBgImageWidth * 0.376).toInt() }
    /**
     * Corner radius in pixels for the two bottom corners of the content panel background, read
     * from DpLazyHolder.dp2 and converted to a float.
     */
    private val radius by lazy { (DpLazyHolder.dp2.value as Int).toFloat() }
    /**
     * Called when the whole card or the title is tapped; while it is null those taps do nothing.
     */
    var onToDetailsClick: (() -> Unit)? = null

    private companion object {
        /**
         * Radius given to the square top corners of the content panel.
         */
        const val zeroValue = 0

        /** The height a footer may take before the content below it is pushed down: the level background image's. */
        @JvmStatic
        fun getFooterHeightLimit(view: LevelInfoView): Int = view.infoBgImageHeight
    }

    /**
     * Palette for level 1, also used for any level outside 1 to 8; it is built once on first use
     * and reused on later calls.
     */
    private val defaultConfig by lazy {
        EventDetailActivityParams(
            remoteGradientColors = intArrayOf(
                ContextCompat.getColor(context, CommonUiColors.levelInfoOne1),
                ContextCompat.getColor(context, CommonUiColors.levelInfoOne2),
                ContextCompat.getColor(context, CommonUiColors.levelInfoOne3)
            ),
            bgColor = ContextCompat.getColor(context, CommonUiColors.levelInfoOneProgressBg),
            progressColor = ContextCompat.getColor(context, CommonUiColors.levelInfoOneProgressFg),
            textColor = ContextCompat.getColor(context, CommonUiColors.videoCoverTextColor),
            backgroundRes = DrawableResIds.me_level1_bg,
            botBgColor = CommonUiColors.levelInfoOneBotBg,
            isHighLevel = false
        )
    }

    constructor(context: Context) : this(context, null)

    init {
        // Fills the parent's width and takes its height from the children.
        layoutParams = LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        binding.apply {
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                // Mirrors the icon image horizontally when the default locale lays out right to
                // left.
                iconImage.scaleX = -1f
            }
            (footerLayout.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // The footer matches the header image box exactly, e.g. 1080 x 406 on a screen
                // 1080 px wide.
                width = infoBgImageWidth
                height = infoBgImageHeight
            }
            (contentLayout.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // The content panel is dp2 narrower than the screen.
                width = infoBgImageWidth - (DpLazyHolder.dp2.value as Int)
                // Starts two thirds of the way down the image so it overlaps the lower third: with
                // a height of 406, 406 - 135.33 = 270.67, truncated to 270.
                topMargin = (infoBgImageHeight - infoBgImageHeight / 3f).toInt()
            }
            (bottomRow.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // One third of the image height, 135 for a 406 px image.
                topMargin = (infoBgImageHeight / 3f).toInt()
            }
            // Unlike the blocks above, this cast has no null fallback, so the overlay must carry
            // ConstraintLayout parameters; its height is one third of the image height.
            overlayView.layoutParams = (overlayView.layoutParams as ConstraintLayout.LayoutParams).apply {
                height = (infoBgImageHeight / 3f).toInt()
            }
            // The binding is not a view, so this registers on the card itself and a tap anywhere
            // on it opens details.
            setThrottleClickListener {
                onToDetailsClick?.invoke()
            }
            titleText.setThrottleClickListener {
                onToDetailsClick?.invoke()
            }
            // Marks the title and the bottom row as buttons for accessibility services.
            AccessibilityUtils.setButtonRole(titleText)
            AccessibilityUtils.setButtonRole(bottomRow)
        }
    }


    /**
     * Applies one level's data and look. A null levelInfo leaves the view as it was. Each call
     * restyles every piece, so the same view can be reused for another level.
     */
    fun setLevelInfo(levelInfo: UserDataModel.LevelInfo?) {
        binding.apply {
            levelInfo?.let { data ->
                val levelTitle =
                    context.getString(StringResourceIds.str_level_title, data.level)
                var progressParams: EventDetailActivityParams? = null
                // Shows current over max, e.g. 30/100.
                percentText.text =
                    context.getString(
                        StringResourceIds.str_level_next_level,
                        "${data.current_value}/${data.max_value}"
                    )
                progressBar.apply {
                    max = data.max_value
                    progress = data.current_value
                    // Announces the points still needed: max 100 and current 30 give 70.
                    contentDescription = context.getString(
                        StringResourceIds.str_des_progress_level,
                        (data.max_value - data.current_value).toString()
                    )
                }
                // Levels 2 to 7 each get a three-color title gradient. Level 8 gets five colors
                // and the high-level layout. Level 1, and any other value such as 0 or 9, uses
                // defaultConfig.
                when (data.level) {
                    1 -> {
                        progressParams = defaultConfig
                    }

                    2 -> {
                        progressParams = EventDetailActivityParams(
                            remoteGradientColors = intArrayOf(
                                ContextCompat.getColor(context, CommonUiColors.levelInfoTwo1),
                                ContextCompat.getColor(context, CommonUiColors.levelInfoTwo2),
                                ContextCompat.getColor(context, CommonUiColors.levelInfoTwo3)
                            ),
                            bgColor = ContextCompat.getColor(context, CommonUiColors.levelInfoTwoProgressBg),
                            progressColor = ContextCompat.getColor(context, CommonUiColors.levelInfoTwoProgressFg),
                            textColor = ContextCompat.getColor(context, CommonUiColors.videoCoverTextColor),
                            backgroundRes = DrawableResIds.me_level2_bg,
                            botBgColor = CommonUiColors.levelInfoTwoBotBg,
                            isHighLevel = false
                        )
                    }

                    3 -> {
                        progressParams = EventDetailActivityParams(
                            remoteGradientColors = intArrayOf(
                                ContextCompat.getColor(context, CommonUiColors.levelInfoThree1),
                                ContextCompat.getColor(context, CommonUiColors.levelInfoThree2),
                                ContextCompat.getColor(context, CommonUiColors.levelInfoThree3)
                            ),
                            bgColor = ContextCompat.getColor(context, CommonUiColors.levelInfoThreeProgressBg),
                            progressColor = ContextCompat.getColor(context, CommonUiColors.levelInfoThreeProgressFg),
                            textColor = ContextCompat.getColor(context, CommonUiColors.videoCoverTextColor),
                            backgroundRes = DrawableResIds.me_level3_bg,
                            botBgColor = CommonUiColors.levelInfoThreeBotBg,
                            isHighLevel = false
                        )
                    }

                    4 -> {
                        progressParams = EventDetailActivityParams(
                            remoteGradientColors = intArrayOf(
                                ContextCompat.getColor(context, CommonUiColors.levelInfoFour1),
                                ContextCompat.getColor(context, CommonUiColors.levelInfoFour2),
                                ContextCompat.getColor(context, CommonUiColors.levelInfoFour3)
                            ),
                            bgColor = ContextCompat.getColor(context, CommonUiColors.levelInfoFourProgressBg),
                            progressColor = ContextCompat.getColor(context, CommonUiColors.levelInfoFourProgressFg),
                            textColor = ContextCompat.getColor(context, CommonUiColors.videoCoverTextColor),
                            backgroundRes = DrawableResIds.me_level4_bg,
                            botBgColor = CommonUiColors.levelInfoFourBotBg,
                            isHighLevel = false
                        )
                    }

                    5 -> {
                        progressParams = EventDetailActivityParams(
                            remoteGradientColors = intArrayOf(
                                ContextCompat.getColor(context, CommonUiColors.levelInfoFive1),
                                ContextCompat.getColor(context, CommonUiColors.levelInfoFive2),
                                ContextCompat.getColor(context, CommonUiColors.levelInfoFive3)
                            ),
                            bgColor = ContextCompat.getColor(context, CommonUiColors.levelInfoFiveProgressBg),
                            progressColor = ContextCompat.getColor(context, CommonUiColors.levelInfoFiveProgressFg),
                            textColor = ContextCompat.getColor(context, CommonUiColors.videoCoverTextColor),
                            backgroundRes = DrawableResIds.me_level5_bg,
                            botBgColor = CommonUiColors.levelInfoFiveBotBg,
                            isHighLevel = false
                        )
                    }

                    6 -> {
                        progressParams = EventDetailActivityParams(
                            remoteGradientColors = intArrayOf(
                                ContextCompat.getColor(context, CommonUiColors.levelInfoSix1),
                                ContextCompat.getColor(context, CommonUiColors.levelInfoSix2),
                                ContextCompat.getColor(context, CommonUiColors.levelInfoSix3)
                            ),
                            bgColor = ContextCompat.getColor(context, CommonUiColors.levelInfoSixProgressBg),
                            progressColor = ContextCompat.getColor(context, CommonUiColors.levelInfoSixProgressFg),
                            textColor = ContextCompat.getColor(context, CommonUiColors.videoCoverTextColor),
                            backgroundRes = DrawableResIds.me_level6_bg,
                            botBgColor = CommonUiColors.levelInfoSixBotBg,
                            isHighLevel = false
                        )
                    }

                    // From level 7 up, the percent text uses levelTipsColor instead of
                    // videoCoverTextColor.
                    7 -> {
                        progressParams = EventDetailActivityParams(
                            remoteGradientColors = intArrayOf(
                                ContextCompat.getColor(context, CommonUiColors.levelInfoSeven1),
                                ContextCompat.getColor(context, CommonUiColors.levelInfoSeven2),
                                ContextCompat.getColor(context, CommonUiColors.levelInfoSeven3)
                            ),
                            bgColor = ContextCompat.getColor(context, CommonUiColors.levelInfoSevenProgressBg),
                            progressColor = ContextCompat.getColor(context, CommonUiColors.levelInfoSevenProgressFg),
                            textColor = ContextCompat.getColor(context, CommonUiColors.levelTipsColor),
                            backgroundRes = DrawableResIds.me_level7_bg,
                            botBgColor = CommonUiColors.levelInfoSevenBotBg,
                            isHighLevel = false
                        )
                    }

                    // The only case with isHighLevel true.
                    8 -> {
                        progressParams = EventDetailActivityParams(
                            remoteGradientColors = intArrayOf(
                                ContextCompat.getColor(context, CommonUiColors.levelInfoEight1),
                                ContextCompat.getColor(context, CommonUiColors.levelInfoEight2),
                                ContextCompat.getColor(context, CommonUiColors.levelInfoEight3),
                                ContextCompat.getColor(context, CommonUiColors.levelInfoEight4),
                                ContextCompat.getColor(context, CommonUiColors.levelInfoEight5)
                            ),
                            bgColor = ContextCompat.getColor(context, CommonUiColors.levelInfoEightProgressBg),
                            progressColor = ContextCompat.getColor(context, CommonUiColors.levelInfoEightProgressFg),
                            textColor = ContextCompat.getColor(context, CommonUiColors.levelTipsColor),
                            backgroundRes = DrawableResIds.me_level8_bg,
                            botBgColor = CommonUiColors.levelInfoEightBotBg,
                            isHighLevel = true
                        )
                    }

                    else -> {
                        progressParams = defaultConfig
                    }
                }
                // Every branch of the when assigns a value, so this block always runs.
                progressParams?.let {
                    gradientText.apply {
                        text = levelTitle
                        setLinearGradient(it.remoteGradientColors)
                    }
                    // Both visibilities are set on every call, so moving between level 8 and a
                    // lower level swaps the two rows back.
                    groupView.isVisible = it.isHighLevel.not()
                    detailRow.isVisible = it.isHighLevel
                    if (it.isHighLevel) {
                        // The sub-title is filled only for the high-level layout, where detailRow
                        // is shown.
                        gradientSubText.apply {
                            text = levelTitle
                            setLinearGradient(it.remoteGradientColors)
                        }
                    }
                    progressBar.apply {
                        setBgColor(it.bgColor)
                        setProgressColor(it.progressColor)
                    }
                    percentText.setTextColor(it.textColor)
                    // A line height multiplier of 0.9 tightens wrapped text; the title gets the
                    // same setting below.
                    percentText.setLineSpacing(0f, 0.9f)
                    iconImage.setBackgroundResource(it.backgroundRes)
                    // GradientDrawable reads the eight values as x/y pairs for the top-left,
                    // top-right, bottom-right and bottom-left corners, so the top corners stay
                    // square and the bottom ones are rounded by radius.
                    val radiusArray = floatArrayOf(
                        zeroValue.toFloat(),
                        zeroValue.toFloat(),
                        zeroValue.toFloat(),
                        zeroValue.toFloat(),
                        radius,
                        radius,
                        radius,
                        radius
                    )
                    contentLayout.background =
                        GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            // botBgColor holds a color resource id rather than a resolved color
                            // like the other fields, so it is resolved here.
                            setColor(ContextCompat.getColor(context, it.botBgColor))
                            cornerRadii = radiusArray
                        }
                    titleText.setLineSpacing(0f, 0.9f)
                }

                // The footer's real width is only known after layout, so this waits for the first
                // pass that reports a positive width. Each setLevelInfo call adds a new listener,
                // and each one removes itself once it has run.
                footerLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (footerLayout.width > 0) {
                            footerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            footerLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                // Turns the measured width into a fixed width, so the constraint
                                // bias can place the footer.
                                width = footerLayout.width
                                // Bias 1 pushes the footer to the right edge in right-to-left
                                // locales and 0 to the left edge otherwise, which keeps it on the
                                // start side.
                                horizontalBias =
                                    if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL)
                                        1f
                                    else
                                        0f
                            }
                        }
                    }
                })
            }
        }
    }

}
