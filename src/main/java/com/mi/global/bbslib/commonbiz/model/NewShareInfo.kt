/*
 * Groups a share entry's icon, label and background Int values, each defaulting to 0.
 */
package com.mi.global.bbslib.commonbiz.model

data class NewShareInfo(
    var icon: Int = 0,
    var labelRes: Int = 0,
    var background: Int = 0
)
