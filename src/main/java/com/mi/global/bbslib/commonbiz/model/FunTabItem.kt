package com.mi.global.bbslib.commonbiz.model

/**
 * Tab entry holding display text and the value sent when the tab is exposed.
 */
data class FunTabItem(
    val title: String,
    val buttonName: String,
    val exposeValue: String
) {
    /** The tab's title and icon resources (the points unlock screen's tabs; title is then empty). */
    var tabTitleResId: Int = 0
        private set
    var iconRes: Int = 0
        private set

    constructor(tabTitleResId: Int, iconRes: Int, buttonName: String, exposeValue: String) : this("", buttonName, exposeValue) {
        this.tabTitleResId = tabTitleResId
        this.iconRes = iconRes
    }
}
