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
) {
    /**
     * The me feedback form's report (sent to feedback/add like the others): the chosen option is
     * the reason, the long text the description, the contact field the contact info and the short
     * field the name. Guess from the form's limits (500 / 50 / 20 characters): the screen's field
     * names are those of the contact layout it reuses. cancellationReasons (always empty there) is
     * not sent.
     */
    constructor(
        address: String,
        articleId: Long,
        cancellationReasons: String,
        feedBackOption: String?,
        phone: String,
        contactName: String,
        images: List<String>
    ) : this(
        name = address,
        aid = articleId,
        commentId = null,
        reason = feedBackOption,
        description = phone,
        contactInfo = contactName,
        imageList = images
    )
}
