package com.mi.global.bbslib.commonbiz.model

/**
 * A photo contest entry waiting to be published: its description, the theme it is sent to and the
 * results of the photo uploads. Kept as JSON in MMKV under "imageryUploadInfo".
 */
data class ImageryAwardsUploadInfo(
    private val description: String?,
    private val themeId: Int,
    private val uploadResultInfo: List<UploadResult>?
) {
    fun getDescription(): String? = description

    fun getUploadResultInfo(): List<UploadResult>? = uploadResultInfo

    fun getThemeId(): Int = themeId
}
