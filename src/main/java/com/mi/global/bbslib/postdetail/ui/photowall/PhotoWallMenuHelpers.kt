package com.mi.global.bbslib.postdetail.ui.photowall

import android.app.Activity
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StringResourceIds

/** The post author's user id. */
val DiscoverListModel.Data.Record.authorId: String?
    get() = author?.author_id

/** String ids of the photo wall's more menu: the delete confirmation is the app's delete-post tip. */
object MeLangIds {
    val me_delete_post_tip: Int
        get() = StringResourceIds.str_delete_post_tips
}

/**
 * Asks the user to confirm [message] (the app's common dialog with cancel and ok); [confirmClick]
 * runs on ok.
 */
fun commonConfirmDialog(activity: Activity, message: String, confirmClick: () -> Unit) {
    CommonDialog(activity).showMessage(
        message,
        null,
        true,
        StringResourceIds.str_dialog_cancel,
        StringResourceIds.str_dialog_ok,
        confirmClick
    )
}
