/*
 * Loads the smiley skin list through SmileyManager; the result may be null.
 */
package com.mi.global.bbslib.commonbiz.utils

import entity.SkinListItem

object ItemListLoader {

    suspend fun load(): List<SkinListItem>? =
        SmileyManager.loadSmileyList()
}
