/*
 * Builds a PostTrackModel for a post event by turning the selected topics into ';'-joined id and
 * name strings and choosing which user id to report. The given userId is replaced by the cached
 * user id when it equals the id saved in the default MMKV store under key_user_id.
 */
package com.mi.global.bbslib.postdetail.util

import com.mi.global.bbslib.commonbiz.model.PostTrackModel
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.tencent.mmkv.MMKV

object PostTrackFactory {

    fun createPostTrack(
        userId : String?,
        textContent : String,
        type : Int,
        sourceLocation : String?,
        aid : Long,
        eventName : String?,
        dataList :  MutableList<TopicSearchResultModel.Data.Record>
    ): PostTrackModel {
        //处理艾特列表
        val paramsMap = mutableMapOf<String,String?>()
        // An empty list puts no keys in the map, so topicId and topicTitle reach the model as
        // null. Example: topics 12 "a" and 34 "b" give "12;34" and "a;b".
        if (dataList.isNotEmpty()){
          val paramIdList: MutableList<Int> = ArrayList()
          val paramNameList: MutableList<String?> = ArrayList()
          val paramIdStringList = java.lang.StringBuilder()
          val paramNameStringList = java.lang.StringBuilder()
          for (topic in dataList) {
              paramIdList.add(topic.topic_id)
              paramNameList.add(topic.topic_name)
          }
          paramIdList.joinTo(paramIdStringList, ";")
          paramNameList.joinTo(paramNameStringList, ";")
          paramsMap["topicId"] = paramIdStringList.toString()
          paramsMap["topicTitle"] = paramNameStringList.toString()
        }
        //处理自己的数据
        val selfUserId = UserCache.getUserId()
        val savePassId = MMKV.defaultMMKV().decodeString("key_user_id", "")


        var isLi: Boolean
        // A null or blank userId never counts as a match and is passed through unchanged.
        isLi = if (userId.isNullOrBlank()) {
            false
        }else{
            savePassId==userId
        }
        val userIdFinal = if (isLi){
            selfUserId
        }else{
            userId
        }

        return PostTrackModel(
            aid,
            userIdFinal,
            selfUserId,
            eventName,
            textContent,
            type,
            sourceLocation,
            paramsMap["topicId"],
            paramsMap["topicTitle"]
        )
    }


}
