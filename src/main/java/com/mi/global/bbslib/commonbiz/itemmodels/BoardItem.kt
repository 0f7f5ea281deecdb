package com.mi.global.bbslib.commonbiz.itemmodels

import com.idanatz.oneadapter.external.modules.ItemModule
import com.mi.global.bbslib.commonbiz.R
import com.mi.global.bbslib.commonbiz.model.HeaderModel
import com.mi.global.bbslib.commonui.CommonTextView

/**
 * One board chip of a proposal's board row (the row's horizontal list): the board's name.
 */
class BoardItem : ItemModule<HeaderModel>() {
    init {
        config { layoutResource = R.layout.proposal_board_item }
        onBind { model, viewBinder, _ ->
            viewBinder.findViewById<CommonTextView>(R.id.boardName).text = model.name
        }
    }
}
