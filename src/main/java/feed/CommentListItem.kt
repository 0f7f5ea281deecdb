/*
 * Holds one comment event's type, comment id and aid, with equality and hashing over all three
 * fields.
 */
package feed

/**
 * 评论事件的数据
 */
class CommentListItem(val type: Int, val commentId: String, val aid: Long) {

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is CommentListItem) {
			return false
		}
		if (type != other.type) {
			return false
		}
		if (aid != other.aid) {
			return false
		}
		if (commentId != other.commentId) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		// Mixes in every field that equals compares, so equal items hash alike.
		return commentId.hashCode() + (type * 31 + aid.hashCode()) * 31
	}

	override fun toString(): String = "CommentListItem(type=$type, aid=$aid, commentId=$commentId)"
}
