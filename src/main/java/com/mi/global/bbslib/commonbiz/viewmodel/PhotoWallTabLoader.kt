/*
 * Loads one photo-wall page for a tab, starting after the given cursor, and posts it to photoData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import com.mi.global.bbslib.commonbiz.model.PhotoWallTabInfoModel

class PhotoWallTabLoader(
    private val vm: PhotoWallViewModel,
    private val after: String,
    private val tabData: PhotoWallTabInfoModel.TabData,
) : suspend () -> Unit {


    override suspend fun invoke() {
        // The page size comes from the view model.
        vm.photoData.value = com.mi.global.bbslib.commonbiz.network.repos.fetchPhotoWall(tabData, after, vm.pageSize)
    }

}
