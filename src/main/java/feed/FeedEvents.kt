/*
 * Publishes post-list changes to observers as FeedListItem values, one method per kind of change,
 * each with its own type code: 0 for position, 1 for board and topics, 2 for stamp, 3 or 4 for
 * score, and 5 for pin result. Each method marks the observable as changed before notifying,
 * because Observable ignores notifyObservers otherwise. getInstance reuses the instance field and
 * creates it on the first call, without locking.
 */
package feed

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonbiz.model.param.PinResultData
import java.util.Observable

/**
 * 帖子列表事件的可观察对象。
 */
class FeedEvents : Observable() {
	/**
	 * 发布帖子位置的事件。
	 */
	fun postFeedPosition(position: Int, id: Long) {
		setChanged()

		notifyObservers(FeedListItem(0, id, position))
	}

	/**
	 * 发布版块与话题的事件。
	 */
	fun postFeedTopics(aid: Long, position: Int, item: DiscoverListModel.Data.Record.Board?, topics: MutableList<*>?) {
		setChanged()

		notifyObservers(FeedListItem(1, aid, position, topics = topics, board = item))
	}

	/**
	 * 发布置顶结果的事件。
	 */
	fun postPinResult(aid: Long, pinResultData: PinResultData?) {
		setChanged()

		// The position is not passed here, so it keeps the default of -1.
		notifyObservers(FeedListItem(5, aid, pinResultData = pinResultData))
	}

	/**
	 * 发布印章数据的事件。
	 */
	fun postStamp(stamp: Long, position: Int, stampData: StampData) {
		setChanged()

		// The stamp argument is carried in the aid slot of the item.
		notifyObservers(FeedListItem(2, stamp, position, stampData = stampData))
	}

	/**
	 * 发布评分的事件，add 为 true 时类型为 3，否则为 4。
	 */
	fun postScore(aid: Long, totalScore: Double?, add: Boolean) {
		setChanged()

		notifyObservers(FeedListItem(if (add) 3 else 4, aid, totalScore = totalScore))
	}

	companion object {

		@JvmField
		var instance: FeedEvents? = null

		/**
		 * The shared instance, made on first use.
		 */
		@JvmStatic
		fun getInstance(): FeedEvents = instance ?: FeedEvents().also { instance = it }
	}
}
