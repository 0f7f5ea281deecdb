package site

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonui.StringResourceIds

/**
 * Lets the user pick a site from the locale table; the current site is checked. The chosen code
 * is handed to the callback of showDialog, null when the dialog is left without a choice.
 */
class LocaleSelectorDialog(val activity: Activity) {

    private val countries = LocaleHelper.countries
    private var chosen: String? = null
    private var onSelected: ((String?) -> Unit)? = null

    val dialog: AlertDialog = AlertDialog.Builder(activity)
        .setTitle(StringResourceIds.str_site_selector_text_default_tips)
        .setSingleChoiceItems(
            countries.map { it[2] }.toTypedArray(),
            countries.indexOfFirst { it[0] == LocaleHelper.getLocale() }
        ) { d, which ->
            chosen = countries[which][0]
            d.dismiss()
        }
        .create()
        .apply { setOnDismissListener { onSelected?.invoke(chosen) } }

    fun showDialog(onSelected: (String?) -> Unit) {
        this.onSelected = onSelected
        chosen = null
        if (!activity.isFinishing && !dialog.isShowing) dialog.show()
    }
}
