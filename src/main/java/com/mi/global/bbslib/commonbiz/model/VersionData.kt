/*
 * Holds a version name, optional note lines and a mutable, nullable update flag.
 */
package com.mi.global.bbslib.commonbiz.model

data class VersionData(
    val content_notes: List<String>?,
    val versionName: String,
    var isUpdate: Boolean?

)
