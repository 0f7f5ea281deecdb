/*
 * Wraps one row of a multi-type list: itemType tells the adapter which layout to use. The nullable
 * payload fields all default to null, so a caller fills in only what that row needs. The companion
 * constants are the itemType values, grouped as detail rows from 0, feed rows from 101 and quill
 * rows from 1001.
 */
package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity
import app.richtext.ContentItem

/**
 * The class is open to subclassing. itemType overrides the MultiItemEntity property and is fixed,
 * while the payload fields are var and can be replaced after creation.
 */
open class PostDetailListItemWrapper constructor(
    override val itemType: Int,
    var shortContentDetailModel: ShortContentDetailModel? = null,
    var commentListModel: CommentListModel? = null,
    var commentListItem: CommentListModel.Data.CommentItem? = null,
    var forumInfoModel: ForumInfoModel? = null,
    var featurePostItem: FeaturePostListModel.ThreadItem? = null,
    var bigTitle: SingleTitle? = null,
    var itemData: DiscoverListModel.Data.Record? = null,
    var shopData: List<GoodsListModel.Goods>? = null,
    var singleImage: SingleImage? = null,
    var spaceInfo: SpaceInfo? = null,
    var quillElement: ContentItem? = null
) : MultiItemEntity {
    /**
     * Every value must stay unique, since two constants with the same number would give the same
     * view type.
     */
    companion object {
        const val TYPE_USER_INFO_HEADER = 0
        const val TYPE_TXT_CONTENT = 1
        const val TYPE_CONTENT_ONE_PIC = 2
        const val TYPE_CONTENT_MULTI_PICS = 3
        const val TYPE_LINK = 4
        const val TYPE_VIDEO = 5
        const val TYPE_TOPIC_GRID = 6
        const val TYPE_FORUM_VIEW = 7
        const val TYPE_RICH_CONTENT = 8
        const val TYPE_COMMENT_TITLE = 9
        const val TYPE_COMMENT_NO_PIC = 10
        const val TYPE_COMMENT_WITH_PICS = 11
        const val TYPE_COMMENT_END = 12
        const val TYPE_COMMENT_EMPTY = 13
        const val TYPE_VOTE = 14
        const val TYPE_ARGUE = 15
        const val TYPE_POST_END = 16
        const val TYPE_BIG_TITLE = 17
        const val TYPE_FEATURE_POST = 18
        const val TYPE_SHOP_VIEW = 19
        const val TYPE_BIG_IMAGE = 20
        const val TYPE_SPACE = 21
        const val TYPE_POST_TITLE = 22
        /**
         * 1009 stays clear of the 0 to 22 detail block and of the quill values 1001 to 1005.
         */
        const val TYPE_EVENT = 1009

        const val TYPE_FEED_NO_PICS = 101
        const val TYPE_FEED_ONE_PIC = 102
        const val TYPE_FEED_MULTI_PICS = 103
        const val TYPE_FEED_VOTE = 104
        const val TYPE_FEED_ARGUE = 105
        const val TYPE_FEED_VIDEO = 106
        const val TYPE_FEED_END = 107
        const val TYPE_FEED_UNSUPPORTED = 108

        const val TYPE_QUILL_TEXT = 1001
        const val TYPE_QUILL_IMAGE = 1002
        const val TYPE_QUILL_VIDEO = 1003
        const val TYPE_QUILL_PARAGRAPH = 1004
        const val TYPE_QUILL_BLOCK_QUOTE = 1005

    }
}
