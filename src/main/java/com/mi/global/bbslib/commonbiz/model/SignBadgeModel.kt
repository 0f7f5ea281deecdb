/*
 * Holds a response with a code, a message and an optional data block listing sign badges with
 * image, expiry fields and a total count.
 */
package com.mi.global.bbslib.commonbiz.model

data class SignBadgeModel(
    val code: Int,
    val `data`: Data?,
    val msg: String
) {
    data class Data(
        val list: List<SignBadge>?,
        val total: Int
    ) {
        data class SignBadge(
            val description: String,
            val expiration_time: String,
            val expire_type: Int,
            val image: String, //image url
            val name: String
        )
    }
}
