/*
 * Delegates to SmileyManager.loadSmileyList(), returning its nullable list unchanged.
 */
package com.mi.global.bbslib.commonbiz.utils

import entity.SkinListItem

internal suspend fun SmileyManager.loadSkinList(): List<SkinListItem?>? {
    return SmileyManager.loadSmileyList()
}
