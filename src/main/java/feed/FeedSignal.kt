package feed

import java.util.Observable

/**
 * 向订阅方发送通知的可观察信号
 */
class FeedSignal(val type: Int) : Observable() {


	/**
	 * All shared instances start as null and must be assigned before use.
	 */
	companion object {
		const val TYPE_LOGIN = 2


		@JvmField
		var refreshEvent: FeedSignal? = null
		@JvmField
		var loginEvent: FeedSignal? = null
		@JvmField
		var userBlockEvent: FeedSignal? = null
		@JvmField
		var commentEvent: FeedSignal? = null
		@JvmField
		var topicEvent: FeedSignal? = null
		@JvmField
		var dismissEvent: FeedSignal? = null

		/**
		 * The shared signal that finishes every open screen (CommonBaseActivity observes it), made on first use.
		 */
		@JvmStatic
		fun dismissSignal(): FeedSignal = dismissEvent ?: FeedSignal(0).also { dismissEvent = it }

		/**
		 * The user-block signal (a UserBlockedItem of type 0 for a block, 1 for an unblock), made
		 * on first use.
		 */
		@JvmStatic
		val instance: FeedSignal
			get() = userBlockEvent ?: FeedSignal(0).also { userBlockEvent = it }

		/** The follow-change signal: postRefresh asks the profile screens to reload. */
		@JvmStatic
		val refresh: FeedSignal
			get() = refreshEvent ?: FeedSignal(1).also { refreshEvent = it }

		@JvmField
		var boardEvent: FeedSignal? = null

		/** The forum follow-change signal: postBoard hands on the changed board. */
		@JvmStatic
		val board: FeedSignal
			get() = boardEvent ?: FeedSignal(7).also { boardEvent = it }

		@JvmField
		var profileEvent: FeedSignal? = null

		/** The profile-edit signal: postFilters hands on the map of nickName, signature, headUrl. */
		@JvmStatic
		val profile: FeedSignal
			get() = profileEvent ?: FeedSignal(3).also { profileEvent = it }

		@JvmField
		var publishEvent: FeedSignal? = null

		/** The post-published signal: postNotice asks the discover lists to reload. */
		@JvmStatic
		val published: FeedSignal
			get() = publishEvent ?: FeedSignal(5).also { publishEvent = it }
	}


	/**
	 * 以类型 0 的 [UserBlockedItem] 通知订阅方
	 *
	 * @param msg 消息
	 */
	fun postError(msg: String) {


		// Without setChanged, notifyObservers sends nothing to observers.
		setChanged()


		// Type 0 marks an error message; postUserBlocked uses type 1 for a user ID.
		notifyObservers(UserBlockedItem(0, msg))
	}


	/**
	 * 以 true 通知订阅方
	 */
	fun postRefresh() {


		setChanged()


		notifyObservers(true)
	}


	/**
	 * 不带参数通知订阅方
	 */
	fun postNotice() {


		// Both branches do the same thing, so every type notifies with a null argument.
		when (type) {
			TYPE_LOGIN -> {


				setChanged()


				notifyObservers()
			}
			else -> {


				setChanged()


				notifyObservers()
			}
		}
	}


	/**
	 * 不带参数通知订阅方
	 */
	fun postCleared() {


		setChanged()


		notifyObservers()
	}


	/**
	 * 通知订阅方用户被屏蔽
	 *
	 * @param userId 用户 ID
	 */
	fun postUserBlocked(userId: String) {


		setChanged()


		notifyObservers(UserBlockedItem(1, userId))
	}


	/**
	 * 以变更的版块通知订阅方
	 */
	fun postBoard(board: Any?) {
		setChanged()
		notifyObservers(board)
	}


	/**
	 * 以给定的映射通知订阅方
	 *
	 * @param map 要发送的映射
	 */
	fun postFilters(map: LinkedHashMap<*, *>?) {


		setChanged()


		// A null map is delivered to observers as a null argument, the same as notifying with no
		// argument.
		notifyObservers(map)
	}
}
