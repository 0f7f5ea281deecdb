package com.mi.global.bbslib.commonbiz.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Form submission body; formList maps to "kv_list", one entry per key-value pair.
 */
data class SubmitXfcFormInfoModel(
    @JsonField("xfc_id")
    val xfcId: Int,
    @JsonField("form_id")
    val formId: Int,
    @JsonField("kv_list")
    val formList: List<Form>
){
    /**
     * isSensitive is an Int flag read from "sensitive_tag", not a Boolean.
     */
    data class Form(
        @JsonField("form_key")
        val formKey: String,
        @JsonField("form_value")
        val formValue: String,
        @JsonField("sensitive_tag")
        val isSensitive: Int
    )
}
