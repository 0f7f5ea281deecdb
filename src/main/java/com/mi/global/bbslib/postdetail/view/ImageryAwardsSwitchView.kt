/*
 * A FrameLayout with an imagery awards switch and a text line whose learn-more link opens a web
 * page. Taps go to the surrounding frame, not the switch. Tapping while the switch is off only
 * asks a PublishActivity host to show its dialog, and tapping while it is on turns the switch off.
 * The frame starts disabled until a caller sets switchEnable. Both the taps and the link clicks
 * are tracked with the currentPage and sourceLocation values set through setPageConfig.
 */
package com.mi.global.bbslib.postdetail.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.Switch
import androidx.appcompat.widget.SwitchCompat
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.utils.ClickUtils
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.utils.startWebActivity
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.ui.PublishActivity
import models.PageConfig
import app.talvozo.TrackEvents
import app.res3.DrawableIds
import app.res3.LayoutIds
import app.res3.ViewIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@SuppressLint("ClickableViewAccessibility")
class ImageryAwardsSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * These lazy lookups are first read in init after View.inflate, so they resolve against the
     * inflated children.
     */
    private val switchFrame: FrameLayout by lazy { findViewById<FrameLayout>(ViewIds.imageryAwardsSwitchFrame) }
    private val imagerySwitch: SwitchCompat by lazy { findViewById<SwitchCompat>(ViewIds.imagerySwitch) }
    private val learnText: CommonTextView by lazy { findViewById<CommonTextView>(ViewIds.imageryAwardsSwitchTv) }

    var currentPage = ""
    var sourceLocation = ""

    /**
     * The enabled state is stored on the frame only. Disabling dims both the frame and the switch
     * to 0.6 alpha.
     */
    var switchEnable: Boolean
        get() = switchFrame.isEnabled
        set(value){
            switchFrame.alpha = if (value) 1.0f else 0.6f
            imagerySwitch.alpha = if (value) 1.0f else 0.6f
            switchFrame.isEnabled = value
        }

    init {
        View.inflate(context, LayoutIds.pd_imagery_switch_view, this)
        // This replaces any layout params from XML with full width and wrapped height.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        switchEnable = false
        // The switch itself stays disabled, so its checked state changes only through code.
        imagerySwitch.isEnabled = false
        // The switch is checked only when the cached info exists and isOpen is true. Missing info
        // leaves it unchecked.
        imagerySwitch.isChecked = (UserCache.getImagerySubmitInfo()?.isOpen == true)
        switchFrame.setOnClickListener { onSwitchClick() }
        // Announce the frame to accessibility services as a switch
        AccessibilityUtils.setRole(switchFrame, Switch::class.java) { _, info ->
            info.isEnabled = switchFrame.isEnabled
            // Both values are read when the info is requested, so announcements follow the current
            // state.
            info.isChecked = imagerySwitch.isChecked
        }

        val boldText = context.resources.getString(StringResourceIds.str_sync_imagery_2025)
        val extraText = context.resources.getString(StringResourceIds.str_sync_learn_more)
        val text = IconText.build(
            boldText,
            context,
            DrawableIds.pd_imagery_switch_more,
            DrawableResources.icon_arrow_xfc_left,
            DpLazyHolder.getDp15(),
            DpLazyHolder.getDp15()
        )
        // One click handler is passed for the single link text, extraText.
        CommonUtils.setLinkSpans(
            context,
            text,
            listOf(extraText),
            listOf {
                // return@listOf leaves only this lambda, so a rapid repeat tap does nothing,
                // including tracking.
                if (ClickUtils.isFastClick()) {
                    return@listOf
                }
                // Nothing opens if no activity is found from the context.
                ToastUtils.findActivity(context)?.startWebActivity(
                    url = UserCache.getImageryAwardsSwitchInfo()?.learn_text,
                    titleId = StringResourceIds.str_imagery_result_learn_more
                )
                // currentPage and sourceLocation are read at click time, so values set after init
                // still apply.
                TrackEvents.trackXiaPanel(page = PageConfig(currentPage, sourceLocation), ele = "imagery_rules_link_panel")
            }
        )
        learnText.text = text
        learnText.contentDescription = boldText
        learnText.highlightColor = Color.TRANSPARENT
        // LinkMovementMethod is what lets the link spans receive taps. The transparent highlight
        // hides the pressed background.
        learnText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onSwitchClick() {
        // This branch does not check the switch. Outside a PublishActivity it only records the
        // tap.
        if (!imagerySwitch.isChecked) {
            ToastUtils.findActivity(context)?.let {
                if (it is PublishActivity) {
                    it.showImageryTcDialog()
                }
            }
        } else {
            imagerySwitch.isChecked = false
        }
        // The tap is tracked in both branches, even when no dialog was shown.
        TrackEvents.trackXiaPanel(page = PageConfig(currentPage, sourceLocation), ele = "switch")
    }

    /**
     * Setting this changes the checked state directly, with no tracking and no check of
     * switchEnable.
     */
    var switchStatus: Boolean
        get() = imagerySwitch.isChecked
        set(value) { imagerySwitch.isChecked = value }

    fun setPageConfig(currentPage: String, sourceLocation: String) {
        this.currentPage = currentPage
        this.sourceLocation = sourceLocation
    }

    /**
     * Calling onSwitchClick this way skips the frame's enabled state, because no click listener is
     * involved.
     */
    companion object {
        /** A click on the switch frame (onSwitchClick). */
        fun initAwardStyleAndListener(view: ImageryAwardsSwitchView) = view.onSwitchClick()
    }
}
