/*
 * Converts a page of recommended posts into the forum detail top-list model, copying code and msg
 * and mapping each record one to one, while dropping the paging fields, tc and ts.
 */
@file:JvmName("XfcForumRecommendListModelKt")

package com.mi.global.bbslib.commonbiz.model

/**
 * Each record maps to one Data in the same order. Nullable strings become empty, nullable booleans
 * false, favorite_cnt 0, and board, img_info, topics and video_info empty lists; a null auth or
 * author becomes an object whose fields are all false or empty. A null msg becomes an empty
 * string.
 */
fun XfcForumRecommendListModel.convertToForumDetailTopListModel(): ForumDetailTopListModel {
    // When recommendList or its records is null, data is null rather than an empty list; total,
    // after, limit and secondStatus are not carried over.
    return ForumDetailTopListModel(
        code = this.code,
        data = this.recommendList?.records?.let { records ->
            records.map { dataItem ->
                ForumDetailTopListModel.Data(
                    aid = dataItem.aid,
                    announce_type = dataItem.announce_type,
                    audit_status = dataItem.audit_status,
                    auth = ForumDetailTopListModel.Data.Auth(
                        can_del = dataItem.auth?.can_del ?: false,
                        can_edit = dataItem.auth?.can_edit ?: false
                    ),
                    author = ForumDetailTopListModel.Data.Author(
                        author_id = dataItem.author?.author_id ?: "",
                        author_name = dataItem.author?.author_name ?: "",
                        follow_status = dataItem.author?.follow_status ?: false,
                        head_url = dataItem.author?.head_url ?: ""
                    ),
                    board = dataItem.board ?: emptyList<Any>(),
                    channel = dataItem.channel ?: "",
                    comment_cnt = dataItem.comment_cnt,
                    cover = dataItem.cover ?: "",
                    create_time = dataItem.create_time,
                    create_time_format = dataItem.create_time_format ?: "",
                    device_type = dataItem.device_type ?: "",
                    ext_url = dataItem.ext_url ?: "",
                    extra_a = dataItem.extra_a ?: "",
                    favorite = dataItem.favorite ?: false,
                    favorite_cnt = dataItem.favorite_cnt ?: 0,
                    img_info = dataItem.img_info ?: emptyList<Any>(),
                    is_good = dataItem.is_good,
                    is_recommend = dataItem.is_recommend,
                    is_top = dataItem.is_top,
                    like = dataItem.like,
                    like_cnt = dataItem.like_cnt,
                    summary = dataItem.summary ?: "",
                    tags = dataItem.tags ?: "",
                    text_content = dataItem.text_content ?: "",
                    title = dataItem.title ?: "",
                    topics = dataItem.topics ?: emptyList<Any>(),
                    user_id = dataItem.user_id ?: "",
                    video_info = dataItem.video_info ?: emptyList<Any>(),
                    view_count = dataItem.view_count,
                    index = dataItem.index
                )
            }
        },
        msg = this.msg ?: ""
    )
}
