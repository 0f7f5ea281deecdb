/*
 * Returns a value on each call, chosen by the file-private type codes: the primary color for 0,
 * the sub-text color for 1, and any other type gives 5dp in pixels, all read through
 * resHost.activity.
 */
package com.mi.global.bbslib.postdetail.adapter.provider

import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.CommonUiColors
import compat.ResourceColors

private const val TYPE_GET_PRIMARY = 0
private const val TYPE_GET_SUB = 1

class ColorSupplier(val resHost: ResourceHost, val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            TYPE_GET_PRIMARY -> ResourceColors.getColor(resHost.activity.resources, CommonUiColors.cuColorPrimary)
            TYPE_GET_SUB -> ResourceColors.getColor(resHost.activity.resources, CommonUiColors.cuSubTextColor)
            else -> CommonUtils.dpToPx(resHost.activity, 5f)
        }
    }
}
