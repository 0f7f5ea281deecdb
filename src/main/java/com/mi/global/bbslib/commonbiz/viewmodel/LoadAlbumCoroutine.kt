/*
 * Builds an album fetch from repo, page and pageSize, runs it, and puts the result in listData.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

suspend fun PagedListViewModel3.loadAlbum() {
    listData.value = com.mi.global.bbslib.commonbiz.network.repos.FetchAlbumList(repo, page, pageSize)()
}
