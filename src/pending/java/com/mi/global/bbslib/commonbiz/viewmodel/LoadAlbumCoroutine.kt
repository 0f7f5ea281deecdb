package com.mi.global.bbslib.commonbiz.viewmodel

suspend fun PagedListViewModel3.loadAlbum() {
    // Page and pageSize are read once, when the call starts.
    listData.value = repo.getAlbumList(page, pageSize)
}
