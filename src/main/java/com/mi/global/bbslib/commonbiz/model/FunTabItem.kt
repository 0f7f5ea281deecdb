package com.mi.global.bbslib.commonbiz.model

/**
 * Tab entry holding display text and the value sent when the tab is exposed.
 */
data class FunTabItem(
    val title: String,
    val buttonName: String,
    val exposeValue: String
)
