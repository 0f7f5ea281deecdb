/*
 * Pairs two non-null strings, a hash and a response.
 */
package com.mi.global.bbslib.commonbiz.model

data class VideoUploadResultModel(
    val hash: String,
    val response: String
)
