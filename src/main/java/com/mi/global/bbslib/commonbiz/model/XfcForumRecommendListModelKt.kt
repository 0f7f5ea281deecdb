@file:JvmName("XfcForumRecommendListModelKt")

package com.mi.global.bbslib.commonbiz.model

/**
 * Maps each recommended record to a ForumDetailTopListModel.Data item. If recommendList or records
 * is null, data stays null rather than becoming an empty list.
 */
fun XfcForumRecommendListModel.convertToForumDetailTopListModel(): ForumDetailTopListModel {
    return ForumDetailTopListModel(
        code = this.code,
        data = this.recommendList?.records?.let { records ->
            records.map { dataItem ->
                ForumDetailTopListModel.Data(
                    aid = dataItem.aid,
                    announceType = dataItem.announce_type,
                    auditStatus = dataItem.audit_status,
                    auth = ForumDetailTopListModel.Data.Auth(
                        canDel = dataItem.auth?.can_del ?: false,
                        canEdit = dataItem.auth?.can_edit ?: false
                    ),
                    author = ForumDetailTopListModel.Data.Author(
                        authorId = dataItem.author?.author_id ?: "",
                        authorName = dataItem.author?.author_name ?: "",
                        followStatus = dataItem.author?.follow_status ?: false,
                        headUrl = dataItem.author?.head_url ?: ""
                    ),
                    category = "",
                    channel = dataItem.channel ?: "",
                    commentCnt = dataItem.comment_cnt,
                    cover = dataItem.cover ?: "",
                    createTime = dataItem.create_time,
                    createTimeFormat = dataItem.create_time_format ?: "",
                    deviceType = dataItem.device_type ?: "",
                    extUrl = dataItem.ext_url ?: "",
                    extraA = dataItem.extra_a ?: "",
                    favorite = dataItem.favorite,
                    favoriteCnt = dataItem.favorite_cnt,
                    imageList = emptyList(),
                    isGood = dataItem.is_good,
                    isRecommend = dataItem.is_recommend,
                    isTop = dataItem.is_top,
                    like = dataItem.like,
                    likeCnt = dataItem.like_cnt,
                    summary = dataItem.summary ?: "",
                    tag = "",
                    textContent = dataItem.text_content ?: "",
                    title = dataItem.title ?: "",
                    type = "",
                    userId = dataItem.user_id ?: "",
                    userName = "",
                    viewCount = dataItem.view_count,
                    index = dataItem.index
                )
            }
        },
        msg = this.msg ?: ""
    )
}
