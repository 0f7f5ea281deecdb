package com.mi.global.bbslib.commonbiz.model

/**
 * A hobby or product the user can pick in the interest dialog.
 */
data class InterestModel(
    val id: Int,
    val name: String?,
    var isSelected: Boolean
)
