package com.mi.global.bbslib.commonbiz.model

/**
 * One answer of the my-forums list: the rows to show (followed forums, sort header, posts), the
 * number of the load that produced them (a list drops an answer older than the one it shows) and
 * the posts' page as the server sent it.
 */
class MyForumListData(
    val lastUpdateId: Long,
    val data: List<PostListItemWrapper>,
    val model: DiscoverListModel? = null
)
