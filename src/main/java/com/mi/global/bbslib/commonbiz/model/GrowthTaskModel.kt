/*
 * Maps a Gson response whose data wraps a list of task entries, each holding integer finish,
 * score, total and task_id fields.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class GrowthTaskModel(@SerializedName("code") val code:Int,@SerializedName("data") val data:Data,@SerializedName("msg") val msg:String){
    data class Data(@SerializedName("list") val list:List<ListBean>){
        /**
         * The property task_id keeps the JSON key's snake_case spelling, unlike the camelCase
         * names used elsewhere.
         */
        data class ListBean(@SerializedName("finish") val finish:Int,@SerializedName("score") val score:Int,@SerializedName("total") val total:Int,@SerializedName("task_id") val task_id:Int)
    }
}
