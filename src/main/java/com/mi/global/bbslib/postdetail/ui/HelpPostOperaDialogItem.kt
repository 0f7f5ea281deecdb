package com.mi.global.bbslib.postdetail.ui

import app.res3.LayoutIds
import com.idanatz.oneadapter.external.modules.ItemModuleConfigDsl
import com.idanatz.oneadapter.internal.holders.Metadata
import com.idanatz.oneadapter.internal.holders.ViewBinder

/**
 * An entry of the operations dialog (ShareDialog2) as its item module does it: the entry's layout,
 * and a click that runs the entry's action and then closes the dialog.
 */
object HelpPostOperaDialogItem {

    fun configureLayout(config: ItemModuleConfigDsl) {
        config.setLayoutResource(LayoutIds.pd_share_dialog_list_item)
    }

    fun onItemClick(dialog: ShareDialog2, item: HeaderItemModel, viewBinder: ViewBinder, metadata: Metadata) {
        item.action.invoke()
        // The action runs before the dismiss, so it runs even if dismissing fails.
        dialog.dismiss()
    }
}
