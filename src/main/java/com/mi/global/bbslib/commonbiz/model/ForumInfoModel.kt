/*
 * Describes a forum board info response: code and msg plus a nullable, replaceable data payload in
 * which collect and collect_cnt are the only mutable board fields.
 */
package com.mi.global.bbslib.commonbiz.model

data class ForumInfoModel(
    val code: Int,
    var data: Data?,
    val msg: String
) {
    /**
     * join_status and subscribe_status default to 0 when omitted.
     */
    data class Data(
        val announce_cnt: Int,  //公告数量
        val banner: String,
        val board_id: Int,
        val board_name: String,
        val board_types: String,
        var collect: Boolean,  //是否收藏
        var collect_cnt: Int, //收藏的数量
        val create_time: Long,
        val follow_cnt: Int, //关注数量
        val order: Int,
        val status: Int,
        val tags: String,
        val topic_ids: String,
        val url: String,
        val view_cnt: Int,  //浏览数量
        val xfc_uuid: String?,
        val xfc_id: Int?,
        val join_status: Int = 0,
        val subscribe_status: Int = 0,
    )
}
