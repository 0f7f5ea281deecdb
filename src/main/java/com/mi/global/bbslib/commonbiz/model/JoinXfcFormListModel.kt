/*
 * Gson models for a form response. The form holds a regular question list plus a separate
 * sensitive list under its own title, and each question holds its own options.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

/**
 * Every field except code is nullable, so formData must be null-checked before use.
 */
class JoinXfcFormListModel(


    @SerializedName("code") val code: Int,
    @SerializedName("data") val formData: FormData?,
    @SerializedName("msg") val msg: String?,
    @SerializedName("tc") val tc: String?,
    @SerializedName("ts") val ts: Long?
){
    data class FormData(
        @SerializedName("id") val id: Int,
        @SerializedName("form_name") val formName:String?,
        @SerializedName("title_list") val itemList:List<Item>?,
        @SerializedName("sensitive_title") val sensitiveTitle:String?,
        @SerializedName("sensitive_list") val sensitiveList:List<Item>?
    ){
        /**
         * Used for entries of both itemList and sensitiveList; optionList may be null.
         */
        data class Item(
            @SerializedName("title_id") val titleId:Int,
            @SerializedName("pform_id") val pformId : Int,
            @SerializedName("form_title") val formTitle:String?,
            @SerializedName("form_type") val formType:Int,
            @SerializedName("display_order") val displayOrder :Int,
            @SerializedName("option_list") val optionList:List<Option>?)
        /**
         * isSelect has no serialized name, so Gson matches it to a JSON key of the same name.
         * Being a var, it can be flipped in place as selection changes.
         */
        data class Option(
            @SerializedName("option_id") val optionId : Int,
            @SerializedName("form_title_id") val formTitleId : Int,
            @SerializedName("option_title") val optionTitle :String?,
            @SerializedName("option_content") val optionContent : String?,
            var isSelect :Boolean
        )
    }
}
