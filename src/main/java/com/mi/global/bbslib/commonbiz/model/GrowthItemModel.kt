package com.mi.global.bbslib.commonbiz.model

import json.JsonName

/**
 * select defaults to false when the JSON has no "select" key.
 */
data class GrowthItemModel(@JsonName("gradeNumber") val gradeNumber: Int,@JsonName("select") val select: Boolean=false)
