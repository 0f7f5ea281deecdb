/*
 * A Parcelable holder of link preview fields, each a nullable String defaulting to empty.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkInfo (
    val title: String? = "",
    val url: String? = "",
    val image: String? = "",
    val description: String? = "",
    val site_name: String? = "",
):Parcelable
