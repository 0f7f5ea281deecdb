package com.mi.global.bbslib.commonbiz.itemmodels

import com.idanatz.oneadapter.external.modules.ItemModule
import com.idanatz.oneadapter.internal.holders.Metadata
import com.idanatz.oneadapter.internal.holders.ViewBinder
import com.mi.global.bbslib.commonbiz.R
import com.mi.global.bbslib.commonbiz.model.HeaderModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

/**
 * One board chip of a proposal's board row (the row's horizontal list): the board's name.
 */
class BoardItem : ItemModule<HeaderModel>() {
    init {
        config { layoutResource = R.layout.proposal_board_item }
        onCreate { bindView(it) }
        onBind { model, viewBinder, metadata -> bindName(model, viewBinder, metadata) }
    }

    companion object {
        /** A new chip's view: announced as a button, as the tappable chips elsewhere are. */
        fun bindView(viewBinder: ViewBinder) {
            AccessibilityUtils.setButtonRole(viewBinder.rootView)
        }

        /** A chip's bind hook (also called by the binder group app.adapter.ItemBinderFunction): the board's name. */
        @JvmStatic
        fun bindName(model: HeaderModel, viewBinder: ViewBinder, metadata: Metadata) {
            viewBinder.findViewById<CommonTextView>(R.id.boardName).text = model.name
        }
    }
}
