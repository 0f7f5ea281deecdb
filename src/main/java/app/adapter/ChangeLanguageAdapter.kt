/*
 * Lists language names, bolding and showing a check icon on the row equal to the current language
 * name. That name is read once, lazily, from CommonUtils.languageCode and cached. A click turns
 * the shown name back into a code through countryLanguageNames and hands it to the activity's
 * languageItemClick. Because the name is cached, a later change of language code does not move the
 * check mark within the same adapter.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.utils.FontWeight
import com.mi.global.bbslib.me.ui.ChangeLanguageActivity
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class ChangeLanguageAdapter(val activity: ChangeLanguageActivity, data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(LayoutResIds.me_change_region_language_item, data) {

    /**
     * Computed on first bind, then reused for every row.
     */
    private val _checkedTitle = lazy {
        CommonUtils.languageNameFor(CommonUtils.languageCode)
    }

    /** The checked language's name, as the row's accessibility callback (ClickListenerAction) reads it. */
    val selectedTitle: Lazy<String?>
        get() = _checkedTitle

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvTitle = holder.getView<CommonTextView>(ViewIds.title)
        val mIvChecked = holder.getView<ImageView>(ViewIds.selectionIcon)
        val item_layout = holder.itemView

        tvTitle.text = item
        // Both branches set the same color, so only the font weight and the check icon mark the
        // current language.
        if (_checkedTitle.value == item) {
            tvTitle.fontWeight = FontWeight.BOLD
            tvTitle.setTextColor(ContextCompat.getColor(item_layout.context, CommonUiColors.cuTitleTextColor))
            mIvChecked.visibility = View.VISIBLE
        } else {
            tvTitle.fontWeight = FontWeight.REGULAR
            tvTitle.setTextColor(ContextCompat.getColor(item_layout.context, CommonUiColors.cuTitleTextColor))
            mIvChecked.visibility = View.GONE
        }

        item_layout.setOnClickListener {
            // The row shows the language's name; the switch takes its code.
            activity.languageItemClick(CommonUtils.countryLanguageNames.firstOrNull { it[2] == item }?.get(1) ?: item)
        }
        // announce the row as a radio button, checked for the current language
        AccessibilityUtils.setRole(item_layout, RadioButton::class.java) { _, info ->
            info.isChecked = _checkedTitle.value == item
        }
    }
}
