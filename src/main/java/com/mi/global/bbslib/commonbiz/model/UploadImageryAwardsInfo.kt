/*
 * Holds a list of photo entries plus submitter and theme details for one awards upload.
 */
package com.mi.global.bbslib.commonbiz.model

data class UploadImageryAwardsInfo(
        val photos: List<UploadPhotoInfo>,
        val theme: String,
        val name: String,
        val email: String,
        val sourceType: String,
        val region: String,
        val token: String
)
