package com.mi.global.bbslib.postdetail.ui.photowall

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.mi.global.bbslib.commonui.StringResourceIds

/**
 * A post's more menu: one row per item added with [addMoreItems] ("report", "edit", "delete"
 * show the app's labels for them); [onMoreItemClick] gets the tapped row's index.
 */
class FeedMoreDialog : AppCompatDialogFragment() {

    private val items = mutableListOf<String>()
    var onMoreItemClick: ((Int) -> Unit)? = null

    fun addMoreItems(more: List<String>) {
        items.addAll(more)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val labels = items.map { item ->
            when (item) {
                "report" -> getString(StringResourceIds.str_report)
                "edit" -> getString(StringResourceIds.str_edit)
                "delete" -> getString(StringResourceIds.str_delete)
                else -> item
            }
        }
        return AlertDialog.Builder(requireContext())
            .setItems(labels.toTypedArray()) { _, which -> onMoreItemClick?.invoke(which) }
            .create()
    }
}
