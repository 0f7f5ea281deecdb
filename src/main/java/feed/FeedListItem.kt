package feed

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonbiz.model.param.PinResultData

/**
 * FeedEvents 更新所发送的数据
 */
data class FeedListItem(
	val type: Int, val aid: Long,
	val position: Int = -1,
	val item: com.mi.global.bbslib.commonbiz.model.Thread? = null,
	val board: DiscoverListModel.Data.Record.Board? = null,
	val topics: MutableList<*>? = null,
	val totalScore: Double? = null,
	val stampData: StampData? = null,
	val pinResultData: PinResultData? = null
) {
	/** The stamp set on the post (stampData), as the post-list screens read it. */
	val stamp: StampData? get() = stampData
	/** The pin answer (pinResultData), as the post-list screens read it. */
	val pinResult: PinResultData? get() = pinResultData
	/** The post's score after a suppress change (totalScore), as the post-list screens read it. */
	val count: Double? get() = totalScore
	/** The post's topics after a topic change (topics), as the topic tab reads them. */
	val data: List<DiscoverListModel.Data.Record.Topic>? get() = topics?.filterIsInstance<DiscoverListModel.Data.Record.Topic>()
}
