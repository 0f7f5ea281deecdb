package com.mi.global.bbslib.commonbiz.model

/**
 * Only name is required; trailing fields default to null or false so callers may omit them.
 */
data class ReportParams(
    val name: String,
    val aid: Long?,
    val commentId: String?,
    val reason: String?,
    val description: String?,
    val contactInfo: String?,
    val imageList: List<String>?,
    val email: String? = null,
    val userId: String? = null,
    val isPrivateMessage: Boolean = false,
    val dsaCategoryCode: Int? = null,
)
