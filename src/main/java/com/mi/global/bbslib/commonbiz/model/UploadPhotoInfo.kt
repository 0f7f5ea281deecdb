/*
 * Holds one photo's metadata for upload; the nullable text fields may be absent.
 */
package com.mi.global.bbslib.commonbiz.model

/**
 * Built by PhotoInfo.toUploadPhotoInfo, which supplies title, description and model.
 */
data class UploadPhotoInfo(
        val photoUrl: String?,
        val orientation: String?,
        val theme: Int,
        val model: String?,
        val shotTime: Long,
        val height: Int,
        val width: Int,
        val type_id: Int,
        val category: Int,
        val title: String?,
        val description: String?,
        val categorys: String?
)
