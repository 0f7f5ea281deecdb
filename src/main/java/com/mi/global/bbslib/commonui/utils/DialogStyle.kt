/*
 * Bundles a dialog's header background and icon, button backgrounds, header height, top padding
 * and scroll flag.
 */
package com.mi.global.bbslib.commonui.utils

data class DialogStyle(
    val styleType: String,
    val topBgRes: Int,
    val topIconRes: Int,
    val okBgRes: Int,
    val cancelBgRes: Int,
    val topBgResHeight: Float = 55f,
    val paddingTop: Float = 7f,
    val scrollerToBottom: Boolean = false
)
