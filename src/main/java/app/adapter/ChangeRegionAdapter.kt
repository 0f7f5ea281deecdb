/*
 * Lists region codes, showing each as a country name from LocaleHelper.getCountryName. It bolds
 * and checks the row whose code equals LocaleHelper.APP_REGION. Unlike the language list, the
 * current region is read on every bind, so rebinding after APP_REGION changes moves the check
 * mark. A click passes the row position and its shown country name, not the code, to
 * regionItemClick.
 */
package app.adapter

import android.view.View
import android.widget.RadioButton
import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.utils.FontWeight
import com.mi.global.bbslib.me.ui.ChangeRegionActivity
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import androidx.core.content.ContextCompat

class ChangeRegionAdapter(val activity: ChangeRegionActivity, val regionList: ArrayList<String> = ArrayList()) :
    BaseQuickAdapter<String, BaseViewHolder>(LayoutResIds.me_change_region_language_item, regionList) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvTitle = holder.getView<CommonTextView>(ViewIds.title)
        val mIvChecked = holder.getView<View>(ViewIds.selectionIcon)
        tvTitle.text = LocaleHelper.getCountryName(item)
        // Compares raw codes, not the displayed names.
        if (LocaleHelper.APP_REGION == item) {
            tvTitle.fontWeight = FontWeight.BOLD
            tvTitle.setTextColor(ContextCompat.getColor(context, CommonUiColors.cuTitleTextColor))
            mIvChecked.visibility = View.VISIBLE
        } else {
            tvTitle.fontWeight = FontWeight.REGULAR
            tvTitle.setTextColor(ContextCompat.getColor(context, CommonUiColors.cuTitleTextColor))
            mIvChecked.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            // The position is read when the click happens, so it reflects moves since binding. It
            // is NO_POSITION (-1) while the row is being removed.
            activity.regionItemClick(holder.bindingAdapterPosition, tvTitle.text.toString())
        }

        // announce the row as a radio button, checked for the current region
        AccessibilityUtils.setRole(holder.itemView, RadioButton::class.java) { _, info ->
            info.isChecked = LocaleHelper.APP_REGION == item
        }
    }
}
