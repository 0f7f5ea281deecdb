/*
 * Keeps a short history of chosen topics as a JSON array in the default MMKV store under
 * topicHistory. addTopicHistory reads the current list through getTopicHistory, skips a topic
 * whose name is already present, and otherwise rewrites the whole array so that it holds at most
 * three entries, with the newest last.
 */
package com.mi.global.bbslib.postdetail.util

import android.text.TextUtils
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.model.TopicSearchResultModel
import com.tencent.mmkv.MMKV
import com.google.gson.reflect.TypeToken

object TopicHistory {

    val gson = CommonBaseApplication.gson

    /**
     * 话题历史记录
     */
    fun addTopicHistory(e: TopicSearchResultModel.Data.Record) {
        var topicHistroyList = getTopicHistory()
        var isSame = false

        // The run branch covers both cases where getTopicHistory returns null, nothing stored and
        // stored text that fails to parse, and overwrites the key with a one-element array.
        topicHistroyList?.let {
            if (it.isNullOrEmpty()) {
                //历史记录为空，直接保存到历史记录
                MMKV.defaultMMKV()
                    .encode("topicHistory", gson.toJson(arrayOf(e)))
            } else {
                var finalTopicHistoryList = arrayListOf<TopicSearchResultModel.Data.Record>()
                // Duplicates are matched by topic_name only, so a repeated topic is neither saved
                // again nor moved to the end.
                for (item in it) {
                    if (item.topic_name == e.topic_name) {
                        isSame = true
                        break
                    }
                }
                //保存历史记录
                if (!isSame) {
                    if (it.size < 3) {
                        //小于3，直接在后面追加
                        finalTopicHistoryList.addAll(it)
                        finalTopicHistoryList.add(e)
                    } else {
                        //取后两个,再在后面追加当前的数据
                        val size = it.size
                        // Keeps the two most recent entries before appending. Example: [A, B, C]
                        // plus D becomes [B, C, D].
                        finalTopicHistoryList.addAll(it.subList(size - 2, size))
                        finalTopicHistoryList.add(e)
                    }
                    MMKV.defaultMMKV()
                        .encode("topicHistory", gson.toJson(finalTopicHistoryList))
                }
            }
        }?:kotlin.run {
            //不存在
            MMKV.defaultMMKV()
                .encode("topicHistory", gson.toJson(arrayOf(e)))
        }

    }

    /**
     * 获取本地话题搜索历史
     */
    fun getTopicHistory(): MutableList<TopicSearchResultModel.Data.Record>? {
        // Returns null when the key is unset or holds an empty string, and also when Gson throws;
        // addTopicHistory handles both cases the same way.
        val topicListStr = MMKV.defaultMMKV().decodeString("topicHistory", "")
        if (TextUtils.isEmpty(topicListStr)) {
            return null
        }
        try {
            return gson.fromJson<MutableList<TopicSearchResultModel.Data.Record>>(
                topicListStr, object : TypeToken<MutableList<TopicSearchResultModel.Data.Record>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
