/*
 * One list row holding a comment or reply item; itemType picks its view type.
 */
package com.mi.global.bbslib.commonbiz.model

import com.chad.library.adapter.base2.entity.MultiItemEntity

class ReplyDetailListItemWrapper(
    override val itemType: Int,
    val commentData: CommentListModel.Data.CommentItem? = null,
    val replyData: ReplyDetailModel.Data.CommentItem? = null
) : MultiItemEntity
