package com.mi.global.bbslib.commonbiz.model

import ha.b_2

/**
 * Each ThreadList entry is one titled group with its own threads; null lists mean the section is
 * absent.
 */
data class HeadlinesSpecialTopicModel(
    @b_2("code")
    val code: Int,
    @b_2("data")
    val data: Data?,
    @b_2("msg")
    val msg: String?,
    @b_2("tc")
    val tc: String?
) {
    data class Data(
        @b_2("after")
        val after: String?,
        @b_2("thread_list")
        val threadList: List<ThreadList>?
    )

    data class ThreadList(
        @b_2("detail_list")
        val detailList: List<HeadlinesModel.Data.Thread>?,
        @b_2("title")
        val title: String?
    )
}
