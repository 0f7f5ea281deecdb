/*
 * Parcelable event input with an id and title; only id can change after construction.
 */
package com.mi.global.bbslib.commonbiz.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RenovationEventInputData(
    var id: Int,
    val title: String,
    val contentType: String = ""
) : Parcelable
