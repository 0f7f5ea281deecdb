package com.mi.global.bbslib.commonbiz.model

/**
 * The reason picked for deleting or reporting content: the reason code the server keeps and its
 * label as the user saw it.
 */
data class ContentReasonData(
    val code: Int,
    val label: String
)
