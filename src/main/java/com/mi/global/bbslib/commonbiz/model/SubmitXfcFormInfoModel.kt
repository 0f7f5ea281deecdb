/*
 * Describes a form submission whose kv_list entries Gson serializes as form_key and form_value
 * pairs under an xfc_id and form_id.
 */
package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName

data class SubmitXfcFormInfoModel(
    @SerializedName("xfc_id")
    val xfcId: Int,
    @SerializedName("form_id")
    val formId: Int,
    @SerializedName("kv_list")
    val formList: List<Form>
){
    /**
     * One key-value entry; sensitive_tag is held as an Int flag rather than a Boolean.
     */
    data class Form(
        @SerializedName("form_key")
        val formKey: String,
        @SerializedName("form_value")
        val formValue: String,
        @SerializedName("sensitive_tag")
        val isSensitive: Int
    )
}
