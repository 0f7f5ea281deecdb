/*
 * Describes one search result by its type, title, search word and module name, with four nullable
 * payloads (discover record, user, topic, board), each null by default; the class itself does not
 * limit how many are set.
 */
package models

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.SearchResultTopicModel
import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel

data class SearchResultModel(
    val searchType: String,
    val title: String,
    val searchWord: String?,
    val moduleName: String,
    val record: DiscoverListModel.Data.Record? = null, // 发现
    val user: SearchResultUserModel.User? = null, // 用户
    val topicItem: SearchResultTopicModel.Data.Record? = null, // 话题
    val boardItem: ForumListModel.Data.ForumListItem.Board? = null // 版块
)
