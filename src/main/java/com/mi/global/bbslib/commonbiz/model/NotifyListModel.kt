package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity

/**
 * The rows of the push notification settings list, built from the user's push settings: itemType
 * 0 is a section title, 1 a switch row, 2 a switch row of the site section. status is 1 when on.
 */
class NotifyListModel {
    class Data {
        data class NotifyItem(
            val id: Long,
            val title: String?,
            var status: Int,
            val type: String,
            override val itemType: Int = 1
        ) : MultiItemEntity
    }
}
