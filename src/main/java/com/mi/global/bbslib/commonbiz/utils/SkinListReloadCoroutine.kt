/*
 * Makes the same loadSmileyList() call as loadSkinList, with nothing cleared first.
 */
package com.mi.global.bbslib.commonbiz.utils

import entity.SkinListItem

internal suspend fun SmileyManager.reloadSkinList(): List<SkinListItem?>? {
    return SmileyManager.loadSmileyList()
}
