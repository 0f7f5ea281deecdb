/*
 * Response envelope holding a nullable list of boards, plus status code and message.
 */
package com.mi.global.bbslib.commonbiz.model

data class ForumHotModel(
    val code: Int,
    val data: List<ForumListModel.Data.ForumListItem.Board>?,
    val msg: String
)
