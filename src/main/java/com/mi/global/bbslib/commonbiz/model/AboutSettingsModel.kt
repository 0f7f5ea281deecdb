package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity

/**
 * One row of the "about" list: icon, title, subtitle; type picks the row layout; showRedDot marks
 * the row with a red dot.
 */
data class AboutSettingsModel(
    val icon: Int,
    val title: String,
    val subtitle: String,
    val type: Int = 0,
    val showRedDot: Boolean = false
) : MultiItemEntity {
    override val itemType: Int
        get() = type

    /** A section row (the social media row, type 6): its section kind and own data, e.g. the media list. */
    var sectionItemType: Int = 0
    var data: Any? = null

    constructor(sectionItemType: Int, sectionName: String, sectionContent: String, itemType: Int, data: Any?) :
        this(icon = 0, title = sectionName, subtitle = sectionContent, type = itemType) {
        this.sectionItemType = sectionItemType
        this.data = data
    }
}
