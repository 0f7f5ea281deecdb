/*
 * A centered, full-width dialog that asks the user to confirm a region switch. Each of its views
 * is held in a lazy whose initializer is an AlertViewLookup with its own index, and typed getters
 * cast the value, so a view whose type changes in the layout makes its getter throw. The
 * constructor sets the layout, the window size, the close handlers and a table of region names
 * from the dataCenter array. display() then fills the button texts and subtitle, shows the dialog
 * and sets the top padding, and getRegionName maps a data-center code to a name through two
 * parallel arrays.
 */
package com.mi.global.bbslib.postdetail.view

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import coil.load
import com.mi.global.bbslib.commonbiz.ui.DialogDismissListener
import com.mi.global.bbslib.commonbiz.utils.DimensionUtilsKt
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.PushDialogUtils
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.postdetail.R
import com.mi.global.bbslib.commonui.R as CommonUiR
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class PostDetailHost(context: FragmentActivity) : Dialog(context, CommonUiR.style.cuShareDialogStyle) {
    /**
     * Maps the text before the first colon of each dataCenter entry to the text after it; it is
     * filled once in init and read by display().
     */
    val regionNames: HashMap<String, String>

    var positiveClickListener: View.OnClickListener? = null
    var negativeClickListener: View.OnClickListener? = null

    val alertTitle = lazy(AlertViewLookup(this, 0))
    val alertMessage = lazy(AlertViewLookup(this, 1))
    val subtitleText = lazy(AlertViewLookup(this, 2))
    val confirmText = lazy(AlertViewLookup(this, 3))
    val backToTheme = lazy(AlertViewLookup(this, 5))
    val alertTop = lazy(AlertViewLookup(this, 6))
    val alertContainer = lazy(AlertViewLookup(this, 7))
    val alertContent = lazy(AlertViewLookup(this, 8))
    val primaryButton = lazy(AlertViewLookup(this, 9))
    val alertSubtitle = lazy(AlertViewLookup(this, 10))

    /**
     * The cast runs on every call, while the lazy resolves the view only once.
     */
    fun getConfirmButton(): CommonTextView = confirmText.value as CommonTextView

    fun getPrimaryButton(): CommonTextView = primaryButton.value as CommonTextView

    fun getSubtitleText(): CommonTextView = subtitleText.value as CommonTextView

    fun getContainer(): ConstraintLayout = alertContainer.value as ConstraintLayout

    val titleView: CommonTextView get() = alertTitle.value as CommonTextView
    val contentView: CommonTextView get() = alertMessage.value as CommonTextView
    val headerView: CommonTextView get() = alertContent.value as CommonTextView
    /**
     * descView and getPrimaryButton() read the same lazy, so both return one view.
     */
    val descView: CommonTextView get() = primaryButton.value as CommonTextView
    val noteView: CommonTextView get() = alertSubtitle.value as CommonTextView
    val stayButton: CommonTextView get() = backToTheme.value as CommonTextView
    val iconView: AppCompatImageView get() = alertTop.value as AppCompatImageView

    init {
        // Held as a local because it is only used inside init.
        val alertClose = lazy(AlertViewLookup(this, 4))
        // The lazies read below are first resolved after this call.
        setContentView(R.layout.region_swicth_alert_dialog_layout)
        val window: Window? = getWindow()
        if (window != null) {
            val layoutParams: WindowManager.LayoutParams = window.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
        setCanceledOnTouchOutside(false)
        AccessibilityUtils.setButtonRole(backToTheme.value as CommonTextView)
        (backToTheme.value as CommonTextView).setOnClickListener(DismissClickListener(this, 0))
        AccessibilityUtils.setButtonRole(alertClose.value as AppCompatImageView)
        (alertClose.value as AppCompatImageView).setOnClickListener(DismissClickListener(this, 1))
        val stringArray: Array<String> = getContext().getResources().getStringArray(CommonUiR.array.dataCenter)
        val hashMap: HashMap<String, String> = HashMap<String, String>()
        // An empty array leaves the map empty, and blank entries or entries without a colon are
        // skipped. E.g. "sg:Singapore" maps "sg" to "Singapore", while "a:b:c" splits into three
        // parts and keeps only "a" to "b".
        if (stringArray.size != 0) {
            // Each entry has the form "key:name"
            for (entry: String? in stringArray) {
                // The !! throws if the array holds a null entry.
                if (!entry!!.isBlank()) {
                    val splited: List<String> = entry.split(":")
                    if (splited.size > 1) {
                        hashMap.put(splited.get(0), splited.get(1))
                    }
                }
            }
        }
        regionNames = hashMap

        setOnDismissListener(DialogDismissListener(2))
        (alertTop.value as AppCompatImageView).load(CommonUiR.drawable.theme_decorate_bg)
    }

    /**
     * Returns the display name for a data-center code, or the code unchanged when it is not found;
     * e.g. a code at index 2 of DATA_CENTER yields the third entry of dataCenterName.
     */
    fun getRegionName(dataCenter: String?): String? {
        val globals: Array<String> = LocaleHelper.DATA_CENTER
        // indexOf gives -1 for a null or unknown code, which returns the code itself. This relies on
        // DATA_CENTER and dataCenterName being in the same order.
        val regionIdx = globals.indexOf(dataCenter)
        val regions: Array<String> = context.resources.getStringArray(CommonUiR.array.dataCenterName)
        // The bounds check keeps a name array shorter than DATA_CENTER from throwing; such codes
        // fall back to the code itself.
        return if (regionIdx >= 0 && regionIdx < regions.size) {
            regions.get(regionIdx)
        } else dataCenter
    }

    fun display(
        cityName: String?,
        dataCenter: String,
        showDataCenter: Boolean,
        positiveListener: View.OnClickListener?,
        negativeListener: View.OnClickListener?,
        confirmListener: View.OnClickListener?
    ) {
        this.positiveClickListener = positiveListener
        this.negativeClickListener = negativeListener
        // dismiss() runs first, so the dialog closes even when confirmListener is null.
        this.getConfirmButton().setOnClickListener {
            dismiss()
            confirmListener?.onClick(it)
        }

        (alertTop.value as AppCompatImageView).setVisibility(View.VISIBLE)

        // A null or empty cityName becomes "Global" in both button texts.
        val name = if (cityName.isNullOrEmpty()) "Global" else cityName!!
        this.getConfirmButton().setText(
            context.getString(
                CommonUiR.string.str_region_switch_ok_new,
                name
            )
        )
        this.getPrimaryButton().setText(
            context.getString(
                CommonUiR.string.str_themes_app_title1,
                name
            )
        )
        if (showDataCenter) {
            // A blank dataCenter falls back to the key "Singapore". A key missing from regionNames
            // gives a null name, which is passed straight to setText.
            val regionKey = if (dataCenter.isBlank()) "Singapore" else dataCenter
            val regionName: String? = regionNames.get(regionKey)
            this.getSubtitleText().setText(regionName)
            this.getSubtitleText().setVisibility(View.VISIBLE)
            // The two backgrounds depend on whether the subtitle row is visible: layer two with
            // it, layer one without it.
            this.getContainer().setBackgroundResource(CommonUiR.drawable.theme_dialog_shape_layer_two)
        } else {
            this.getSubtitleText().setText(
                context.getString(CommonUiR.string.str_themes_app_title3)
            )
            this.getSubtitleText().setVisibility(View.GONE)
            this.getContainer().setBackgroundResource(CommonUiR.drawable.theme_dialog_shape_layer_one)
        }
        show()
        // The container's top padding depends on the title: 5 dp when it is visible, 20 dp
        // otherwise.
        if ((alertTitle.value as CommonTextView).getVisibility() == View.VISIBLE) {
            this.getContainer().setPadding(0, DimensionUtilsKt.dpToPx(5, context), 0, 0)
        } else {
            this.getContainer().setPadding(0, DimensionUtilsKt.dpToPx(20, context), 0, 0)
        }
        if (context is AppCompatActivity) {
            PushDialogUtils.dismissPushDialogs(
                context as AppCompatActivity,
                "regionSwitchDialog"
            )
        }
    }
}
