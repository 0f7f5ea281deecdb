/*
 * Carries the deleted comment item, which may be null.
 */
package app.event

import com.mi.global.bbslib.commonbiz.model.CommentListModel

data class DeleteCommentEvent(val delCommentItem: CommentListModel.Data.CommentItem?)
