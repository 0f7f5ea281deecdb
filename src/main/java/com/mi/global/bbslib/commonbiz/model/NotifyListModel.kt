package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity

/**
 * The rows of the push notification settings list, built from the user's push settings: itemType
 * 0 is a section title, 1 a switch row, 2 a switch row of the site section. status is 1 when on;
 * isOpen is the switch the push screen shows.
 */
class NotifyListModel {
    class Data {
        data class NotifyItem(
            val id: Int,
            val title: String?,
            var status: Int,
            val type: String,
            override val itemType: Int = 1,
            /** The switch as the push screen shows and flips it; starts as the loaded status. */
            var isOpen: Boolean = status == 1
        ) : MultiItemEntity {
            /** The row kind the push screen reads (its itemType; 3 would be a folding group). */
            val t: Int
                get() = itemType

            /** The setting's key on the server ("All", "reply", "followed", "personMsg", "opx", "batchMsg"). */
            val key: String
                get() = type
        }
    }
}
