package com.mi.global.bbslib.commonbiz.model

import json.JsonName

/**
 * data and msg are non-null here, so a response without them cannot be represented.
 */
data class GrowthTaskModel(@JsonName("code") val code:Int,@JsonName("data") val data:Data,@JsonName("msg") val msg:String){
    data class Data(@JsonName("list") val list:List<ListBean>){
        /**
         * JSON keys are snake_case. task_id keeps the key as its property name.
         */
        data class ListBean(@JsonName("finish") val finish:Int,@JsonName("score") val score:Int,@JsonName("total") val total:Int,@JsonName("task_id") val task_id:Int)
    }
}
