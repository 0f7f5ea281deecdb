package app.headlines.ui

import android.app.Activity
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonui.CommonAlertDialog

/**
 * The startup screen's site chooser: the screen it belongs to, the list dialog of the open sites
 * (filled by StartupConsumer, one choice) and the site now in use.
 */
class StartupViewModel(val context: Activity) {

    val dialog: CommonAlertDialog by lazy { CommonAlertDialog(context, true) }

    fun dialog(): CommonAlertDialog = dialog

    /** The site code in use, as the dialog's items carry it. */
    val language: String
        get() = LocaleHelper.locale ?: ""
}
