/*
 * Builds the bundle for the topic page's top-bar menu, with the topic model under "topicModel",
 * hands the topic's id and name to TopicHistory.addTopicHistory, then shows the menu pop at the
 * tapped view.
 */
package com.mi.global.bbslib.commonbiz.extentions

import android.os.Bundle
import android.view.View
import com.mi.global.bbslib.commonbiz.model.TopicDetailInfoModel
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.postdetail.ui.TopicDetailActivity
import com.mi.global.bbslib.postdetail.util.TopicHistory

inline fun TopicDetailActivity.createLeftTopBarRightIconPopMenu(topicInfo: TopicDetailInfoModel?, v: View?) {
    val bundle = Bundle().apply {
        putParcelable("topicModel", topicInfo)
        // With no topic data, the bundle still carries the model but nothing reaches the history.
        topicInfo?.data?.let {
            TopicHistory.addTopicHistory(
                TopicSearchResultModel.Data.Record(
                    topic_id = it.topic_id,
                    topic_name = it.topic_name
                )
            )
        }
    }
    // A null view throws here.
    showMenuPop(v!!, bundle)
}
