package com.mi.global.bbslib.commonbiz.model

/**
 * The answer to an action on a list item (PostActionViewModel.actionResult): which kind of action
 * it was (subRequestCode), the item's id and the server's result (1 = now set, e.g. liked).
 */
data class ActionResultModel(
    val subRequestCode: Int = 0,
    val id: String? = null,
    val result: Int = 0
)
