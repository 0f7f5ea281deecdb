/*
 * Pairs a grade number with a selection flag that defaults to false.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class GrowthItemModel(@SerializedName("gradeNumber") val gradeNumber: Int,@SerializedName("select") val select: Boolean=false)
