/*
 * Response wrapper: status code, message, and an optional page of board results with cursor, limit
 * and total.
 */
package com.mi.global.bbslib.commonbiz.model

data class SearchResultForumsModel(
    val code: Int,
    val data: Data?,
    val msg: String,
){
    data class Data(
        val after: String,
        val limit: Int,
        val list: MutableList<ForumListModel.Data.ForumListItem.Board>?,
        val total: Int,
    )
}
