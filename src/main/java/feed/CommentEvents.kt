package feed

import java.util.Observable

/**
 * 评论事件的可观察对象
 */
class CommentEvents : Observable() {

	/**
	 * 发布新添加评论的事件。
	 *
	 * @param aid 对应的 aid
	 * @param commentId 评论id
	 */
	fun postCommentAdded(aid: Long, commentId: String) {
		setChanged()

		// Type 0 means added; postCommentRemoved uses type 1 for the same pair.
		notifyObservers(CommentListItem(0, commentId, aid))
	}

	/**
	 * 发布已删除评论的事件。
	 *
	 * @param aid 对应的 aid
	 * @param commentId 评论id
	 */
	fun postCommentRemoved(aid: Long, commentId: String) {
		setChanged()

		notifyObservers(CommentListItem(1, commentId, aid))
	}

	companion object {

		/**
		 * It starts null and must be assigned before callers post through it.
		 */
		@JvmField
		var instance: CommentEvents? = null

		/**
		 * The shared instance, made on first use.
		 */
		@JvmStatic
		fun getInstance(): CommentEvents = instance ?: CommentEvents().also { instance = it }
	}
}
