package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity

/**
 * One row of a post feed. itemType picks the layout, and each type fills only the field it needs:
 * a post (itemData), a header block (banner, hot topics, recommended boards, sort bar) or a
 * special-subject block (miui* data).
 */
open class PostListItemWrapper(
    override val itemType: Int,
    var itemData: DiscoverListModel.Data.Record? = null,
    var ad: Any? = null,
    var forum: Any? = null,
    var sortText: String? = null,
    var bannerList: List<Banner>? = null,
    var itemHotData: List<DsvHotTopicListModel.Data>? = null,
    var itemRecommendedSubforumData: List<ForumListModel.Data.ForumListItem.Board>? = null,
    var miuiBannerData: MIUIBannerModel? = null,
    var miuiForumGridData: MIUIForumListModel? = null,
    var miuiRecommendUserData: MIUIRecommendUserListModel? = null,
    var myForumFollowListModel: MyForumFollowListModel? = null,
    var lastHintText: String? = null
) : MultiItemEntity
