package topics

import com.chad.library.adapter.base2.entity.MultiItemEntity
import com.mi.global.bbslib.commonbiz.model.TopicModel

/** Row of the topics list: type 1 is a topic (record set), type 2 the list-end footer. */
class TopicListItem(
    override val itemType: Int,
    val record: TopicModel.Data.Record? = null
) : MultiItemEntity
